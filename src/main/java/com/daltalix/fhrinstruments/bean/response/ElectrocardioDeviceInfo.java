/*
 * Plain holder pairing a device number with its display name.
 */
package com.daltalix.fhrinstruments.bean.response;

/**     
 * 心电设备
 */
public class ElectrocardioDeviceInfo{
    
    public String device_no;//设备编号
    
    public String device_name;//设备名称
}
