package resources;

import welbemex.tordelor.R;

/**
 * Boolean resource IDs.
 */
public final class BoolResources {
    /**
     * Each field holds the generated id of the resource of the same name in src/main/res.
     */
    public static int is_tablet = R.bool.is_tablet;
}
