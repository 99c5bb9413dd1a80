package com.daltalix.fhrinstruments.model;

public class CodeMessage {
    
    public int code;
    
    public String message;
    
    /**
     * The no-argument constructor leaves code at 0 and message null.
     */
    public CodeMessage() {
        
    }
    
    public CodeMessage(int code2, String message2) {
        this.code = code2;
        this.message = message2;
    }
}
