/*
 * Carries one long internal-storage amount beyond the inherited fields. Using a long lets values
 * past the int range be held.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class StorageTestResultModel extends BaseMhcResultModel
{
    private long internalStorage;

    public long getInternalStorage() {
        return internalStorage;
    }

    public void setInternalStorage(long internalStorage) {
        this.internalStorage = internalStorage;
    }
}
