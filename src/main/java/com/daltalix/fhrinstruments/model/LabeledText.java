/*
 * Holder of a name and a description in public fields; description has a setter, while name is set
 * by the constructor or directly.
 */
package com.daltalix.fhrinstruments.model;

public class LabeledText {
    
    public String description;
    
    public String name;
    
    public LabeledText() {
    }
    
    public LabeledText(String name) {
        this.name = name;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
}
