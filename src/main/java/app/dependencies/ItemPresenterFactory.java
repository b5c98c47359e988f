/*
 * Bound function reference that builds a LinkPresenter for a flag and a link text. The presenter
 * uses the EntryPointDependenciesImpl receiver's coroutine scope and a BadgeStrategy made from the
 * flag, the shared BadgeCountLookup and a new BadgeCountObserver over the same dependencies.
 */
package app.dependencies;

import badge.BadgeStrategy;
import kotlin.jvm.functions.Function2;
import link.LinkPresenter;
import kotlin.jvm.internal.FunctionReferenceImpl;
import dependencies.EntryPointDependenciesImpl;
import kotlinx.coroutines.CoroutineScope;

public final class ItemPresenterFactory extends FunctionReferenceImpl implements Function2 {
    public ItemPresenterFactory(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument order is fixed: a Boolean first, then the link text; other types fail the
        // casts.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        String linkText = (String) obj2;
        EntryPointDependenciesImpl entryPointDependenciesImpl = (EntryPointDependenciesImpl) this.receiver;
        CoroutineScope scope = entryPointDependenciesImpl.scope;
        BadgeCountObserver observer = new BadgeCountObserver(entryPointDependenciesImpl);
        BadgeCountLookup badgeLookup = BadgeCountLookup.instance;
        BadgeStrategy strategy = new BadgeStrategy(booleanValue, badgeLookup, observer);
        return new LinkPresenter(scope, strategy, linkText);
    }
}
