/*
 * Binds a user menu link row. When present, the theme styles the backgrounds, padding, text
 * colours and text sizes. The view model's flag shows or hides the heading space. Clicks on the
 * link container are collected in the given scope and run the view model's click action. The icon,
 * title and subtitle are filled from the view model, and whether an icon URL exists decides both
 * the icon's visibility and the text container's padding.
 */
package toolbar.usermenu;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import adapters.ChannelFlowAdapter;

import app.theme.UserMenuTheme;
import app.theme.Padding;
import app.ui.bindings.ImageViewBindingAdapters;

import org.koin.core.Koin;

import kotlinx.coroutines.CoroutineScope;

import welbemex.tordelor.content.viewbinding.BindingHandler;
import welbemex.tordelor.content.viewbinding.ViewClicksCoroutine;
import welbemex.tordelor.content.viewbinding.ViewModelBinderUtilsKt;

import welbemex.tordelor.databinding.UserMenuSectionLinkViewModelBinding;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.component.KoinComponent;

import util.DurationFactory;

import androidx.viewbinding.ViewBinding;
import org.koin.core.context.GlobalContext;

public final class UserMenuSectionLinkViewModelBinder implements BindingHandler {
    @Override
    public final void bind(CoroutineScope coroutineScope, ViewBinding viewBinding, ViewModel viewModel) {
        UserMenuSectionLinkViewModelBinding userMenuSectionLinkBinding = (UserMenuSectionLinkViewModelBinding) viewBinding;
        UserMenuSectionLinkViewModel userMenuSectionLinkViewModel = (UserMenuSectionLinkViewModel) viewModel;

        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(userMenuSectionLinkBinding, "binding");
        Intrinsics.checkNotNullParameter(userMenuSectionLinkViewModel, "viewModel");

        String str = userMenuSectionLinkViewModel.iconUrl;

        TextView acTextView2 = userMenuSectionLinkBinding.subtitle;
        TextView acTextView = userMenuSectionLinkBinding.title;
        View view = userMenuSectionLinkBinding.userMenuSectionLinkContainer;
        final View view2 = userMenuSectionLinkBinding.userMenuSectionLinkHeadingSpace;

        UserMenuTheme menuStyle = userMenuSectionLinkViewModel.style;

        if (menuStyle != null) {
            view2.setBackgroundColor(menuStyle.backgroundColor);
            view.setBackgroundColor(menuStyle.containerBackgroundColor);

            LinearLayout navMenuTextContainer = userMenuSectionLinkBinding.navMenuTextContainer;
            Intrinsics.checkNotNullExpressionValue(navMenuTextContainer, "navMenuTextContainer");
            // A link with an icon URL gets paddingWithIcon; one whose iconUrl is null gets
            // paddingWithoutIcon.
            Padding padding = str != null ? menuStyle.paddingWithIcon : menuStyle.paddingWithoutIcon;

            DurationFactory.applyPadding(navMenuTextContainer, padding);

            // A ColorStateList uses the first entry whose states match. A pressed title therefore
            // takes titlePressedColor, and the empty state set catches every other state with
            // titleColor, so the pressed entry must come first.
            acTextView.setTextColor(new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[0]
                    },
                    new int[]{
                            menuStyle.titlePressedColor,
                            menuStyle.titleColor
                    }
            ));


            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the theme's text sizes are taken as raw
            // pixels.
            acTextView.setTextSize(0, menuStyle.titleTextSize);
            acTextView2.setTextColor(menuStyle.subtitleColor);
            acTextView2.setTextSize(0, menuStyle.subtitleTextSize);
        }

        Intrinsics.checkNotNullExpressionValue(view2, "userMenuSectionLinkHeadingSpace");
        // Only rows flagged visible show the heading space; UserMenuViewModel sets that flag for
        // the first link of a section without a heading.
        view2.setVisibility(userMenuSectionLinkViewModel.isVisible ? View.VISIBLE : View.GONE);

        Intrinsics.checkNotNullExpressionValue(view, "userMenuSectionLinkContainer");

        // Clicks on the container run the view model's click action.
        ViewModelBinderUtilsKt.collectIn(
                ChannelFlowAdapter.asFlow(new ViewClicksCoroutine(view, null)),
                coroutineScope,
                new UserMenuSectionLinkBindCoroutine(userMenuSectionLinkViewModel, null));

        // Throws if the binding holds no icon view.
        ImageView imageView = userMenuSectionLinkBinding.icon;
        Intrinsics.checkNotNull(imageView);


        // The icon is only shown when the link has an icon URL.
        imageView.setVisibility(str != null ? View.VISIBLE : View.GONE);
        imageView.setContentDescription(userMenuSectionLinkViewModel.contentDescription);

        // A null URL is passed on as well; the icon is already hidden in that case.
        ImageViewBindingAdapters.bindImageUriDefault(imageView, str, null, 28);

        acTextView.setText(userMenuSectionLinkViewModel.title);
        String str2 = userMenuSectionLinkViewModel.subtitle;
        // A null subtitle clears the text and hides the view, so the row takes no height for it.
        acTextView2.setText(str2);
        acTextView2.setVisibility(str2 == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
