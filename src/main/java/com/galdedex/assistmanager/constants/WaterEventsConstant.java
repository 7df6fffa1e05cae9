/*
 * Event-name string marking the start of the water scanner flow.
 */
package com.galdedex.assistmanager.constants;

public interface WaterEventsConstant {
    //events
    String STR_START_WATER_SCANNER = "start_water";
}
