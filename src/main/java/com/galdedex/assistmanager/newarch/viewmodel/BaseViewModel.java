/*
 * Base view model that routes UI requests either to an injected UIHandler or, when none was given,
 * to LiveData that the view observes. Toast, back and keyboard requests go out as LiveActions on
 * the event LiveData, while loader and error state go to Boolean LiveData. Rx subscriptions added
 * through addRequestDisposable are disposed together in onCleared. Subclasses supply onLoad and
 * may override setTitle and setSubTitle, which do nothing here.
 */
package com.galdedex.assistmanager.newarch.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galdedex.assistmanager.liveactions.SingleLiveEvent;
import com.galdedex.assistmanager.networkmanager.newarch.exception.NoConnectivityException;
import com.galdedex.assistmanager.newarch.util.LiveActions;
import com.galdedex.assistmanager.newarch.util.LiveUIEvent;
import com.galdedex.assistmanager.newarch.util.UIHandler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseViewModel extends ViewModel implements UIHandler {

    public BaseViewModel() {

    }

    public BaseViewModel(UIHandler uiHandler) {
        this();
        this.uiHandler = uiHandler;
    }

    public abstract void onLoad();

    /**
     * The loader is hidden first in every case; only a NoConnectivityException also shows the
     * error state, and other failures just stop loading.
     */
    public void dispatchOnFailure(Throwable throwable) {
        hideLoader();
        if (throwable instanceof NoConnectivityException) {
            showError();
        }
    }

    public void onBackPressed() {
        getUILiveEvent().setValue(new LiveActions(LiveUIEvent.BACK_PRESSED));
    }

    ///// Disposables for Code Clean-ups with Disposable Containers.
    private CompositeDisposable disposables = new CompositeDisposable();
    private SingleLiveEvent uiLiveEvent = new SingleLiveEvent();
    private final MutableLiveData isLoading = new MutableLiveData();
    private final MutableLiveData showErrorData = new MutableLiveData();
    /**
     * When this is null, each UIHandler method below writes to the LiveData fields instead;
     * onBackPressed always posts to the event LiveData.
     */
    private UIHandler uiHandler;

    protected void addRequestDisposable(Disposable disposable) {
        getDisposables().add(disposable);
    }

    private CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the container ends every request added through addRequestDisposable once the
        // view model is cleared.
        getDisposables().dispose();
    }

    public void setTitle(String title, boolean isTransparent) {
    }

    public void setSubTitle(String subTitle) {
    }

    public SingleLiveEvent<LiveActions> getUILiveEvent() {
        return uiLiveEvent;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getShowError() {
        return showErrorData;
    }

    @Override
    public final void showToast(String message) {
        if (uiHandler == null) {
            uiLiveEvent.setValue(new LiveActions(message, LiveUIEvent.TOAST));
        } else {
            uiHandler.showToast(message);
        }
    }

    @Override
    public final void showToastWithId(int messageId) {
        if (uiHandler == null) {
            // The int is boxed into the LiveActions payload, and the fragment reads it back as an
            // Integer resource id.
            uiLiveEvent.setValue(new LiveActions(messageId, LiveUIEvent.TOAST_WITH_ID));
        } else {
            uiHandler.showToastWithId(messageId);
        }
    }

    @Override
    public final void showLoader() {
        if (uiHandler == null) {
            isLoading.setValue(true);
        } else {
            uiHandler.showLoader();
        }
    }

    @Override
    public final void hideLoader() {
        // setValue has to run on the main thread; any exception thrown here is caught and dropped,
        // so dispatchOnFailure still goes on to its connectivity check.
        try {
            if (uiHandler == null) {
                isLoading.setValue(false);
            } else {
                uiHandler.hideLoader();
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public final void showError() {
        if (uiHandler == null) {
            showErrorData.setValue(true);
        } else {
            uiHandler.showError();
        }
    }

    @Override
    public final void hideError() {
        if (uiHandler == null) {
            showErrorData.setValue(false);
        } else {
            uiHandler.hideError();
        }
    }

    @Override
    public void hideKeyBoard() {
        if (uiHandler == null) {
            // The fragment's HIDE_KEYBOARD case never reads the true payload.
            uiLiveEvent.setValue(new LiveActions(true, LiveUIEvent.HIDE_KEYBOARD));
        } else {
            uiHandler.hideKeyBoard();
        }
    }
}
