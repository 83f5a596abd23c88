package D8;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Hand-on for lifecycle-viewmodel-compose's viewModel(modelClass, owner, factory, extras), under its shrunk name. */
public final class U4_2 {
    private U4_2() {}

    @SuppressWarnings("unchecked")
    public static ViewModel d(KClass<? extends ViewModel> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        // No key is passed, so the provider's default key for the class applies.
        return ViewModelKt.viewModel((Class<ViewModel>) JvmClassMappingKt.getJavaClass(modelClass), owner, null, factory, extras, composer, 0, 0);
    }
}
