/*
 * Has no members beyond those inherited from BaseMhcResultModel, which hold every value it
 * reports.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class FingerPrintTestResultModel extends BaseMhcResultModel {
}
