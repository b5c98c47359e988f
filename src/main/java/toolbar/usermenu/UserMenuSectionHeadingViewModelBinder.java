/*
 * Binds a section heading view model to its spacer and text views. When a theme is present, its
 * background colour goes to both views, the top of the heading padding sets the spacer's minimum
 * height, and the padding and heading text colour are applied to the text. Text and visibility
 * come from the title whether or not there is a theme, and a null title hides both views.
 */
package toolbar.usermenu;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import app.theme.UserMenuTheme;
import app.theme.Padding;

import org.koin.core.Koin;

import kotlinx.coroutines.CoroutineScope;

import welbemex.tordelor.content.viewbinding.BindingHandler;

import welbemex.tordelor.databinding.FrameViewTextBinding;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;

import util.DurationFactory;

import androidx.viewbinding.ViewBinding;
import org.koin.core.context.GlobalContext;

public final class UserMenuSectionHeadingViewModelBinder implements BindingHandler {

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        FrameViewTextBinding frameViewTextBinding = (FrameViewTextBinding) viewBinding;
        UserMenuSectionHeadingViewModel userMenuSectionHeadingViewModel = (UserMenuSectionHeadingViewModel) viewModel;

        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(frameViewTextBinding, "binding");
        Intrinsics.checkNotNullParameter(userMenuSectionHeadingViewModel, "viewModel");
        View view = frameViewTextBinding.separator;
        TextView text = frameViewTextBinding.textView;

        /**
         * Set the style for the heading.
         */

        UserMenuTheme menuStyle = userMenuSectionHeadingViewModel.style;
        // Without a theme, the views keep whatever colours and padding they already have.
        if (menuStyle != null) {
            int i = menuStyle.backgroundColor;
            view.setBackgroundColor(i);
            // headingPadding is read without a null check, so any theme passed here must carry it.
            Padding padding = menuStyle.headingPadding;
            /**
             * Set the minimum height of the spacer.
             */
            view.setMinimumHeight(padding.top);
            /**
             * Set the text color of the heading.
             */
            text.setTextColor(menuStyle.headingTextColor);

            /** Apply the padding to the heading. */
            DurationFactory.applyPadding(text, padding);

            text.setBackgroundColor(i);
        }



        // This check covers only the spacer reference; the title may still be null.
        Intrinsics.checkNotNullExpressionValue(view, "userMenuSectionHeadingSpacer");
        String str = userMenuSectionHeadingViewModel.title;

        /**
         * The spacer and the heading are only shown when there is a title.
         */

        view.setVisibility(str != null ? View.VISIBLE : View.GONE);

        // setText with null clears the text, and the next line hides the view as well.
        text.setText(str);
        text.setVisibility(str == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
