package com.daltalix.fhrinstruments.model;

public class LabeledText {
    
    public String description;
    
    public String name;
    
    public LabeledText() {
    }
    
    /**
     * Sets only name; description stays null until setDescription is called.
     */
    public LabeledText(String name2) {
        this.name = name2;
    }
    
    public void setDescription(String description2) {
        this.description = description2;
    }
}
