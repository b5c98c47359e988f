package welbemex.tordelor.activity;

/**
 * Marks a short-lived activity (a trampoline such as the login screens) that the activity
 * lifecycle monitor neither caches as the current activity nor counts toward the foreground.
 */
public interface MomentaryActivity {
}
