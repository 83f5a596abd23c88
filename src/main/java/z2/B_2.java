/*
 * Interface with two methods: one returns a Bundle, the other an int.
 */
package z2;

import android.os.Bundle;

public interface B_2 {
    Bundle a();

    int b();
}
