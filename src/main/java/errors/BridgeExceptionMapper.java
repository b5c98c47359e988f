package errors;

/**
 * Turns an exception raised while answering a bridge command into the error sent to the page.
 */
public final class BridgeExceptionMapper {
    private BridgeExceptionMapper() {
    }

    public static BridgeError map(Throwable throwable) {
        return new BridgeError(0, throwable.getClass().getSimpleName(), throwable.getMessage());
    }
}
