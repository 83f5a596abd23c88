package C8;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Hand-on for hilt-navigation-compose's createHiltViewModelFactory under its shrunk name, for callers that pass the composer. */
public final class k4_2 {
    private k4_2() {}

    public static ViewModelProvider.Factory d(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
    }
}
