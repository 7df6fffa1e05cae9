/*
 * Lists the kinds of home tab action a HomeTabAction can carry.
 */
package com.galdedex.assistmanager.liveactions.home_n_account;

public enum HomeTabEvents {

    LOGOUT, START_MHC, GET_USER_EMAIL_ID
}
