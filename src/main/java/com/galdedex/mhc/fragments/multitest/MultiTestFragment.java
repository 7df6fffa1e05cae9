/*
 * Runs the sub-tests of one parent test, shown through MultiTestAdapter and refreshed from a live
 * database query. Each query result refills the shared synchronized list, picks button mode (group
 * "Buttons") or automatic mode, updates the adapter, and finishes the activity shortly after every
 * test is done. A result is recorded by setting status and a JSON detail on the entity and
 * updating it on the database thread. In button mode volume keys, back presses and a ten-second
 * countdown decide pass or fail. Permission prompts for the current test come back through
 * update() or onActivityResult.
 */
package com.galdedex.mhc.fragments.multitest;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.assistmanager.permissionmodels.PermissionAllowState;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.databinding.FragmentButtonTestBinding;
import com.galdedex.mhc.fragments.testsgroupfragments.MhcBaseFragment;
import com.galdedex.mhc.mhcconstants.HealthCheckStatus;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiTestFragment extends MhcBaseFragment implements Observer {

    private FragmentButtonTestBinding binding;
    private MultiTestAdapter adapter;
    private String selectedPermission;
    private TestExecutorActivity activity;
    private final String logTag = MultiTestFragment.class.getCanonicalName();
    private CountDownTimer countDownTimer;
    MhcDataRepository repository;
    /**
     * Created once and handed to the adapter by reference, so both see the same items; it is
     * cleared and refilled on each change instead of being replaced.
     */
    private List testList;
    /**
     * recordTestResult measures running time from here and then resets it, so each test's time
     * counts from the previous result.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * True while the ten-second countdown runs; isBackPressedConsumed reads it to consume back
     * presses during a button test.
     */
    private boolean countdownRunning;

    /**
     * initLayout reads only the test id; the mode is decided later from the loaded data.
     */
    public static MultiTestFragment getInstance(boolean showTestStatus, int testId) {
        MultiTestFragment multiTestFragment = new MultiTestFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_show_test_status", showTestStatus);
        bundle.putInt("key_mhc_test_id", testId);
        multiTestFragment.setArguments(bundle);
        return multiTestFragment;
    }

    @Override
    protected View getContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        activity = (TestExecutorActivity) getActivity();
        startTime = System.currentTimeMillis();
        repository = MhcUtils.getMhcTestRepository(activity);
        testList = Collections.synchronizedList(new ArrayList());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_button_test, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    protected void initLayout(View view) {
        int selectedTestId = getArguments().getInt("key_mhc_test_id");
        binding.testListRv.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts in non-automatic mode; onSubTestsChanged sets the real mode once data
        // arrives.
        adapter = new MultiTestAdapter(activity, false, this);
        binding.testListRv.setAdapter(adapter);

        // With the fragment as lifecycle owner, changes are delivered only while it is active,
        // each one going through onSubTestsChanged.
        repository.getAppDatabase().mhcSelectedTestsEntityDao().getLiveSubTestsOfProvidedTest(selectedTestId).observe(this, mhcSelectedTestsEntities -> {
            onSubTestsChanged(mhcSelectedTestsEntities);
        });
    }

    /**
     * Every done item met before the first unfinished one cancels the countdown and hides the
     * timer, and the first unfinished item starts a new countdown. Example: done flags [true,
     * false] hide the timer, then start the countdown at the second item.
     */
    private void updateTimerForTests(List mhcSelectedTestsEntity) {
        for (MhcSelectedTestsEntity mhcSelectedTestsEntity1 : (List<MhcSelectedTestsEntity>) mhcSelectedTestsEntity) {
            if (!mhcSelectedTestsEntity1.isTestDone()) {
                startCountdown();
                break;
            }
            cancelCountdown();
            binding.timerLl.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list leaves the screen unchanged. setTestAutomatic must run before setData, since
     * setData can trigger the refresh that reads the mode. onAllTestsCompleted runs after it
     * because it reads the index that setData computes.
     */
    private void onSubTestsChanged(List mhcSelectedTestsEntity) {
        testList.clear();
        testList.addAll(mhcSelectedTestsEntity);
        OALog.d(logTag, " mhcSelectedTestsEntity 11133 : " + mhcSelectedTestsEntity);
        boolean showTestStatus = false;
        if (testList != null && testList.size() > 0) {
            showTestStatus = !((MhcSelectedTestsEntity) testList.get(0)).getTestGroupName().equalsIgnoreCase("Buttons");
            if (!showTestStatus) {
                updateTimerForTests(this.testList);
                binding.testHeading.setText(getString(R.string.press_the_following_keys_on_your_mobile));
            } else {
                binding.testHeading.setText(getString(R.string.text_it_will_only_take));
            }
            adapter.setTestAutomatic(showTestStatus);
            adapter.setData(testList);
            OALog.d(logTag, " mhcSelectedTestsEntity 11135 : " + mhcSelectedTestsEntity);
            onAllTestsCompleted();
        }
        OALog.d(logTag, " mhcSelectedTestsEntity 11134 : " + mhcSelectedTestsEntity);
    }

    private void saveTestEntity(MhcSelectedTestsEntity mhcSelectedTestsEntity) {
        if (mhcSelectedTestsEntity != null)
            repository.getAppDatabase().mhcSelectedTestsEntityDao().update(mhcSelectedTestsEntity);
    }

    /**
     * Marks the current test as result_skipped; does nothing before the adapter exists or when
     * every test is done.
     */
    private void skipCurrentTest() {
        if (adapter == null) {
            return;
        }
        if (adapter.getCurrentTestIndex() != testList.size()) {
            MhcSelectedTestsEntity selectedTestsEntity = (MhcSelectedTestsEntity) testList.get(adapter.getCurrentTestIndex());
            recordTestResult(selectedTestsEntity, "result_skipped", "result_skipped");
        }
    }

    /**
     * The previous timer is cancelled first so only one countdown drives the timer text; after ten
     * seconds without a result the current test is recorded as a fail.
     */
    private void startCountdown() {
        cancelCountdown();
        binding.timerLl.setVisibility(View.VISIBLE);
        countdownRunning = true;
        countDownTimer = new CountDownTimer(10000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.timerTv.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                countdownRunning = false;
                binding.timerLl.setVisibility(View.GONE);
                // The index is read when the timer ends, so the failure goes to whichever test is
                // current at that moment.
                if (adapter != null && adapter.getCurrentTestIndex() != testList.size()) {
                    MhcSelectedTestsEntity selectedTestsEntity = (MhcSelectedTestsEntity) testList.get(adapter.getCurrentTestIndex());
                    recordTestResult(selectedTestsEntity, "result_fail", HealthCheckStatus.RESULT_BAD.name());
                    OALog.recordTestFailed("Multitouch", "inside onFinish()" + countdownRunning);
                }
            }
        }.start();
    }

    /**
     * countDownTimer is also assigned by onAllTestsCompleted, so this cancels whichever timer was
     * assigned last.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countdownRunning = false;
        }
    }

    /**
     * Marks the entity done with the status, then stores JSON with the status, the milliseconds
     * since startTime as a string, and the current epoch time. Example: a result 4200 ms after the
     * previous one stores testRunningTime "4200". A startTime in the future is first pulled back
     * to now, giving about zero instead of a negative time.
     */
    private void recordTestResult(MhcSelectedTestsEntity mhcSelectedTestsEntity, String statusKey, String componentRemarks) {
        if (startTime > System.currentTimeMillis()) {
            startTime = System.currentTimeMillis();
        }
        mhcSelectedTestsEntity.setTestDone(true);
        mhcSelectedTestsEntity.setTestStatusKey(statusKey);
        long runningTime = System.currentTimeMillis() - startTime;
        startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("testResult", statusKey);
            jsonObject.put("testRunningTime", String.valueOf(runningTime));
            jsonObject.put("testDate", new Date().getTime());
            mhcSelectedTestsEntity.setTestComponentStatus(statusKey);
            mhcSelectedTestsEntity.setTestcomponentdetail(jsonObject.toString());
        } catch (JSONException e) {
            OALog.printStackTrace(e);
        }
        MultiTestFragment multiTestFragment = this;
        // The entity is already changed in memory; only the database update is moved onto the
        // database executor.
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> multiTestFragment.saveTestEntity(mhcSelectedTestsEntity));
    }

    /**
     * When every test is done, shows the success view and finishes the host activity after 1.5
     * seconds.
     */
    private void onAllTestsCompleted() {
        if (adapter == null) {
            return;
        }
        if (adapter.getCurrentTestIndex() == testList.size()) {
            binding.rlSuccess.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer(1500, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }.start();
        }
    }

    /**
     * Registers as an observer before requesting so the result reaches update(), which unregisters
     * again. The key and message come from selectedPermission, which askPermission sets first.
     */
    private void requestPermission(String permissionKey) {
        PermissionManager.getInstance().addObserver(this);
        PermissionManager.getInstance().requestPermission(activity, this, new String[]{permissionKey}, getPermissionMessage(), true, getPermissionKey());
    }

    private void stopObservingPermission() {
        PermissionManager.getInstance().deleteObserver(this);
    }

    private String getPermissionKey() {
        if (selectedPermission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return "MHC_ANTENNA";
        }
        return "MHC_Storage";
    }

    private String getPermissionMessage() {
        if (selectedPermission.equalsIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return activity.getResources().getString(com.galdedex.assistmanager.R.string.settings_alert_msg_mhc_antenna);
        }
        return activity.getResources().getString(com.galdedex.assistmanager.R.string.settings_alert_msg_mhc_storage);
    }

    /**
     * Called by the adapter for the current test. If PermissionManager reports the rationale
     * should be shown, the permission is requested again; otherwise a settings bottom sheet is
     * shown.
     */
    public void askPermission(String permissionKey) {
        selectedPermission = permissionKey;
        boolean shouldAsk = PermissionManager.getInstance().shouldShowRequestPermissionRationale(activity, permissionKey);
        if (shouldAsk) {
            requestPermission(permissionKey);
        } else {
            showPermissionSettingsBottomSheetAlert(activity, permissionKey, getPermissionMessage(), getPermissionKey());
        }
    }

    /**
     * Turns Bluetooth off only when an adapter exists and is on, the fragment is attached, and
     * BLUETOOTH_CONNECT is held.
     */
    public void disableBluetooth() {
        BluetoothAdapter bluetoothAdapter;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled() && getActivity() != null && PermissionManager.getInstance().hasPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT)) {
            bluetoothAdapter.disable();
        }
    }

    /**
     * Returns true to consume the back press. For test 1043 a back press records a pass. For other
     * tests, back is consumed only while the countdown runs. With no current test it returns
     * false.
     */
    public boolean isBackPressedConsumed() {
        if (adapter != null && adapter.getCurrentTestIndex() != testList.size()) {
            MhcSelectedTestsEntity selectedTestsEntity = (MhcSelectedTestsEntity) testList.get(adapter.getCurrentTestIndex());
            if (selectedTestsEntity.getTestId() == 1043) {
                long runningTime = System.currentTimeMillis() - startTime;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("testResult", "result_pass");
                    jsonObject.put("testRunningTime", String.valueOf(runningTime));
                    jsonObject.put("testDate", new Date().getTime());
                } catch (JSONException e) {
                    OALog.printStackTrace(e);
                }
                selectedTestsEntity.setTestComponentStatus("result_pass");
                selectedTestsEntity.setTestcomponentdetail(jsonObject.toString());
                recordTestResult(selectedTestsEntity, "result_pass", HealthCheckStatus.RESULT_GOOD.name());
                return true;
            } else {
                OALog.recordTestFailed("Multitouch", "isCountdownRunning" + countdownRunning);
                if (countdownRunning) {
                    return true;
                }
            }
        }
        OALog.recordTestFailed("Multitouch", "returning false");
        return false;
    }

    @Override
    public void notNowButtonClick() {
        skipCurrentTest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the permission is still missing, the settings sheet is shown again; otherwise the
        // rows are refreshed so the current test can go on.
        if (!PermissionManager.getInstance().hasPermission(this.activity, selectedPermission)) {
            showPermissionSettingsBottomSheetAlert(this.activity, selectedPermission, getPermissionMessage(), getPermissionKey());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetach() {
        // Stops the pending timer and turns Bluetooth off when the fragment leaves its activity.
        super.onDetach();
        cancelCountdown();
        disableBluetooth();
    }

    /**
     * Volume up passes test 1041 and volume down passes test 1042 when that test is current; other
     * keys are ignored. It always returns false, so the event is not reported as handled here.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (adapter == null) {
            return false;
        }
        if (adapter.getCurrentTestIndex() != testList.size()) {
            MhcSelectedTestsEntity selectedTestsEntity = (MhcSelectedTestsEntity) testList.get(adapter.getCurrentTestIndex());
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && selectedTestsEntity.getTestId() == 1041) {
                recordTestResult(selectedTestsEntity, "result_pass", HealthCheckStatus.RESULT_GOOD.name());
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && selectedTestsEntity.getTestId() == 1042) {
                recordTestResult(selectedTestsEntity, "result_pass", HealthCheckStatus.RESULT_GOOD.name());
            }
        }
        return false;
    }

    public void scrollTo(int currentIndex) {
        // Equal values mean all tests are done, so there is nothing to scroll to.
        if (testList.size() == currentIndex) {
            return;
        }
        binding.testListRv.smoothScrollToPosition(currentIndex);
    }

    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof PermissionManager) {
            if (((PermissionManager) observable).isSinglePermissionGranted() == PermissionAllowState.ALLOW) {
                adapter.notifyDataSetChanged();
            } else {
                skipCurrentTest();
            }
        }
        stopObservingPermission();
    }
}
