/*
 * Turns measurements into weight and BMI assessments and decodes raw scale frames. The evaluate
 * methods fill a WeightEvaluation whose status is 0 below, 1 within and 2 above a range built from
 * WeightChartView limits, with the text made by DensityUtil. The byte methods check and read
 * fixed-length frames, using toUnsignedInt for big-endian 16-bit values in tenths.
 */
package com.daltalix.fhrinstruments.util;

import android.text.TextUtils;

import com.daltalix.fhrinstruments.bean.response.UserInfo;
import com.daltalix.fhrinstruments.bean.ui.ScaleRange;
import com.daltalix.fhrinstruments.widget.chart.WeightChartView;

import java.text.DecimalFormat;

public class WeightCalculator {

    private static final byte[] expectedHeader = {(byte) 0xFE, 0x01};

    public static String formatBmi(UserInfo userInfo, float weight) {

        // Both guards return the text "0" instead of dividing by a zero height.
        if (userInfo == null) {
            return "0";
        }

        if (userInfo.height == 0) {
            return "0";
        }

        // Height is in centimetres: 60 kg at 160 cm gives 60 / 1.6² = 23.4375, shown as "23.4".
        return new DecimalFormat("##.#").format(weight / Math.pow((float)userInfo.height / 100, 2));
    }

    public static WeightEvaluation evaluatePregnancyWeight(int week, int day, float prePregnancyWeight, int height, float currentWeight) {

        WeightEvaluation result = new WeightEvaluation();

        // 现在总共有多少天
        int allDay = week * 7 + day;

        Logger.debug("allDay------>" + allDay);

        // 孕前体质指数
        float bmi = prePregnancyWeight / (float) Math.pow((double) height * 1.0 / 100, 2);

        Logger.debug("bmi------>" + bmi);

        int weightLevel = WeightChartView.getBmiCategory(bmi);

        float startRate = WeightChartView.weeklyGainRate[0];
        float endRate = WeightChartView.weeklyGainRate[1];
        float minValue;
        float maxValue;
        // Up to week 13 the limits rise linearly from zero to weeklyGainRate at day 97; week 13
        // day 6 is exactly day 97, so the branches meet there.
        if (week <= 13) {
            minValue = allDay * startRate * 1.0f / 97;
            maxValue = allDay * endRate * 1.0f / 97;
        } else {
            startRate = WeightChartView.gainRanges[weightLevel][0];
            endRate = WeightChartView.gainRanges[weightLevel][1];
            // Days past day 97, spread over 183 more days toward the gainRanges row for the BMI
            // category: week 20 day 0 gives 43, so minValue = rate0 + 43 × (gain0 − rate0) / 183.
            int extra_week = (week * 7) - 97 + day;
            minValue = extra_week * (startRate - WeightChartView.weeklyGainRate[0]) / 183 + WeightChartView.weeklyGainRate[0];
            maxValue = extra_week * (endRate - WeightChartView.weeklyGainRate[1]) / 183 + WeightChartView.weeklyGainRate[1];
        }

        Logger.debug("minValue---->" + minValue);
        Logger.debug("maxValue---->" + maxValue);

        Logger.debug("");
        result.range = DensityUtil.format(prePregnancyWeight + minValue) + " - " + DensityUtil.format(prePregnancyWeight + maxValue);

        double actual_gain_weight = currentWeight - prePregnancyWeight; // 实重已增长的体重
        if(actual_gain_weight>maxValue){ // 体重超标
            result.status = 2;
            result.difference = DensityUtil.format(actual_gain_weight - maxValue);
        }else if(actual_gain_weight<minValue){ // 体重不足
            result.status = 0;
            result.difference = DensityUtil.format(minValue - actual_gain_weight);
        }else{ // 正常
            result.status = 1;
            result.difference = "";
        }
        // A gap that formats to zero is reported as normal with no difference; parseDouble throws
        // if the formatted text is not a plain number.
        if (!TextUtils.isEmpty(result.difference)) {
            if (Double.parseDouble(result.difference) == 0) {
                result.status = 1;
                result.difference = "";
            }
        }

        return result;
    }

    public static WeightEvaluation evaluateWeightForHeight(int height, float weight) {

        WeightEvaluation result = new WeightEvaluation();

        // Holds height in metres squared (170 cm gives 2.89), so multiplying by the normalBmiRange
        // bounds gives a weight range.
        float bmi = (float) Math.pow((double) height * 1.0 / 100, 2);

        float minRange = bmi * WeightChartView.normalBmiRange[0];
        float maxRange = bmi * WeightChartView.normalBmiRange[1];

        result.range = DensityUtil.format(minRange) + " - " + DensityUtil.format(maxRange);

        // Weights exactly on a bound count as normal, since both comparisons are strict.
        if (weight < minRange) {
            result.status = 0;
            result.difference = DensityUtil.format(minRange - weight);
        } else if (weight > maxRange) {
            result.status = 2;
            result.difference = DensityUtil.format(weight - maxRange);
        } else {
            result.status = 1;
            result.difference = "";
        }

        if (!TextUtils.isEmpty(result.difference)) {
            if (Double.parseDouble(result.difference) == 0) {
                result.status = 1;
                result.difference = "";
            }
        }

        return result;
    }

    public static boolean isValidChecksum(byte[] bytes) {

        byte[] toCheckedBytes = new byte[8];

        // Copies offsets 21 to 28, so the frame needs at least 29 bytes or arraycopy throws.
        System.arraycopy(bytes, 21, toCheckedBytes, 0, 8);

        byte sum = 0;

        // Sums frame offsets 23 to 27, skipping the first two and the last; the byte sum wraps
        // modulo 256, so 0x80 + 0x80 gives 0x00.
        for (int i = 2; i < toCheckedBytes.length - 1; i++) {
            sum += toCheckedBytes[i];// 去头去尾
        }

        if (sum == toCheckedBytes[toCheckedBytes.length - 1]) {

            // A matching sum is not enough: offset 27 must also be one of three marker bytes.
            return toCheckedBytes[6] == (byte) 0xCE || toCheckedBytes[6] == (byte) 0xCA || toCheckedBytes[6] == (byte) 0xCC;
        }

        return false;
    }

    public static boolean isFrameMismatch(byte[] bytes) {
        // True when offset 23, 24 or 27 differs from FE, 01 or CC; frames shorter than 28 bytes
        // throw.
        return bytes[23] != expectedHeader[0] || bytes[24] != expectedHeader[1] || bytes[27] != (byte) 0xCC;
    }

    public static ScaleRange parseMeasurement(byte[] msg) {

        Logger.debug("bytes.length====>" + msg.length);

        ScaleRange measurement = new ScaleRange();

        // The frame layout is chosen by length alone: 16, 7 or 62 bytes, and any other length
        // returns null.
        if (msg.length == 16) {

            // Big-endian weight in tenths: 0x02, 0x58 gives 600, read as 60.0.
            measurement.startValue = (float) (((toUnsignedInt(msg[4]) << 8) + toUnsignedInt(msg[5])) * 1.0 / 10);

            measurement.endIndex = 0;

            if (msg[0] == (byte) 0xCA) {
                measurement.startIndex = 2;
            } else if (msg[0] == (byte) 0xCE) {
                measurement.startIndex = 3;
            }

            measurement.stepValue = 1;

        } else if (msg.length == 7) {

            measurement.startValue = (float) (((toUnsignedInt(msg[1]) << 8) + toUnsignedInt(msg[2])) * 1.0 / 10);

            // The 7-byte form also carries a second big-endian value in bytes 3 and 4, stored in
            // endIndex.
            measurement.endIndex = (toUnsignedInt(msg[3]) << 8) + toUnsignedInt(msg[4]);

            if (msg[0] == (byte) 0xCA) {
                measurement.startIndex = 2;
            } else if (msg[0] == (byte) 0xCE) {
                measurement.startIndex = 3;
            }

            measurement.stepValue = 0;

        } else if (msg.length == 62) {

            float weight = (float) (((toUnsignedInt(msg[23]) << 8) + toUnsignedInt(msg[24])) * 1.0 / 10);

            // Weights of 1000.0 or more leave startValue unassigned here.
            if (weight < 1000) {
                measurement.startValue = weight;
            }

            measurement.endIndex = 0;

            // This frame maps its markers the other way round from the shorter frames, and any
            // other marker, 0xCC included, returns null.
            if (msg[27] == (byte) 0xCE) {
                measurement.startIndex = 2;
            } else if (msg[27] == (byte) 0xCA) {
                measurement.startIndex = 3;
            } else {
                return null;
            }

            measurement.stepValue = 1;

        } else {
            measurement = null;
        }

        return measurement;
    }

    public static int toUnsignedInt(byte value) {
        // Masking keeps bytes 0x80 to 0xFF positive (0x96 becomes 150, not −106), so the shifted
        // halves combine correctly.
        return value & 0xFF;
    }


}
