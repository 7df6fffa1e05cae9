/*
 * Logging facade in which only the test-reporting methods produce output: sendTestLogs sends a
 * console line, and the record methods send a Crashlytics error, all through ReactEventUtils.
 * Calls to the level-style methods cost only the evaluation of their arguments.
 */
package com.galdedex.assistmanager.utils.logutil;

import androidx.annotation.Nullable;

import com.galdedex.assistmanager.reacthelper.ReactEventUtils;

public class OALog {

    // Local logging methods are intentionally no-ops.
    public static void e(@Nullable String tag, @Nullable String msg) {
    }

    public static void e(@Nullable String tag, @Nullable String msg, @Nullable Throwable tr) {
    }

    public static void i(@Nullable String tag, @Nullable String msg) {
    }

    public static void i(@Nullable String tag, @Nullable String msg, @Nullable Exception exception) {
    }

    public static void printStackTrace(@Nullable Exception e) {
    }

    public static void printStackTrace(@Nullable OutOfMemoryError error) {
    }

    public static void printStackTrace(@Nullable Throwable e) {
    }

    public static void d(@Nullable String tag, @Nullable String value) {
    }

    public static void v(@Nullable String tag, @Nullable String msg) {
    }

    public static void logErrorMsg(@Nullable String msg) {
    }

    public static void sendTestLogs(@Nullable String testType, @Nullable String msg) {
        // String concatenation renders null as "null". For example, sendTestLogs(null, "x") sends
        // "Debugging null Test = x".
        String consoleLog = "Debugging " + testType + " Test = " + msg;
        ReactEventUtils.sendConsoleLog(consoleLog);
    }

    public static void recordTestFailed(@Nullable String testType, @Nullable String msg) {
        // The test type goes into the error title and msg is passed as the second argument.
        String crashLog = "Test Failed " + testType;
        ReactEventUtils.logErrorOnCrashlytics(crashLog, msg);
    }

    public static void recordTestFailed(@Nullable String testType) {
        // The single-argument forms pass "" as the message.
        recordTestFailed(testType, "");
    }

    public static void recordTestNotAvailable(@Nullable String testType, @Nullable String msg) {
        String crashLog = "Test Not Available " + testType;
        ReactEventUtils.logErrorOnCrashlytics(crashLog, msg);
    }

    public static void recordTestNotAvailable(@Nullable String testType) {
        recordTestNotAvailable(testType, "");
    }
}
