/*
 * Tells every still-reachable listener in SiteSettings.themeListeners that the site theme changed.
 * References already cleared by the garbage collector are skipped, not removed.
 */
package site;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ThemeUpdateTask implements Runnable {
    @Override
    public final void run() {
        Iterator<WeakReference<SiteSettings.SiteThemeListener>> it = SiteSettings.themeListeners.iterator();
        while (it.hasNext()) {
            SiteSettings.SiteThemeListener siteThemeListener = (SiteSettings.SiteThemeListener) it.next().get();
            if (siteThemeListener != null) {
                siteThemeListener.onSiteThemeUpdated();
            }
        }
    }
}
