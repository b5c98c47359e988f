/*
 * Binds a FooterViewModel to a NavigationMenuFooterBinding. It copies the background color, HTML
 * text, link color and clickability onto the footer TextView. It then passes a click flow and a
 * MenuFooterBindContinuation to launchCollect with the caller's coroutine scope, so clicks reach
 * the view model's onSelect.
 */
package app.viewmodel;

import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewClicksCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;
import welbemex.tordelor.databinding.NavigationMenuFooterBinding;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import kotlinx.coroutines.flow.FlowKt;

public final class MenuFooterViewBinder implements BindingHandler {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding binding, ViewModel viewModel) {
        NavigationMenuFooterBinding footerBinding = (NavigationMenuFooterBinding) binding;
        FooterViewModel footerViewModel = (FooterViewModel) viewModel;
        int backgroundColor = footerViewModel.theme.backgroundColor;
        TextView footerText = footerBinding.footerText;
        footerText.setBackgroundColor(backgroundColor);
        footerText.setText(footerViewModel.htmlText);
        footerText.setTextColor(footerViewModel.linkColor);
        // hasLink sets only the view's clickable flag. The click collection below is started in
        // every case.
        footerText.setClickable(footerViewModel.hasLink);
        // The collector gets a null continuation. The coroutine machinery supplies a real one
        // through create when it runs.
        ViewModelBinderUtilsKt.launchCollect(FlowKt.callbackFlow(new ViewClicksCoroutine(footerText, null)), coroutineScope,
                new MenuFooterBindContinuation(footerViewModel, null));
    }

    @Override
    public final Koin getKoin() {
        // Uses the globally started Koin instance rather than a scope of its own.
        return GlobalContext.INSTANCE.get();
    }
}
