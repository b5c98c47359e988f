package com.welbemex.beacon.altbeacon;

public final class StringUtilsKt {
    /**
     * Appends the boolean's text, e.g. "abc" with true gives "abctrue".
     */
    public static String withFlag(String str, boolean z) {
        return new StringBuilder(str).append(z).toString();
    }

    // Never returns normally: always throws a NullPointerException.
    public static void reject(int i, int i2, Class cls) {
        throw null;
    }
}
