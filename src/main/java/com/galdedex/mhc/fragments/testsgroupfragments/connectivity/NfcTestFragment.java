/*
 * Checks whether NFC is present and enabled for one selected test, shows the outcome, saves it to
 * that test's record and closes the activity. Every resume runs the check again. Missing hardware
 * or adapter gives "result_not_available" and an enabled adapter gives "result_pass", both after a
 * 3-second timer. A disabled adapter instead raises a dialog. The record is loaded on the database
 * executor when the view is created, and resultStatus carries the chosen outcome from the check to
 * the timer.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.connectivity;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import com.galdedex.assistmanager.AlertDialogHelper;
import com.galdedex.assistmanager.baseui.BaseFragment;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;
import com.galdedex.mhc.mhcutils.Utils;

import java.util.Date;

import org.json.JSONObject;

public class NfcTestFragment extends BaseFragment {

    private TestExecutorActivity activity;
    private MhcDataRepository dataRepository;
    private RelativeLayout successLayout;
    private LinearLayout loaderLayout;
    MhcSelectedTestsEntity selectedTest;
    private long startTime,endTime;
    private int testId;
    private CountDownTimer countDownTimer;
    private LiveData liveData;
    /**
     * Created in initLayout and used to delay closing the activity by one second after a result.
     */
    Handler handler;

    /**
     * Set by the checks before the timer starts; the timer reports whatever value it holds when it
     * fires.
     */
    private String resultStatus = "result_skipped";
    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (TestExecutorActivity) getActivity();
        dataRepository = MhcUtils.getMhcTestRepository(activity);
        testId = getArguments().getInt("key_mhc_test_id");
        startTime = System.currentTimeMillis();
        // The record loads asynchronously, and saveResult later reads selectedTest, so saving
        // depends on this load having completed; saveResult logs any exception it hits.
        DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable() {
            @Override
            public void run() {
                selectedTest=dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(testId);
            }
        });
        return inflater.inflate(R.layout.fragment_nfc_test, container, false);
    }

    @Override
    protected void initLayout(View view) {
        handler = new android.os.Handler();
        successLayout = view.findViewById(R.id.rl_success);
        loaderLayout = view.findViewById(R.id.ll_circle_loader);
    }


    /**
     * Called by the timer or by the dialog's skip path. Only "result_pass", ignoring case, shows
     * the success layout. The save is queued on the database executor, and the activity finishes
     * one second later whether or not the save has completed.
     */
    public void onNfcTestResult(final String result) {
        loaderLayout.setVisibility(View.INVISIBLE);
        if (result.equalsIgnoreCase("result_pass")) {
            successLayout.setVisibility(View.VISIBLE);
        }
        DbQueryExecutors.getInstance().dbOperationThread().execute(() -> saveResult(result));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(activity!=null){
                    activity.finish();
                }
            }
        }, 1000L);

    }


    /**
     * Runs on the database executor. It marks the test done, stores the result as status key and
     * component status, and writes JSON with the result, the current time, and the elapsed
     * milliseconds as a string; a start of 2,000 and an end of 5,500 give "3500". Any exception is
     * only logged.
     */
    private void saveResult(String result){
        endTime = System.currentTimeMillis();
        long diff = (endTime - startTime);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("testResult", result);
            jsonObject.put("testRunningTime", String.valueOf(diff));
            jsonObject.put("testDate",new Date().getTime());
            selectedTest.setTestDone(true);
            selectedTest.setTestStatusKey(result);
            selectedTest.setTestComponentStatus(result);
            selectedTest.setTestcomponentdetail(jsonObject.toString());
            dataRepository.getAppDatabase().mhcSelectedTestsEntityDao().update(selectedTest);}
        catch (Exception ex) {
            OALog.printStackTrace(ex);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling the pending timer keeps a result from being reported while the fragment is
        // hidden; onResume starts a fresh check and timer on return.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        detachObservers();
        if(handler!=null){
            handler.removeCallbacks(null);
        }
    }

    private void detachObservers() {
        if (liveData != null && liveData.hasObservers()) {
            liveData.removeObservers(this);
        }
    }

    /**
     * Because the check runs on every resume, returning from the NFC settings screen checks the
     * adapter again, so enabling NFC there leads to a pass.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Utils.checkNFCHardware(getContext())) {
            checkNfcAdapter();
        } else {
            resultStatus = "result_not_available";
            OALog.recordTestNotAvailable("NFC");
            startResultTimer();
        }
    }

    private void checkNfcAdapter() {

        // A null default adapter is handled the same way as missing hardware.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());
        if (nfcAdapter == null) {
            resultStatus = "result_not_available";
            OALog.recordTestNotAvailable("NFC");
            startResultTimer();
        } else {
            if (nfcAdapter.isEnabled()) {
                resultStatus = "result_pass";
                startResultTimer();
            } else {
                // No timer starts here, so the outcome waits for the dialog callback or for the
                // next resume.
                showEnableNfcDialog(activity.getString(R.string.nfc),activity.getString(R.string.we_need_you_to_enable_nfc),activity.getString(R.string.enable),activity.getString(R.string.skip));
            }
        }
    }

    private void showEnableNfcDialog(String title,String description, String positiveButton,String negativeButton){
        // onFailure reports "result_skipped" at once, without the timer. onSuccess only opens the
        // NFC settings screen, leaving the outcome to the check run on the next resume.
        AlertDialogHelper.showAlert(title, description, positiveButton, negativeButton, activity, new AlertDialogHelper.Callback() {
            @Override
            public void onFailure() {
                onNfcTestResult("result_skipped");
            }

            @Override
            public void onSuccess() {
                activity.startActivity(new Intent("android.settings.NFC_SETTINGS"));
            }
        });
    }

    /**
     * Three seconds with an empty one-second tick: only onFinish matters, reporting resultStatus
     * as it stands then. The timer is stored so onPause can cancel it.
     */
    private void startResultTimer() {
        countDownTimer = new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                onNfcTestResult(resultStatus);
            }
        }.start();
    }



}
