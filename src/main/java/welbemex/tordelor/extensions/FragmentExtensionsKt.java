package welbemex.tordelor.extensions;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentExtensionsKt {
    /**
     * Picks the dismiss call by DismissArgs type. An IllegalStateException is caught and not
     * rethrown.
     */
    public static final void dismissWithArgs(androidx.fragment.app.l_2 dismissWithArgs, DismissArgs args) {
        Intrinsics.checkNotNullParameter(dismissWithArgs, "<this>");
        Intrinsics.checkNotNullParameter(args, "args");
        try {
            if (args instanceof DismissArgs.Dismiss) {
                dismissWithArgs.S();
            } else if (args instanceof DismissArgs.DismissAllowingStateLoss) {
                dismissWithArgs.R();
            }
        } catch (IllegalStateException e) {
            he.a_2.a.j(e, "Unable to dismiss with args: " + args);
        }
    }
}
