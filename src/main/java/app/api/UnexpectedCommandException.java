/*
 * Checked exception for a reply whose "command" field is not among the expected names, together
 * with the validator that raises it.
 */
package app.api;

import com.fasterxml.jackson.databind.JsonNode;

import collections.StringUtils;
import welbemex.tordelor.extensions.JsonParser2;

public final class UnexpectedCommandException extends Exception {
    public static final int defaultCode;

    static {
        defaultCode = 0;
    }

    public UnexpectedCommandException(String message) {
        super(message);
    }

    public static final class CommandValidator {
        /**
         * Reads the top-level "command" string and throws when StringUtils.contains does not find
         * it in expectedCommands; for example, a command of "login" checked against "register"
         * throws with "login" named in the message.
         */
        public static void validate(JsonNode node, String... expectedCommands) {
            try {
                String command = JsonParser2.getString("command", node);
                if (!StringUtils.contains(command, expectedCommands)) {
                    throw new UnexpectedCommandException("Unexpected command in response: " + command + ", expected to be " + StringUtils.joinToString(expectedCommands));
                }
            } catch (Throwable thrown) {
                // Rethrows the exception unchanged, including anything thrown by getString, so
                // callers need no throws clause.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
