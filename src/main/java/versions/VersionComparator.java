/*
 * compare splits both versions on dots and pads the shorter one with zeros. It stops at the first
 * part that differs. comparePart decides each pair.
 */
package versions;

/**
 * Compares dotted version strings part by part ("1.10" is newer than "1.9"); a missing part counts
 * as 0, so "2" equals "2.0". Numeric parts compare as numbers, others as text. A null version
 * counts as "0".
 */
public final class VersionComparator {
    private VersionComparator() {
    }

    /** Negative when first is older than second, 0 when equal, positive when newer. */
    public static int compare(String first, String second) {
        String[] a = (first == null ? "0" : first.trim()).split("\\.");
        String[] b = (second == null ? "0" : second.trim()).split("\\.");
        int length = Math.max(a.length, b.length);
        for (int i = 0; i < length; i++) {
            String x = i < a.length ? a[i].trim() : "0";
            String y = i < b.length ? b[i].trim() : "0";
            // An empty part, as in 1..2, counts as 0.
            int result = comparePart(x.isEmpty() ? "0" : x, y.isEmpty() ? "0" : y);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    private static int comparePart(String x, String y) {
        try {
            return Long.compare(Long.parseLong(x), Long.parseLong(y));
        } catch (NumberFormatException notNumbers) {
            // If either part is not a whole number the pair compares as text, so 1a sorts before
            // 1b, and 10a sorts before 9a.
            return x.compareTo(y);
        }
    }
}
