/*
 * Continuation state for the suspend function EntryPointDependenciesImpl.waitForTabChange, holding
 * the resumed result and the step label between suspensions.
 */
package app.dependencies;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import dependencies.EntryPointDependenciesImpl;

@DebugMetadata(c = "welbemex.tordelor.dependencies.EntryPointDependenciesImpl", f = "EntryPointDependenciesImpl.kt", l = {857,
        862}, m = "waitForTabChange")
public final class WaitForTabChangeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final EntryPointDependenciesImpl owner;

    public WaitForTabChangeContinuation(EntryPointDependenciesImpl entryPointDependenciesImpl, Continuation<? super WaitForTabChangeContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = entryPointDependenciesImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which Kotlin state machines use to tell a resumed call from
        // a new one; the lower bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        // Re-enters waitForTabChange with this object as its continuation, passing 0 as the int
        // argument.
        return EntryPointDependenciesImpl.waitForTabChange(this.owner, 0, this);
    }
}
