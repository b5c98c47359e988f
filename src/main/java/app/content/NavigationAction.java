/*
 * A closed set of navigation actions for the content stack: four stateless singletons for none,
 * add, replace the whole stack and replace the head, plus PopToEntry. Each singleton counts any
 * instance of its own class as equal and returns a fixed hash. Equality therefore does not depend
 * on callers using INSTANCE, and toString gives a readable action name.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationAction {

    public static final class NoneAction extends NavigationAction {
        public static final NoneAction INSTANCE = new NoneAction();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any NoneAction counts as equal, not just INSTANCE, which keeps equals consistent
            // with the constant hashCode.
            if (!(other instanceof NoneAction)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash suits a class whose instances are all equal to one another.
            return 212120161;
        }

        @Override
        public final String toString() {
            return "None";
        }
    }

    public static final class AddToStack extends NavigationAction {
        public static final AddToStack INSTANCE = new AddToStack();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // A type check alone decides equality, because AddToStack has no state to compare.
            if (!(other instanceof AddToStack)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1033158110;
        }

        @Override
        public final String toString() {
            return "AddToContentStack";
        }
    }

    public static final class ReplaceStack extends NavigationAction {
        public static final ReplaceStack INSTANCE = new ReplaceStack();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // As with the other singletons, any ReplaceStack instance is equal to any other.
            if (!(other instanceof ReplaceStack)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -613137012;
        }

        @Override
        public final String toString() {
            return "ReplaceEntireStack";
        }
    }

    public static final class ReplaceHead extends NavigationAction {
        public static final ReplaceHead INSTANCE = new ReplaceHead();

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any ReplaceHead instance is equal to any other.
            if (!(other instanceof ReplaceHead)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -339217259;
        }

        @Override
        public final String toString() {
            return "ReplaceStackHeadEntry";
        }
    }

    /**
     * PopToEntry has no fields and no INSTANCE, so each use may create a new object.
     */
    public static final class PopToEntry extends NavigationAction {
        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof PopToEntry)) {
                    return false;
                }

                // This compares null with null, which is always equal, so any two PopToEntry
                // objects are equal.
                if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final int hashCode() {
            throw null;
        }

        @Override
        public final String toString() {
            // The string shows the matcher as null, the same value equals compares.
            return "PopStackToEntry(matcher=null)";
        }
    }
}
