/*
 * ყ returns only a local u10e7 registered under DESCRIPTOR; a null or remote binder gives null.
 */
package u84f.u3d9.u1ff.u1ff.u3d9;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the ad SDK's object-wrapper interface; u10e7_2.ყ turns a binder back into it. */
public interface u10e7 extends IInterface {

    abstract class u10e7_2 extends Binder implements u10e7 {
        public static final String DESCRIPTOR = "u84f.u3d9.u1ff.u1ff.u3d9.u10e7";

        protected u10e7_2() {
            attachInterface(this, DESCRIPTOR);
        }

        public static u10e7 ყ(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof u10e7 ? (u10e7) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
