package app.dependencies;

import android.app.Application;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;
import org.koin.core.module.Module;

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
        Intrinsics.e(startKoin, "$this$startKoin");
        Application context = this.application;
        Intrinsics.e(context, "androidContext");
        Koin koin = startKoin.a;
        Logger logger = koin.c;
        Level level = Level.INFO;
        boolean infoEnabled = logger.c(level);
        Logger koinLogger = koin.c;
        if (infoEnabled) {
            koinLogger.getClass();
            koinLogger.d(level, "[init] declare Android Context");
        }
        // Loaded with allowOverride true, so a later declaration of the Android context replaces
        // this one rather than failing.
        koin.b(za.c_2.d0(ca.k2_2.d(new md.b_2(context))), true, false);
        List<Module> module = AppModules.modules;
        Intrinsics.e(module, "modules");
        // INFO is checked once here. Only when it is enabled is the module load timed.
        boolean timed = koinLogger.c(level);
        // The override flag comes from the KoinApplication configuration, not from this setup.
        boolean allowOverride = startKoin.b;
        if (timed) {
            long nanoTime = System.nanoTime();
            koin.b(module, allowOverride, false);
            Unit unit = Unit.INSTANCE;
            // Nanoseconds are converted to milliseconds. For example, 2,500,000 ns gives 2.5 ms.
            double durationMs = Double.valueOf(((double) (System.nanoTime() - nanoTime)) / ((double) 1000000)).doubleValue();
            // The message counts every registered definition, including the Android context, not
            // only the app modules.
            String msg = "Started " + koin.b.b.size() + " definitions in " + durationMs + " ms";
            Intrinsics.e(msg, "msg");
        } else {
            koin.b(module, allowOverride, false);
        }
        return Unit.INSTANCE;
    }
}
