/*
 * Covers two storage paths. One is RNDataManager's key-value save with its callback-based read;
 * the other is the IMEI screenshot path, which SharedPreferenceUtils stores encrypted with a key
 * that EncryptionUtil keeps in a keystore file in the app's files directory. Clearing
 * EncryptionUtil's static secretKey by reflection acts like a new process, so loadKeyStore must
 * create the file the first time and reload the same key the second time.
 */
package com.galdedex.assistmanager.sharedpref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.RNDataManager;
import com.galdedex.assistmanager.networkmanager.utils.SharedPreferenceUtils;
import com.galdedex.assistmanager.utils.EncryptionUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    @Test
    public void reactNativeDataIsKeptAndReturnedToItsCallback() {
        RNDataManager.saveData("userProfile", "{\"name\":\"Asha\"}");

        List<Object> received = new ArrayList<>();
        // Every callback argument is collected, so an extra or missing argument would fail the
        // equality check.
        RNDataManager.getData("userProfile", args -> received.addAll(Arrays.asList(args)));
        assertEquals(Arrays.<Object>asList("{\"name\":\"Asha\"}"), received);
    }

    @Test
    public void theScreenshotPathIsStoredEncryptedWithTheKeystoreKeyAndReadBackAfterARestart() {
        Application application = RuntimeEnvironment.getApplication();
        File keystore = new File(application.getFilesDir(), ".assist_keystore");
        // As in a new process: no key in memory yet (earlier tests' apps leave theirs behind).
        ReflectionHelpers.setStaticField(EncryptionUtil.class, "secretKey", null);
        EncryptionUtil.loadKeyStore(keystore);
        assertTrue(keystore.exists());

        String path = "/storage/emulated/0/Pictures/Screenshots/imei.png";
        SharedPreferenceUtils.saveIMEIScreenShotPath(path);
        // The plain key name is absent from GaldeDexPreferences, so the path is not stored in
        // readable form under it.
        assertFalse(GaldeDexPreferences.getInstance().checkKeyExist("imei_screenshot_path"));
        // The ciphertext must not contain any readable part of the path.
        assertFalse(EncryptionUtil.encrypt(path).contains("imei"));

        // A restart drops the key held in memory; it comes back from the keystore file.
        ReflectionHelpers.setStaticField(EncryptionUtil.class, "secretKey", null);
        EncryptionUtil.loadKeyStore(keystore);
        // The read-back only matches if the key loaded from the file is the same one used to
        // encrypt.
        assertEquals(path, SharedPreferenceUtils.getIMEIScreenShotPath());
    }
}
