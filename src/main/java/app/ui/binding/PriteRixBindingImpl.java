/*
 * Shows a card from a PriteRixViewModel: header title and value, a brand logo, and policy-holder
 * text and title with their visibility. Dirty bits 1 to 64 belong to the view model's fields, 128
 * to the view model itself and 256 to invalidateAll, and each view update is guarded by a mask of
 * its field bit plus 128 and 256. executeBindings reads each field whose mask matches and
 * re-registers it under a fixed slot, so later changes arrive through onFieldChange with that
 * slot's id; then it writes the values into the views. setViewModel therefore refreshes every
 * field and registration at once.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;
import app.adapter.text.TextBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.PriteRixViewModel;

/**
 * Binds a PriteRixViewModel whose seven observable fields each have their own dirty bit, so a
 * change to one field updates only the views fed by it.
 */
public final class PriteRixBindingImpl extends PriteRixBinding {

    /**
     * Maps the digital_card_background id to slot 6, the one view mapBindings finds by id.
     */
    public static final SparseIntArray _all;
    /**
     * All bits set until the first pass, so the binding starts pending.
     */
    public long dirtyFlags = -1L;

    static {
        _all = new SparseIntArray();
        _all.put(R.id.digital_card_background, 6);
    }


    public PriteRixBindingImpl(View view) {
        this(view, mapBindings(null, view, 7, null, _all));
    }

    private PriteRixBindingImpl(View view, Object[] views) {
        // Slots 2, 3, 1, 5 and 4 become the name, number, logo, expiry and holder views kept by
        // the superclass.
        super(null, view, (TextView) views[2], (TextView) views[3], (ImageView) views[1], (TextView) views[5], (TextView) views[4]);
        ImageView imageView = (ImageView) views[6];
        this.nameView.setTag((Object) null);
        this.numberView.setTag((Object) null);
        this.logoView.setTag((Object) null);
        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag((Object) null);
        this.expiryView.setTag((Object) null);
        this.holderView.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                // There are no child bindings, so only this binding's own bits decide.
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Copying and clearing under the lock keeps a change that arrives during the pass for
            // the next one.
            dirtyFlags = 0L;
        }

        boolean holderTitleEnabled = false;
        boolean showHolder = false;
        String headerTitleText, policyHolderTitleText, headerValueText;
        PriteRixViewModel model = this.viewModel;
        int resId = 0;
        ObservableField cardBrandLayout = null;
        ObservableField policyHolder = null;
        ObservableField headerTitle = null;
        ObservableField policyHolderTitleEnabled = null;
        ObservableField showPolicyHolder = null;
        ObservableField headerValue = null;
        policyHolderTitleText = null;
        ObservableField policyHolderTitle = null;
        headerTitleText = null;
        headerValueText = null;
        // 511 covers all nine bits; when the flags are zero no field is read and no view is
        // touched.
        long bindingFlags = flags & 511L;
        String policyHolderText = null;
        if (bindingFlags != 0L) {
            // 385 is 1 + 128 + 256: the policy-holder title field, a new view model or a full
            // refresh.
            if ((flags & 385L) != 0L) {
                if (model != null) {
                    policyHolderTitle = model.getPolicyHolderTitle();
                }

                // Slot 0 ties this field to onFieldChange case 0; when the model is null, the null
                // passed here drops any earlier listener in that slot.
                this.updateRegistration(0, policyHolderTitle);
                if (policyHolderTitle != null) {
                    policyHolderTitleText = (String) policyHolderTitle.get();
                }
            }

            // 386 is 2 + 128 + 256, for the header title.
            if ((flags & 386L) != 0L) {
                if (model != null) {
                    headerTitle = model.getHeaderTitle();
                }

                this.updateRegistration(1, headerTitle);
                if (headerTitle != null) {
                    headerTitleText = (String) headerTitle.get();
                }
            }

            // 388 is 4 + 128 + 256, for the header value.
            if ((flags & 388L) != 0L) {
                if (model != null) {
                    headerValue = model.getHeaderValue();
                }

                this.updateRegistration(2, headerValue);
                if (headerValue != null) {
                    headerValueText = (String) headerValue.get();
                }
            }

            // 392 is 8 + 128 + 256, for the card brand layout.
            if ((flags & 392L) != 0L) {
                if (model != null) {
                    cardBrandLayout = model.getCardBrandLayout();
                }

                this.updateRegistration(3, cardBrandLayout);
                Integer brandLayoutId = null;
                if (cardBrandLayout != null) {
                    brandLayoutId = (Integer) cardBrandLayout.get();
                }

                // safeUnbox turns a null Integer into 0. Example: a model with no brand layout
                // gives resId 0, which is passed to setImageResourceIfSet.
                resId = safeUnbox(brandLayoutId);
            }

            // 400 is 16 + 128 + 256, for the policy holder text.
            if ((flags & 400L) != 0L) {
                if (model != null) {
                    policyHolder = model.getPolicyHolder();
                }

                this.updateRegistration(4, policyHolder);
                if (policyHolder != null) {
                    policyHolderText = (String) policyHolder.get();
                }
            }

            // 416 is 32 + 128 + 256, for the title-enabled flag.
            if ((flags & 416L) != 0L) {
                if (model != null) {
                    policyHolderTitleEnabled = model.getPolicyHolderTitleEnabled();
                }

                this.updateRegistration(5, policyHolderTitleEnabled);
                Boolean enabledValue = null;
                if (policyHolderTitleEnabled != null) {
                    enabledValue = (Boolean) policyHolderTitleEnabled.get();
                }

                // A null Boolean unboxes to false, so the holder view is hidden when the flag is
                // unset.
                holderTitleEnabled = safeUnbox(enabledValue);
            }

            // 448 is 64 + 128 + 256, for the show-policy-holder flag.
            if ((flags & 448L) != 0L) {
                if (model != null) {
                    showPolicyHolder = model.getShowPolicyHolder();
                }

                this.updateRegistration(6, showPolicyHolder);
                Boolean showValue = null;
                if (showPolicyHolder != null) {
                    showValue = (Boolean) showPolicyHolder.get();
                }

                showHolder = safeUnbox(showValue);
            }
        } else {
            headerValueText = null;
            policyHolderText = null;
        }

        // Each view update reuses the mask of the field it reads. Example: only showPolicyHolder
        // changes, flags is 64, so below only the expiry view's visibility is set.
        if ((flags & 386L) != 0L) {
            TextBindingAdapters.setText(this.nameView, headerTitleText);
        }

        if ((flags & 388L) != 0L) {
            TextBindingAdapters.setText(this.numberView, headerValueText);
        }

        if ((flags & 392L) != 0L) {
            ViewBindingsKt.setImageResourceIfSet(this.logoView, resId);
        }

        if ((flags & 400L) != 0L) {
            // expiryView gets its text from the policy holder (mask 400) and its visibility from
            // showPolicyHolder (mask 448).
            TextBindingAdapters.setText(this.expiryView, policyHolderText);
        }

        if ((flags & 448L) != 0L) {
            ViewBindingsKt.setVisible(this.expiryView, showHolder);
        }

        if ((flags & 385L) != 0L) {
            // holderView likewise gets its text from the title (385) and its visibility from the
            // title-enabled flag (416).
            TextBindingAdapters.setText(this.holderView, policyHolderTitleText);
        }

        if ((flags & 416L) != 0L) {
            ViewBindingsKt.setVisible(this.holderView, holderTitleEnabled);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is in every mask, so the next pass reads and rebinds all seven fields.
            dirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int changeId) {
        // Slot ids match the updateRegistration calls, and each handler sets bit 1 << id: slot 0
        // sets 1, slot 3 sets 8, slot 6 sets 64.
        switch(fieldId) {
            case 0:
                return onChangeEntryViewModelPolicyHolderTitle((ObservableField) object, changeId);
            case 1:
                return onChangeEntryViewModelHeaderTitle((ObservableField) object, changeId);
            case 2:
                return onChangeEntryViewModelHeaderValue((ObservableField) object, changeId);
            case 3:
                return onChangeEntryViewModelCardBrandLayout((ObservableField) object, changeId);
            case 4:
                return onChangeEntryViewModelPolicyHolder((ObservableField) object, changeId);
            case 5:
                return onChangeEntryViewModelPolicyHolderTitleEnabled((ObservableField) object, changeId);
            case 6:
                return onChangeEntryViewModelShowPolicyHolder((ObservableField) object, changeId);
        }
        return false;
    }

    private boolean onChangeEntryViewModelPolicyHolderTitle(ObservableField field, int changeId) {
        // Only changeId 0 counts as a value change; any other id returns false and leaves the bits
        // alone.
        if (changeId == 0) {
            synchronized  (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntryViewModelHeaderTitle(ObservableField field, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntryViewModelHeaderValue(ObservableField field, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntryViewModelCardBrandLayout(ObservableField field, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntryViewModelPolicyHolder(ObservableField field, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntryViewModelPolicyHolderTitleEnabled(ObservableField field, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEntryViewModelShowPolicyHolder(ObservableField field, int changeId) {
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only id 21, the view model, is accepted; other ids return false.
        if (21 == variableId) {
            this.setViewModel((PriteRixViewModel) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(PriteRixViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 128 is in every mask, so a new model re-reads all fields and moves every
            // registration to that model's fields.
            dirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(21);
        this.requestRebind();
    }
}
