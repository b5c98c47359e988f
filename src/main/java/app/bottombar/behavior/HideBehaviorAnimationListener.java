/*
 * Listens for the end of an animation on a HideBottomViewOnScrollBehavior and then sets that
 * behavior's i field to null.
 */
package app.bottombar.behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class HideBehaviorAnimationListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;

    public HideBehaviorAnimationListener(HideBottomViewOnScrollBehavior behavior) {
        super();
        this.behavior = behavior;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // On Android, a cancelled animation also reaches onAnimationEnd, so i is cleared whether
        // the animation finishes or is cancelled.
        this.behavior.i = null;
    }
}
