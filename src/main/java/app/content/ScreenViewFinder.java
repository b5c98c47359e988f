/*
 * A bound function reference that finds the custom screen view container in the manager's current
 * activity, returning null when there is no current activity.
 */
package app.content;

import android.view.ViewGroup;
import app.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import androidx.appcompat.app.AppCompatActivity;

public final class ScreenViewFinder extends FunctionReference implements Function0 {
    public ScreenViewFinder(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        AppCompatActivity currentActivity = ((BrileNoManager) this.getBoundReceiver()).activityProvider.getCurrentActivity();
        // findViewById also returns null if the layout lacks that id, and the cast fails if the
        // view found is not a ViewGroup.
        return currentActivity == null ? null : (ViewGroup) currentActivity.findViewById(R.id.screen_view_model_custom_view);
    }
}
