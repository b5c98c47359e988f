/*
 * Contract for login-param handlers: canHandle tests the params, and handle acts on them.
 */
package loginhandler;

public interface LoginParamsHandler {
    void handle(LoginParams params);

    boolean canHandle(LoginParams params);
}
