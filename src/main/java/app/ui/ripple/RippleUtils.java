/*
 * Derives ripple colors from a component's ColorStateList and checks ripple color lists and state
 * sets. Each ripple color is looked up for a chosen state, and its alpha is doubled, capped at
 * 255, before it goes into a new list.
 */
package app.ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import graphics.ColorAlpha;

/**
 * Utils to share common ripple logic across components.
 */
public final class RippleUtils {

    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
    public static final int[] STATE_ENABLED_PRESSED = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static final String TAG = RippleUtils.class.getSimpleName();

    public static ColorStateList createRippleColorStateList(ColorStateList rippleColorStateList) {
        // Order matters because a ColorStateList takes the first entry that matches. Selected uses
        // the selected-and-pressed color, focused uses the focused color, and the final
        // StateSet.NOTHING fallback uses the pressed color.
        return new ColorStateList(new int[][] {STATE_SELECTED, STATE_FOCUSED, StateSet.NOTHING}, new int[] {
                getRippleColorForState(rippleColorStateList, STATE_SELECTED_PRESSED),
                getRippleColorForState(rippleColorStateList, STATE_FOCUSED),
                getRippleColorForState(rippleColorStateList, STATE_PRESSED)});
    }

    public static int getRippleColorForState(ColorStateList rippleColorStateList,
            int[] state) {
        int rippleColor;
        if (rippleColorStateList != null) {
            rippleColor = rippleColorStateList.getColorForState(state, rippleColorStateList.getDefaultColor());
        } else {
            rippleColor = Color.TRANSPARENT;
        }
        // Examples: alpha 64 comes back as 128, alpha 200 is capped at 255, and a null list gives
        // transparent with alpha 0.
        return ColorAlpha.withAlpha(rippleColor, Math.min(2 * Color.alpha(rippleColor), 255));
    }

    public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor) {
        if (rippleColor == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // Only logs a warning, on SDK 27 and lower, when the default color is fully transparent
        // while the enabled-and-pressed color is not; the list is returned unchanged either way.
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(rippleColor.getDefaultColor()) == 0
                && Color.alpha(rippleColor.getColorForState(STATE_ENABLED_PRESSED, Color.TRANSPARENT))
                != 0) {
            Log.w(TAG,
                    "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return rippleColor;
    }

    public static boolean hasEnabledAndActiveState(int[] state) {
        boolean hasEnabledState = false;
        boolean hasActiveState = false;
        for (int attr : state) {
            if (attr == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (attr == android.R.attr.state_focused
                    || attr == android.R.attr.state_pressed
                    || attr == android.R.attr.state_hovered) {
                hasActiveState = true;
            }
        }
        // True only when state_enabled appears together with at least one of focused, pressed or
        // hovered; an empty array returns false.
        return hasEnabledState && hasActiveState;
    }
}
