package resources;

import welbemex.tordelor.R;

/**
 * Color resource IDs.
 */
public final class ColorResources {
    /**
     * Each field holds the generated id of the resource of the same name in src/main/res.
     */
    public static int defaultNavbarBackgroundColor = R.color.defaultNavbarBackgroundColor;
}
