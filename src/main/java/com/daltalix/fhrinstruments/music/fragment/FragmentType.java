/*
 * Maps each music page type to a fixed integer and a fragment name, with linear lookups in both
 * directions; MusicFragment uses nameForValue to tag what it plays and to compare it with the
 * playing view.
 */
package com.daltalix.fhrinstruments.music.fragment;

public enum FragmentType {
    EarlyEducation(0, "EarlyEducationFragment"),
    ZeroToThree(1, "ZeroToThreeFragment"),
    ThreeToSix(2, "ThreeToSixFragment"),
    Radio(3, "RadioFragment"),
    DownPage(4, "DownPageFragment"),
    HomeSingle(5,"HomePageFragment")
    ;


    public int value;
    public String fragmentName;


    FragmentType(int value, String name) {
        this.value = value;
        this.fragmentName = name;

    }

    /**
     * Returns "" when no constant has the value: nameForValue(3) gives "RadioFragment" and
     * nameForValue(9) gives "".
     */
    public static String nameForValue(int value) {
        FragmentType[] all = FragmentType.values();
        for (int i = 0; i < all.length; i++) {
            if (value == all[i].value) {
                return all[i].fragmentName;
            }
        }
        return "";
    }


    /**
     * An unknown name yields 0, the same value as EarlyEducation, and a null name throws on
     * equals.
     */
    public static int valueForName(String name) {
        int value = 0;
        FragmentType[] all = FragmentType.values();
        for (int i = 0; i < all.length; i++) {
            if (name.equals(all[i].fragmentName)) {
                value = all[i].value;
                break;
            }
        }
        return value;
    }
}
