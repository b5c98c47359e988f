/*
 * Shows the user menu as a focusable drop-down popup anchored to a view in the activity. The job
 * suspends until the presenter supplies an AppCompatActivity, sizes the popup, picks a theme and
 * optionally wraps the footer in a view model, then hands everything to MenuLoadJob. That job
 * switches to the main dispatcher, where MenuInflateJob builds the UserMenuViewModel, inflates a
 * RecyclerView, binds it through the handler registered in the BindingCache and shows the popup.
 * Any dismissal of the popup, whether from a footer selection, the view model's window launcher or
 * elsewhere, cancels the scope the binding runs in.
 */
package toolbar.usermenu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import app.api.MenuFooter
import app.api.UserMenuApiResponse
import app.resources.DimenIds
import app.resources.IdResources
import app.resources.LayoutIds
import app.theme.UserMenuTheme
import app.ui.ContentInitializer
import renvitro.RenviTro
import app.viewmodel.FooterViewModel
import app.viewmodel.NavigationFooterTheme
import app.viewmodel.ThemedMenuFooter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welbemex.tordelor.content.viewbinding.BindingCache
import welbemex.tordelor.content.viewbinding.BindingHandler
import androidx.appcompat.app.AppCompatActivity
import functions.Supplier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import welbemex.tordelor.databinding.RecyclerBinding

/**
 * Holds the presenter, the optional footer and the menu response; each invoke builds a fresh popup
 * and presents the menu again.
 */
class UserMenuPresentJob(
    private val presenter: UserMenuPresenter,
    private val menuItem: MenuFooter?,
    private val menuSource: UserMenuApiResponse
) : suspend (CoroutineScope) -> Unit {
    /** The form Java callers use: `new UserMenuPresentJob(presenter, footer, menu, null)`; the last argument is not used. */
    constructor(
        presenter: UserMenuPresenter,
        menuItem: MenuFooter?,
        menuSource: UserMenuApiResponse,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : this(presenter, menuItem, menuSource)

    /**
     * The scope passed in is not used; present() opens its own coroutineScope for the inflation
     * work.
     */
    override suspend fun invoke(scope: CoroutineScope) = present()

    suspend fun present() {
        // loadUserMenu receives this continuation and may return the activity at once or suspend
        // and resume it later.
        val activity = suspendCoroutineUninterceptedOrReturn<AppCompatActivity> { presenter.loadUserMenu(it) }
        // Without the anchor view there is nothing to drop the popup from, so the job ends quietly
        // before a popup is created.
        val anchor = activity.findViewById<View>(IdResources.anchor) ?: return
        val popup = PopupWindow().apply {
            // Width comes from a dimension resource, truncated to whole pixels by toInt, while
            // height follows the content.
            width = presenter.resourceProvider.getDimension(DimenIds.user_menu_width).toInt()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isFocusable = true
        }
        // A theme from the presenter wins; when themeProvider returns null, the theme is built
        // from resources.
        val theme = presenter.themeProvider() ?: UserMenuTheme.fromResources(presenter.resourceProvider)
        // With no footer the view model stays null; otherwise the footer takes the theme's
        // background, title and text colors, and its selection handler closes this same popup.
        val footerViewModel = menuItem?.let { footer ->
            FooterViewModel(
                ThemedMenuFooter(
                    footer,
                    NavigationFooterTheme(
                        theme.backgroundColor,
                        theme.titleColor,
                        theme.textColor
                    )
                ),
                MenuSelectionHandler(presenter, popup)
            )
        }
        // If the binder launches coroutines in the scope it is given, structured concurrency keeps
        // present() suspended until they finish or the popup's dismissal cancels them.
        coroutineScope {
            MenuLoadJob(presenter, menuSource, theme, activity, footerViewModel, popup, anchor).run()
        }
    }

    private class MenuLoadJob(
        private val presenter: UserMenuPresenter,
        private val menuSource: UserMenuApiResponse,
        private val theme: UserMenuTheme,
        private val activity: Activity,
        private val footerViewModel: FooterViewModel?,
        private val popup: PopupWindow,
        private val anchor: View
    ) {
        suspend fun run() {
            // Inflation, binding and showing the popup touch views, so they run on
            // Dispatchers.Main, and this withContext scope is the one the binding uses and the
            // dismiss listener cancels.
            withContext(Dispatchers.Main) {
                MenuInflateJob(
                    presenter,
                    menuSource,
                    theme,
                    activity,
                    footerViewModel,
                    popup,
                    anchor
                ).run(this)
            }
        }

        private class MenuInflateJob(
            private val presenter: UserMenuPresenter,
            private val menuSource: UserMenuApiResponse,
            private val theme: UserMenuTheme,
            private val activity: Activity,
            private val footerViewModel: FooterViewModel?,
            private val popup: PopupWindow,
            private val anchor: View
        ) {
            /**
             * Throws if inflation yields nothing, if the layout root is not a RecyclerView, or if
             * no binder is registered for UserMenuViewModel.
             */
            fun run(scope: CoroutineScope) {
                val viewModel = UserMenuViewModel(
                    presenter.resourceProvider,
                    menuSource,
                    theme,
                    ContentInitializer.forActivity(activity),
                    presenter.onMenuLinkClick,
                    MenuWindowLauncher(presenter, popup),
                    footerViewModel
                )
                // Inflated without a parent, so the root's layout params are not applied; the
                // popup becomes its container.
                val view = activity.layoutInflater.inflate(LayoutIds.user_menu_view_model, null as ViewGroup?, false)
                    ?: throw NullPointerException("rootView")
                val recyclerView = view as RecyclerView
                val binding = RecyclerBinding(recyclerView)
                // Look up the binder registered for this view model type
                val factory = (presenter.serviceLazy.value as BindingCache).entries[UserMenuViewModel::class.java] as (() -> Any)?
                    ?: throw Exception("Unhandled ViewModel type: ${UserMenuViewModel::class.java}, actual ViewModel: $viewModel")
                // Only the BindingHandler type is checked at runtime; its generic arguments are
                // not.
                val handler = factory() as BindingHandler<RecyclerBinding, UserMenuViewModel>
                handler.bind(scope, binding, viewModel)
                popup.contentView = recyclerView
                // Content is bound and set before the popup is shown below the anchor.
                popup.showAsDropDown(anchor)
                // Dismissing the popup cancels the scope the binding runs in
                popup.setOnDismissListener { scope.cancel() }
            }

            /**
             * Given to the view model as its way to close the menu; the dismissal is posted on the
             * presenter's scope with the main dispatcher, so callers need not be on the main
             * thread.
             */
            private class MenuWindowLauncher(
                private val presenter: UserMenuPresenter,
                private val popup: PopupWindow
            ) : Supplier<Unit> {
                override fun invoke() {
                    presenter.coroutineScope.launch(Dispatchers.Main) {
                        popup.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Handles a footer selection: the value goes to the presenter first, then the popup closes,
     * and the dismiss listener in turn cancels the binding scope.
     */
    private class MenuSelectionHandler(
        private val presenter: UserMenuPresenter,
        private val popup: PopupWindow
    ) : (RenviTro) -> Unit {
        override fun invoke(url: RenviTro) {
            presenter.onUrlResolved(url)
            popup.dismiss()
        }
    }

}
