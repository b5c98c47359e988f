/*
 * Decides from the accessibility service whether a popup menu must offer its own close row, which
 * it does only while touch exploration is on.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Settings of the activity that decide how a popup menu is offered. A popup closes on a touch
 * outside it, which a screen reader user cannot aim at; so while touch exploration is on, the
 * menu gets its own close row.
 */
public final class ContentInitializer {
    private ContentInitializer() {
    }

    /** True when a screen reader explores the activity by touch, so the menu must show its close row. */
    public static boolean forActivity(Activity activity) {
        AccessibilityManager manager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Touch exploration counts only while accessibility itself is enabled; a missing service
        // means no close row.
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
