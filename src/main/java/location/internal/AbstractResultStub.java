/*
 * Handles transaction code 1 by reading a LocationSettingsResult from the incoming parcel. It then
 * completes the owning callback's task with that result's status and the result itself. Any other
 * code returns false so the transaction is left unhandled.
 */
package location.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import location.LocationSettingsResult;
import misc.ResultHolder;
import support.ChannelFlowAdapter;

public abstract class AbstractResultStub extends EntryPointDependenciesImpl {

    public AbstractResultStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data) throws RemoteException {
        if (code != 1) {
            return false;
        } else {
            // The result is read before the fully-read check so the parcel is consumed in order.
            // The cast on the next lines requires every concrete subclass to be a
            // LastLocationCallback, or a ClassCastException is thrown.
            LocationSettingsResult responses = (LocationSettingsResult) ParcelHelper.readParcelable(data, LocationSettingsResult.CREATOR);
            ParcelHelper.validateFullyRead(data);
            LastLocationCallback callback = (LastLocationCallback) this;
            Status status = responses.status;
            ResultHolder holder = new ResultHolder(0);
            holder.result = responses;
            ChannelFlowAdapter.completeTask(status, holder, callback.completionSource);
            return true;
        }
    }
}
