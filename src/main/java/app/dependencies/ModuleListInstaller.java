/*
 * Fills the combined module by adding viewBindingModule and factoryModule, in that order, to its
 * included modules. Koin loads included modules together with the module that includes them.
 */
package app.dependencies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.module.Module;

/** Includes the app's Koin modules into the main module. */
public final class ModuleListInstaller extends Lambda implements Function1 {
    public static final ModuleListInstaller instance = new ModuleListInstaller(1);

    public ModuleListInstaller(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Both fields are read when this lambda runs, so they must already be set by then.
        Module[] elements = {AppModules.viewBindingModule, AppModules.factoryModule};
        List includedModules = module.getIncludedModules();
        Intrinsics.checkNotNullParameter(includedModules, "<this>");
        includedModules.addAll((Collection) ArraysKt.asList(elements));
        return Unit.INSTANCE;
    }
}
