package app.resources;

import welbemex.tordelor.R;

/**
 * Integer resource IDs.
 */
public final class IntegerResources {
    /**
     * Each field holds the generated id of the resource of the same name in src/main/res.
     */
    public static int enable_location_services_in_settings_request_code = R.integer.enable_location_services_in_settings_request_code;
}
