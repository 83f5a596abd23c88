package app.compose;


import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;

public abstract class ViewTreeOwners {

    public static final DynamicProvidableCompositionLocal LocalViewTreeOwner;

    /**
     * Returns the value of LocalViewTreeOwner, or, when that value is null, the result of ViewTreeViewModelStoreOwner.get
     * on the current view.
     */
    public static ViewModelStoreOwner currentLifecycleOwner(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-584162872);
        ViewModelStoreOwner lifecycleOwner = (ViewModelStoreOwner) composerImpl.consume(LocalViewTreeOwner);
        if (lifecycleOwner == null) {
            // Falls back to the owner attached to the current view tree.
            composerImpl.startReplaceableGroup(1382572291);
            lifecycleOwner = androidx.lifecycle.ViewTreeViewModelStoreOwner.get(composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalView()));
            composerImpl.endReplaceGroup();
        }
        // Each V call here is closed by a q(false) call, including the nested one; keep them
        // paired.
        composerImpl.endReplaceGroup();
        return lifecycleOwner;
    }

    static {
        // LocalViewTreeOwner is built with NullProvider, whose invoke returns null.
        NullProvider nullProvider = NullProvider.instance;
        LocalViewTreeOwner = new DynamicProvidableCompositionLocal(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), nullProvider);
    }

}
