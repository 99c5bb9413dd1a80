/*
 * Plain data holder for a sub-type's id and name inside CommentProblem.typeList.
 */
package com.daltalix.fhrinstruments.bean.response;

public class CommentProbletype {

    /**
     * id : 16
     * name : 症状
     */
    public int id;
    public String name;
}
