/*
 * Single-string record kept in the table expecteInfo, with its id generated by the database on
 * insert.
 */
package com.daltalix.fhrinstruments.bean.response;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "expecteInfo")
public class ExpecteInfo {
    
    @DatabaseField(generatedId = true)
    public int    id;
    
    @DatabaseField
    public String expecteInfo;
    
    /**
     * No-argument constructor that ORMLite uses when loading rows.
     */
    public ExpecteInfo() {}
    
    /**
     * id stays 0 here until the database assigns one on insert.
     */
    public ExpecteInfo(String expecte) {
        this.expecteInfo = expecte;
    }
}
