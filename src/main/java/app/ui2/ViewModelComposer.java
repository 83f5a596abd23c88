/*
 * Gets a composition's view model for a class from Java: a Kotlin class is turned into its Java
 * class, then Compose's viewModel returns the owner's stored instance or makes one with the
 * factory and extras.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Compose's viewModel(...) as the screens' compiled code calls it: the owner's view model of the class, made by the factory. */
public final class ViewModelComposer {
    private ViewModelComposer() {}

    public static ViewModel getViewModel(KClass<? extends ViewModel> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return obtainViewModel(JvmClassMappingKt.getJavaClass(modelClass), owner, factory, extras, composer);
    }

    public static ViewModel obtainViewModel(Class<? extends ViewModel> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        // With a null key the store keeps one instance per class, so repeat calls for the same
        // owner and class return the same object.
        return ViewModelKt.viewModel((Class<ViewModel>) modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
