package errors;

import java.util.Objects;

/**
 * Error sent back to the page with a bridge callback: a numeric code, a title and a message
 * (tordelor.nativeAPICallback reads them as code, title and message).
 */
public class BridgeError {
    public final int code;
    public final String title;
    public final String message;

    public BridgeError(int code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BridgeError)) {
            return false;
        }
        BridgeError that = (BridgeError) other;
        return code == that.code && Objects.equals(title, that.title) && Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, title, message);
    }

    @Override
    public String toString() {
        return "BridgeError(code=" + code + ", title=" + title + ", message=" + message + ")";
    }
}
