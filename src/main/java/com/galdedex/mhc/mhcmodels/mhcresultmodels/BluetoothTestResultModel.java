/*
 * Adds no fields of its own and stores only the inherited result values.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class BluetoothTestResultModel extends BaseMhcResultModel
{
}
