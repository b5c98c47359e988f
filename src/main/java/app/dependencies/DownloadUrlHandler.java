/*
 * A suspend lambda that takes a download URL and starts a content download on the
 * ContentDownloader held lazily by the dependencies. create stores the URL in a field, and
 * invokeSuspend reads it, launches the work and returns at once.
 */
package app.dependencies;

import app.content.ContentDownloadCoroutine;
import app.content.ContentDownloader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import dependencies.EntryPointDependenciesImpl;

@DebugMetadata(c = "welbemex.tordelor.dependencies.EntryPointDependenciesImpl$webContentViewModelCreator$2$3", f = "EntryPointDependenciesImpl.kt", l = {}, m = "invokeSuspend")
public final class DownloadUrlHandler extends SuspendLambda implements Function2 {
    // The URL for this run, set by create before invokeSuspend reads it; it stays null on the
    // instance that create is called on.
    public Object url;
    public final EntryPointDependenciesImpl dependencies;

    public DownloadUrlHandler(EntryPointDependenciesImpl entryPointDependenciesImpl, Continuation<? super DownloadUrlHandler> continuation) {
        super(2, (Continuation) continuation);
        this.dependencies = entryPointDependenciesImpl;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets its own copy that carries the URL, so the instance create is called on is
        // never given a URL.
        DownloadUrlHandler handler = new DownloadUrlHandler(this.dependencies, (Continuation) continuation);
        handler.url = obj;
        return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadUrlHandler) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any download starts.
        ResultKt.throwOnFailure(obj);
        String str = (String) this.url;
        ContentDownloader downloader = (ContentDownloader) this.dependencies.contentDownloader.getValue();
        downloader.getClass();
        Intrinsics.checkNotNullParameter(str, "downloadUrl");
        ContentDownloadCoroutine download = new ContentDownloadCoroutine(downloader, str, null);
        // The download is launched in the downloader's own scope, so its lifetime follows that
        // scope and not the caller's. This lambda finishes with Unit without waiting for it.
        BuildersKt.launch(downloader.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, download);
        return Unit.INSTANCE;
    }
}
