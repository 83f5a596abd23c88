package app.compose;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;

import d0.T_2;
import d0.n_2;
import d0.r_2;
import d0.z_2;

public abstract class ViewTreeOwners {

    public static final z_2 LocalViewTreeOwner;

    /**
     * Returns the value of LocalViewTreeOwner, or, when that value is null, the result of ViewTreeViewModelStoreOwner.get
     * on the current view.
     */
    public static ViewModelStoreOwner currentLifecycleOwner(n_2 composer) {
        r_2 composerImpl = (r_2) composer;
        composerImpl.V(-584162872);
        ViewModelStoreOwner lifecycleOwner = (ViewModelStoreOwner) composerImpl.k(LocalViewTreeOwner);
        if (lifecycleOwner == null) {
            // Falls back to the owner attached to the current view tree.
            composerImpl.V(1382572291);
            lifecycleOwner = androidx.lifecycle.ViewTreeViewModelStoreOwner.get((View) composerImpl.k(AndroidCompositionLocals_androidKt.f));
            composerImpl.q(false);
        }
        // Each V call here is closed by a q(false) call, including the nested one; keep them
        // paired.
        composerImpl.q(false);
        return lifecycleOwner;
    }

    static {
        // LocalViewTreeOwner is built with NullProvider, whose invoke returns null.
        NullProvider nullProvider = NullProvider.instance;
        LocalViewTreeOwner = new z_2(T_2.f, nullProvider);
    }

}
