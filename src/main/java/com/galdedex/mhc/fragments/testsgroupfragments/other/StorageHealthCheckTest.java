/*
 * Checks device storage by writing a sample file, reading it back and deleting it, once in the
 * app's private internal directory and once on the first removable or secondary external volume
 * found. startHealthCheck drives runStorageCheck, which calls checkStoragePath for each location.
 * checkStoragePath logs the volume's size figures and then calls testWriteSpeed, which chains into
 * testReadSpeed. The combined outcome becomes a status, is written as JSON into the selected-test
 * entity and is passed to updateTest. speedResults and speedIndex are shared by both steps and
 * both locations, and they are not reset between runs.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.other;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.StatFs;

import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.mhcconstants.HealthCheckStatus;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.mhcresultmodels.StorageTestResultModel;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StorageHealthCheckTest extends BaseHealthCheckTest {

    private final MhcSelectedTestsEntity selectedTest;
    private final Context context;
    private final String testName;
    private StorageTestResultModel resultModel;
    private final String testFileName = "InternalExternaltestfile.txt";
    private final String internalDirName = "InternalExternalFilePath";
    /**
     * Each write-and-read sequence uses one slot. The write stores its flag at speedIndex, then a
     * completed read overwrites that same slot and advances the index. A run that checks both
     * internal and external storage uses two slots.
     */
    private boolean[] speedResults = new boolean[4];     // Array to store boolean values
    private int speedIndex = 0;

    public StorageHealthCheckTest(MhcSelectedTestsEntity selectedTest, Context context, String testName) {
        super(context, testName);
        this.selectedTest = selectedTest;
        this.context = context;
        this.testName = testName;
        this.resultModel = new StorageTestResultModel();
    }

    /**
     * Stores available blocks times block size for the data partition, which is its free space in
     * bytes rather than its full size. For example, 1,000,000 free blocks of 4096 bytes give
     * 4,096,000,000.
     */
    private void recordInternalStorage() {
        StatFs internalStat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = internalStat.getBlockSize();
        long availableBlocks = internalStat.getAvailableBlocks();
        long internalTotalSpace = availableBlocks * blockSize;
        resultModel.setInternalStorage(internalTotalSpace);
    }

    /**
     * Returns the volume roots of the app's external files directories that report as removable or
     * appear in SECONDARY_STORAGE. Each root is the path before "/Android", so
     * "/storage/ABCD-1234/Android/data/pkg/files" gives "/storage/ABCD-1234". The result is empty
     * when nothing matches.
     */
    private String[] getExternalStoragePaths() {
        String secondaryStoragePath = System.getenv("SECONDARY_STORAGE");
        List<String> excludePaths = new ArrayList<>();
        File[] externalCacheDirs = context.getExternalFilesDirs(null);
        for (File file : externalCacheDirs) {
            String root = null;
            try {
                // An unmounted volume gives a null entry, which throws here; root then stays null
                // and the entry is skipped.
                root = file.getPath().split("/Android")[0];
            } catch (Exception exception) {
                OALog.printStackTrace(exception);
            }
            if (root != null &&
                    (Environment.isExternalStorageRemovable(file) || (secondaryStoragePath != null && secondaryStoragePath.contains(root)))) {
                excludePaths.add(root);
            }
        }
        return excludePaths.toArray(new String[0]);
    }

    /**
     * FAILED and RESULT_NOT_AVAILABLE are also recorded through OALog before the entity is stamped
     * and handed to updateTest.
     */
    private void reportStatus(HealthCheckStatus statusCode) {
        switch (statusCode) {
            case FAILED:
                OALog.recordTestFailed("Storage");
                updateTest(applyTestResult(selectedTest, "result_fail"), "result_fail");
                break;
            case RESULT_NOT_AVAILABLE:
                OALog.recordTestNotAvailable("Storage");
                updateTest(applyTestResult(selectedTest, "result_not_available"), "result_not_available");
                break;
            case RESULT_SKIPPED:
                updateTest(applyTestResult(selectedTest, "result_skipped"), "result_skipped");
                break;
            case SUCCESS:
                updateTest(applyTestResult(selectedTest, "result_pass"), "result_pass");
                break;
        }
    }

    /**
     * Records running time as a string, the result key and the current epoch milliseconds, then
     * sets both fields on the given entity and returns that same instance.
     */
    private MhcSelectedTestsEntity applyTestResult(MhcSelectedTestsEntity mhcSelectedTests, String healthCheckStatus) {
        JSONObject testComponent = new JSONObject();
        try {
            testComponent.put("testRunningTime", String.valueOf(getTestRunningTime()));
            testComponent.put("testResult", healthCheckStatus);
            testComponent.put("testDate", new Date().getTime());
        } catch (JSONException exception) {
            OALog.printStackTrace(exception);
        }
        mhcSelectedTests.setTestComponentStatus(healthCheckStatus);
        mhcSelectedTests.setTestcomponentdetail(testComponent.toString());
        return mhcSelectedTests;
    }

    @Override
    public void skipHealthCheck() {
        reportStatus(HealthCheckStatus.RESULT_SKIPPED);
    }

    @Override
    public void startHealthCheck() {
        runStorageCheck();
    }

    /**
     * With an external volume, SUCCESS needs internal and external to both pass, and every other
     * combination is FAILED. Without one, the internal result alone decides; for example, internal
     * passing with no removable volume gives SUCCESS.
     */
    private void runStorageCheck() {
        boolean hasExternal = false; // a removable or secondary storage was found
        boolean external = false;
        boolean internal;
        // The system root is only measured for logging; the file actually written lives in the
        // app's private directory.
        String internalStorageDirectory = Environment.getRootDirectory().getAbsolutePath();
        File mytestFile = new File(new ContextWrapper(context).getDir(internalDirName, Context.MODE_PRIVATE), testFileName);
        internal = checkStoragePath(internalStorageDirectory, mytestFile);
        try {
            // Only the first volume is tested, using a file in the app's folder under
            // Android/data. An exception after paths were found leaves external false while
            // hasExternal is true, which yields FAILED.
            String[] paths = getExternalStoragePaths();
            if (paths.length > 0) {
                hasExternal = true;
                String filePath = paths[0] + "/Android/data/" + context.getPackageName();
                File externalSDCardStorageDirectory = new File(filePath, testFileName);
                external = checkStoragePath(paths[0], externalSDCardStorageDirectory);
            }
        } catch (Exception exception) {
            OALog.printStackTrace(exception);
        }
        recordInternalStorage();
        if (hasExternal) {
            if (internal && external) {
                reportStatus(HealthCheckStatus.SUCCESS);
            } else if (!internal && external) {
                reportStatus(HealthCheckStatus.FAILED);
            } else if (internal && !external) {
                reportStatus(HealthCheckStatus.FAILED);
            } else reportStatus(HealthCheckStatus.FAILED);
        } else {
            if (internal) reportStatus(HealthCheckStatus.SUCCESS);
            else reportStatus(HealthCheckStatus.FAILED);
        }
    }

    /**
     * Logs total, free and used megabytes using integer division by 1,048,576; for example,
     * 2,000,000 blocks of 4096 bytes give 7812 MB total. The returned flag comes only from the
     * file test, and any exception, such as StatFs rejecting the path, gives false.
     */
    private boolean checkStoragePath(String internalStorageDirectory, File externalSDCardStorageDirectory) {
        boolean result;
        try {
            StatFs stat1 = new StatFs(internalStorageDirectory);
            long blockT1 = stat1.getBlockSizeLong(); // Size of one block in bytes
            long fullS1 = blockT1 * stat1.getBlockCountLong(); // Returns the size of the storage in bytes.
            long freeS1 = blockT1 * stat1.getAvailableBlocksLong(); // Returns the free storage in bytes
            long totalSM = (fullS1 / (1024 * 1024));
            long total = totalSM - (freeS1 / (1024 * 1024));
            String memoryDetailOne = totalSM + " MB\nAvailableSize " + (freeS1 / (1024 * 1024)) + " MB\nUsedSpace " +
                    total;
            OALog.e("TotalInternal M/y ", memoryDetailOne);
            result = testWriteSpeed(externalSDCardStorageDirectory);
        } catch (Exception exception) {
            OALog.printStackTrace(exception);
            result = false;
        }
        return result;
    }

    /**
     * Times writing the sample text repeated 75 times and stores that flag, but returns the read
     * step's flag, so the write timing never decides the result. An exception outside the write
     * itself gives false.
     */
    private boolean testWriteSpeed(File extFileName) {
        boolean isSpeed = false;
        long longValue = 0;
        try {
            if (!extFileName.exists()) {
                if (extFileName.createNewFile()) {
                    OALog.d("TAG", "File created...");
                } else
                    OALog.d("TAG", "File not created...");
            }
            // The clock starts before the stream opens, so opening the file counts toward write
            // time.
            longValue = System.currentTimeMillis();
            try (FileOutputStream out1 = new FileOutputStream(extFileName)) {
                String FILENAME_SAMPLE_TEXT = context.getString(R.string.sample_text_storage_test);// Sample text to save in the file
                StringBuilder mBuilder = new StringBuilder();
                for (int i = 0; i < 75; i++) {
                    mBuilder.append(FILENAME_SAMPLE_TEXT);
                }
                String FILENAME_SAMPLE_TEXT1 = mBuilder.toString();
                out1.write(FILENAME_SAMPLE_TEXT1.getBytes());

            } catch (Exception exception) {
                // A failed write still goes on to the speed check below
            }
            double speed = MhcUtils.getSpeed(longValue, System.currentTimeMillis(),
                    MhcUtils.getFileSize(extFileName), extFileName);
            isSpeed = speed > 0;
            speedResults[speedIndex] = isSpeed;
            isSpeed = testReadSpeed(extFileName);
        } catch (Exception exception) {
            OALog.printStackTrace(exception);
            isSpeed = false;
        }
        return isSpeed;
    }

    /**
     * Reads every line, times it, stores the flag at speedIndex and advances the index. An
     * IOException skips recording and returns false, but the file is still deleted below, so the
     * next run starts from a fresh file.
     */
    boolean testReadSpeed(File extFileName) {
        boolean isSpeed = false;
        try {
            FileInputStream fis = new FileInputStream(extFileName);
            DataInputStream in = new DataInputStream(fis);
            long longValue = System.currentTimeMillis();
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            while ((br.readLine()) != null) {
                // Read through the whole file; the content is not used
            }
            in.close();
            double speed = MhcUtils.getSpeed(longValue, System.currentTimeMillis(),
                    MhcUtils.getFileSize(extFileName), extFileName);
            if (speed > 0) {
                isSpeed = true;
                speedResults[speedIndex] = isSpeed;
                speedIndex++;
            } else {
                speedResults[speedIndex] = false;
                speedIndex++;
            }

        } catch (IOException exception) {
            OALog.printStackTrace(exception);
        }
        boolean isDeleted = extFileName.delete();
        if (isDeleted)
            OALog.d("TAG", "File Deleted...");
        else
            OALog.d("TAG", "File not deleted...");
        return isSpeed;
    }
}
