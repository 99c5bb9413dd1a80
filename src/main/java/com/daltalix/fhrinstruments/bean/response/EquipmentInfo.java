/*
 * Device record stored in a local table through ORMLite annotations; id is the primary key and
 * must be set by the caller.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**     
 * 仪器
 */
@DatabaseTable
public class EquipmentInfo{

    @DatabaseField(id = true)
    public int id;
    
    @DatabaseField
    public String device_no;
    
    @DatabaseField
    public String name;
    
    /**
     * Has no DatabaseField annotation, so it is never written to or read from the table.
     */
    public String add_time;
    
    /**
     * ORMLite needs this no-argument constructor to build objects when it loads rows.
     */
    public EquipmentInfo(){
        
    }
    
    public EquipmentInfo(int id, String device_no, String name, String add_time){
        super();
        
        this.id = id;
        this.device_no = device_no;
        this.name = name;
        this.add_time = add_time;
    }
}
