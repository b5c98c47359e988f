/*
 * Builds the per-authority key by prefixing the authority as it is, so authority a.b gives
 * login-token-a.b.
 */
package util;

/**
 * Preference keys (and keystore aliases) of the login token saved per authority. The encrypt
 * services write the token under this key and its IV or wrapped AES key under the key prefixed
 * with the service name; logout and session cleanup remove both.
 */
public final class KeyNames {
    private KeyNames() {
    }

    /** The key of the login token saved for the authority. */
    public static String toKey(String authority) {
        return "login-token-" + authority;
    }
}
