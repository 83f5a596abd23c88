/*
 * Lets a caller obtain view-model storage for an owner without resolving it up front: the
 * kotlin.Lazy stays unresolved until invoke calls getValue(), and every kind reads from that same
 * owner. Kinds 0 to 26 alternate between the store for even kinds and the creation extras for odd
 * kinds. Kind 27 returns the store, kind 28 the extras, and any other kind, including negatives,
 * falls to the default store branch. A Lazy value that is not a ViewModelStoreOwner throws
 * ClassCastException.
 */
package app.claim;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreAndExtrasSupplier extends kotlin.jvm.internal.Lambda implements Function0 {
	public final int kind;
	/**
	 * Declared as Object yet only ever set to the constructor's kotlin.Lazy; every branch casts it
	 * back before use.
	 */
	public final Object owner;

	public ViewModelStoreAndExtrasSupplier(kotlin.Lazy lazyViewModel, int kind) {
		// Arity zero, matching the no-argument invoke of Function0.
		super(0);
		this.kind = kind;
		this.owner = lazyViewModel;
	}

	// Each kind supplies either the ViewModelStore or the default creation extras of the lazily resolved owner.
	@Override
	public final Object invoke() {
		// Kinds are not range-checked: anything other than 0 to 28 takes the default store branch.
		switch (kind) {
			case 0:
				// Kind 0 returns the store; getValue() resolves the Lazy on the first invoke of
				// any kind and returns the same owner afterwards.
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 1 returns the owner's default extras and never touches its store.
			case 1: {
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				// Owners without a default provider factory get the fixed fallback CreationExtras.Empty
				// instead of null.
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				// The extras object is whatever the owner's override returns; nothing here copies
				// or adjusts it.
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 2 repeats kind 0; the even kinds 0 through 26 all return the store.
			case 2:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 3 repeats kind 1 line for line, so a change to the extras logic has to be made
			// in every odd branch and in kind 28.
			case 3: {
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 4: store, the same lookup as kind 0.
			case 4:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 5: extras with the Empty fallback, the same as kind 1.
			case 5:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 6: store, resolving the same Lazy as every other kind.
			case 6:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 7: extras, falling back to Empty for owners without a default factory.
			case 7:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 8: store, as for each even kind.
			case 8:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 9: extras with the same instanceof test as kind 1.
			case 9: {
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 10: store of the resolved owner.
			case 10:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 11: extras, Empty when the owner lacks the factory interface.
			case 11:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 12: store, the same as kind 0.
			case 12:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 13: extras, the same as kind 1.
			case 13:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 14: store lookup, unchanged from kind 0.
			case 14:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 15: extras lookup with the Empty fallback.
			case 15:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 16: store, as the even pattern gives.
			case 16:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 17: extras, as the odd pattern gives.
			case 17:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 18: store of the lazily resolved owner.
			case 18:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 19: extras of the lazily resolved owner, or Empty.
			case 19:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 20: store, the same lookup as kind 0.
			case 20:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 21: extras, the same lookup as kind 1.
			case 21:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 22: store, following the even pattern.
			case 22:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 23: extras, following the odd pattern.
			case 23:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 24: store, like kind 0.
			case 24:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 25: extras, the last odd kind in the alternating run.
			case 25:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// Kind 26: store, the last even kind in the alternating run.
			case 26:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 27 breaks the alternation and returns the store, like the default branch.
			case 27:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
			// Kind 28 returns extras with the same Empty fallback as kind 1.
			case 28:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue();
				androidx.lifecycle.HasDefaultViewModelProviderFactory extrasOwner;
				if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
					extrasOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
				} else {
					extrasOwner = null;
				}
				return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
			}
			// The default covers every kind not listed and returns the store.
			default:
				return ((ViewModelStoreOwner) ((kotlin.Lazy) owner).getValue()).getViewModelStore();
		}
	}
}
