/*
 * A Binder that carries a Service reference for PluginServiceConnection to read.
 */
package app.plugin;

import android.app.Service;
import android.os.Binder;

public final class TordelorServicePluginBinder extends Binder {
    public Service service;

    /**
     * This constructor always throws, so instances can only come from the int constructor.
     */
    public TordelorServicePluginBinder() {
        throw new RuntimeException(TordelorServicePluginBinder.class.getSimpleName() + " must be instantiated with a service");
    }

    public TordelorServicePluginBinder(int i) {
    }
}
