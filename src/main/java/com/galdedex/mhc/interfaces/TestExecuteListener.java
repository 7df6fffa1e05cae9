/*
 * Callbacks to run a test by numeric id and to set the toolbar title.
 */
package com.galdedex.mhc.interfaces;

public interface TestExecuteListener {

    void executeProvidedTest(int testId);

    void updateToolbarTitle(String toolbar);
}
