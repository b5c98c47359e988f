package welbemex.tordelor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen. It is started with an optional "url" extra (also sent under
 * "NotificationActivity", with "STATE" = "STATE_NOTIFICATION_RECEIVED" when it comes from a
 * notification) and opens that url, or home when there is none.
 */
public class ModuleActivity extends AppCompatActivity {
}
