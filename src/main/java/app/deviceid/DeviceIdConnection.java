/*
 * Connects a device-id service to a DeviceIdLoader. When the service connects, the binder becomes
 * a DeviceIdInterface that is stored on the loader, and then the loader's callback is notified.
 * When the service disconnects, the stored interface is cleared. Because of this order, deviceId
 * is already set by the time onComplete runs.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.idservice.DeviceIdInterface;

import java.util.Objects;

public final class DeviceIdConnection implements ServiceConnection {
    public final DeviceIdLoader holder;

    public DeviceIdConnection(DeviceIdLoader deviceIdLoader) {
        this.holder = deviceIdLoader;
    }

    @Override
    public final synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DeviceIdLoader loader = this.holder;
        int transactionCode = DeviceIdInterface.Stub.TRANSACTION_CODE;
        DeviceIdInterface deviceIdInterface;
        if (iBinder == null) {
            deviceIdInterface = null;
        } else {
            // A same-process object that implements DeviceIdInterface is used directly; otherwise
            // calls go through a Proxy wrapped around the binder.
            IInterface localInterface = iBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            deviceIdInterface = localInterface != null && localInterface instanceof DeviceIdInterface ? (DeviceIdInterface) localInterface : new DeviceIdInterface.Stub.Proxy(iBinder);
        }
        loader.deviceId = deviceIdInterface;
        // The callback runs only after deviceId is assigned, so it can read the interface; a null
        // callback is skipped.
        DeviceIdLoader.Callback callback = this.holder.callback;
        if (callback != null) {
            callback.onComplete();
        }
        Objects.requireNonNull(this.holder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.holder.deviceId = null;
    }
}
