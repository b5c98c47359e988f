/*
 * At construction, registers a property-change callback on the ActivityLifecycleMonitor. Each time
 * the currentActivity property changes, the callback reads the monitor's current activity and, on
 * a non-tablet, requests portrait for it. Nothing is locked until that property first changes
 * after construction.
 */
package welbemex.tordelor.activity;

import android.content.pm.ActivityInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import welbemex.tordelor.BR;
import welbemex.tordelor.extensions.ObservableExtensionsKt$addOnPropertyChangedCallback$1;

import resources.BoolResources;

import text.StringConcat;
import timber.log.Timber;

/**
 * Locks the current activity to portrait orientation whenever it changes,
 * unless the device is a tablet.
 */
public final class OrientationLocker {

    public final ActivityLifecycleMonitor activityLifecycleMonitor;

    public OrientationLocker(ActivityLifecycleMonitor activityLifecycleMonitor) {

        Intrinsics.checkNotNullParameter(activityLifecycleMonitor, "activityLifecycleMonitor");
        this.activityLifecycleMonitor = activityLifecycleMonitor;

        // Two-argument callback that takes the observable and the id of the changed property.
        final class OrientationCallback extends Lambda implements Function2 {

            @Override
            public final Object invoke(Object sender, Object propertyId) {
                Observable observable = (Observable) sender;
                // Changes to any other property are ignored.
                if (((Number) propertyId).intValue() != BR.currentActivity) {
                    return Unit.INSTANCE;
                }
                AppCompatActivity activity = activityLifecycleMonitor.getCurrentActivity();
                if (activity != null) {
                    // The is_tablet boolean resource decides; on tablets the requested orientation
                    // is left as it is.
                    if (activity.getResources().getBoolean(BoolResources.is_tablet)) {
                        return Unit.INSTANCE;
                    } else {
                        try {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            return Unit.INSTANCE;
                        } catch (IllegalStateException e) {
                            Timber.w(StringConcat.concat("Unable to lock orientation, message: ", e.getMessage()));
                            return Unit.INSTANCE;
                        }
                    }
                } else {
                    return Unit.INSTANCE;
                }
            }

            OrientationCallback() {
                super(2);
            }
        }
        OrientationCallback callback = new OrientationCallback();
            // The adapter wraps the lambda as a property-changed callback the monitor accepts.
            activityLifecycleMonitor.addOnPropertyChangedCallback(new ObservableExtensionsKt$addOnPropertyChangedCallback$1(callback));

    }

}
