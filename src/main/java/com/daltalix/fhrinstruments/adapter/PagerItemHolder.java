/*
 * Groups a pager container, a page position and its page object into one value, set once in the
 * constructor.
 */
package com.daltalix.fhrinstruments.adapter;

import android.view.ViewGroup;

class PagerItemHolder{
    ViewGroup container;
    int position;
    Object object;
	public PagerItemHolder(ViewGroup container, int position, Object object) {
		super();
		this.container = container;
		this.position = position;
		this.object = object;
	}
}
