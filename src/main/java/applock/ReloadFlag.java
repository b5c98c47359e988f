/*
 * Helpers for opening an external app from a URL parameter, showing a retry-or-sign-out dialog
 * after a canceled biometric check, and starting an activity with fixed intent flags. The methods
 * share no state with each other.
 */
package applock;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

import renvitro.UrlTypeSet;

import util.IntentUtils;

import app.resources.StringResources;

import welbemex.tordelor.applock.DialogClickListener;

public final class ReloadFlag {
    /**
     * Volatile, so a write made on one thread is visible to reads on any other.
     */
    public static volatile boolean enabled = false;

    /**
     * Returns true only when the _renvitro_nativeappreference parameter is non-empty and IntentUtils
     * opens it. Any exception is logged and yields false.
     */
    public static boolean openNativeType(AppCompatActivity kgoActivity, UrlTypeSet urlTypeSet) {
        Timber.w("open native type without fallback", new Object[0]);
        try {
            String reference = urlTypeSet.getParameter("_renvitro_nativeappreference");
            if (TextUtils.isEmpty(reference)) {
                Timber.w("bad native app reference parameter");
                return false;
            }
            if (IntentUtils.openNativeAppReference(kgoActivity, reference)) {
                return true;
            }
        } catch (Exception e) {
            Timber.d("Exception in openNativeType: ".concat(e.toString()), new Object[0]);
        }
        return false;
    }

    public static AlertDialog createBiometricDialog(Activity activity, Function0<Unit> retry, Function0<Unit> signOut) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(StringResources.biometric_challenge_canceled_message);
        // Not cancelable, so back presses and outside touches do not dismiss it; the user must
        // pick retry or sign out.
        builder.setCancelable(false);
        builder.setPositiveButton(StringResources.common_retry, new DialogClickListener(retry, 2));
        builder.setNegativeButton(StringResources.sign_out, new DialogClickListener(signOut, 4));
        AlertDialog alertDialog = builder.create();
        // Showing is posted to the UI thread, so the returned dialog may not yet be on screen when
        // this method returns.
        activity.runOnUiThread(alertDialog::show);
        return alertDialog;
    }

    public static void launchActivity(AppCompatActivity kgoActivity, Intent intent, int i) {
        intent.setFlags(67141632);
        // A request code of zero means no result is wanted; any other value is passed as the
        // request code, so the result comes back to the activity's onActivityResult.
        if (i == 0) {
            kgoActivity.startActivity(intent);
        } else {
            kgoActivity.startActivityForResult(intent, i);
        }
    }
}
