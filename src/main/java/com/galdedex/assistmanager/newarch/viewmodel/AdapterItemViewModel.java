/*
 * View model for one list item: it holds a fixed layout id and the item itself in LiveData, which
 * setItem replaces using setValue, so setItem must be called on the main thread.
 */
package com.galdedex.assistmanager.newarch.viewmodel;

import androidx.lifecycle.MutableLiveData;

public abstract class AdapterItemViewModel<I> extends BaseViewModel {

    private final int layoutId;
    private MutableLiveData item;

    public MutableLiveData<I> getItem() {
        return item;
    }


    public AdapterItemViewModel(int layoutId) {
        this.layoutId = layoutId;
        item = new MutableLiveData();
    }

    public int getLayout() {
        return layoutId;
    }

    public void setItem(I val) {
        item.setValue(val);
    }

    /**
     * Items have nothing to load, so this required override does nothing.
     */
    @Override
    public void onLoad() {
        // implemented methods of super class
    }
}
