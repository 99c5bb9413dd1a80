/*
 * Turns province/city lists and hospital major lists into AreaAndMajorInfo items of one shape,
 * each marked with a province flag. convertProvinceAndCity gives each province item a nested list
 * of its cities, while convertMajor produces a flat list. Both return a new list, which is empty
 * for null or empty input.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

/**
 * 数据转换类
 */
public class ConvertObject {

    /**
     * 省市数据转换
     *
     * @param cityProvinceInfos 省份列表
     * @return 省实体集合
     */
    public static ArrayList<AreaAndMajorInfo> convertProvinceAndCity(ArrayList<ProvinceInfo> cityProvinceInfos) {
        ArrayList<AreaAndMajorInfo> area_majorInfos = new ArrayList<AreaAndMajorInfo>();
        if (null != cityProvinceInfos && cityProvinceInfos.size() > 0) {
            for (ProvinceInfo cityProvinceInfo : cityProvinceInfos) {
                // Makes one item per province with its id and name. For example, two provinces
                // with three cities each give two top-level items, each holding three city items.
                AreaAndMajorInfo area_majorInfo = new AreaAndMajorInfo();
                area_majorInfo.setId(cityProvinceInfo.id);
                area_majorInfo.setName(cityProvinceInfo.province_name);
                area_majorInfo.setProvince(true);
                // A province with a null or empty city list gets no setList call, so its child
                // list keeps whatever AreaAndMajorInfo starts with.
                if (null != cityProvinceInfo.city_list && cityProvinceInfo.city_list.size() > 0) {
                    ArrayList<AreaAndMajorInfo> city_list = new ArrayList<AreaAndMajorInfo>();
                    for (CityInfo cityInfo : cityProvinceInfo.city_list) {
                        AreaAndMajorInfo area_majorInfo1 = new AreaAndMajorInfo();
                        area_majorInfo1.setId(cityInfo.id);
                        area_majorInfo1.setName(cityInfo.city_name);
                        // Cities are flagged false, the same as majors, so only province items
                        // carry a true flag.
                        area_majorInfo1.setProvince(false);
                        city_list.add(area_majorInfo1);

                    }
                    area_majorInfo.setList(city_list);

                }
                area_majorInfos.add(area_majorInfo);
            }
        }
        return area_majorInfos;
    }

    /**
     * 专业数据转化
     *
     * @param majorInfoList 专业列表
     * @return 专业实体集合
     */
    public static ArrayList<AreaAndMajorInfo> convertMajor(ArrayList<HospitalMajor> majorInfoList) {
        ArrayList<AreaAndMajorInfo> area_majorInfos = new ArrayList<AreaAndMajorInfo>();
        if (null != majorInfoList && majorInfoList.size() > 0) {
            for (HospitalMajor majorInfo : majorInfoList) {
                // Each major gets only an id, a name and a false flag; no nested list is set.
                AreaAndMajorInfo area_majorInfo = new AreaAndMajorInfo();
                area_majorInfo.setId(majorInfo.getId());
                area_majorInfo.setName(majorInfo.getName());
                area_majorInfo.setProvince(false);
                area_majorInfos.add(area_majorInfo);
            }
        }
        return area_majorInfos;

    }

}
