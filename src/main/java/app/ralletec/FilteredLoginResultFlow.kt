package app.ralletec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import welbemex.tordelor.activity.ActivityResult
import welbemex.tordelor.activity.TabLoginActivity

/**
 * The activity results of the external login page (TabLoginActivity, started for result by
 * ShowLoginContentCoroutine under LOGIN_REQUEST_CODE); other results and values are dropped.
 */
class FilteredLoginResultFlow(activityResults: Flow<*>) : Flow<ActivityResult> by activityResults
    .filterIsInstance<ActivityResult>()
    .filter({ it.requestCode == TabLoginActivity.LOGIN_REQUEST_CODE })
