package toolbar.usermenu;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.i1_2;

import app.theme.MenuStyle;
import app.theme.Padding;

import container.ServiceContainer;

import coroutines.CoroutineScope;

import welbemex.tordelor.content.viewbinding.BindingHandler;

import welbemex.tordelor.databinding.UserMenuSectionHeadingViewModelBinding;

import runtime.ViewChecks;

import services.ServiceComponent;

import util.DurationFactory;

import viewbinding.ViewBinding;

/**
 * Binds a section heading. Style is applied only when one is present, and visibility always
 * follows the title.
 */
public final class UserMenuSectionHeadingViewModelBinder implements BindingHandler {

    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, i1_2 viewModel) {
        UserMenuSectionHeadingViewModelBinding frameViewTextBinding = (UserMenuSectionHeadingViewModelBinding) viewBinding;
        UserMenuSectionHeadingViewModel userMenuSectionHeadingViewModel = (UserMenuSectionHeadingViewModel) viewModel;

        ViewChecks.checkParam(coroutineScope, "coroutineScope");
        ViewChecks.checkParam(frameViewTextBinding, "binding");
        ViewChecks.checkParam(userMenuSectionHeadingViewModel, "viewModel");
        View view = frameViewTextBinding.userMenuSectionHeadingSpacer;
        TextView text = frameViewTextBinding.textView;

        /**
         * Set the style for the heading.
         */

        MenuStyle menuStyle = userMenuSectionHeadingViewModel.style;
        if (menuStyle != null) {
            int i = menuStyle.backgroundColor;
            view.setBackgroundColor(i);
            // headingPadding is used without a null check, so any style given here must carry one.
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

            // The text gets the same background color as the spacer, so the heading reads as one
            // band.
            text.setBackgroundColor(i);
        }



        ViewChecks.checkValue(view, "userMenuSectionHeadingSpacer");
        String str = userMenuSectionHeadingViewModel.title;

        /**
         * The spacer and the heading are only shown when there is a title.
         */

        view.setVisibility(str != null ? View.VISIBLE : View.GONE);

        text.setText(str);
        // The text uses the same null test as the spacer, so the two are always shown or hidden
        // together.
        text.setVisibility(str == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public final ServiceContainer getContainer() {
        return ServiceComponent.Defaults.getContainer();
    }
}
