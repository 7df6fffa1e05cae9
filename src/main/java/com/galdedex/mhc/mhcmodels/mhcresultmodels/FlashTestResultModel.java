/*
 * Adds one boolean, recording whether the torch callback was called, to the inherited result
 * fields.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class FlashTestResultModel extends BaseMhcResultModel
{
    /**
     * False until set, so a result built without a call to setTorchCallbackCalled reads as no
     * callback.
     */
    private boolean torchCallbackCalled;

    public boolean isTorchCallbackCalled() {
        return torchCallbackCalled;
    }

    public void setTorchCallbackCalled(boolean torchCallbackCalled) {
        this.torchCallbackCalled = torchCallbackCalled;
    }
}
