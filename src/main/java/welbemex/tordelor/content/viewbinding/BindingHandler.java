package welbemex.tordelor.content.viewbinding;

import androidx.lifecycle.ViewModel;

import binding.ViewBindingBase;

import components.Component;

import scope.BindingScope;

/**
 * Connects a view binding to its view model for the lifetime of the given scope.
 */
public interface BindingHandler<VB extends ViewBindingBase, VM extends ViewModel> extends Component {
    public abstract void bind(BindingScope viewLifecycleOwner, VB binding, VM viewModel);
}
