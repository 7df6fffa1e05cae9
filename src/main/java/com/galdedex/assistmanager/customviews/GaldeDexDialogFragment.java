/*
 * Builds a dialog whose image, title, description, close icon and two buttons are set entirely
 * from the fragment's argument Bundle. onCreateView only inflates the layout, and onViewCreated
 * reads each argument key to show, fill or hide the matching view. The positive and negative
 * buttons dismiss the dialog first and then call whatever DialogFragmentClickListener setListener
 * stored at that moment. The close icon only dismisses. Arguments must be set before the fragment
 * is shown, or the dialog closes at once.
 */
package com.galdedex.assistmanager.customviews;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.listeners.DialogFragmentClickListener;

public class GaldeDexDialogFragment extends DialogFragment {

    private DialogFragmentClickListener listener;
    private ImageView crossImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework attaches the returned view
        // itself; adding it here as well would insert it twice.
        View view = inflater.inflate(R.layout.layout_galdedex_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments there is nothing to show, and every later step calls getArguments(),
        // so the method returns right after dismissing.
        if (getArguments() == null) {
            dismiss();
            return;
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.dialog_img);
        // Bundle.getInt returns 0 for a missing key, so an absent "dialog_image_resource" and an
        // explicit 0 both hide the image.
        if (getArguments().getInt("dialog_image_resource") != 0) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(getArguments().getInt("dialog_image_resource"));
        } else {
            imageView.setVisibility(View.GONE);
        }

        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        // TextUtils.isEmpty is true for both null and "", so a missing or empty title hides the
        // title view.
        if (!TextUtils.isEmpty(getArguments().getString("dialog_title"))) {
            title.setVisibility(View.VISIBLE);
            title.setText(getArguments().getString("dialog_title"));
            // The gravity is applied only when the key is present; otherwise getInt would return 0
            // and replace the gravity the layout defines.
            if (getArguments().containsKey("dialog_title_text_gravity")) {
                title.setGravity(getArguments().getInt("dialog_title_text_gravity"));
            }
        } else {
            title.setVisibility(View.GONE);
        }

        TextView description = (TextView) view.findViewById(R.id.dialog_description);
        // The description is only ever made visible here; when its text is missing or empty, the
        // view keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(getArguments().getString("dialog_description"))) {
            description.setVisibility(View.VISIBLE);
            description.setText(getArguments().getString("dialog_description"));
        }

        crossImage = (ImageView) view.findViewById(R.id.dialog_cross_img);
        // The close icon is shown by default. It is hidden only when "is_hide_dialog_cross_img" is
        // present and true.
        crossImage.setVisibility(View.VISIBLE);
        if (getArguments() != null &&
                getArguments().containsKey("is_hide_dialog_cross_img") &&
                getArguments().getBoolean("is_hide_dialog_cross_img")) {
            view.findViewById(R.id.dialog_cross_img).setVisibility(View.GONE);
        }
        // Outside-touch cancelling is changed only when the caller supplied the key; otherwise the
        // dialog's own default stays.
        if (getArguments() != null && getArguments().containsKey("set_cancel_on_touch_outside")) {
            setCanceledOnTouchOutside(getArguments().getBoolean("set_cancel_on_touch_outside", true));
        }
        crossImage.setOnClickListener(this::onCrossClick);


        GaldeDexActionButton btnPositive = (GaldeDexActionButton) view.findViewById(R.id.btn_positive);
        // Each button is made visible and wired only when its text argument is non-empty, so a
        // caller can show zero, one or both buttons.
        if (!TextUtils.isEmpty(getArguments().getString("dialog_positive_button_text"))) {
            btnPositive.setVisibility(View.VISIBLE);
            btnPositive.setText(getArguments().getString("dialog_positive_button_text"));
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismiss runs before the callback, so the listener always sees the dialog
                    // already closing. The listener is copied to a local so that the null check
                    // and the call use the same reference.
                    dismiss();
                    DialogFragmentClickListener clickListener = listener;
                    if (clickListener != null) {
                        clickListener.onPositiveButtonClick();
                    }
                }
            });
        }

        GaldeDexActionButtonWithNoBg btnNegative = (GaldeDexActionButtonWithNoBg) view.findViewById(R.id.btn_negative);
        if (!TextUtils.isEmpty(getArguments().getString("dialog_negative_button_text"))) {
            btnNegative.setVisibility(View.VISIBLE);
            btnNegative.setText(getArguments().getString("dialog_negative_button_text"));
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    DialogFragmentClickListener clickListener = listener;
                    if (clickListener != null) {
                        clickListener.onNegativeButtonClick();
                    }
                }
            });
        }

    }

    /**
     * Does nothing when the fragment has no Dialog, so calling it at that point has no effect.
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    /**
     * The listener is read only when a button is clicked, so it may be set or replaced at any time
     * before then. If it is null, the buttons still dismiss the dialog.
     */
    public void setListener(DialogFragmentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the two buttons, the close icon reports nothing to the listener.
     */
    private void onCrossClick(View v) {
        dismiss();
    }
}
