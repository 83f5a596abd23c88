/*
 * A Kotlin no-argument function that answers one of two questions for a view-model lookup: which
 * ViewModelStore to use, or which CreationExtras to pass. The owner comes from a Lazy that is
 * forced only when invoke runs, not at construction. classId fixes the answer. Ids 0, 2, 3 and 5,
 * 6 and each even id from 8 to 28 return the owner's store. Ids 1, 4, 7, each odd id from 9 to 27,
 * and every other value return creation extras.
 */
package app.account.menu;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
	public final int classId;
	/**
	 * Typed Object, but every branch casts it to Lazy, and the constructor accepts only a Lazy.
	 */
	public final Object $ownerProducer;

	public ViewModelOwnerProvider(Lazy ownerProducer, int classId) {
		// Arity 0 marks this as a function that takes no arguments.
		super(0);
		this.classId = classId;
		this.$ownerProducer = ownerProducer;
	}

	@Override
	public final Object invoke() {
		switch (this.classId) {
			case 0:
				// Forcing the Lazy may create the owner on the first call; later calls get the
				// same cached owner, as Lazy guarantees.
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 1: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				// Only owners that provide defaults contribute extras. A ComponentActivity or a
				// Fragment implements this interface, while a bare ViewModelStoreOwner does not.
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				// An owner without defaults gets CreationExtras.Empty, so this branch does not
				// return null unless the owner's own getter does.
				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			case 2:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			// Id 3 returns the store like id 2, so ids 0 to 7 do not simply alternate between
			// store and extras.
			case 3:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 4: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			case 5:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 6:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 7: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			// From 8 on, the pattern is regular: even ids return the store and odd ids return
			// extras. For example, 12 returns the store and 13 returns extras.
			case 8:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 9: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			case 10:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 11: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			case 12:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 13: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			// Nothing is cached across calls: each invoke asks the owner again, so the result is
			// whatever the owner reports at that moment.
			case 14:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 15: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			case 16:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 17: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			case 18:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 19: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			case 20:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 21: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			case 22:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 23: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			case 24:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 25: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			case 26:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			case 27: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
			// 28 is the highest explicit id, and it returns the store.
			case 28:
				return ((ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue()).getViewModelStore();
			// Any unlisted id, whether 29 and above or negative, takes the extras path rather than
			// failing.
			default: {
				ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) $ownerProducer).getValue();
				HasDefaultViewModelProviderFactory hasDefault = null;
				if (owner instanceof HasDefaultViewModelProviderFactory) {
					hasDefault = (HasDefaultViewModelProviderFactory) owner;
				}

				return hasDefault != null ? hasDefault.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			}
		}
	}
}
