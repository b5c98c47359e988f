package app.renvitro.requesthandler;

/**
 * Supplies the activity currently tracked by the owner's lifecycle monitor; may be null.
 */
public final class CurrentActivityProvider extends s9.l_2 implements r9.a_2 {
    public final RenviTroContentRequestHandlerDefaultFactory owner;

    public CurrentActivityProvider(RenviTroContentRequestHandlerDefaultFactory owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object b() {
        return owner.activityLifecycleMonitor.getCurrentActivity();
    }
}
