package C8;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hand-on for Hilt's FragmentGetContextFix under its shrunk name. */
public final class q_2 {
    private q_2() {}

    public static boolean b(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
