package com.daltalix.fhrinstruments.widget;

/**
 * Receives the text and the rating entered in CommentDialog.
 */
public interface CommentListener {
    void onComment(String text, int grade);
}
