package app.viewmodel

import androidx.drawerlayout.widget.DrawerLayout
import app.ui.bindings.setDrawerOpen
import app.ui.bindings.setDrawerOpenChanged
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest
import welbemex.tordelor.content.viewbinding.collectWithOwner
import welbemex.tordelor.content.viewbinding.inflateBinding
import welbemex.tordelor.databinding.NavigationMenuBinding
import welbemex.tordelor.databinding.ScreenBinding

/**
 * Collects the bound ViewModel: binds its navigation menu into the drawer's
 * menu container and drives the drawer's open and lock state from the
 * ViewModel's state, or clears the container when no ViewModel is bound.
 */
internal class BindScreenCoroutine(
        private val owner: ScreenViewModelBinder,
        private val binding: ScreenBinding,
        private val bindingSource: ResolvedViewBinder,
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: ScreenViewModelBinder, binding: ScreenBinding, bindingSource: ResolvedViewBinder, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(owner, binding, bindingSource)

    override suspend fun invoke(scope: CoroutineScope) = bind()

    /**
     * collectLatest cancels the previous ViewModel's scope, and with it its binder and collectors,
     * as soon as a new value arrives, so only one ViewModel ever drives the drawer.
     */
    suspend fun bind() = owner.menuFlow.collectLatest { viewModel ->
        if (viewModel == null) {
            binding.navigationMenuContainer.removeAllViews()
            return@collectLatest
        }
        val container = binding.navigationMenuContainer
        // A fresh menu binding is inflated for each ViewModel; the `!!` throws if inflation
        // returns null.
        val navigationBinding = container.inflateBinding(NavigationMenuBinding::inflate)!!

        val drawer = binding.navigationDrawer
        // Opening or closing the drawer by hand writes back into footerVisible, which the
        // collector below turns into setDrawerOpen again, keeping drawer and state in step.
        drawer.setDrawerOpenChanged { isOpen -> viewModel.footerVisible.value = isOpen }
        // Coroutine scope that stays active as long as the ViewModel is bound.
        coroutineScope {
            // No binder is registered for this ViewModel type.
            val factory = bindingSource.lazyResolver.value.entries[viewModel.javaClass]
                    ?: throw Exception("Unhandled ViewModel type: ${viewModel.javaClass}, actual ViewModel: $viewModel")
            // The binder is launched in this scope, so it stops when the next ViewModel replaces
            // this one.
            factory()
                    .bind(this, navigationBinding, viewModel)

            viewModel.footerVisible.collectWithOwner(this) { isVisible ->
                drawer.setDrawerOpen(isVisible!!)
            }

            // A false menuTitle locks the drawer closed, so the user cannot swipe it open.
            viewModel.menuTitle.collectWithOwner(this) { menuTitle ->
                drawer.setDrawerLockMode(if (menuTitle == true) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        }
    }
}
