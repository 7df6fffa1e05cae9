/*
 * Contributes no fields of its own; every stored value comes from BaseMhcResultModel.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class MultitouchTestResultModel extends BaseMhcResultModel {
}
