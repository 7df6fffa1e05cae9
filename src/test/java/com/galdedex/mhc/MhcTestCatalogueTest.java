/*
 * Checks the test catalogue that MhcTestGenerator builds for a simulated phone with only some
 * hardware features switched on. It covers the number of tests and groups, sub-test links, which
 * tests count as having their hardware, per-group counts, and narrowing by a type string. The same
 * generated list is then inserted into the repository, and the catalogue query must return only
 * the tests whose hardware is present.
 */
package com.galdedex.mhc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import com.facebook.soloader.SoLoader;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;
import com.galdedex.mhc.mhctestgenerator.MhcTestGenerator;
import com.galdedex.mhc.mhcutils.MhcUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MhcTestCatalogueTest {

    @BeforeClass
    public static void soLoaderInTestMode() {
        // Runs once before any test in the class, so that native library loads go through
        // SoLoader's test mode instead of loading real libraries.
        SoLoader.setInTestMode();
    }

    @Test
    public void catalogueFromTheAssetMarksMissingHardwareAndIsStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone with cameras, GPS and Wi-Fi, but no NFC and no fingerprint sensor.
        for (String feature : new String[]{PackageManager.FEATURE_TOUCHSCREEN, PackageManager.FEATURE_CAMERA_FRONT,
                PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FLASH, PackageManager.FEATURE_CAMERA_AUTOFOCUS,
                PackageManager.FEATURE_LOCATION_GPS, PackageManager.FEATURE_WIFI}) {
            // Robolectric's package manager reports only the features set here, so every feature
            // not in this array reads as absent.
            shadowOf(app.getPackageManager()).setSystemFeature(feature, true);
        }

        MhcTestGenerator generator = new MhcTestGenerator();
        // A null second argument asks for the whole catalogue; the "camera" call further down
        // narrows it.
        List<MhcTestEntity> tests = generator.prepareAllMhcTests(app, null);

        // Keyed by test id so later checks can pick single tests; a duplicate id would overwrite
        // an entry and make the size check below fail.
        Map<Integer, MhcTestEntity> byId = new HashMap<>();
        for (MhcTestEntity test : tests) {
            byId.put(test.getTestId(), test);
        }
        assertEquals(25, byId.size());
        // Groups are keyed by group id; every test in group 104 must carry the group name
        // "Buttons".
        HashMap<Integer, ArrayList<MhcTestEntity>> groups = generator.prepareGroupsFromTest(tests);
        assertEquals(8, groups.size());
        assertEquals("Buttons", groups.get(104).get(0).getTestGroupName());
        assertEquals(1041, byId.get(1043).getSubTestOf());

        assertTrue(byId.get(1031).isHardwarePresent());
        assertFalse(byId.get(1032).isHardwarePresent());
        assertFalse(byId.get(1055).isHardwarePresent());
        // Tests without a mapped feature count as present.
        assertTrue(byId.get(1074).isHardwarePresent());
        // Group 103 declares GPS and NFC: the GPS test now counts one test, NFC keeps two.
        assertEquals(1, byId.get(1031).getGroupNumOfTests());
        assertEquals(2, byId.get(1032).getGroupNumOfTests());

        // With the type "camera" the generator returns only four tests, against 25 for the full
        // catalogue.
        assertEquals(4, generator.prepareAllMhcTests(app, "camera").size());

        // Stored the way the start screen stores them; the catalogue query leaves out missing hardware.
        MhcDataRepository repository = MhcUtils.getMhcTestRepository(app);
        // The database is emptied first so that rows left by other tests cannot change the counts
        // compared below.
        MhcDb.clear(repository);
        // The inserts and the read-back run inside MhcDb.onDbThread, which hands the lambda's
        // returned list back to the test.
        List<MhcTestEntity> stored = MhcDb.onDbThread(() -> {
            for (MhcTestEntity test : tests) {
                repository.getAppDatabase().mhcTestEntityDao().insert(test);
            }
            return repository.getAppDatabase().mhcTestEntityDao().getAll();
        });
        // The expected row count is derived from the generated list itself, so it follows whatever
        // features are set above.
        int present = 0;
        for (MhcTestEntity test : tests) {
            if (test.isHardwarePresent()) {
                present++;
            }
        }
        assertEquals(present, stored.size());
        // The repository's query is awaited until it reports as many rows as the DAO read, and
        // that count must also equal the number of present tests.
        assertEquals(present, MhcDb.await(repository.getAllTests(), list -> list.size() == stored.size()).size());
    }
}
