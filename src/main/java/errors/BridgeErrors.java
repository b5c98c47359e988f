package errors;

/**
 * The fixed bridge errors, by code: 253 the location request timed out, 254 location services are
 * unavailable or the permission was not granted.
 */
public final class BridgeErrors {
    public static final int LOCATION_TIMEOUT = 253;
    public static final int LOCATION_UNAVAILABLE = 254;

    private BridgeErrors() {
    }

    public static BridgeError get(int code) {
        switch (code) {
            case LOCATION_TIMEOUT:
                return new BridgeError(code, "Location timeout", "The location could not be determined in time.");
            case LOCATION_UNAVAILABLE:
                return new BridgeError(code, "Location unavailable", "Location services are unavailable or permission has not been granted.");
            default:
                return new BridgeError(code, "Error", null);
        }
    }
}
