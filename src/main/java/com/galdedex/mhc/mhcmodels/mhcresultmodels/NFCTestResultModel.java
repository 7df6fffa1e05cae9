/*
 * Has an empty body, so it carries only the inherited result, time and intervention values.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class NFCTestResultModel extends BaseMhcResultModel {
}
