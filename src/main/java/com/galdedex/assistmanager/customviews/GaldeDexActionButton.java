package com.galdedex.assistmanager.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.databinding.LayoutCommonActionButtonBinding;

/**
 * Compound button that inflates a shared layout into itself and reads a label and an enabled flag
 * from XML attributes. Taps on the inner row go to two optional listeners. One is the
 * INextButtonClickListener; the other is a plain OnClickListener that is stored instead of being
 * attached to the outer view. Both fire only while the inner row is enabled. setText reformats
 * labels by case, and other setters toggle a left icon, a progress bar and a struck-through
 * secondary text.
 */
public class GaldeDexActionButton extends RelativeLayout {

    private LayoutCommonActionButtonBinding binding;
    private Context context;
    private INextButtonClickListener nextButtonClickListener;
    private OnClickListener clickListener;

    public interface INextButtonClickListener {
        void onNextButtonClick();
    }

    public GaldeDexActionButton(Context context) {
        this(context, null);
    }

    public GaldeDexActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GaldeDexActionButtonAttrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_common_action_button, this, true);
        // Starts disabled so the row is not clickable until the XML flag is applied below; with no
        // attributes at all, getBoolean returns its default and the button ends enabled.
        setIsEnable(false);

        binding.rlyButtonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the row's own enabled state, which setIsEnable keeps in step with this
                // view; if both listeners are set, one tap fires both, next-button first.
                if (nextButtonClickListener != null && view.isEnabled()) {
                    nextButtonClickListener.onNextButtonClick();
                }
                if (clickListener != null && view.isEnabled()) {
                    // Passes the outer button rather than the inner row, so callers receive the
                    // view they registered on.
                    clickListener.onClick(GaldeDexActionButton.this);
                }
            }
        });
        setText(typedArray.getString(R.styleable.GaldeDexActionButtonAttrs_customLabel));
        setIsEnable(typedArray.getBoolean(R.styleable.GaldeDexActionButtonAttrs_isEnable, true));
        binding.actionStrikeText.setVisibility(GONE);
    }

    /**
     * Uppercases only an ASCII lowercase first character: subtracting 32 maps 'a'..'z' to
     * 'A'..'Z', so 'p' (112) becomes 'P' (80). Other first characters pass through, and an empty
     * token from a leading space is returned as is.
     */
    private String capitalize(String itemName) {
        if (itemName.isEmpty()) {
            return itemName;
        }
        char[] arr = itemName.toCharArray();
        if (arr[0] >= 'a' && arr[0] <= 'z') {
            arr[0] = (char) ((int) arr[0] - 32);
        }
        return new String(arr);

    }

    public String getText() {
        return binding.actionBtnText.getText().toString();
    }

    /**
     * Sets the label verbatim, skipping the case reformatting that setText applies.
     */
    public void setCustomLabel(String text) {
        binding.actionBtnText.setText(text);
    }

    /**
     * Makes the left icon visible and applies the resource as its background, not as its image
     * source.
     */
    public void setImage(int imgInt) {
        binding.leftImage.setVisibility(View.VISIBLE);
        binding.leftImage.setBackgroundResource(imgInt);
    }

    /**
     * Updates the outer view, inner row and label together and also clears the row's clickable
     * flag, so a disabled button ignores taps.
     */
    public void setIsEnable(boolean isEnabled) {
        super.setEnabled(isEnabled);
        binding.rlyButtonView.setEnabled(isEnabled);
        binding.actionBtnText.setEnabled(isEnabled);
        binding.rlyButtonView.setClickable(isEnabled);
    }

    public void setIsShowLoader(boolean value) {
        binding.commonActionProgressBar.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void setNextButtonClickListener(INextButtonClickListener nextButtonClickListener) {
        this.nextButtonClickListener = nextButtonClickListener;
    }

    /**
     * Replaces the view's own click listener: the listener is only stored and is invoked from the
     * inner row's handler, so taps are gated by the enabled state. The outer view itself gets no
     * listener.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Null or empty text leaves the current label unchanged. The text is lowercased and split on
     * single spaces. One word is capitalized, and exactly two words are both capitalized. With
     * three or more words only the first is capitalized. For example, "PAY NOW" becomes "Pay Now"
     * and "BOOK A SERVICE" becomes "Book a service".
     */
    public void setText(String customText) {
        if (TextUtils.isEmpty(customText)) {
            return;
        }
        String text = customText.toLowerCase();
        StringBuilder sb = new StringBuilder();
        String str[] = text.split(" ");
        sb.append(capitalize(str[0]));
        if (str.length == 2)
            sb.append(" ").append(capitalize(str[1]));
        if (str.length > 2) {
            for (int i = 1; i < str.length; i++) {
                sb.append(" ").append(str[i]);
            }
        }
        binding.actionBtnText.setText(sb.toString());
    }

    /**
     * True shows the progress bar and false hides it, the same as setIsShowLoader.
     */
    public void showHideProgressCircle(boolean isHide) {
        binding.commonActionProgressBar.setVisibility(isHide ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the secondary text and ORs the strike-through flag into its existing paint flags,
     * keeping the others; initView hides it until this is called.
     */
    public void showStrikeText(String strikeText) {
        binding.actionStrikeText.setVisibility(View.VISIBLE);
        binding.actionStrikeText.setPaintFlags(binding.actionStrikeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.actionStrikeText.setText(strikeText);
    }

}
