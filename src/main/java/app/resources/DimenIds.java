package app.resources;

import welbemex.tordelor.R;

/**
 * Dimension resource IDs.
 */
public final class DimenIds {
    /**
     * Each field holds the generated id of the resource of the same name in src/main/res.
     */
    public static int user_menu_width = R.dimen.user_menu_width;
}
