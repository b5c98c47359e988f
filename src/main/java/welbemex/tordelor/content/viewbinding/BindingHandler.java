/*
 * Defines one bind step that connects a ViewBinding to a ViewModel inside a coroutine scope;
 * implementations can resolve dependencies through Koin.
 */
package welbemex.tordelor.content.viewbinding;

import androidx.lifecycle.ViewModel;

import androidx.viewbinding.ViewBinding;

import org.koin.core.component.KoinComponent;

import kotlinx.coroutines.CoroutineScope;

public interface BindingHandler<VB extends ViewBinding, VM extends ViewModel> extends KoinComponent {
    public abstract void bind(CoroutineScope viewLifecycleOwner, VB binding, VM viewModel);
}
