/*
 * A RelativeLayout wrapping an inflated data-bound button layout with a text label and an arrow.
 * It starts disabled, and setEnable toggles the wrapper and its child views together. Clicks on
 * the inner button view go to two optional listeners, the next-button listener and the regular
 * click listener, and only while that inner view is enabled. setOnClickListener is overridden to
 * store the listener rather than attach it to the wrapper.
 */
package com.galdedex.assistmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public class AppActionButton extends RelativeLayout {
    private ViewCommonDataBinding binding;
    private INextButtonClickListener nextButtonClickListener;
    private OnClickListener onClickListener;
    private Context context;

    public AppActionButton(Context context) {
        this(context, null);
    }

    public AppActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // With attachToRoot set to true, the inflated layout is added as a child of this view.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.view_common_action_button, this, true);
        View view = this.binding.getRoot();
        setEnable(false);
        this.binding.rlyButtonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners fire on the same click, the next-button listener first; the
                // isEnabled check guards on top of setClickable(false).
                if (AppActionButton.this.nextButtonClickListener != null && v.isEnabled()) {
                    AppActionButton.this.nextButtonClickListener.onNextButtonClick();
                }
                if (AppActionButton.this.onClickListener != null && v.isEnabled()) {
                    AppActionButton.this.onClickListener.onClick(AppActionButton.this);
                }
            }
        });
    }

    public String getText() {
        return this.binding.txtBtnSelectIssue.getText().toString();
    }

    public void hideArrow() {
        this.binding.btnSelectIssueArrow.setVisibility(GONE);
    }

    public void setEnable(boolean enabled) {
        super.setEnabled(enabled);
        this.binding.rlyButtonView.setEnabled(enabled);
        this.binding.txtBtnSelectIssue.setEnabled(enabled);
        this.binding.btnSelectIssueArrow.setEnabled(enabled);
        this.binding.rlyButtonView.setClickable(enabled);
    }

    public void setNextButtonClickListener(INextButtonClickListener nextButtonClickListener) {
        this.nextButtonClickListener = nextButtonClickListener;
    }


    /**
     * The stored listener receives clicks from the inner button view with this wrapper as the
     * source view; no listener is set on the wrapper itself.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setText(String text) {
        this.binding.txtBtnSelectIssue.setText(text);
    }

    public void setTextAllCaps(boolean allCaps) {
        this.binding.txtBtnSelectIssue.setAllCaps(allCaps);
    }

    public void showArrow() {
        this.binding.btnSelectIssueArrow.setVisibility(VISIBLE);
    }

    public interface INextButtonClickListener {
        void onNextButtonClick();
    }
}
