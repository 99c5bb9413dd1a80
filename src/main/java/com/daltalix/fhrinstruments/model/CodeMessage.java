/*
 * Plain holder that pairs an integer code with a message string; the no-argument constructor
 * leaves them at 0 and null.
 */
package com.daltalix.fhrinstruments.model;

public class CodeMessage {
    
    public int code;
    
    public String message;
    
    public CodeMessage() {
        
    }
    
    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
