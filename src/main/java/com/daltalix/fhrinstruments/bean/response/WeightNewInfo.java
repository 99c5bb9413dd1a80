/*
 * One body-composition reading, identified solely by its id.
 */
package com.daltalix.fhrinstruments.bean.response;

public class WeightNewInfo {
    public int id;
    public double weight;//体重
    public int basalMetabolism;//基础代谢率
    public double bodyFatRate;//体脂率
    public double fatMass;//脂肪量
    public double moistureContent;//水分含量
    public double muscle;//肌肉量
    public int pregWeek;//第几周
    public String testDate;//测试时间
    public String addTime;
    public double averageValue;

    public WeightNewInfo(int id) {
        this.id = id;
    }

    /**
     * Identity is the id alone: two objects with id 7 are equal and both hash to 7, even if their
     * readings differ.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof WeightNewInfo && this.id == ((WeightNewInfo) o).id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }
}
