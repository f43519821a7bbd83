/*
 * Stand-in for the outside com.aplit.dev utilities library, which no reachable registry serves.
 */
package com.aplit.dev.utilities;

public class FormatUtility {
    /** True for a string that is not null and not empty once trimmed. */
    public static boolean isValidTrim(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
