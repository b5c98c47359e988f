/*
 * Keeps a process-wide set of log tags: register cuts a name to the given length, records it and
 * returns it, and isRegistered checks the set.
 */
package text;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Log tags of the classes that log. Android log tags are limited in length, so a class name
 * longer than the limit is cut to it.
 */
public final class LogTagRegistry {
    private static final Set<String> TAGS = new LinkedHashSet<>();

    private LogTagRegistry() {
    }

    /** Registers the tag for a class name, cut to maxLength characters, and returns it. */
    public static synchronized String register(int maxLength, String name) {
        // With maxLength 23, a 30-character name keeps its first 23 characters; registering the
        // same tag twice keeps one entry.
        String tag = name.length() > maxLength ? name.substring(0, maxLength) : name;
        TAGS.add(tag);
        return tag;
    }

    /** True when the tag has been registered. */
    public static synchronized boolean isRegistered(String tag) {
        return TAGS.contains(tag);
    }
}
