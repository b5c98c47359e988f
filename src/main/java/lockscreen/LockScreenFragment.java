/*
 * A dialog fragment with no frame and an empty FrameLayout as its content, styled with the obscure
 * screen dialog style so it covers the app. onShown is a one-shot hook: onViewCreated takes it,
 * clears the field and then calls it with this fragment.
 */
package lockscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import app.resources.StyleResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The full-screen lock screen shown over the app while it is locked. It cannot be cancelled; the
 * app lock dismisses it once the app is unlocked. {@link #onShown} receives the fragment once its
 * view exists.
 */
public final class LockScreenFragment extends DialogFragment {
    public static final String TAG = "lock_screen_fragment";

    public Function1<? super LockScreenFragment, Unit> onShown;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, StyleResources.obscure_screen_dialog);
        setCancelable(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Function1<? super LockScreenFragment, Unit> callback = onShown;
        // Cleared before the call, so a later view creation of this instance does not run it
        // again. A hook set during the call is kept for the next one.
        onShown = null;
        if (callback != null) {
            callback.invoke(this);
        }
    }
}
