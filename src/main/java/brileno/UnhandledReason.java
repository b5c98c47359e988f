/*
 * Lists the reasons a NotHandled result can carry as six stateless subclasses, each exposing a
 * single INSTANCE. Each compares equal to any object of its own class, returns a fixed hash
 * constant and prints its bare class name. None is the default reason that NotHandled's
 * one-argument constructor supplies.
 */
package brileno;

public abstract class UnhandledReason {

    public static final class LoginAlreadyShowing extends UnhandledReason {

        public static final LoginAlreadyShowing INSTANCE = new LoginAlreadyShowing();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equality is by class, so a second instance created elsewhere would still equal
            // INSTANCE.
            if (!(other instanceof LoginAlreadyShowing)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value meets the hashCode contract, since all equal objects are of this one
            // class.
            return -396327445;
        }

        public String toString() {
            // This bare name is what NotHandled.toString shows after reason=.
            return "LoginAlreadyShowing";
        }
    }

    /**
     * Follows the same pattern as the other reasons: class-based equals, a constant hash and its
     * own name as the string.
     */
    public static final class MalformedNativeSchemeUrl extends UnhandledReason {

        public static final MalformedNativeSchemeUrl INSTANCE = new MalformedNativeSchemeUrl();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MalformedNativeSchemeUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 383278403;
        }

        public String toString() {
            return "MalformedNativeSchemeUrl";
        }
    }

    /**
     * The default reason. NotHandled(contentRequest) supplies None.INSTANCE, as on the intake's
     * path when canResolve is false.
     */
    public static final class None extends UnhandledReason {

        public static final None INSTANCE = new None();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof None)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1664991741;
        }

        public String toString() {
            return "None";
        }
    }

    public static final class PluginNotFound extends UnhandledReason {

        public static final PluginNotFound INSTANCE = new PluginNotFound();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PluginNotFound)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -737573427;
        }

        public String toString() {
            return "PluginNotFound";
        }
    }

    public static final class UnableToGetActivity extends UnhandledReason {

        public static final UnableToGetActivity INSTANCE = new UnableToGetActivity();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnableToGetActivity)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 936809516;
        }

        public String toString() {
            return "UnableToGetActivity";
        }
    }

    public static final class UnableToOpenNativeUrl extends UnhandledReason {

        public static final UnableToOpenNativeUrl INSTANCE = new UnableToOpenNativeUrl();

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UnableToOpenNativeUrl)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // All six reasons use distinct hash constants, so two different reasons never share a
            // hash.
            return -305073003;
        }

        public String toString() {
            return "UnableToOpenNativeUrl";
        }
    }
}
