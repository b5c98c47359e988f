package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Four state holders, each starting as null.
 */
public final class NavigationStateViewModel extends ViewModel {
    public final fa.j1_2 stateA = fa.k1_2.a(null);
    public final fa.j1_2 stateB = fa.k1_2.a(null);
    public final fa.j1_2 stateC = fa.k1_2.a(null);
    public final fa.j1_2 stateD = fa.k1_2.a(null);
}
