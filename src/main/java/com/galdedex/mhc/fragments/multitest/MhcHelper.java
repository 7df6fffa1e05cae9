/*
 * Static helpers for the multi-test screen. The first rewrites each test's evaluation text from
 * its position relative to the current test. The second starts the automatic check whose class
 * matches a test's id. The adapter calls the first on every setData and the second one second
 * after the current row is bound in automatic mode.
 */
package com.galdedex.mhc.fragments.multitest;

import android.content.Context;

import com.galdedex.mhc.fragments.testsgroupfragments.other.BatteryHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.other.BluetoothHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.other.RamHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.other.SimHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.other.StorageHealthCheckTest;
import com.galdedex.mhc.fragments.testsgroupfragments.other.WifiHealthCheckTest;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;

import java.util.List;

public class MhcHelper {

    /**
     * Items before currentIndex get a pass or fail message from their status key, the item at
     * currentIndex gets a "Checking ..." message, and later items show their description. Example:
     * with three items and currentIndex 1, item 0 shows "Test Completed." or "Test Failed.", item
     * 1 shows "Checking <lowercased name>...", and item 2 shows its description. When currentIndex
     * equals the list size, every item is treated as finished.
     */
    public static void setCustomDescription(List<MhcSelectedTestsEntity> list, int currentIndex) {
        for (int i = 0; i < list.size(); i++) {
            MhcSelectedTestsEntity mhcSelectedTestsEntity = list.get(i);
            if (i == currentIndex) {
                mhcSelectedTestsEntity.setTestEvaluationText(String.format("Checking %s...", mhcSelectedTestsEntity.getTestName().toLowerCase()));
            } else if (i < currentIndex) {
                // Any status other than result_pass, compared ignoring case, is shown as failed,
                // including result_skipped.
                if (mhcSelectedTestsEntity.getTestStatusKey()
                        .equalsIgnoreCase("result_pass")) {
                    mhcSelectedTestsEntity.setTestEvaluationText("Test Completed.");
                } else {
                    mhcSelectedTestsEntity.setTestEvaluationText("Test Failed.");
                }
            } else {
                mhcSelectedTestsEntity.setTestEvaluationText(mhcSelectedTestsEntity.getTestDesc());
            }
        }
    }

    public static void startAutomaticTest(MhcSelectedTestsEntity mhcSelectedTestsEntity, Context context) {
        // Ids without a case fall through and start nothing.
        switch (mhcSelectedTestsEntity.getTestId()) {
            case 1071:
                new WifiHealthCheckTest(mhcSelectedTestsEntity, context).startHealthCheck();
                break;
            case 1072:
                new BluetoothHealthCheckTest(mhcSelectedTestsEntity, context).startHealthCheck();
                break;
            case 1073:
                new SimHealthCheckTest(mhcSelectedTestsEntity, context).startHealthCheck();
                break;
            case 1074:
                new RamHealthCheckTest(mhcSelectedTestsEntity, context).startHealthCheck();
                break;
            case 1075:
                new BatteryHealthCheckTest(mhcSelectedTestsEntity, context).startHealthCheck();
                break;
            case 1076:
                new StorageHealthCheckTest(mhcSelectedTestsEntity, context, "Hi").startHealthCheck();
                break;

        }
    }
}
