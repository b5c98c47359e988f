/*
 * Lists the ways a DialogFragment can be dismissed; dismissWithArgs calls dismiss or
 * dismissAllowingStateLoss depending on which singleton it receives.
 */
package welbemex.tordelor.extensions;

public abstract class DismissArgs {

    public static final class Dismiss extends DismissArgs {
        public static final Dismiss INSTANCE = new Dismiss();
    }

    public static final class DismissAllowingStateLoss extends DismissArgs {
        public static final DismissAllowingStateLoss INSTANCE = new DismissAllowingStateLoss();
    }
}
