/*
 * Declares no methods, so any class can implement it without adding members.
 */
package com.daltalix.fhrinstruments.service;

public interface ServiceCallback {
}
