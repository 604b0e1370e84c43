/*
 * Checks a card number with the Luhn checksum: every second digit from the right is doubled, with
 * 9 taken off when the result exceeds 9, and the total must divide by 10.
 */
package com.example.applibrary;

public class CheckBankCard {
    /**
     * Luhn check of a bank card number (digits only).
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("\\d{2,}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardId.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = cardId.charAt(i) - '0';
            // Example "18": 8 stays as it is, 1 doubles to 2, the sum is 10, so the number passes.
            if (n % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
