/*
 * Contains no members; a result is fully described by the inherited result string, running time
 * and intervention flag.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class WifiTestResultModel extends BaseMhcResultModel
{
}
