/*
 * Obtains the device advertising identifier by binding to the identifier service in the
 * com.google.android.gms package and talking to its binder directly. fetchAdInfo first checks that
 * the com.android.vending package is installed. It then binds with a ServiceBinderWaiter and
 * blocks until the connection callback delivers the binder. The binder is wrapped in
 * AdvertisingIdServiceProxy for two transactions, and the service is unbound in a finally block.
 * Because takeBinder blocks, calling this on the thread that delivers service callbacks would wait
 * indefinitely.
 */
package app.identity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdFetcher {

    /**
     * Throws NameNotFoundException when the package is missing, IOException when binding fails,
     * and any RemoteException raised by a transaction.
     */
    public static AdvertisingIdInfo fetchAdInfo(final Context context) throws Exception {
        PackageManager pm = context.getPackageManager();
        try {
            // Only whether this lookup succeeds matters; the returned package info is discarded.
            pm.getPackageInfo("com.android.vending", 0);
        } catch (Exception e) {
            throw e;
        }

        ServiceBinderWaiter waiter = new ServiceBinderWaiter();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // A false result means nothing was bound, so unbinding is skipped and an IOException is
        // raised instead.
        boolean bound = context.bindService(intent, waiter, Context.BIND_AUTO_CREATE);
        if (bound) {
            try {
                // Blocks until onServiceConnected puts the binder into the queue.
                IBinder binder = waiter.takeBinder();
                AdvertisingIdServiceProxy proxy = new AdvertisingIdServiceProxy(binder);
                String advertisingId = proxy.getAdvertisingId();
                proxy.isLimitAdTrackingEnabled();
                return new AdvertisingIdInfo(advertisingId);
            } catch (Exception e) {
                throw e;
            } finally {
                // Runs whether the calls succeed or throw, so the binding never outlives this
                // call.
                context.unbindService(waiter);
            }
        } else {
            throw new IOException("Google Play connection failed");
        }
    }

    // -----------------------------------------------------------------------
    // Inner types
    // -----------------------------------------------------------------------

    public static final class AdvertisingIdInfo {
        public final String advertisingId;
        public AdvertisingIdInfo(String advertisingId) { this.advertisingId = advertisingId; }
    }

    /**
     * Hands the binder from the connection callback to the waiting caller through a queue that
     * holds one element.
     */
    public static final class ServiceBinderWaiter implements ServiceConnection {
        public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
        /**
         * Lets takeBinder run once per waiter; a second call throws IllegalStateException.
         */
        public boolean bound = false;

        public final IBinder takeBinder() throws InterruptedException {
            if (bound) throw new IllegalStateException();
            bound = true;
            return binderQueue.take();
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // put blocks while an untaken binder is already queued, and an interrupt drops
                // this binder silently.
                binderQueue.put(service);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // Do nothing.
        }
    }

    /**
     * Each call writes the interface token, transacts a numbered code, then rethrows any remote
     * exception through readException before reading the result.
     */
    public static final class AdvertisingIdServiceProxy implements IInterface {
        public final IBinder binder;
        public AdvertisingIdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        public final String getAdvertisingId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Flags of 0 make this a synchronous two-way call, and code 1 replies with a
                // string.
                binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                // Both parcels go back to the pool even when the transaction throws.
                reply.recycle();
                data.recycle();
            }
        }

        public final boolean isLimitAdTrackingEnabled() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(1);
                binder.transact(2, data, reply, 0);
                reply.readException();
                // Any nonzero reply int yields true.
                return 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
