/*
 * Holds four untyped state flows, each starting at null. Being StateFlows, they replay only their
 * latest value to new collectors and ignore a set that equals the current value.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NavigationStateViewModel extends ViewModel {
    public final MutableStateFlow stateA = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow stateB = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow stateC = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow stateD = StateFlowKt.MutableStateFlow(null);
}
