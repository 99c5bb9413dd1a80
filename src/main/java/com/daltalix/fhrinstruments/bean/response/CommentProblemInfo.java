/*
 * Holds a question's id, title and relative URL; toString returns the title, so string conversion
 * shows it.
 */
package com.daltalix.fhrinstruments.bean.response;

public class CommentProblemInfo {

    /**
     * id : 7 title : 我的孕吐严重吗？ url : /Pages/PregnancySRDetails.aspx?id=7
     */
    public int id;
    public String title;
    public String url;

    @Override
    public String toString() {
        return title;
    }
}
