package app.plugin;

import android.content.Intent;
import android.os.Bundle;

import welbemex.tordelor.activity.BaseTordelorActivity;

import wiring.PluginRegistry;
import logging.Log2;
import renvitro.RenviTro;

/**
 * A PluginMenuItem is a menu entry for a plugin. When an item is clicked,
 * the current Activity finishes with the item's url as its result, unless
 * it already shows the selected plugin.
 * */
public final class PluginMenuItem extends PluginDescriptor {
    public Bundle extras;

    /**
     * Compares simple class names only, so two activity classes with the same simple name in
     * different packages count as the same plugin.
     */
    public static void handleMenuClick(BaseTordelorActivity activity, RenviTro renviTro) {
        PluginDescriptor plugin = PluginRegistry.getPluginForUrl(renviTro);

        // A null plugin means the url maps to no registered plugin, and that path still finishes
        // the activity with the url.
        if (plugin != null && plugin.activityClass.getSimpleName().equals(activity.getClass().getSimpleName())) {
            Log2.INSTANCE.i("user selected the current item from the menu", new Object[0]);
        }
        else {
            Intent intent = new Intent();
            intent.putExtra("url", renviTro.getUrl());
            // Result code 111 plus the "url" extra is what the caller reads to navigate; both must
            // stay in step with that reader.
            activity.setResult(111, intent);
            // Set before finish so the fade replaces the default close animation.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            Log2.INSTANCE.log("plugin menuClick", new Object[0]);
            activity.finish();
        }
    }

    public PluginMenuItem(Class activityClass, String name, String title) {
        super(activityClass, name, title);
    }
}
