/*
 * Checkbox whose font weight follows its checked state: checking switches the text to the bold
 * font resource and unchecking switches it to the regular one.
 */
package com.galdedex.assistmanager.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;

import com.galdedex.assistmanager.R;

public class GaldeDexCheckBox extends AppCompatCheckBox {

    public GaldeDexCheckBox(Context context) {
        super(context);
    }

    public GaldeDexCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GaldeDexCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs on each setChecked, including user taps, since the standard toggle goes through
     * setChecked; the font resource is looked up again on each call.
     */
    @Override
    public void setChecked(boolean t) {
        super.setChecked(t);
        if (t) {
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.lato_bold));
        } else {
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.lato_regular));
        }
    }

    /**
     * Plain alias for setText.
     */
    public void setTextLabel(String text) {
        setText(text);
    }
}
