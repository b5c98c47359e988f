/*
 * Sends a notification tap on to ModuleActivity on each resume, passing along the notification's
 * url extra when one is present, and finishes itself straight away.
 */
package welbemex.tordelor.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import timber.log.Timber;

public class NotificationActivity extends AppCompatActivity {

    @Override
    public final void onResume() {
        super.onResume();

        Bundle extras = getIntent().getExtras();

        String url = null;
        if (extras != null) {
            // The empty default sends a missing url key into the no-URL branch, just like an empty
            // value.
            url = extras.getString("url", "");
        }
        if (extras == null || url == null || url.isEmpty()) {
            // no URL came with the notification, open the module activity without extras
            Intent intent = new Intent(this, ModuleActivity.class);
            Timber.w("notification activity did not send url to open");
            startActivity(intent);
            finish();
        } else {

            Timber.d("Opening URL for active app: ".concat(url));
            Intent intent = new Intent(this, ModuleActivity.class);
            intent.putExtra("url", url);
            // The URL goes out under both url and NotificationActivity, and STATE marks the launch
            // as a received notification.
            intent.putExtra("NotificationActivity", url);
            intent.putExtra("STATE", "STATE_NOTIFICATION_RECEIVED");
            startActivity(intent);
            finish();
        }
    }

}
