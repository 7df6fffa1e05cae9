/*
 * Holds two string constants whose values name exception events.
 */
package com.galdedex.assistmanager;

public class CrashlyticsConstants {

    public static final String GETDOCFILE_EXCEPTION = "getdocfile_exception";
	
	public static final String CREATEFILEINCACHE_EXCEPTION = "createfileincache_exception";
}
