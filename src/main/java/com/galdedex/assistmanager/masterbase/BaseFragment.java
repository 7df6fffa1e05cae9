/*
 * Base for fragments that leaves view creation and setup to subclasses. onCreateView returns
 * whatever getContentView builds, and onViewCreated then passes that view to initLayout, so a
 * subclass looks up its views only after the content view exists. Permission results are forwarded
 * to an overridable hook, and the toast and title helpers act through the host activity.
 */
package com.galdedex.assistmanager.masterbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.ToastUtils;

public abstract class BaseFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first so the Fragment's own handling finishes before the subclass hook, which
        // does nothing unless overridden.
        onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initLayout(view);
    }

    protected abstract View getContentView(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState);

    protected abstract void initLayout(View view);

    protected void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){

    }

    protected abstract void printLog(String msg);

    protected void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    protected void setTitle(String title) {
        // With no attached activity the title is skipped; otherwise the activity's layout must
        // contain a TextView with this id, or setText is called on null.
        if (getActivity() != null)
            ((TextView) getActivity().findViewById(R.id.textview_title)).setText(title);

    }
}
