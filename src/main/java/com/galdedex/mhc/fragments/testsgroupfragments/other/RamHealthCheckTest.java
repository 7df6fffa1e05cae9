/*
 * Checks device RAM through ActivityManager and stores a pass or fail verdict on the selected-test
 * entity. startHealthCheck calls checkMemory, which reads total and available memory, converts
 * both to megabytes and applies the pass rule. The verdict goes into the entity as a status string
 * plus a JSON detail built by buildTestResult, and the updated entity is handed to updateTest from
 * BaseHealthCheckTest.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.other;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RamHealthCheckTest extends BaseHealthCheckTest {

    private final MhcSelectedTestsEntity testEntity;
    private final Context context;

    public RamHealthCheckTest(MhcSelectedTestsEntity testEntity, Context context) {
        super(context);
        this.testEntity = testEntity;
        this.context = context;
    }

    /**
     * Collects the ABI line followed by each line of /proc/cpuinfo. Any exception while opening or
     * reading ends collection, and the text gathered up to that point is returned.
     */
    private String readCpuInfo() {
        StringBuffer sb = new StringBuffer();
        try {
            sb.append("abi: ").append(Build.CPU_ABI).append("\n");
            if (new File("/proc/cpuinfo").exists()) {
                try (BufferedReader br = new BufferedReader(
                        new FileReader(new File("/proc/cpuinfo")))) {
                    String aLine;
                    while ((aLine = br.readLine()) != null) {
                        sb.append(aLine + "\n");
                    }
                    br.close();
                }
            }
        } catch (Exception e) {
            // CPU info is optional; return whatever was collected
        }
        return sb.toString();
    }

    /**
     * Writes the running time from the base class, the status and the current epoch milliseconds
     * into a JSON object. A JSONException is only logged, and the partly filled JSON is still
     * stored. The entity passed in is changed in place and returned.
     */
    private MhcSelectedTestsEntity buildTestResult(MhcSelectedTestsEntity testEntity, String status) {
        JSONObject testResult = new JSONObject();
        try {
            testResult.put("testRunningTime", String.valueOf(getTestRunningTime()));
            testResult.put("testResult", status);
            testResult.put("testDate", new Date().getTime());
        } catch (JSONException e) {
            OALog.printStackTrace(e);
        }
        testEntity.setTestComponentStatus(status);
        String jsonStr = testResult.toString();
        testEntity.setTestcomponentdetail(jsonStr);
        return testEntity;
    }

    private void checkMemory() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Dividing by 1048576 (1024 × 1024) gives whole MiB: 4,294,967,296 bytes becomes 4096.
        // Integer division truncates, so less than 1 MiB available becomes 0 and fails the check
        // below.
        long totalMemory = memoryInfo.totalMem / 1048576;
        long availableMemory = memoryInfo.availMem;
        readCpuInfo();
        long availableMemAsMB = availableMemory / 1048576;
        // Passes only when both sizes are positive, some memory is in use, and the raw available
        // bytes exceed the system low-memory threshold. For example, total 4096 and available 1200
        // pass if availMem is above threshold; available equal to total fails.
        if (totalMemory > 0 && availableMemAsMB > 0 && totalMemory - availableMemAsMB > 0 && memoryInfo.availMem > memoryInfo.threshold) {
            updateTest(buildTestResult(testEntity, "result_pass"), "result_pass");
        } else {
            OALog.recordTestFailed("RAM");
            updateTest(buildTestResult(testEntity, "result_fail"), "result_fail");
        }
    }

    @Override
    public void startHealthCheck() {
        checkMemory();
    }
}
