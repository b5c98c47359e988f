/*
 * Dismisses a DialogFragment in the way a DismissArgs singleton selects, and logs an
 * IllegalStateException from the dismissal instead of throwing it.
 */
package welbemex.tordelor.extensions;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FragmentExtensionsKt {
    public static final void dismissWithArgs(DialogFragment dismissWithArgs, DismissArgs args) {
        Intrinsics.checkNotNullParameter(dismissWithArgs, "<this>");
        Intrinsics.checkNotNullParameter(args, "args");
        try {
            if (args instanceof DismissArgs.Dismiss) {
                dismissWithArgs.dismiss();
            } else if (args instanceof DismissArgs.DismissAllowingStateLoss) {
                dismissWithArgs.dismissAllowingStateLoss();
            }
        } catch (IllegalStateException e) {
            // args has no toString override, so the logged text is the default class name and
            // hash.
            Timber.e(e, "Unable to dismiss with args: " + args);
        }
    }
}
