/*
 * Turns a single color int into a ColorStateList that gives that color in every state.
 */
package app.util;

import android.content.res.ColorStateList;

/**
 * Color helpers of the view binders.
 */
public final class Colors {
    private Colors() {
    }

    /** A color state list that has the one color in every state. */
    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
