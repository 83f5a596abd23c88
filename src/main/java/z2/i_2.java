package z2;

import android.os.Bundle;

public abstract class i_2 {
    /**
     * Class array whose only entry is Bundle.class.
     */
    public static final Class[] a = {Bundle.class};
    public static final x.e_2 b = new x.e_2(0);
}
