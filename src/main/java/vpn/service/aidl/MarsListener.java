/*
 * Defines a one-method Binder callback, onEvent, that carries an event code, a timestamp, an IP
 * string, a port and an argument string between processes. Stub.asInterface hands back the local
 * object when the binder lives in the same process and otherwise wraps it in Proxy. Proxy writes
 * the five values in a fixed order, and Stub.onTransact reads them back in that same order for
 * transaction code 1 before calling onEvent.
 */
package vpn.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MarsListener extends IInterface
{
	void onEvent(long event, long timestamp, String ip, long port, String args) throws RemoteException;

	public static abstract class Stub extends Binder implements MarsListener {

		public static MarsListener asInterface(IBinder obj) {

			if (obj == null) {
				return null;
			}
            // A same-process implementation is returned directly, so its calls skip parceling
            // entirely.
            IInterface iin = obj.queryLocalInterface("com.torsavio.marsproxy.IMarsListener");
            if ((iin != null) && (iin instanceof MarsListener)) {
                return (MarsListener) iin;
            }
			return new Proxy(obj);
		}

		public Stub() {
			this.attachInterface(this, "com.torsavio.marsproxy.IMarsListener");
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString("com.torsavio.marsproxy.IMarsListener");
				return true;
			case 1:
				data.enforceInterface("com.torsavio.marsproxy.IMarsListener");
				// The reads must mirror the write order in Proxy.onEvent (long, long, string,
				// long, string); changing one side alone would misread every field.
				onEvent(data.readLong(), data.readLong(), data.readString(),data.readLong(),data.readString());
				reply.writeNoException();
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		public static class Proxy implements MarsListener {
			public IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public void onEvent(long event, long timestamp, String ip, long port, String args) throws RemoteException {

				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
                    data.writeInterfaceToken("com.torsavio.marsproxy.IMarsListener");
                    data.writeLong(event);
                    data.writeLong(timestamp);
                    data.writeString(ip);
                    data.writeLong(port);
                    data.writeString(args);
					// Flag 0 makes the call synchronous: the caller blocks until the remote
					// onEvent returns and its reply is read.
					remote.transact(1, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

		}

	}
}
