package download;

import core.Unit;

import functions.Function1;

import internal.Lambda;

/**
 * Takes one argument and ignores it. Each call removes the captured download ID from the owner's
 * DownloadManager.
 */
public final class RemoveDownloadCallback extends Lambda implements Function1 {
    public final DownloadRepository owner;
    public final long downloadId;

    public RemoveDownloadCallback(DownloadRepository downloadRepository, long downloadId) {
        super(1);
        this.owner = downloadRepository;
        this.downloadId = downloadId;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        this.owner.getDownloadManager().remove(this.downloadId);
        return Unit.INSTANCE;
    }
}
