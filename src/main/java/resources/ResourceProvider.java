/*
 * Wraps a Resources object so that code without a Context can read strings, colors, dimensions,
 * integers and booleans by resource id. Each method is a direct lookup, and an unknown id fails as
 * Resources does.
 */
package resources;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Reads the app's resources for code that has no Context (view models, parsers, themes).
 */
public final class ResourceProvider {
    public final Resources resources;

    public ResourceProvider(Resources resources) {
        this.resources = resources;
    }

    public String getString(int id) {
        return resources.getString(id);
    }

    public String getString(int id, Object... formatArgs) {
        return resources.getString(id, formatArgs);
    }

    public int getColor(int id) {
        // Reads the color with no theme applied.
        return ResourcesCompat.getColor(resources, id, null);
    }

    /** A dimension in pixels. */
    public float getDimension(int id) {
        return resources.getDimension(id);
    }

    public int getInteger(int id) {
        return resources.getInteger(id);
    }

    public boolean getBoolean(int id) {
        return resources.getBoolean(id);
    }

    /** A font size in sp as pixels, scaled by the user's font size setting. */
    public float scaleFontSize(float sizeSp) {
        // With a scaled density of 2.0, 16sp gives 32 pixels; a larger system font size raises the
        // density and the result.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, resources.getDisplayMetrics());
    }
}
