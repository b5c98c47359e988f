package welbemex.tordelor.location;


import app.flow.w0_2;

import nb.b_2$e0;
import nb.b_2$f0;


import app.content.e2_2;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Starts the site lookup as soon as it is constructed and reports through the three callbacks.
 */
public final class SiteLocator {
    public final Function1<Continuation<? super AppCompatActivity>, Object> onSiteFound;
    public final Function1<e2_2, Unit> onError;
    public final Function1<oa.b_2, Unit> onResult;
    public AlertDialog dialog;

    public SiteLocator(
            w0_2 locateSiteApiResponse,
            b_2$e0 transform,
            b_2$f0 transform2,
            LocateSiteResultHandler fragment) {

        GlobalScope scope = GlobalScope.INSTANCE;
        Intrinsics.checkNotNullParameter(locateSiteApiResponse, "locateSiteApiResponse");
        this.onSiteFound = transform;
        this.onError = (Function1<e2_2, Unit>) (Function1) transform2;
        this.onResult = fragment;
        // Launched in a scope that is not tied to a lifecycle, so the job can outlive the screen
        // that created it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocateSiteJob(locateSiteApiResponse, this, null));
    }
}
