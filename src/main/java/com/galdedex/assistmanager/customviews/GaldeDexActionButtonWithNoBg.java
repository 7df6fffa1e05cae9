/*
 * Button without a background that inflates its own layout and is configured once from XML
 * attributes: label, right alignment, bold text, an arrow icon, enabled state and centering of the
 * inner wrapper. Setters then change the label, text appearance, enabled state, centering and a
 * struck-through secondary text. It adds no click handling of its own, so listeners use the
 * standard view mechanism.
 */
package com.galdedex.assistmanager.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.databinding.LayoutCommonActionButtonWithNoBgBinding;

public class GaldeDexActionButtonWithNoBg extends RelativeLayout {

    private LayoutCommonActionButtonWithNoBgBinding binding;
    private Context context;

    public GaldeDexActionButtonWithNoBg(Context context) {
        this(context, null);
    }

    public GaldeDexActionButtonWithNoBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GaldeDexActionButtonWithNoBgAttrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_common_action_button_with_no_bg, this, true);
        setText(typedArray.getString(R.styleable.GaldeDexActionButtonWithNoBgAttrs_customLabel));
        // Adds the right-align rule in place on the wrapper's existing params object; unlike
        // setCenterInParent it does not reassign them.
        if (typedArray.getBoolean(R.styleable.GaldeDexActionButtonWithNoBgAttrs_isAlignRight, false)) {
            LayoutParams layoutParams = (LayoutParams) binding.layoutWrapper.getLayoutParams();
            layoutParams.addRule(ALIGN_PARENT_RIGHT);
        }

        if (typedArray.getBoolean(R.styleable.GaldeDexActionButtonWithNoBgAttrs_isTextBold, false)) {
            // Keeps the current font family and adds only the bold style.
            binding.actionBtnText.setTypeface(binding.actionBtnText.getTypeface(), Typeface.BOLD);
        }

        if (typedArray.getBoolean(R.styleable.GaldeDexActionButtonWithNoBgAttrs_isShowArrow, false)) {
            // The arrow is made visible only here; no setter shows or hides it later.
            binding.imvArrow.setVisibility(View.VISIBLE);
        }
        setIsEnable(typedArray.getBoolean(R.styleable.GaldeDexActionButtonWithNoBgAttrs_isEnable, true));
        // Reuses this view's own android:layout_centerInParent attribute to center the inner
        // wrapper, defaulting to true; with right alignment also set, both rules stay on the
        // wrapper.
        setCenterInParent(typedArray.getBoolean(R.styleable.GaldeDexActionButtonWithNoBgAttrs_android_layout_centerInParent, true));
        binding.actionStrikeText.setVisibility(GONE);
    }

    /**
     * A rule subject of 0 removes centering and RelativeLayout.TRUE (-1) enables it;
     * setLayoutParams is called again so the change triggers a new layout pass.
     */
    public void setCenterInParent(boolean value) {
        LayoutParams layoutParams = (LayoutParams) binding.layoutWrapper.getLayoutParams();
        layoutParams.addRule(CENTER_IN_PARENT, value ? RelativeLayout.TRUE : 0);
        binding.layoutWrapper.setLayoutParams(layoutParams);
    }

    /**
     * Only enabled state is propagated, to the row, label and arrow; clickability is left as it
     * is.
     */
    public void setIsEnable(boolean isEnabled) {
        super.setEnabled(isEnabled);
        binding.rlyButtonView.setEnabled(isEnabled);
        binding.actionBtnText.setEnabled(isEnabled);
        binding.imvArrow.setEnabled(isEnabled);
    }

    public void setText(String text) {
        binding.actionBtnText.setText(text);
    }

    /**
     * TextViewCompat applies the style consistently across supported API levels.
     */
    public void setTextAppearance(@StyleRes int style) {
        TextViewCompat.setTextAppearance(binding.actionBtnText, style);
    }

    public void showStrikeText(String strikeText) {
        binding.actionStrikeText.setVisibility(View.VISIBLE);
        binding.actionStrikeText.setPaintFlags(binding.actionStrikeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.actionStrikeText.setText(strikeText);
    }
}
