package com.galdedex.assistmanager;

/**
 * Interface for common constants used across the project.
 */
public interface HomeTabConstants {

    // Product Categories
    ////////////////////////////////////////////////////////////
    String CATEGORY_CODE_HA = "HA";
}
