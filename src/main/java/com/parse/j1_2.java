/*
 * Orders two File objects by delegating to ParseKeyValueCache.a; arguments that are not Files fail
 * their casts.
 */
package com.parse;

import java.io.File;
import java.util.Comparator;

public final class j1_2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ParseKeyValueCache.a((File) obj, (File) obj2);
    }
}
