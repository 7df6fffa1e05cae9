/*
 * Base activity that runs a fixed setup order in onCreate. The subclass's content view is set, the
 * window background is made white, a toolbar is installed if the layout has one, and extra
 * arguments are read; only then is the subclass's initLayout called. It also offers helpers to set
 * a title text view and to add or replace fragments.
 */
package com.galdedex.assistmanager.ui.masterbase;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.galdedex.assistmanager.R;

/**
 * Activity which provides some basic common methods for its child classes.
 *
 */
@MainThread
@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class FDIMasterActivity extends AppCompatActivity {

    @Nullable
    private Toolbar toolbar;

    @Nullable
    private Bundle activityBundle;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Null is passed up instead of the saved state, so the framework's own restore of saved
        // state, such as previously added fragments, is skipped; the saved state is still used for
        // arguments below.
        super.onCreate(null);

        setLayout();
        final View decorView = getWindow().getDecorView();
        decorView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));

        setupToolbar();
        initArguments(savedInstanceState);
        initLayout();
    }

    protected void setLayout() {
        setContentView(getContentView());
    }

    /**
     * Method to inflate the view inside the container.
     * @return the root {@link View}
     */
    protected abstract View getContentView();

    /**
     * Method to initialize the views.
     */
    protected abstract void initLayout();

    private void setupToolbar() {
        // The toolbar_new view is optional, and layouts without it get no support action bar.
        toolbar = findViewById(R.id.toolbar_new);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /**
     * Method to retrieve args from the parent activity or saved instance state.
     * @param savedInstanceState the saved instances.
     */
    protected void initArguments(@NonNull final Bundle savedInstanceState) {
        // Saved state takes priority over the launching intent. If the intent has extras without
        // the "extra_arguments" bundle, activityBundle becomes null; with no extras at all it
        // keeps its earlier value.
        if (savedInstanceState != null && savedInstanceState.containsKey("extra_arguments")) {
            activityBundle = savedInstanceState.getBundle("extra_arguments");
        } else if (getIntent().getExtras() != null) {
            Bundle intentArgs = getIntent().getExtras();
            activityBundle = intentArgs.getBundle("extra_arguments");
        }
    }

    /**
     * Set the screen title.
     * @param title the title to set.
     */
    protected void setTitle(@NonNull final String title) {
        final TextView titleTextView = findViewById(R.id.textview_title);

        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    public void addFragment(@NonNull final int containerId, @NonNull final Fragment fragment,
        @NonNull final String tag) {
        // commitAllowingStateLoss lets this run even after the activity state is saved, at the
        // cost that the add can be lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag)
            .commitAllowingStateLoss();
    }

    public void addFragmentWithBackStack(@NonNull final int containerId,
        @NonNull final Fragment fragment, @NonNull final String tag) {
        // Replaces whatever is in the container and records the step under the tag, so Back pops
        // it and brings the previous fragment back.
        getSupportFragmentManager().beginTransaction()
            .replace(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit();
    }
}
