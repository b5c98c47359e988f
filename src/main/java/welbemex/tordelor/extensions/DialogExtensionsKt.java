/*
 * Shows and dismisses dialogs only while the hosting activity is still alive. findHost walks a
 * context's wrapper chain to an AppCompatActivity. dismissIfValid and showSafely use it to skip
 * dialogs whose host is finishing or destroyed, and dismissSafely sends Dialog instances through
 * dismissIfValid. An IllegalStateException from show or dismiss is logged with Timber instead of
 * being thrown.
 */
package welbemex.tordelor.extensions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class DialogExtensionsKt {
    /**
     * Returns the context itself if it is an AppCompatActivity, and otherwise recurses into the
     * base context of an android.view.ContextThemeWrapper; any other context, such as an
     * application context, ends the search with null.
     */
    public static final AppCompatActivity findHost(Context $this$findHost) {
        AppCompatActivity it;
        AppCompatActivity host = null;
        if ($this$findHost instanceof AppCompatActivity) {
            it = (AppCompatActivity) $this$findHost;
        } else {
            it = null;
        }
        if (it == null) {
            ContextWrapper it2 = $this$findHost instanceof ContextThemeWrapper ? (ContextThemeWrapper) $this$findHost : null;
            if (it2 != null) {
                Context baseContext = it2.getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "getBaseContext(...)");
                host = findHost(baseContext);
            }
        } else {
            host = it;
        }
        return host;
    }

    /**
     * A DialogInterface that is not a Dialog gets no host check and is dismissed directly, with
     * the same logging on IllegalStateException.
     */
    public static final void dismissSafely(DialogInterface dismissSafely) {
        Intrinsics.checkNotNullParameter(dismissSafely, "<this>");
        if (dismissSafely instanceof Dialog) {
            dismissIfValid((Dialog) dismissSafely);
            return;
        }
        try {
            dismissSafely.dismiss();
        } catch (IllegalStateException e) {
            Timber.e(e, "Error dismissing dialog");
        }
    }

    /**
     * Returns true only when dismiss ran; it returns false if the dialog was not showing, the host
     * is finishing or destroyed, or dismiss threw. A context with no AppCompatActivity host does
     * not block dismissal.
     */
    public static final boolean dismissIfValid(Dialog dismissIfValid) {
        Intrinsics.checkNotNullParameter(dismissIfValid, "<this>");
        Context context = dismissIfValid.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Activity activity = findHost(context);
        if (!dismissIfValid.isShowing() || ((activity != null && activity.isFinishing()) || (activity != null && activity.isDestroyed()))) {
            return false;
        }
        try {
            dismissIfValid.dismiss();
            return true;
        } catch (IllegalStateException e) {
            Timber.e(e, "Error dismissing dialog");
            return false;
        }
    }

    public static final void showSafely(AlertDialog showSafely) {
        Intrinsics.checkNotNullParameter(showSafely, "<this>");
        Context context = showSafely.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        Activity activity = findHost(context);
        // Only the host state is checked here; a null host lets show proceed.
        if ((activity != null && activity.isFinishing()) || (activity != null && activity.isDestroyed())) {
            return;
        }
        try {
            showSafely.show();
        } catch (IllegalStateException e) {
            Timber.e(e, "Error dismissing dialog");
        }
    }
}
