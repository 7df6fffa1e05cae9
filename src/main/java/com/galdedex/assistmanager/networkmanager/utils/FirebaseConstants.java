/*
 * String keys for the timeout, retry-count, retry-delay and environment-list settings; only
 * ENV_LIST is final.
 */
package com.galdedex.assistmanager.networkmanager.utils;

public class FirebaseConstants {

    public static String API_TIME_OUT = "api_time_out";

    public static String API_NUM_OF_RETRIES = "api_num_of_retries";

    public static String API_RETRY_DELAY = "api_retry_delay";

    public static final String ENV_LIST = "envList";

}
