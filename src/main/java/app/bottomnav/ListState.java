/*
 * Two-case state: a shared Empty singleton, or Sized with an item count. count is not checked, so
 * negative values are accepted.
 */
package app.bottomnav;

public abstract class ListState {

    public static final class Empty extends ListState {
        public static final Empty instance = new Empty();
    }

    public static final class Sized extends ListState {
        public final int count;

        public Sized(int count) {
            super();
            this.count = count;
        }
    }
}
