/*
 * Sets the given insets as system window insets on a WindowInsets.Builder.
 */
package welbemex.tordelor.location;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {
    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
