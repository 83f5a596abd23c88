/*
 * Contract that turns a B_2 into another B_2 for a target width and height.
 */
package h7;

import android.content.Context;

import j7.B_2;

public interface o_2
extends g_2 {

    public B_2 a(Context context, B_2 resource, int width, int height);
}
