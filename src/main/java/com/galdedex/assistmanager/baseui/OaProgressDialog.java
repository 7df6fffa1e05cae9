/*
 * Dialog that shows a progress bar with a text label from the view_text_loader layout; the
 * container can be laid out horizontally or vertically. Both public constructors end in the
 * protected one, which makes the dialog cancelable with no cancel listener and keeps the context
 * for the default text. The views are looked up in onCreate, so setText and setDialogOrientation
 * work only after the dialog has been created.
 */
package com.galdedex.assistmanager.baseui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galdedex.assistmanager.R;

/**
 * Custom progress dialog which displays orientation - vertical and horizontal and description
 */

public class OaProgressDialog extends Dialog {
    private TextView loaderTextView;
    private ProgressBar progressBar;
    /**
     * Kept to resolve the default please_wait text in setText.
     */
    private final Context context;


    /**
     * Each constant carries the matching LinearLayout orientation value, which
     * setDialogOrientation passes to the container.
     */
    public enum ORIENTATION {
        HORIZONTAL(LinearLayout.HORIZONTAL),
        VERTICAL(LinearLayout.VERTICAL);

        private int orientation;


        int getValue() {
            return this.orientation;
        }

        ORIENTATION(int orientation) {
            this.orientation = orientation;
        }
    }

    public OaProgressDialog(@NonNull Context context) {
        this(context, 0);
    }

    public OaProgressDialog(@NonNull Context context, int themeResId) {
        this(context, Boolean.TRUE, null);
    }

    protected OaProgressDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Removing title for custom dialog
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set after the no-title feature request, because features must be requested before
        // content is added.
        setContentView(R.layout.view_text_loader);
        initViews();
    }

    private void initViews() {
        loaderTextView = (TextView) findViewById(R.id.loader_textView);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

    }

    /**
     * Looks up the container each time and casts it to LinearLayout, so the layout's
     * lly_loader_view must be one.
     */
    public void setDialogOrientation(ORIENTATION orientation) {
        ((LinearLayout) findViewById(R.id.lly_loader_view)).setOrientation(orientation.getValue());
    }


    /**
     * Method sets the text to display with the loader
     * If string is null Default message will set to TextView
     */

    public void setText(String message) {
        // A null message falls back to the please_wait string; an empty string is shown as given.
        loaderTextView.setText(null != message ? message : context.getString(R.string.please_wait));
    }


}
