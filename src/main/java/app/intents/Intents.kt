/*
 * Forwards unchanged to the activity; the answer arrives in that activity's onActivityResult.
 */
package app.intents

import android.app.Activity
import android.content.Intent

/** Starts the intent from the activity; its result comes back with the request code. */
fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int) {
    activity.startActivityForResult(intent, requestCode)
}
