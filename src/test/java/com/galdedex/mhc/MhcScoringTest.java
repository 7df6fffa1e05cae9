/*
 * Checks MhcUtils.calculateResult on four weighted tests: pass 3, fail 2, skipped 1 and not
 * attempted 4. Only pass, fail and skipped count toward the maximum score, and only pass adds to
 * the total, so the score is 3 of 6.
 */
package com.galdedex.mhc;

import static org.junit.Assert.assertEquals;

import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.MhcResultModel;
import com.galdedex.mhc.mhcutils.MhcUtils;

import org.junit.Test;

import java.util.Arrays;

public class MhcScoringTest {

    @Test
    public void scoreIsTheWeightedShareOfPassedTests() {
        MhcResultModel result = MhcUtils.calculateResult(Arrays.asList(
                weighted(1001, "result_pass", 3), weighted(1011, "result_fail", 2),
                weighted(1021, "result_skipped", 1), weighted(1031, "result_not_attempted", 4)));

        // Passed 3 out of the 6 counted (pass, fail, skip); tests not attempted count toward neither.
        assertEquals(3f, result.getTotalScore(), 0f);
        assertEquals(6f, result.getMaxScore(), 0f);
        // 3 divided by 6 gives 0.5.
        assertEquals(0.5f, result.getMhcResultScore(), 0f);
    }

    /**
     * Builds on MhcDb's row and replaces its default weight of 1.
     */
    private static MhcSelectedTestsEntity weighted(int testId, String statusKey, float weight) {
        MhcSelectedTestsEntity entity = MhcDb.selectedTest(testId, 0, statusKey);
        entity.setTestWeight(weight);
        return entity;
    }
}
