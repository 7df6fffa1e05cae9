/*
 * Hosts the start of a mobile health check: during setup it regenerates the stored test list on a
 * background thread, then replaces a loader with one of three flow fragments. A non-empty buy-back
 * extra in the intent picks the buy-back flow; without one, whether remaining selected tests exist
 * in the database picks between the resume flow and the fresh flow. Whichever fragment is shown
 * becomes managerListener, so a local "move_next" broadcast starts that fragment's manager, while
 * a "BROADCAST_CLOSE_ACTIVITY" broadcast finishes the activity. initLayout sets up the repository
 * and the test list before it calls runPreparation, and the background work depends on that order.
 */
package com.galdedex.mhc.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.baseui.BaseActivity;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.fragments.RemainingTestsFlowFragment;
import com.galdedex.mhc.fragments.StartBuyBackMhcFlowFragment;
import com.galdedex.mhc.fragments.StartMhcFlowFragment;
import com.galdedex.mhc.interfaces.ShowPermissonDialogListener;
import com.galdedex.mhc.interfaces.StartMhcManagerFromPermissonDialogListener;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;
import com.galdedex.mhc.mhcmodels.MhcPermissionModel;
import com.galdedex.mhc.mhctestgenerator.MhcTestGenerator;
import com.galdedex.mhc.mhcutils.MhcUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StartMhcFlowActivity extends BaseActivity implements ShowPermissonDialogListener {
    private static final String className = StartMhcFlowActivity.class.getName();
    /**
     * Filled on an io thread by regenerateMhcTests with the generated MhcTestEntity items.
     * initLayout wraps it with Collections.synchronizedList because it is written from that worker
     * thread.
     */
    private List tests;
    private LinearLayout loaderLayout;
    private FrameLayout fragmentContainer;
    private FragmentManager fragmentManager;
    private CompositeDisposable disposables;
    private MhcDataRepository mhcDataRepository;
    /**
     * Read from the intent in getContentView. A non-empty value sends chooseFlow to the buy-back
     * flow, and an empty or missing one sends it to the remaining-or-fresh choice.
     */
    private String buyBackTestsData;
    /**
     * Holds the flow fragment shown last. It stays null until one of the show methods runs, and
     * while it is null a move_next broadcast does nothing.
     */
    private StartMhcManagerFromPermissonDialogListener managerListener;

    /**
     * The container is created at construction, so onDestroy can dispose it even if initLayout
     * never reached runPreparation.
     */
    public StartMhcFlowActivity() {
        disposables = new CompositeDisposable();
    }

    private boolean fromDeeplink = false;
    public boolean groupProcessed = false;
    /**
     * Registered in initLayout for the move_next action and removed in onDestroy. It forwards the
     * request to the current flow fragment.
     */
    private BroadcastReceiver moveNextReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("move_next".equalsIgnoreCase(intent.getAction())) {
                if (managerListener != null) {
                    managerListener.startMhcManager();

                }

            }
        }
    };

    /**
     * Registered in getContentView. Any broadcast matching its filter closes the activity,
     * whatever extras the intent carries.
     */
    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Runs on an io thread inside runPreparation. The argument is ignored, and the result is the
     * empty string returned by regenerateMhcTests.
     */
    private String prepareTests(String value) {
        return regenerateMhcTests();
    }

    /**
     * Runs on the main thread. The value is ignored; only the completion of preparation matters.
     */
    private void onPreparationDone(String value) {
        chooseFlow();
    }

    /**
     * A null or empty list means nothing is left from an earlier run, so the fresh flow is shown;
     * with three remaining tests, for example, the resume flow is shown instead. Both branches
     * move onto the main-thread executor before calling a show method, which posts through
     * runOnUiThread as well.
     */
    private void onRemainingTestsChecked(List list) {
        if (list != null && list.size() > 0) {
            OALog.i("StartMhc", "Remaining Callback with " + list.size() + " tests");
            DbQueryExecutors.getInstance().mainThread().execute(() -> showRemainingTestsFlow());
        } else {
            OALog.i("StartMhc", "Fresh flow callback" );
            DbQueryExecutors.getInstance().mainThread().execute(() -> showFreshFlow());
        }
    }

    /**
     * The result comes back on the main thread. The subscription is disposed only in onDestroy,
     * so a run that ends while the activity is stopped still reaches chooseFlow.
     */
    private void runPreparation(String value) {
        // Because of subscribeOn, the map step and all the database deletes and inserts it
        // triggers run on the io scheduler, away from the UI thread.
        Disposable disposable = Observable.just(value)
                .map(currentValue -> {
                    return prepareTests(currentValue);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(returnedValue -> {
                    onPreparationDone(returnedValue);
                });
        disposables.add(disposable);
    }

    /**
     * Clears stored tests when the test type changed and stores a freshly generated set.
     */
    private String regenerateMhcTests() {
        // The type saved by the previous run, compared with this intent's mhc_type to decide
        // whether old rows survive.
        String typeIsNew = GaldeDexPreferences.getInstance().getString("last_mhc_test_type");
        String type = getIntent().getStringExtra("mhc_type");
        // Buy-back runs never wipe stored tests. Otherwise the three tables are cleared when no
        // previous type was saved, when the types differ (case ignored), or whenever the type is
        // group. For example, previous full and current full keeps the old rows, while previous
        // full and current group, or group twice in a row, clears them. A missing mhc_type with a
        // saved type also clears, because equalsIgnoreCase(null) returns false.
        if (!"buy_back".equalsIgnoreCase(type)) {
            if (TextUtils.isEmpty(typeIsNew) || !typeIsNew.equalsIgnoreCase(type) || "group".equalsIgnoreCase(type)) {
                mhcDataRepository.getAppDatabase().mhcTestEntityDao().deleteAll();
                mhcDataRepository.getAppDatabase().mhcSelectedTestsEntityDao().deleteAll();
                mhcDataRepository.getAppDatabase().mhcResultTestsDao().deleteAll();

            }
        }

        // Saved after the comparison, including for buy-back runs, so the next run compares
        // against this one.
        GaldeDexPreferences.getInstance().putString("last_mhc_test_type", getIntent().getStringExtra("mhc_type"));

        // The in-memory list is rebuilt from the generator for the intent's test_group_name. Each
        // entry is then inserted into the test table one at a time.
        tests.clear();
        tests.addAll(new MhcTestGenerator().prepareAllMhcTests(this,getIntent().getStringExtra("test_group_name")));
        for (MhcTestEntity mhcDbEntity : (List<MhcTestEntity>) tests) {
            mhcDataRepository.getAppDatabase().mhcTestEntityDao().insert(mhcDbEntity);
        }
        return "";
    }

    private void chooseFlow() {
        // Runs on the main thread once preparation finishes. The buy-back preference flag written
        // in each branch records which flow was taken.
        OALog.d(className, " --- :: onPostExecute");
        if (TextUtils.isEmpty(buyBackTestsData)) {
            GaldeDexPreferences.getInstance().putBoolean("key_is_buy_back_flow", false);
            // The observer is bound to this activity as lifecycle owner. Each time it delivers a
            // list, onRemainingTestsChecked replaces the shown fragment again.
            mhcDataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getAllRemainingTests().observe(this, remaingTestsFromDb -> {
                onRemainingTestsChecked(remaingTestsFromDb);
            });

        } else {
            GaldeDexPreferences.getInstance().putBoolean("key_is_buy_back_flow", true);
            showBuyBackFlow();
        }
    }

    /**
     * Passes the raw buy-back data to the fragment, swaps the loader for the fragment container,
     * and makes the fragment the target of move_next.
     */
    private void showBuyBackFlow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StartBuyBackMhcFlowFragment flowFragment = StartBuyBackMhcFlowFragment.getInstance(buyBackTestsData);
                replaceFragmentWithoutBackStack(R.id.fragment_container, flowFragment);
                loaderLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                managerListener = flowFragment;
            }
        });
    }

    /**
     * Makes the same swap as the buy-back flow; used when no remaining tests are found.
     */
    private void showFreshFlow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StartMhcFlowFragment flowFragment = StartMhcFlowFragment.getInstance();
                replaceFragmentWithoutBackStack(R.id.fragment_container, flowFragment);
                loaderLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                managerListener = flowFragment;
            }
        });
    }

    /**
     * Makes the same swap; used when remaining tests exist, so the earlier run can continue.
     */
    private void showRemainingTestsFlow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RemainingTestsFlowFragment flowFragment = RemainingTestsFlowFragment.getInstance();
                replaceFragmentWithoutBackStack(R.id.fragment_container, flowFragment);
                loaderLayout.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
                managerListener = flowFragment;
            }
        });
    }

    @Override
    protected int getContentView() {
        // Besides returning the layout, this reads the buy-back data and copies it into
        // preferences under buyback_data, notes a deeplink launch, and keeps the screen on. It
        // also registers the close receiver, which onDestroy unregisters.
        buyBackTestsData = getIntent().getStringExtra("mhc_buyback_tests_data");
        OALog.d("StartMhcFlowActivity ", "StartMhcFlowActivity --- getContentView");

        GaldeDexPreferences.getInstance().putString("buyback_data", buyBackTestsData);
        // fromDeeplink stays false unless the extras carry is_from_deeplink set to true.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getBoolean("is_from_deeplink", false)) {
            fromDeeplink = true;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter("BROADCAST_CLOSE_ACTIVITY"));

        return R.layout.activity_start_mhc_flow;
    }

    /**
     * Initialize view elements
     */
    @Override
    protected void initLayout() {
        // For the app-shortcut action, the launch is tracked. If no customer id or mobile number
        // is stored, the package's launch activity is started and this one is finished.
        if (getIntent() != null && "OPEN_MHC_SCREEN".equalsIgnoreCase(getIntent().getAction())) {
            Map<String, Object> params = new HashMap<>();
            params.put("Location", "App Shortcut");
            AnalyticsManager.getInstance().trackEvent("MHC Check Now", params, EventTracker.WEB_ENGAGE);

            if (TextUtils.isEmpty(AppCacheManager.getInstance().getCustomerId()) || TextUtils.isEmpty(AppCacheManager.getInstance().getMobileNumber())) {
                PackageManager pm = getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage(getPackageName());
                startActivity(intent);
                finish();

            }
        }
        loaderLayout = findViewById(R.id.ll_loader);
        fragmentContainer = findViewById(R.id.fragment_container);
        mhcDataRepository = MhcUtils.getMhcTestRepository(getApplicationContext());
        // Must exist before runPreparation below, because its worker thread fills this list.
        tests = Collections.synchronizedList(new ArrayList());
        fragmentManager = getSupportFragmentManager();
        findViewById(com.galdedex.assistmanager.R.id.toolbar_back).setVisibility(View.VISIBLE);
        findViewById(com.galdedex.assistmanager.R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty back stack the toolbar arrow closes the activity through
                // onBackPressed; otherwise it only pops the top back-stack entry.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    onBackPressed();
                } else {
                    popBackStack();
                }
            }
        });
        findViewById(R.id.textview_sub_title).setVisibility(View.GONE);
        TextView title = findViewById(R.id.textview_title);
        title.setText("Mobile health");

        // Starts the background test regeneration; its completion shows the first flow fragment.
        runPreparation("");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("move_next");
        LocalBroadcastManager.getInstance(this).registerReceiver(moveNextReceiver, intentFilter);

    }

    @Override
    public void onBackPressed() {
        // finish runs after super, so the activity closes even when super only popped a fragment.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Later adds to a disposed CompositeDisposable are disposed at once.
        disposables.dispose();
        // Both receivers are unregistered here, matching their registrations in getContentView and
        // initLayout.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(moveNextReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled by returning true, but only home triggers the
        // back behaviour.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * on stop
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showPermissionDialog(ArrayList<MhcPermissionModel> list) {
        showPermissionFragment(list);
    }

    public void showPermissionFragment(ArrayList<MhcPermissionModel> list) {
        Intent intent = new Intent(this, MHCPermissionActivity.class);
        intent.putParcelableArrayListExtra("permission_list", list);
        startActivityForResult(intent, 0);
    }

    /**
     * Returns null; this activity builds its UI from the layout id returned by getContentView.
     */
    @Override
    protected android.view.View getReactContentView() {
        return null;
    }

}
