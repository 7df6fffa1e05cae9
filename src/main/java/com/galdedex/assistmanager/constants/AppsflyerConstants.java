/*
 * Event-name strings marking the start and completion of the mhc flow.
 */
package com.galdedex.assistmanager.constants;

public interface AppsflyerConstants {

    String START_MHC = "start_mhc";
    String MHC_COMPLETE = "mhc_complete";
}
