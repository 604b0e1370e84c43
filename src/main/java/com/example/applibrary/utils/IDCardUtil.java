/*
 * Checks an ID number in three stages and rejects it at the first one that fails. The stages are
 * 17 digits followed by a digit or X, then a real birth date that is not in the future, then the
 * weighted check character.
 */
package com.example.applibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 身份证号: 18 characters, a real birth date and the GB 11643 check character.
 */
public class IDCardUtil {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    public static boolean IDCardValidate(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing makes a date such as 20230230 a ParseException instead of rolling it over
        // into March.
        format.setLenient(false);
        try {
            if (format.parse(id.substring(6, 14)).getTime() > System.currentTimeMillis()) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHT[i];
        }
        // The remainder sum % 11 picks the expected character, so remainder 2 needs X and
        // remainder 0 needs 1; a lowercase x is also accepted.
        return CHECK.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
