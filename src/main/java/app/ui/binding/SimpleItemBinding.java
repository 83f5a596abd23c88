/*
 * Binds a set of layout variants that have no variables or expressions; _private picks the
 * variant, and the constructor picks the root view type from it. Every variant behaves the same
 * way: invalidateAll sets bit 0x1 and requests a rebind, executeBindings only clears the flags,
 * and hasPendingBindings reports whether a bit is still set. No fields are observed, and
 * setVariable accepts any id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

public final class SimpleItemBinding extends ViewDataBinding {

    // layout variant served by this binding
    public final int _private;
    /**
     * Only bit 0x1 is ever set, by invalidateAll; the -1 from the mapping constructor is replaced
     * at once.
     */
    public long dirtyFlags;

    /**
     * Fixes the variant at 3 and passes the caller's localFieldCount to the base. It sets no flags
     * and does not call invalidateAll, so hasPendingBindings is false until something invalidates
     * it.
     */
    public SimpleItemBinding(int localFieldCount, @NonNull View rootView, @Nullable Object bindingComponent) {
        super(bindingComponent, rootView, localFieldCount);
        this._private = 3;
    }

    public SimpleItemBinding(@NonNull View rootView, int variant) {
        // Maps a single slot, the root view, whose type depends on the variant.
        this(rootView, variant, mapBindings(null, rootView, 1, null, null));
    }

    private SimpleItemBinding(View rootView, int variant, Object[] bindings) {
        super(null, rootView, 0);
        this._private = variant;
        this.dirtyFlags = -1L;
        // Variant 6 has a MaterialDivider as root. Every other variant, including 3 and any
        // unknown number, has a LinearLayout, so the cast throws if the inflated root is the other
        // type.
        switch (variant) {
            case 6 :
                ((MaterialDivider) bindings[0]).setTag(null);
                break;
            default :
                ((LinearLayout) bindings[0]).setTag(null);
        }
        setRootTag(rootView);
        // Starts with 0x1 so a rebind is requested and the first pass clears the bit.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No branch writes to a view; each one clears the flags under the lock, so
        // hasPendingBindings returns false after the pass. Variant 6 and unknown values take the
        // default branch.
        switch (_private) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags = 0L;
                }
                break;
            }
            case 1 : {
                synchronized(this) {
                    dirtyFlags = 0L;
                }
                break;
            }
            case 2 : {
                synchronized(this) {
                    dirtyFlags = 0L;
                }
                break;
            }
            case 3 : {
                synchronized(this) {
                    dirtyFlags = 0L;
                }
                break;
            }
            case 4 : {
                synchronized(this) {
                    dirtyFlags = 0L;
                }
                break;
            }
            case 5 : {
                synchronized(this) {
                    dirtyFlags = 0L;
                }
                break;
            }
            default : {
                synchronized(this) {
                    dirtyFlags = 0L;
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Every branch runs the same test: true while any flag bit remains.
        switch (_private) {
            case 0 : {
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
            case 1 : {
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
            case 2 : {
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
            case 3 : {
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
            case 4 : {
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
            case 5 : {
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
            default : {
                synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, which loses nothing since 0x1 is the only bit in use, then
        // requests a rebind.
        switch (_private) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags = 0x1L;
                }
                super.requestRebind();
                break;
            }
            case 1 : {
                synchronized(this) {
                    dirtyFlags = 0x1L;
                }
                super.requestRebind();
                break;
            }
            case 2 : {
                synchronized(this) {
                    dirtyFlags = 0x1L;
                }
                super.requestRebind();
                break;
            }
            case 3 : {
                synchronized(this) {
                    dirtyFlags = 0x1L;
                }
                super.requestRebind();
                break;
            }
            case 4 : {
                synchronized(this) {
                    dirtyFlags = 0x1L;
                }
                super.requestRebind();
                break;
            }
            case 5 : {
                synchronized(this) {
                    dirtyFlags = 0x1L;
                }
                super.requestRebind();
                break;
            }
            default : {
                synchronized(this) {
                    dirtyFlags = 0x1L;
                }
                super.requestRebind();
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so every variant returns false.
        switch (_private) {
            case 0 : {
                return false;
            }
            case 1 : {
                return false;
            }
            case 2 : {
                return false;
            }
            case 3 : {
                return false;
            }
            case 4 : {
                return false;
            }
            case 5 : {
                return false;
            }
            default : {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variant returns true for any id and ignores the value, so setting a variable never
        // changes a flag or schedules a rebind.
        switch (_private) {
            case 0 : {
                return true;
            }
            case 1 : {
                return true;
            }
            case 2 : {
                return true;
            }
            case 3 : {
                return true;
            }
            case 4 : {
                return true;
            }
            case 5 : {
                return true;
            }
            default : {
                return true;
            }
        }
    }

}
