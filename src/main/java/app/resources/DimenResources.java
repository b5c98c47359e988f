package app.resources;

import welbemex.tordelor.R;

/**
 * Dimension resource IDs.
 */
public final class DimenResources {
    /**
     * Each field holds the generated id of the resource of the same name in src/main/res.
     */
    public static int halfStandard = R.dimen.halfStandard;
    public static int menuPadding = R.dimen.menuPadding;
    public static int navListItemTextHorizontalPadding = R.dimen.navListItemTextHorizontalPadding;
}
