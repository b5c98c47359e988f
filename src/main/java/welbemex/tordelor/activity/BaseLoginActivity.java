package welbemex.tordelor.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the login entry screens.
 */
public abstract class BaseLoginActivity extends AppCompatActivity {
}
