/*
 * Configures a KoinApplication at start. It logs the Android context declaration at INFO level and
 * loads a module built from AppModule with the application. It then adds the module list from
 * AppModules, timing that step when INFO logging is enabled.
 */
package app.dependencies;

import android.app.Application;

import java.util.List;

import app.di.AppModule;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/** Koin application startup with Android context and app modules. */
public final class KoinAndroidSetup extends Lambda implements Function1 {
    public final Application application;

    public KoinAndroidSetup(Application application) {
        super(1);
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj) {
        KoinApplication startKoin = (KoinApplication) obj;
        Intrinsics.checkNotNullParameter(startKoin, "$this$startKoin");
        Application context = this.application;
        Intrinsics.checkNotNullParameter(context, "androidContext");
        Koin koin = startKoin.getKoin();
        Logger logger = koin.getLogger();
        Level level = Level.INFO;
        // Logger.isAt is true for INFO or any more verbose level, which gates both the declaration
        // message and the timing.
        boolean infoEnabled = logger.isAt(level);
        Logger koinLogger = koin.getLogger();
        if (infoEnabled) {
            koinLogger.getClass();
            koinLogger.display(level, "[init] declare Android Context");
        }
        // Loaded directly into Koin, with overriding allowed and no eager creation, before the
        // app's module list, so its definitions are registered first.
        koin.loadModules(CollectionsKt.listOf(ModuleDSLKt.module(false, new AppModule(context))), true, false);
        List<Module> module = AppModules.modules;
        Intrinsics.checkNotNullParameter(module, "modules");
        boolean timed = koinLogger.isAt(level);
        // The override flag comes from the KoinApplication configuration, not from this setup;
        // KoinApplication.modules loads with it.
        if (timed) {
            long nanoTime = System.nanoTime();
            startKoin.modules(module);
            Unit unit = Unit.INSTANCE;
            // Nanoseconds divided by 1,000,000 give milliseconds; for example, 2,500,000 ns
            // becomes 2.5 ms.
            double durationMs = Double.valueOf(((double) (System.nanoTime() - nanoTime)) / ((double) 1000000)).doubleValue();
            // The count covers every definition in the instance registry, including those from
            // AppModule, not only the ones just added.
            String msg = "Started " + koin.getInstanceRegistry().size() + " definitions in " + durationMs + " ms";
            Intrinsics.checkNotNullParameter(msg, "msg");
        } else {
            startKoin.modules(module);
        }
        return Unit.INSTANCE;
    }
}
