/*
 * City entry usable through BaseCityInfo; toString returns the city name, so string conversion
 * shows just that name.
 */
package com.daltalix.fhrinstruments.bean.response;

/**
 * 描述：城市信息类
 */
public class CityInfo implements BaseCityInfo {
    public int id;                      //（城市）id
    public String city_name;            //城市名称
    public String abbrev;
    public int province_id;             //所属省份id

    public CityInfo(int cityId, String cityName) {
        id = cityId;
        city_name = cityName;
    }

    @Override
    public String getName() {
        return city_name;
    }

    @Override
    public String getPY() {
        return abbrev;
    }

    /**
     * Returns province_id, not the city id, so BaseCityInfo.getId gives the province the city
     * belongs to.
     */
    @Override
    public int getId() {
        return province_id;
    }

    @Override
    public String toString() {
        return city_name;
    }
}
