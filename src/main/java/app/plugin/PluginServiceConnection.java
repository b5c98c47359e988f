/*
 * An Android ServiceConnection for one ServicePlugin. If the bound service's binder is a
 * TordelorServicePluginBinder, the Service it carries is stored on the plugin; any other binder is
 * only logged.
 */
package app.plugin;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import logging.Log2;

public final class PluginServiceConnection implements ServiceConnection {
    public final ServicePlugin plugin;

    public PluginServiceConnection(ServicePlugin servicePlugin) {
        this.plugin = servicePlugin;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder instanceof TordelorServicePluginBinder) {
            this.plugin.service = ((TordelorServicePluginBinder) iBinder).service;
        } else {
            Log2.INSTANCE.log("Service instance did not return a TordelorServicePluginBinder", new Object[0]);
        }
    }

    /**
     * plugin.service keeps its last value after a disconnect.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
