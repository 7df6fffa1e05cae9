/*
 * A single-constant enum; Vibration is its only value, with ordinal 0.
 */
package com.galdedex.mhc.enums;

/**
 * Names of the health-check tests that are created by name rather than by test id.
 */
public enum MhcTestsNameList {
    Vibration
}
