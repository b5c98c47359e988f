/*
 * Plain static int ids for notifications, pending intents, receivers and scheduled jobs, all set
 * in the static initializer when the class first loads. UpdateMessagesService passes
 * update_messages_service_foreground_notification to startForeground, and ProximityPluginService
 * cancels the notification with location_permission_notification_id.
 */
package com.welbemex.beacon;

public final class BeaconIds {

	public static int bluetooth_service_status_notification_id;

	public static int location_permission_notification_id;

	public static int location_service_status_notification_id;

	public static int play_services_geofence_broadcast_receiver_pending_intent;

	public static int update_local_messages_broadcast_receiver;

	public static int play_services_failure_start_activity_request_code;

	public static int proximity_service_state_update_broadcast_receiver;

	public static int beacon_foreground_service_job_scheduler_id;

	public static int beacon_foreground_service_notification;

	public static int proximity_service_job_scheduler_id;

	public static int update_messages_service_foreground_notification;

	public static int update_messages_service_job_scheduler_id;

	static {
		bluetooth_service_status_notification_id = 2131296352;
		location_permission_notification_id = 2131296522;
		location_service_status_notification_id = 2131296523;
		play_services_geofence_broadcast_receiver_pending_intent = 2131296635;
		update_local_messages_broadcast_receiver = 2131296798;
		play_services_failure_start_activity_request_code = 2131296634;
		proximity_service_state_update_broadcast_receiver = 2131296643;
		beacon_foreground_service_job_scheduler_id = 2131296346;
		beacon_foreground_service_notification = 2131296347;
		proximity_service_job_scheduler_id = 2131296642;
		update_messages_service_foreground_notification = 2131296799;
		update_messages_service_job_scheduler_id = 2131296800;
	}
}
