package com.daltalix.fhrinstruments.eventtype;

/**
 * Notes: 显示loading
 */
public class ShowLoading {
    public ShowLoading(String loadText) {
        this.loadText = loadText;
    }

    public ShowLoading() {
    }

    public String loadText;
}
