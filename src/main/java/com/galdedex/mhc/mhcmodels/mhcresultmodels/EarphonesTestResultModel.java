/*
 * Declares no extra fields; it relies entirely on the inherited result, time and intervention
 * values.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class EarphonesTestResultModel extends BaseMhcResultModel {
}
