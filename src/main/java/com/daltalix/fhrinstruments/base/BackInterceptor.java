/*
 * Declares one boolean query, shouldIntercept, for implementers to answer when asked.
 */
package com.daltalix.fhrinstruments.base;

public interface BackInterceptor {
	public boolean shouldIntercept();
}
