/*
 * Base fragment that binds a view model and acts on the one-off UI events the view model posts.
 * initLayout hands the view and view model to the subclass, starts observing the view model's
 * event LiveData with the fragment as both lifecycle owner and observer, then calls onLoad.
 * onChanged turns each event into a back-stack pop, a toast or a keyboard hide. The fragment stays
 * registered with the default EventBus from onAttach until onDetach.
 */
package com.galdedex.assistmanager.newarch.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.galdedex.assistmanager.CommonUtils;
import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.newarch.util.LiveActions;
import com.galdedex.assistmanager.newarch.viewmodel.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMVVMFragment1<T extends BaseViewModel> extends BaseFragment implements Observer<LiveActions> {

    public T viewModel;
    public ViewDataBinding dataBinding;


    protected abstract T createViewModel();

    public abstract int getFragmentLayout();

    public abstract void onViewModelCreated(View view, T viewModel);


    protected void setSubTitle(String subTitle) {
        if (getViewModel() != null) {
            getViewModel().setSubTitle(subTitle);
        }
    }

    protected void setTitle(String title, boolean isTransparent) {
        if (getViewModel() != null) {
            getViewModel().setTitle(title, isTransparent);
        }
    }

    public T getViewModel() {
        return viewModel;
    }

    @Override
    protected final void initLayout(View _view) {
        // The order matters: observing before onLoad means events posted during loading have an
        // observer, and viewModel must already be set because onLoad runs with no null check.
        onViewModelCreated(_view, viewModel);
        observeUiEvents();
        viewModel.onLoad();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
    }

    private void observeUiEvents() {
        if (getViewModel() != null) {
            getViewModel().getUILiveEvent().observe(this, this);
        }
    }

    @Override
    public void onChanged(@Nullable LiveActions liveActions) {
        String messageValue;
        // Event kinds with no case here, such as SNACKBAR, cause no action.
        switch (liveActions.getLiveActionEvent()) {
            case BACK_PRESSED:
                popBackStack();
                break;
            case TOAST:
                if (liveActions.getLiveActionValue() != null) {
                    messageValue = ((String) liveActions.getLiveActionValue());
                } else {
                    return;
                }
                showToast(messageValue);
                break;
            case HIDE_KEYBOARD:
                CommonUtils.hideKeyboard(getActivity());
                break;
            case TOAST_WITH_ID:
                // The payload is a string resource id that showToastWithId boxed as an Integer,
                // and getString resolves it to text here.
                messageValue = getString((Integer) liveActions.getLiveActionValue());
                showToast(messageValue);
                break;
        }
    }

    public ViewDataBinding getDataBinding() {
        return dataBinding;
    }

}
