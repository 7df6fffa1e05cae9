package com.galdedex.assistmanager;

import android.text.TextUtils;

public class IMEIValidator {

    /**
     * Checks whether it is valid IMEI or not.
     *
     * @param aNumber
     * @return true - valid
     * false - not valid
     */
    public static boolean isIMEIValid(String aNumber) {
        // Anything under 15 characters is rejected. Longer input is accepted if the Luhn sum
        // passes.
        if (TextUtils.isEmpty(aNumber) || aNumber.length() < 15)
            return false;

        boolean bValue = false;
        int checksum;
        int s1 = 0;
        // Luhn check: every second digit from the right is doubled
        for (int i = aNumber.length() - 1; i >= 0; i--) {
            // A non-digit character throws NumberFormatException.
            int tp = Integer.parseInt(aNumber.substring(i, i + 1));
                if (bValue) {
                    tp = tp * 2;
                    if (tp >= 10) {
                        // For doubled values 10 to 18, this equals the digit sum. For example, 8
                        // doubled is 16, which becomes 7.
                        tp = (tp % 10) + 1;
                    }
                }
                s1 += tp;

            bValue = !bValue;
        }
        checksum = s1 % 10;
        if (checksum == 0) {
            return true;
        }
        return false;
    }
}
