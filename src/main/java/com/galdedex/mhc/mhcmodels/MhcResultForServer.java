/*
 * Declares a type with no fields or methods.
 */
package com.galdedex.mhc.mhcmodels;

public class MhcResultForServer {
}
