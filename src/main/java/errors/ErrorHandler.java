package errors;

/**
 * Receives an error met while loading content, with the request it belongs to (may be null).
 */
public interface ErrorHandler {
    void handle(Throwable error, Object request);
}
