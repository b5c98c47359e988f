/*
 * Dispatches a dialog button click on the mode chosen at construction. Mode 0 calls the
 * AppLockUi's onCancel action, mode 1 opens the wireless settings screen from an
 * AppCompatActivity, and any other value invokes the target as a no-argument function. The
 * target's type must match the mode, or the cast throws ClassCastException.
 */
package welbemex.tordelor.applock;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.functions.Function0;

/**
 * An `OnClickListener` shared by several dialogs; [which] selects the action performed
 * on the [target].
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    private final int which;

    public DialogClickListener(final Object target, final int which) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        switch (this.which) {
            case 0: {
                ((AppLockUi) this.target).onCancel.invoke();
                return;
            }
            case 1: {
                ((AppCompatActivity) this.target).startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                return;
            }
            default: {
                ((Function0) this.target).invoke();
                return;
            }
        }
    }
}
