/*
 * Takes selected tests and results through the Room database in the order a run uses them. Rows
 * are inserted, one is read and updated as done, and DAO counts and repository LiveData lists are
 * checked. A result snapshot row is then stored and read back. Every direct DAO call goes through
 * MhcDb.onDbThread, and LiveData is read through MhcDb.await.
 */
package com.galdedex.mhc;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.soloader.SoLoader;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcResultTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MhcStorageTest {

    @BeforeClass
    public static void soLoaderInTestMode() {
        SoLoader.setInTestMode();
    }

    @Test
    public void selectedTestsAndResultsGoThroughTheDatabaseAndComeBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MhcDataRepository repository = MhcUtils.getMhcTestRepository(app);
        // Clears all three tables first, so counts and list sizes depend only on this test's rows.
        MhcDb.clear(repository);

        // 1072 is a sub-test of 1071. 1001 is stored as not picked.
        List<MhcSelectedTestsEntity> run = Arrays.asList(MhcDb.selectedTest(1071, 0, "result_not_attempted"),
                MhcDb.selectedTest(1072, 1071, "result_not_attempted"), MhcDb.selectedTest(1001, 0, "result_not_picked"));
        MhcDb.onDbThread(() -> {
            repository.getAppDatabase().mhcSelectedTestsEntityDao().insertAll(run);
            return null;
        });
        // The repository's database is the one named mhc-test-db.
        assertEquals("mhc-test-db", repository.getAppDatabase().getOpenHelper().getDatabaseName());

        // A test stores its result in its own row.
        MhcSelectedTestsEntity wifi = MhcDb.onDbThread(() -> repository.getAppDatabase().mhcSelectedTestsEntityDao().getProvidedTest(1071));
        // Marks 1071 as passed. It is the only row marked done, which the count checks below
        // depend on.
        wifi.setTestDone(true);
        wifi.setTestStatusKey("result_pass");
        wifi.setTestComponentStatus("result_pass");
        wifi.setTestcomponentdetail("{\"testResult\":\"result_pass\",\"testRunningTime\":\"800\"}");
        MhcDb.onDbThread(() -> {
            repository.getAppDatabase().mhcSelectedTestsEntityDao().update(wifi);
            return null;
        });

        List<MhcSelectedTestsEntity> subTests = MhcDb.onDbThread(() -> repository.getAppDatabase().mhcSelectedTestsEntityDao().getSubTests(1071));
        // Two of the three rows come back for test 1071.
        assertEquals(2, subTests.size());
        // Only 1071 was marked done, so the count is 1.
        assertEquals(1, (int) MhcDb.onDbThread(() -> repository.getAppDatabase().mhcSelectedTestsEntityDao().getCompletedTestCount()));

        // The not-picked row 1001 is left out, giving 2. The stored detail JSON is checked to come
        // back unchanged.
        List<MhcSelectedTestsEntity> picked = MhcDb.await(repository.getLiveSelectedMhcTests(), list -> list.size() == 2);
        assertEquals(1071, picked.get(0).getTestId());
        assertEquals("{\"testResult\":\"result_pass\",\"testRunningTime\":\"800\"}", picked.get(0).getTestcomponentdetail());
        // The one remaining test is 1072: 1071 is done and 1001 was not picked.
        List<MhcSelectedTestsEntity> remaining = MhcDb.await(repository.getAllRemainingTests(), list -> list.size() == 1);
        assertEquals(1072, remaining.get(0).getTestId());
        // The full selected list still has all 3 rows, including the not-picked one.
        MhcDb.await(repository.getAllSelectedTests(), list -> list.size() == 3);

        // The result snapshot keeps the finished run.
        MhcResultTestsEntity result = new MhcResultTestsEntity();
        result.setTestId(wifi.getTestId());
        result.setTestGroupId(wifi.getTestGroupId());
        result.setTestGroupName(wifi.getTestGroupName());
        result.setTestGroupDesc(wifi.getTestGroupDesc());
        result.setTestGroupImgPrefix(wifi.getTestGroupImgPrefix());
        result.setTestName(wifi.getTestName());
        result.setTestWeight(wifi.getTestWeight());
        result.setTestStatusKey(wifi.getTestStatusKey());
        result.setTestcomponentdetail(wifi.getTestcomponentdetail());
        MhcDb.onDbThread(() -> {
            repository.getAppDatabase().mhcResultTestsDao().insertAll(Collections.singletonList(result));
            return null;
        });
        // The result DAO returns MhcSelectedTestsEntity rows, and the copied status is expected to
        // be result_pass.
        List<MhcSelectedTestsEntity> results = MhcDb.onDbThread(() -> repository.getAppDatabase().mhcResultTestsDao().getAllCompletedTests());
        assertEquals(1, results.size());
        assertEquals("result_pass", results.get(0).getTestStatusKey());
        // The LiveData view of the result table also sees the one stored row.
        assertEquals(1, MhcDb.await(repository.getAppDatabase().mhcResultTestsDao().getAllWithLiveData(), list -> !list.isEmpty()).size());
    }
}
