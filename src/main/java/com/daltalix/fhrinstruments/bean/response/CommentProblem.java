/*
 * Holds one question category with an id, a name and its list of sub-types. typeList is null until
 * it is set.
 */
package com.daltalix.fhrinstruments.bean.response;

import java.util.ArrayList;

public class CommentProblem {

    /**
     * id : 1 name : 孕早期 typeList : [{"id":16,"name":"症状"},{"id":17,"name":"护理"},{"id":18,"name":"美容"},{"id":19,"name":"其他"}]
     */
    public int id;
    public String name;
    public ArrayList<CommentProbletype> typeList;
}
