/*
 * Holds a server API error as an immutable value with three public final fields, also exposed
 * through getters for callers that use accessors. Errors compare and hash by all three fields, so
 * two errors with the same code, title and message are equal.
 */
package app.errors;

import java.util.Objects;

/**
 * An error of the app's server API: the reply's {@code error} object (code, title, message), or
 * an exception met while asking or reading (code 0, the exception's class and message).
 */
public class TordelorError {
    public final int code;
    public final String title;
    public final String message;

    public TordelorError(int code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    public static TordelorError fromException(Throwable throwable) {
        String message = throwable.getMessage();
        // A throwable without a message falls back to its toString, so the message is non-null
        // here. For example, a bare IOException gives the title IOException and the message
        // java.io.IOException.
        return new TordelorError(0, throwable.getClass().getSimpleName(), message != null ? message : throwable.toString());
    }

    public final int getCode() {
        return code;
    }

    public final String getTitle() {
        return title;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TordelorError)) {
            return false;
        }
        TordelorError that = (TordelorError) other;
        // Objects.equals lets a null title or message match another null.
        return code == that.code && Objects.equals(title, that.title) && Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, title, message);
    }

    @Override
    public String toString() {
        return "TordelorError(code=" + code + ", title=" + title + ", message=" + message + ")";
    }
}
