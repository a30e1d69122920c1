package u3ac.u1ff.u392;

import u3ac.u767.u10e7.u84f_2;

/** Stand-in for the androidx compat activity the app's base activity extends. */
public class u10a3_2 extends u84f_2 {
}
