/*
 * Runs against the geolocation handler's activity after a location service connection failure and
 * shows the location services dialog. The dialog gets an ActivityCallback built from the handler
 * and the dispatcher. Any later reply to the page goes through that callback; this class sends
 * nothing itself.
 */
package app.webbridge;

import util.DialogHelper;
import welbemex.tordelor.activity.ActivityCallback;

public final class PermissionRequestRunner extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GeolocationWebBridgeHandler geolocationHandler;
    public final ResultDispatcher callback;

    public PermissionRequestRunner(ResultDispatcher resultDispatcher, GeolocationWebBridgeHandler geolocationHandler) {
        super(1);
        this.geolocationHandler = geolocationHandler;
        this.callback = resultDispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$this$runWithActivity");
        DialogHelper.showLocationServicesDialog(activity, new ActivityCallback(1, this.geolocationHandler, this.callback));
        return kotlin.Unit.INSTANCE;
    }
}
