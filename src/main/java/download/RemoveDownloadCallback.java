/*
 * A one-argument Kotlin function that ignores its argument and, when invoked, removes the stored
 * download id from DownloadManager through its helper, then returns Unit.
 */
package download;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RemoveDownloadCallback extends Lambda implements Function1 {
    public final DownloadHelper owner;
    public final long downloadId;

    public RemoveDownloadCallback(DownloadHelper downloadRepository, long downloadId) {
        super(1);
        this.owner = downloadRepository;
        this.downloadId = downloadId;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // The manager is looked up at invoke time, not at construction.
        this.owner.getDownloadManager().remove(this.downloadId);
        return Unit.INSTANCE;
    }
}
