/*
 * Static int ids that are passed to Context.getString, all assigned in the static initializer on
 * first class load. Only code that goes through this class sees these values.
 * UpdateMessagesService reads the fetching-messages text and the foreground channel id and name
 * from here.
 */
package com.welbemex.beacon;

public final class BeaconStrings {

	public static int beacon_foreground_notification_message_format;

	public static int bluetooth_scan_permission_settings_message_format;

	public static int bluetooth_service_disabled_dialog_action;

	public static int bluetooth_service_disabled_dialog_message;

	public static int bluetooth_service_disabled_notification_message_format;

	public static int bluetooth_service_disabled_notification_title;

	public static int bluetooth_service_unavailable_dialog_message;

	public static int bluetooth_service_unavailable_notification_message_format;

	public static int bluetooth_service_unavailable_notification_title;

	public static int cancel;

	public static int close;

	/**
	 * UpdateMessagesService calls getString(int, Object...) with one argument for this id, which
	 * fills the string's placeholder following String.format rules.
	 */
	public static int foreground_notification_fetching_messages_message_format;

	public static int location_permission_action;

	public static int location_permission_rationale_format_background_location;

	public static int location_permission_rationale_format_bluetooth_scan;

	public static int location_permission_rationale_format_foreground_location;

	public static int location_permission_settings_message_format;

	public static int location_permission_title_format;

	public static int ok;

	public static int play_services_failure_generic_message;

	public static int play_services_failure_notification_title;

	public static int play_services_failure_resolution_required_message;

	/**
	 * The channel id string is what identifies the notification channel, so changing it creates a
	 * separate channel rather than renaming the existing one.
	 */
	public static int proximity_foreground_notification_channel_id;

	/**
	 * Gives the user-visible channel name that is shown beside the id above.
	 */
	public static int proximity_foreground_notification_channel_name;

	public static int proximity_notification_channel_id;

	public static int proximity_notification_channel_name;

	public static int settings;

	public static int view_details;

	static {
		beacon_foreground_notification_message_format = 2131886114;
		bluetooth_scan_permission_settings_message_format = 2131886128;
		bluetooth_service_disabled_dialog_action = 2131886129;
		bluetooth_service_disabled_dialog_message = 2131886130;
		bluetooth_service_disabled_notification_message_format = 2131886131;
		bluetooth_service_disabled_notification_title = 2131886132;
		bluetooth_service_unavailable_dialog_message = 2131886133;
		bluetooth_service_unavailable_notification_message_format = 2131886134;
		bluetooth_service_unavailable_notification_title = 2131886135;
		cancel = 2131886161;
		close = 2131886167;
		foreground_notification_fetching_messages_message_format = 2131886244;
		location_permission_action = 2131886280;
		location_permission_rationale_format_background_location = 2131886281;
		location_permission_rationale_format_bluetooth_scan = 2131886282;
		location_permission_rationale_format_foreground_location = 2131886283;
		location_permission_settings_message_format = 2131886284;
		location_permission_title_format = 2131886285;
		ok = 2131886392;
		play_services_failure_generic_message = 2131886405;
		play_services_failure_notification_title = 2131886406;
		play_services_failure_resolution_required_message = 2131886407;
		proximity_foreground_notification_channel_id = 2131886412;
		proximity_foreground_notification_channel_name = 2131886413;
		proximity_notification_channel_id = 2131886414;
		proximity_notification_channel_name = 2131886415;
		settings = 2131886426;
		view_details = 2131886457;
	}
}
