/*
 * An empty view model that gives the splash binder a type to pair with.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {
}
