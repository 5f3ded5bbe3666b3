/*
 * Holds the state shared with DeviceIdConnection: the connected interface, which the connection
 * sets and clears, and the callback run when the service connects.
 */
package app.deviceid;

import android.content.Context;

import app.idservice.DeviceIdInterface;

public final class DeviceIdLoader {
    public DeviceIdInterface deviceId;
    public Callback callback = null;
    public Context context = null;
    public DeviceIdConnection connection;

    public interface Callback<T> {
        void onComplete();
    }
}
