/*
 * Exposes one shared CompanionHolder instance through the interface constant Companion.
 */
package com.welbemex.beacon.common.database;

public interface DatabaseDefaults {
    CompanionHolder Companion = CompanionHolder.INSTANCE;

    final class CompanionHolder {
        public static final CompanionHolder INSTANCE = new CompanionHolder();
    }
}
