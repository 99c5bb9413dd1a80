/*
 * Holds a command parsed from JSON by Gson; getJsData prints the stack trace and returns null
 * instead of throwing when the text is not valid JSON.
 */
package com.daltalix.fhrinstruments.bean.requestheader;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class JsCommand {
    public int command;
    public String url;
    public String title;
    public String image;
    public String message;
    
    public static JsCommand getJsData(String jsonData) {
        try {
            return new Gson().fromJson(jsonData, JsCommand.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
