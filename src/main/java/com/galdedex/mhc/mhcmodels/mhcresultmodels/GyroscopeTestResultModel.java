/*
 * Defines nothing beyond the base class; only inherited result, running-time and intervention
 * values exist.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class GyroscopeTestResultModel extends BaseMhcResultModel {
}
