package app.webbridge;

import util.DialogHelper;
import welbemex.tordelor.activity.ActivityCallback;

public final class PermissionRequestRunner extends s9.l_2 implements r9.l_2 {
    public final GeolocationWebBridgeHandler geolocationHandler;
    public final ResultDispatcher callback;

    public PermissionRequestRunner(ResultDispatcher resultDispatcher, GeolocationWebBridgeHandler geolocationHandler) {
        super(1);
        this.geolocationHandler = geolocationHandler;
        this.callback = resultDispatcher;
    }

    /**
     * Only shows the location services dialog and sends nothing itself; the handler and dispatcher
     * go to the dialog's callback.
     */
    @Override
    public final Object invoke(Object obj) {
        g.f_2 activity = (g.f_2) obj;
        s9.k_2.e(activity, "$this$runWithActivity");
        DialogHelper.showLocationServicesDialog(activity, new ActivityCallback(1, this.geolocationHandler, this.callback));
        return g9.m_2.a;
    }
}
