package app.snackbar.dismiss;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import com.google.android.material.snackbar.Snackbar;

import app.flow.j1_2;

import app.flow.u0_2;

import h9.v_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Shows a snackbar while recording its config in a shared set, so equal configs stay counted while
 * any is active.
 */
public final class ActiveSnackbarDismisser implements Dismissible {
    public final Snackbar snackbar;
    public final SnackbarManager.Config config;
    public final u0_2<Set<SnackbarManager.Config>> activeConfigs;

    public ActiveSnackbarDismisser(Snackbar snackbar, SnackbarManager.Config config, j1_2 activeReusableConfigs) {
        this.snackbar = snackbar;
        this.config = config;
        this.activeConfigs = activeReusableConfigs;
    }

    public final void show() {
        // The lock keeps show and dismiss ordered; the compare-and-set loop still retries if the
        // set changes outside it.
        synchronized (activeConfigs) {
            snackbar.i();
            Set<SnackbarManager.Config> existing;
            Set<SnackbarManager.Config> updated;
            do {
                existing = activeConfigs.getValue();
                // Copy-on-write: the set is rebuilt and swapped, never mutated, so readers always
                // see a complete set.
                updated = new LinkedHashSet<>(v_2.A0(existing.size() + 1));
                updated.addAll(existing);
                updated.add(config);
            } while (!activeConfigs.c(existing, updated));
        }
    }

    @Override
    public final void dismiss() {
        synchronized (activeConfigs) {
            Set<SnackbarManager.Config> existing;
            Set<SnackbarManager.Config> updated;
            do {
                existing = activeConfigs.getValue();
                updated = new LinkedHashSet<>(v_2.A0(existing.size()));
                // drop only the first entry equal to this config
                boolean removed = false;
                for (SnackbarManager.Config item : existing) {
                    boolean keep = true;
                    // Only one equal entry is removed; since a set holds one per equal config, a
                    // second show of the same config adds nothing.
                    if (!removed && Objects.equals(item, config)) {
                        removed = true;
                        keep = false;
                    }
                    if (keep) {
                        updated.add(item);
                    }
                }
            } while (!activeConfigs.c(existing, updated));
        }

        // If the bar is not yet shown but queued, dismissing now may be missed, so a callback
        // dismisses it once shown.
        if (!snackbar.l() && snackbar.e()) {
            BaseTransientBottomBar bar = snackbar;
            BaseTransientBottomBar.g_2 callback = new BaseTransientBottomBar.g_2() {
                @Override
                public final void a(Object transientBottomBar) {
                    BaseTransientBottomBar shownBar = (Snackbar) transientBottomBar;
                    ActiveSnackbarDismisser self = ActiveSnackbarDismisser.this;
                    synchronized (self.activeConfigs) {
                        // Dismiss on show only if no other user re-added this config in the
                        // meantime.
                        if (!self.activeConfigs.getValue().contains(self.config)) {
                            shownBar.b(3);
                        }
                    }
                    ArrayList callbacks = ActiveSnackbarDismisser.this.snackbar.u;
                    if (callbacks != null) {
                        // The callback removes itself so it runs at most once.
                        callbacks.remove(this);
                    }
                }
            };
            if (bar.u == null) {
                bar.u = new ArrayList<>();
            }
            bar.u.add(callback);
        }

        // 3: manual dismiss event
        snackbar.b(3);
    }
}
