/*
 * Runs against the geolocation handler's activity after a location settings failure. It shows
 * bridge error 253 in an OK dialog and sends the same error to the page under the handler's
 * callback id.
 */
package app.webbridge;

import errors.BridgeError;
import errors.BridgeErrors;
import util.DialogHelper;

public final class LocationTimeoutHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ResultDispatcher callback;
    public final GeolocationWebBridgeHandler geolocationHandler;

    public LocationTimeoutHandler(ResultDispatcher resultDispatcher, GeolocationWebBridgeHandler geolocationHandler) {
        super(1);
        this.callback = resultDispatcher;
        this.geolocationHandler = geolocationHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$this$runWithActivity");
        final BridgeError bridgeError = BridgeErrors.get(253);
        String str = bridgeError.message;
        // A null message is shown as an empty string, while the title is passed as is.
        if (str == null) {
            str = "";
        }
        DialogHelper.showOkDialog(activity, bridgeError.title, str, null);
        timber.log.Timber.d("Calling JavaScript callback after location timeout");
        final ResultDispatcher resultDispatcher = this.callback;
        final GeolocationWebBridgeHandler geolocationWebBridgeHandler = this.geolocationHandler;
        // The same BridgeError that the dialog displayed goes to the page with null params.
        resultDispatcher.sendPayload(new PluginResult(geolocationWebBridgeHandler.statusCallbackId, null, bridgeError));
        return kotlin.Unit.INSTANCE;
    }
}
