/*
 * Integer request codes, set once in the static initializer on first class load. Codes that arrive
 * at the same result callback must differ, because that callback tells requests apart only by this
 * number.
 */
package com.welbemex.beacon;

public final class RequestCodes {

	public static int bluetooth_service_status_start_activity_request_code;

	public static int location_permission_notification_start_activity_request_code;

	public static int background_location_permission_request_code;

	public static int bluetooth_scan_permission_request_code;

	public static int foreground_location_permission_request_code;

	public static int play_services_resolution_activity_request_code;

	static {
		bluetooth_service_status_start_activity_request_code = 2131361797;
		location_permission_notification_start_activity_request_code = 2131361809;
		background_location_permission_request_code = 2131361795;
		bluetooth_scan_permission_request_code = 2131361796;
		foreground_location_permission_request_code = 2131361804;
		play_services_resolution_activity_request_code = 2131361868;
	}
}
