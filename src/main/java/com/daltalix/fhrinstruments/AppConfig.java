/*
 * Holds public mutable static flags and counters that any class can read or overwrite.
 */
package com.daltalix.fhrinstruments;

public class AppConfig {

	public static boolean isEnabled = true;
	public static int limit = 50;
	public static int count = 0;
	public static int sentinel= -1;
	
	public static boolean isDemo = false;
}
