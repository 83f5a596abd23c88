package C8;

import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.lifecycle.HiltViewModelExtensions;
import kotlin.jvm.functions.Function1;

/** Hand-on for Hilt's HiltViewModelExtensions.withCreationCallback under its shrunk name. */
public final class W3_2 {
    private W3_2() {}

    public static CreationExtras c(CreationExtras extras, Function1 callback) {
        return HiltViewModelExtensions.withCreationCallback(extras, callback);
    }
}
