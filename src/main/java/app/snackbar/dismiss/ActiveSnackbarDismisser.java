/*
 * Tracks which snackbar configs are on screen. show displays the snackbar and adds its config to a
 * shared state flow of active configs, and dismiss removes that config and hides the snackbar.
 * Both updates run under a lock on the flow with a compare-and-set retry, so they do not overwrite
 * each other's changes. A snackbar that is still queued when dismissed is caught once it appears.
 */
package app.snackbar.dismiss;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import com.google.android.material.snackbar.Snackbar;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.MapsKt;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class ActiveSnackbarDismisser implements Dismissible {
    public final Snackbar snackbar;
    public final TransientMessageHelper.Config config;
    public final MutableStateFlow<Set<TransientMessageHelper.Config>> activeConfigs;

    public ActiveSnackbarDismisser(Snackbar snackbar, TransientMessageHelper.Config config, MutableStateFlow activeReusableConfigs) {
        this.snackbar = snackbar;
        this.config = config;
        this.activeConfigs = activeReusableConfigs;
    }

    public final void show() {
        synchronized (activeConfigs) {
            snackbar.show();
            Set<TransientMessageHelper.Config> existing;
            Set<TransientMessageHelper.Config> updated;
            do {
                existing = activeConfigs.getValue();
                // The flow's value is replaced rather than changed in place, so a new set is built
                // each time. Because it is a set, a config already present is kept once: {A} plus
                // B gives {A, B}, and {A} plus A stays {A}.
                updated = new LinkedHashSet<>(MapsKt.mapCapacity(existing.size() + 1));
                updated.addAll(existing);
                updated.add(config);
            } while (!activeConfigs.compareAndSet(existing, updated));
        }
    }

    @Override
    public final void dismiss() {
        synchronized (activeConfigs) {
            Set<TransientMessageHelper.Config> existing;
            Set<TransientMessageHelper.Config> updated;
            do {
                existing = activeConfigs.getValue();
                updated = new LinkedHashSet<>(MapsKt.mapCapacity(existing.size()));
                // drop only the first entry equal to this config
                boolean removed = false;
                for (TransientMessageHelper.Config item : existing) {
                    boolean keep = true;
                    if (!removed && Objects.equals(item, config)) {
                        removed = true;
                        keep = false;
                    }
                    if (keep) {
                        updated.add(item);
                    }
                }
            } while (!activeConfigs.compareAndSet(existing, updated));
        }

        // A snackbar that is queued but not yet visible may still appear after dismiss. When it
        // shows, the callback dismisses it only if its config is no longer active, so a config
        // that show has added back keeps it on screen. The callback then removes itself so it runs
        // once.
        if (!snackbar.isShown() && snackbar.isShownOrQueued()) {
            BaseTransientBottomBar bar = snackbar;
            BaseTransientBottomBar.BaseCallback callback = new BaseTransientBottomBar.BaseCallback() {
                @Override
                public final void onShown(Object transientBottomBar) {
                    BaseTransientBottomBar shownBar = (Snackbar) transientBottomBar;
                    ActiveSnackbarDismisser self = ActiveSnackbarDismisser.this;
                    synchronized (self.activeConfigs) {
                        if (!self.activeConfigs.getValue().contains(self.config)) {
                            shownBar.dismiss();
                        }
                    }
                    ActiveSnackbarDismisser.this.snackbar.removeCallback(this);
                }
            };
            bar.addCallback(callback);
        }

        // 3: manual dismiss event
        snackbar.dismiss();
    }
}
