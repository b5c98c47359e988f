package app.ralletec

import android.content.Context
import android.content.Intent
import app.resources.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import renvitro.RenviTro
import welbemex.tordelor.activity.TabLoginActivity
import kotlin.coroutines.Continuation

/**
 * Shows the external login page: once the presenter's onResult has returned (the owner's
 * precondition, an internet connection), TabLoginActivity is started for result from the current
 * activity with the login URL and the top navigation bar colour, which it opens in a custom tab.
 * The presenter's login flag stays set until the login reply or the activity's result clears it.
 */
class ShowLoginContentCoroutine(
    private val presenter: ExternalLoginPresenter,
    private val loginRenviTro: RenviTro,
    private val context: Context,
    private val topNavigationBarThemeBackgroundColor: Flow<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (presenter.onResult as suspend () -> Unit)()
        val activity = presenter.activityLifecycleMonitor.getActivity()
        val color = topNavigationBarThemeBackgroundColor.firstOrNull()
        val intent = Intent(activity, TabLoginActivity::class.java)
        intent.putExtra("LoginActivity", loginRenviTro.toUrlString())
        if (color != null) {
            intent.putExtra(context.getString(StringResources.top_navigation_bar_theme_background_color), color)
        }
        withContext(Dispatchers.Main) {
            activity.startActivityForResult(intent, TabLoginActivity.LOGIN_REQUEST_CODE)
        }
    }
}
