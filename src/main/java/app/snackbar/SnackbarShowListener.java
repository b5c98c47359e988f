/*
 * An animator listener that passes the bar's b to j's onViewHidden when the animation starts, and
 * calls f on the bar when it ends.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarShowListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    /**
     * The int argument is neither stored nor read.
     */
    public SnackbarShowListener(BaseTransientBottomBar bar, int unused) {
        super();
        this.bar = bar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.bar.f();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar baseTransientBottomBar = this.bar;
        // Fires at animation start, so onViewHidden always runs before f is called at the end.
        baseTransientBottomBar.j.onViewHidden(baseTransientBottomBar.b);
    }
}
