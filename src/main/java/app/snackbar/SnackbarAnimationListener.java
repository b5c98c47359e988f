/*
 * An animator listener for a BaseTransientBottomBar. At animation start it asks the bar's j to
 * animate content in, using timings derived from the bar's fields, and at the end it calls g on
 * the bar.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarAnimationListener(BaseTransientBottomBar bar) {
        super();
        this.bar = bar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.bar.g();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar baseTransientBottomBar = this.bar;
        // The delay is c minus a and the duration is a; for example, c 250 and a 180 give a delay
        // of 70 and a duration of 180.
        baseTransientBottomBar.j.animateContentIn(baseTransientBottomBar.c - baseTransientBottomBar.a, baseTransientBottomBar.a);
    }
}
