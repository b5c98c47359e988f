package hashing;

/**
 * One step of a data class's hashCode: adds the value's hash (0 for null) to the hash so far and
 * multiplies by the factor.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(Object value, int hash, int factor) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
