package com.daltalix.fhrinstruments.util;

import com.daltalix.fhrinstruments.bean.response.UrineInfo;

/**
 * Decodes a reading of the urine analyser. The frames, joined as hex text, carry the results in
 * hex digits 24 to 35: 48 bits holding one 3-bit code per item, each code looked up in the
 * item's table of results ("/" where the code means nothing).
 */
public class UrineParser {

    private static final String[] LEU = {"-", "+-", "+1", "+2", "+3", "/", "/", "/"};
    private static final String[] NIT = {"-", "+", "/", "/", "/", "/", "/", "/"};
    private static final String[] UBG = {"-", "+1", "+2", "+3", "/", "/", "/", "/"};
    private static final String[] PRO = {"-", "+-", "+1", "+2", "+3", "+4", "/", "/"};
    private static final String[] PH = {"5.0", "6.0", "6.5", "7.0", "7.5", "8.0", "8.5", "/"};
    private static final String[] BLD = {"-", "+-", "+1", "+2", "+3", "/", "/", "/"};
    private static final String[] SG = {"1.000", "1.005", "1.010", "1.015", "1.020", "1.025", "1.030", "/"};
    private static final String[] KET = {"-", "+-", "+1", "+2", "+3", "+4", "/", "/"};
    private static final String[] BIL = {"-", "+1", "+2", "+3", "/", "/", "/", "/"};
    private static final String[] GLU = {"-", "+-", "+1", "+2", "+3", "+4", "/", "/"};
    private static final String[] VC = {"-", "+-", "+1", "+2", "+3", "/", "/", "/"};

    private String rawData;

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    /**
     * Returns null when the hex text is too short to hold the results.
     */
    public UrineInfo parse() {
        if (rawData == null || rawData.length() < 36) {
            return null;
        }
        String bits = DensityUtil.hexToBinary(rawData.substring(24, 36));
        UrineInfo info = new UrineInfo();
        info.leu = LEU[code(bits, 2)];
        info.bld = BLD[code(bits, 17)];
        info.ph = PH[code(bits, 20)];
        info.pro = PRO[code(bits, 23)];
        info.ubg = UBG[code(bits, 26)];
        info.nit = NIT[code(bits, 29)];
        info.vc = VC[code(bits, 33)];
        info.glu = GLU[code(bits, 36)];
        info.bil = BIL[code(bits, 39)];
        info.ket = KET[code(bits, 42)];
        info.sg = SG[code(bits, 45)];
        return info;
    }

    private static int code(String bits, int start) {
        return Integer.parseInt(bits.substring(start, start + 3), 2);
    }

    /**
     * A reading counts only when every item decoded to a known result.
     */
    public static boolean isValid(UrineInfo info) {
        if (info == null) {
            return false;
        }
        String[] values = {info.leu, info.nit, info.ubg, info.pro, info.ph, info.bld, info.sg,
                info.ket, info.bil, info.glu, info.vc};
        for (String value : values) {
            if (value == null || "/".equals(value)) {
                return false;
            }
        }
        return true;
    }
}
