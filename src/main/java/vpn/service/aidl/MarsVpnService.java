/*
 * Declares a Binder interface with two string-returning queries, one boolean-returning call and
 * registration and removal of MarsListener callbacks, together with the Stub and Proxy pair that
 * carries these calls between processes. A client wraps the service binder with Stub.asInterface.
 * The Proxy then writes the interface token and any listener binder and sends a numbered
 * transaction. On the service side, Stub.onTransact checks the token, dispatches to the abstract
 * method and writes an exception marker followed by any result.
 */
package vpn.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MarsVpnService extends IInterface {

    String getMarsGw4Address() throws RemoteException;
    String getMarsVpnGw4Address() throws RemoteException;
    boolean marsStopVpn() throws RemoteException;
	void registerListener(MarsListener listener) throws RemoteException;
	void unregisterListener(MarsListener listener) throws RemoteException;

    abstract class Stub extends Binder implements MarsVpnService {

        /**
         * Every Proxy call writes this token first, and the Stub checks it with enforceInterface,
         * which throws when a parcel carries a different token.
         */
        public static final String DESCRIPTOR = "com.torsavio.marsproxy.IMarsVpnServiceInternal";
		/**
		 * Proxy and onTransact must agree on these codes; they are separate from MarsListener's
		 * code 1, which is handled by a different binder.
		 */
		public static final int TRANSACTION_registerListener = 1;
		public static final int TRANSACTION_unregisterListener = 2;
        public static final int TRANSACTION_getMarsVpnGw4Address = 3;
        public static final int TRANSACTION_getMarsGw4Address = 4;
        public static final int TRANSACTION_marsStopVpn = 5;

		public static MarsVpnService asInterface(IBinder obj) {

			if (obj == null) {
				return null;
			}
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if ((iin != null) && (iin instanceof MarsVpnService)) {
                return (MarsVpnService) iin;
            }
			return new Proxy(obj);
		}

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		    switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerListener:
                    data.enforceInterface(DESCRIPTOR);
                    // The caller's listener binder is turned back into a MarsListener: one from
                    // another process arrives wrapped in MarsListener.Stub.Proxy, and a null
                    // binder arrives as null because asInterface returns null for it.
                    registerListener(MarsListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterListener:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterListener(MarsListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getMarsVpnGw4Address:
                    data.enforceInterface(DESCRIPTOR);
                    String result34 = this.getMarsVpnGw4Address();
                    // The no-exception marker goes before the result because Proxy calls
                    // readException before readString; writing them in the other order would make
                    // the client read the marker as the address.
                    reply.writeNoException();
                    reply.writeString(result34);
                    return true;
                case TRANSACTION_getMarsGw4Address:
                    data.enforceInterface(DESCRIPTOR);
                    String result44 = this.getMarsGw4Address();
                    reply.writeNoException();
                    reply.writeString(result44);
                    return true;
                case TRANSACTION_marsStopVpn:
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = marsStopVpn();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false, and Proxy.marsStopVpn
                    // treats any nonzero value as true.
                    reply.writeInt((result ? 1 : 0));
                    return true;
            }
			return super.onTransact(code, data, reply, flags);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		public static class Proxy implements MarsVpnService {
			public IBinder remote;
			public Proxy(IBinder remote) {
				this.remote = remote;
			}
			
			@Override
			public IBinder asBinder() {
				return remote;
			}

            @Override
            public String getMarsGw4Address() throws RemoteException {
			    Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    // This literal equals DESCRIPTOR; the two must stay identical for the Stub's
                    // enforceInterface check to accept the call.
                    data.writeInterfaceToken("com.torsavio.marsproxy.IMarsVpnServiceInternal");
                    remote.transact(TRANSACTION_getMarsGw4Address, data, reply, 0);
                    // readException rethrows any exception the service side reported before the
                    // string is read, and the finally block recycles both parcels whether the call
                    // succeeds or fails.
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public String getMarsVpnGw4Address() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    data.writeInterfaceToken("com.torsavio.marsproxy.IMarsVpnServiceInternal");
                    remote.transact(TRANSACTION_getMarsVpnGw4Address, data, reply, 0);
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;

            }

            @Override
            public boolean marsStopVpn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken("com.torsavio.marsproxy.IMarsVpnServiceInternal");
                    remote.transact(TRANSACTION_marsStopVpn, data, reply, 0);
                    reply.readException();
                    _result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void registerListener(MarsListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.torsavio.marsproxy.IMarsVpnServiceInternal");
                    // Only the listener's binder is sent, with a null binder standing for a null
                    // listener.
                    data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    remote.transact(Stub.TRANSACTION_registerListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterListener(MarsListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.torsavio.marsproxy.IMarsVpnServiceInternal");
                    data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    remote.transact(Stub.TRANSACTION_unregisterListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
		}

	}
}
