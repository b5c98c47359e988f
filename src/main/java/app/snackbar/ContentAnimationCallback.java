/*
 * Receives a content-in delay and duration, or an event code.
 */
package app.snackbar;

public interface ContentAnimationCallback {
    void animateContentIn(int delay, int duration);

    void onViewHidden(int event);
}
