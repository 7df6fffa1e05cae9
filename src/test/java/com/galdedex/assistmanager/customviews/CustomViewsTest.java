/*
 * Builds the app's custom buttons and dialog fragment inside a plain AppCompatActivity under
 * Robolectric and checks what they show and how they report clicks. The button tests click the
 * inner view rly_button_view, as a touch would. They expect the listener set on the outer button
 * to hear the click only while the button is enabled. The dialog test passes its texts through
 * arguments and shows the dialog. It idles the main looper after showing and after clicking so
 * that the fragment transactions have run.
 */
package com.galdedex.assistmanager.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.listeners.DialogFragmentClickListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    private AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void actionButtonsShowTheirLabelAndTakeClicksOnlyWhenEnabled() {
        AppCompatActivity activity = activity();
        GaldeDexActionButton button = new GaldeDexActionButton(activity);
        button.setText("PAY NOW");
        // Text set in capitals is shown title-cased, so PAY NOW reads Pay Now.
        assertEquals("Pay Now", button.getText());

        List<View> clicks = new ArrayList<>();
        button.setOnClickListener(clicks::add);
        View inner = button.findViewById(R.id.rly_button_view);
        button.setIsEnable(false);
        inner.performClick();
        assertTrue(clicks.isEmpty());
        button.setIsEnable(true);
        inner.performClick();
        // The listener receives the outer button, not the inner view that was clicked.
        assertEquals(button, clicks.get(0));

        GaldeDexActionButtonWithNoBg textButton = new GaldeDexActionButtonWithNoBg(activity);
        textButton.setText("Not now");
        textButton.setIsEnable(false);
        TextView label = textButton.findViewById(R.id.action_btn_text);
        assertEquals("Not now", label.getText().toString());
        // The no-background variant keeps the text as given and disables its label when the button
        // is disabled.
        assertFalse(label.isEnabled());
    }

    @Test
    public void dialogShowsItsTextsAndCallsBackOnItsButtonsAfterClosing() {
        AppCompatActivity activity = activity();
        GaldeDexDialogFragment dialog = new GaldeDexDialogFragment();
        Bundle args = new Bundle();
        args.putString("dialog_title", "Untrusted certificate");
        args.putString("dialog_description", "Continue anyway?");
        args.putString("dialog_positive_button_text", "Continue");
        args.putString("dialog_negative_button_text", "Cancel");
        // These argument keys are the ones the dialog reads its title, description and button
        // labels from.
        dialog.setArguments(args);
        List<String> calls = new ArrayList<>();
        dialog.setListener(new DialogFragmentClickListener() {
            @Override
            public void onPositiveButtonClick() {
                calls.add("positive");
            }

            @Override
            public void onNegativeButtonClick() {
                calls.add("negative");
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        assertEquals("Untrusted certificate", ((TextView) root.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Continue anyway?", ((TextView) root.findViewById(R.id.dialog_description)).getText().toString());
        GaldeDexActionButton positive = root.findViewById(R.id.btn_positive);
        // A positive label in the arguments leaves the positive button visible and carrying that
        // label.
        assertEquals(View.VISIBLE, positive.getVisibility());
        assertEquals("Continue", positive.getText());

        positive.findViewById(R.id.rly_button_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive callback fires, and once the looper has run the dialog is gone from the
        // fragment manager.
        assertEquals("positive", calls.get(0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
