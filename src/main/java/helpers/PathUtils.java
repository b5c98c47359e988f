package helpers;

/**
 * Path helpers for bridge URLs.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * The path without leading and trailing slashes, so "/myplugin/" and "myplugin" name the same
     * plugin; null stays null.
     */
    public static String normalize(String path) {
        if (path == null) {
            return null;
        }
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }
}
