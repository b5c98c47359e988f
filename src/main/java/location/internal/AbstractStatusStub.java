/*
 * Handles transaction codes 1, 2 and 3 from the location service. Each one reads an int status
 * code and whatever trailing value that code carries, then checks the parcel was fully read. It
 * then completes the owning ContentDownloader's task with a normalized status and no result. Every
 * concrete subclass must be a ContentDownloader, because the cast is done on each handled code.
 * Unknown codes return false.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import support.ChannelFlowAdapter;

public abstract class AbstractStatusStub extends EntryPointDependenciesImpl {
    public AbstractStatusStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data) throws RemoteException {
        // status codes other than 0 and 1000..1005 are reported as 13
        int fallbackCode = 13;
        int statusCode;
        switch (code) {
        case 1:
            statusCode = data.readInt();
            // The string array after the status code has to be read so the parcel sits at its end
            // before the fully-read check. Only the status is passed on.
            data.createStringArray();
            ParcelHelper.validateFullyRead(data);
            // Worked values: a code of 0 or 1003 is passed through unchanged, while 1006 or 7
            // becomes 13. The null second argument means the task completes with a status only.
            ChannelFlowAdapter.completeTask(new Status(statusCode == 0 || statusCode >= 1000 && statusCode < 1006 ? statusCode : fallbackCode, null), null, ((ContentDownloader) this).completionSource);
            return true;
        case 2:
            statusCode = data.readInt();
            data.createStringArray();
            ParcelHelper.validateFullyRead(data);
            ChannelFlowAdapter.completeTask(new Status(statusCode == 0 || statusCode >= 1000 && statusCode < 1006 ? statusCode : fallbackCode, null), null, ((ContentDownloader) this).completionSource);
            return true;
        case 3:
            statusCode = data.readInt();
            // The PendingIntent is read here so the parcel is fully consumed before validation.
            PendingIntent pendingIntent = (PendingIntent) ParcelHelper.readParcelable(data, PendingIntent.CREATOR);
            ParcelHelper.validateFullyRead(data);
            ChannelFlowAdapter.completeTask(new Status(statusCode == 0 || statusCode >= 1000 && statusCode < 1006 ? statusCode : fallbackCode, null), null, ((ContentDownloader) this).completionSource);
            return true;
        default:
            return false;
        }
    }
}
