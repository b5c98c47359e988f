/*
 * Binds a section header row: the title text and colour, the frame background, the spacer height
 * and the title padding all come from the view model's NavigationMenuTheme. A header with a title
 * shows only the title, and one without a title shows only the spacer.
 */
package app.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import app.theme.NavigationMenuTheme;
import app.theme.Padding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.databinding.FrameTextBinding;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class SectionHeaderBinder implements BindingHandler {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel model) {
        FrameTextBinding binding = (FrameTextBinding) viewBinding;
        SectionHeaderViewModel viewModel = (SectionHeaderViewModel) model;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        TextView titleView = binding.textView;
        String title = viewModel.title;
        titleView.setText(title);
        NavigationMenuTheme theme = viewModel.theme;
        int backgroundColor = theme.headingBackgroundColor;
        binding.frame.setBackgroundColor(backgroundColor);
        View spacer = binding.separator;
        Intrinsics.checkNotNullExpressionValue(spacer, "sectionHeaderSpacer");
        Padding padding = theme.headingPadding;
        // The spacer height and the title's top padding both use three times headingPadding.top,
        // e.g. a top of 4 gives 12 for each; the start, end and bottom values are used as given.
        spacer.setMinimumHeight(padding.top * 3);
        titleView.setTextColor(theme.headingTextColor);
        int top = padding.top * 3;
        titleView.setPadding(padding.start, top, padding.end, padding.bottom);
        // without a title only the spacer is shown
        boolean isEmpty = title == null || title.length() == 0;
        spacer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        titleView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
