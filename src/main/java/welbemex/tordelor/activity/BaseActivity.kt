/*
 * Reads a layout id from the launching intent. A value of 0, the extra's default, means no layout,
 * and the activity then stays empty unless a subclass sets one.
 */
package welbemex.tordelor.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A plain screen of the plugins; it shows the layout named by its "LayoutResource" extra, if any. */
open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = intent?.getIntExtra("LayoutResource", 0) ?: 0
        if (layout != 0) {
            setContentView(layout)
        }
    }
}
