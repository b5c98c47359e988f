/*
 * Supplies the registry's current activity on demand as a no-argument Kotlin function, reading the
 * monitor at each call rather than keeping a copy.
 */
package app.renvitro.requesthandler;

public final class CurrentActivityProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final RenviTroHandlerRegistry owner;

    public CurrentActivityProvider(RenviTroHandlerRegistry owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return owner.activityLifecycleMonitor.getCurrentActivity();
    }
}
