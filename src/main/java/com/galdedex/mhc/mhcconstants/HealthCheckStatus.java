/*
 * Outcome values for a health check: success, failure, skipping, graded results and errors.
 */
package com.galdedex.mhc.mhcconstants;

public enum HealthCheckStatus {
   SUCCESS,
   FAILED,
   RESULT_SKIPPED,
   RESULT_NOT_AVAILABLE,
   RESULT_BAD_2,
   RESULT_BAD_1,
   RESULT_BAD,
   RESULT_GOOD,
   RESULT_AVERAGE,
   RESULT_CRITICAL,
   RESULT_API_ISSUE,
   EXCEPTION
}
