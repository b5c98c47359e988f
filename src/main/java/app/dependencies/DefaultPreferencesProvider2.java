/*
 * Opens a private SharedPreferences file named after the package plus "_preferences", using the
 * dependencies' context. This is the same file name Android uses for default shared preferences.
 */
package app.dependencies;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import dependencies.EntryPointDependenciesImpl;

public final class DefaultPreferencesProvider2 extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public final EntryPointDependenciesImpl dependencies;

    public DefaultPreferencesProvider2(EntryPointDependenciesImpl entryPointDependenciesImpl) {
        super(0);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final SharedPreferences invoke() {
        Context context = this.dependencies.context;
        // Mode 0 is MODE_PRIVATE; for a package "pkg.name" the file is "pkg.name_preferences".
        // Each call asks the context again, and the context returns its cached instance for that
        // name.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getDefaultSharedPreferences(...)");
        return prefs;
    }
}
