/*
 * Binds one of three layout variants chosen by _private. Variant 0 shapes a card from a
 * LoadingItem's positional edges, variant 1 writes a ClaimDetailLargeBoldTextItem's title and
 * subtitle, and any other variant writes a Field's name and value. The fields item and data change
 * role by variant, holding either views or the bound variable, so each executeBindings branch
 * casts them to what its variant stores. setVariable stores the value with bit 0x1, invalidateAll
 * sets 0x2, and every branch rebinds when either bit is set.
 */
package app.ui.binding;

import app.claims.categories.LoadingItem;
import app.claims.detail.ClaimDetailLargeBoldTextItem;
import app.ui2.ViewBindingsKt;
import app.adapter.text.TextBindingAdapters;
import app.ui.EdgeFlag;
import app.selection.ItemEdges;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.Field;

import com.google.android.material.card.MaterialCardView;

public final class FieldCardBinding extends ViewDataBinding {

    // layout variant served by this binding
    public final int _private;
    /**
     * Bit 0x1 marks a new variable and bit 0x2 a full invalidate; the 0x3 mask in executeBindings
     * reacts to either.
     */
    public long dirtyFlags;
    public final View valueView;
    /**
     * The private constructor stores the second TextView here, and variant 1 and the default
     * variant write text into it. Variant 0's setVariable instead stores its LoadingItem here.
     */
    public Object item;
    /**
     * Holds the MaterialCardView when built with the four-argument constructor. After setVariable
     * in variant 1 or the default variant, it holds the bound ClaimDetailLargeBoldTextItem or
     * Field.
     */
    public Object data;

    /**
     * Fixes the variant at 0 and keeps the card in data. It sets no dirty bits and does not call
     * invalidateAll, so nothing is bound until setVariable with id 34.
     */
    public FieldCardBinding(@Nullable DataBindingComponent root, @NonNull View rootView, MaterialCardView card, View valueView) {
        super(root, rootView, 0);
        this._private = 0;
        this.data = card;
        this.valueView = valueView;
    }

    public FieldCardBinding(@NonNull View rootView, int variant) {
        // Three slots: 0 is the LinearLayout root, 1 the first TextView stored as valueView, and 2
        // the second TextView stored in item.
        this(rootView, variant, mapBindings(null, rootView, 3, null, null));
    }

    private FieldCardBinding(View rootView, int variant, Object[] bindings) {
        super(null, rootView, 0);
        this._private = variant;
        // All bits start set, then are replaced by 0x2 when invalidateAll runs at the end of this
        // constructor.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.valueView = (TextView) bindings[1];
        this.valueView.setTag(null);
        TextView secondText = (TextView) bindings[2];
        this.item = secondText;
        secondText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Each branch takes and clears dirtyFlags under the lock itself, so this local starts at 0
        // only as a placeholder.
        long dirtyFlags = 0;
        switch (_private) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                // localize variables for thread safety
                // item.positionalItem
                ItemEdges item_positionalItem = null;
                // item.positionalItem.flagged
                boolean item_positionalItem_flagged = false;
                // item
                LoadingItem item = (LoadingItem) this.item;
                // item.positionalItem.payload
                EdgeFlag item_positionalItem_payload = null;

                // A null item or positionalItem leaves payload null and flagged false, so the card
                // is given a null edge flag and valueView is passed false.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (item != null) {
                        // read item.positionalItem
                        item_positionalItem = item.getPositionalItem();
                    }
                    if (item_positionalItem != null) {
                        // read item.positionalItem.payload
                        item_positionalItem_payload = item_positionalItem.payload;
                        // read item.positionalItem.flagged
                        item_positionalItem_flagged = item_positionalItem.flagged;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    ViewBindingsKt.setCornerRadiusSide((MaterialCardView) this.data, item_positionalItem_payload);
                    ViewBindingsKt.setVisible(this.valueView, item_positionalItem_flagged);
                }
                break;
            }
            case 1 : {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                // localize variables for thread safety
                // detail.subtitle.displayValue
                java.lang.String detail_subtitle_displayValue = null;
                // detail.title
                Field detail_title = null;
                // detail.title.displayValue
                java.lang.String detail_title_displayValue = null;
                // detail
                ClaimDetailLargeBoldTextItem detail = (ClaimDetailLargeBoldTextItem) this.data;
                // detail.subtitle
                Field detail_subtitle = null;

                // Title and subtitle are read independently, so a missing subtitle passes null to
                // the second view while the title still goes to the first.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (detail != null) {
                        // read detail.title
                        detail_title = detail.getTitle();
                        // read detail.subtitle
                        detail_subtitle = detail.getSubtitle();
                    }
                    if (detail_title != null) {
                        // read detail.title.displayValue
                        detail_title_displayValue = detail_title.getDisplayValue();
                    }
                    if (detail_subtitle != null) {
                        // read detail.subtitle.displayValue
                        detail_subtitle_displayValue = detail_subtitle.getDisplayValue();
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    TextBindingAdapters.setText((TextView) this.valueView, detail_title_displayValue);
                    TextBindingAdapters.setText((TextView) this.item, detail_subtitle_displayValue);
                }
                break;
            }
            // Reached for every variant other than 0 and 1. The name goes to valueView and the
            // value to the TextView held in item.
            default : {
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
                // localize variables for thread safety
                // item.value
                java.lang.String item_value = null;
                // item
                Field item = (Field) this.data;
                // item.name
                java.lang.String item_name = null;

                // A null Field passes null to both text views.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (item != null) {
                        // read item.name
                        item_name = item.getDisplayName();
                        // read item.value
                        item_value = item.getDisplayValue();
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    TextBindingAdapters.setText((TextView) this.valueView, item_name);
                    TextBindingAdapters.setText((TextView) this.item, item_value);
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Every variant answers the same way: pending only while dirtyFlags is nonzero.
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
        // Every variant assigns 0x2, dropping any earlier 0x1, and schedules a rebind. 0x2 still
        // passes the 0x3 mask, so the next pass reads the current variable.
        switch (_private) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags = 0x2L;
                }
                super.requestRebind();
                break;
            }
            case 1 : {
                synchronized(this) {
                    dirtyFlags = 0x2L;
                }
                super.requestRebind();
                break;
            }
            default : {
                synchronized(this) {
                    dirtyFlags = 0x2L;
                }
                super.requestRebind();
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variant registers observable fields, so field changes are never acted on.
        switch (_private) {
            case 0 : {
                return false;
            }
            case 1 : {
                return false;
            }
            default : {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Variants 0 and 1 accept id 34 and all other variants accept id 27, each notifying that
        // same id. A value of the wrong type for the variant throws ClassCastException at the
        // cast.
        switch (_private) {
            case 0 : {
                boolean variableSet = true;
                if (34 == variableId) {
                    // The LoadingItem replaces whatever item held, while data keeps the card.
                    item = (LoadingItem) variable;
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(34);
                    super.requestRebind();
                }
                else {
                    variableSet = false;
                }
                    return variableSet;
            }
            case 1 : {
                boolean variableSet = true;
                if (34 == variableId) {
                    data = (ClaimDetailLargeBoldTextItem) variable;
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(34);
                    super.requestRebind();
                }
                else {
                    variableSet = false;
                }
                    return variableSet;
            }
            default : {
                boolean variableSet = true;
                if (27 == variableId) {
                    data = (Field) variable;
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    notifyPropertyChanged(27);
                    super.requestRebind();
                }
                else {
                    variableSet = false;
                }
                    return variableSet;
            }
        }
    }

}
