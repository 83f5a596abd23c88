/*
 * Holds a one-element Class array naming Bundle and an initially empty ArrayMap.
 */
package z2;

import android.os.Bundle;

public abstract class i_2 {
    public static final Class[] a = {Bundle.class};
    public static final androidx.collection.ArrayMap b = new androidx.collection.ArrayMap(0);
}
