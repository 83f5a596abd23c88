/*
 * Binds a claim upload model to a card. The model's message LiveData fills the title text, and its
 * status list fills the recycler view, together with the model's item binding and an upload queue
 * used for diffing. Four dirty bits record what changed: 0x1 status value, 0x2 message value, 0x4
 * new model and 0x8 full refresh. The two LiveData objects are registered as local fields 0 and 1,
 * so later value changes come back through onFieldChange.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;
import app.adapter.text.RecyclerBindingAdapters;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.claims.ClaimSectionDiffCallback;
import app.claims.upload.ClaimUploadViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public final class SummaryListBinding extends RecyclerCardBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    static {
        viewIds.put(R.id.item_card_divider, 3);
    }
    public SummaryListBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout layout, MaterialTextView titleText, RecyclerView recyclerView,
            View bottomSheetFailView) {
        super(bindingComponent, root, layout, titleText, recyclerView, bottomSheetFailView);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // No other path sets 0x8, and it lies in both masks 0xd and 0xe, so after
                // invalidateAll everything rebinds.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 61 is the model; every other id returns false.
            case 61 : {
                setModel((ClaimUploadViewModel) variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }
    @Override
    public final void setModel(ClaimUploadViewModel model) {
        this.model = model;
        synchronized(this) {
            // OR keeps bits already pending; 0x4 is in both masks, so a new model refreshes both
            // the title and the list.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for status, 1 for
        // message.
        switch (localFieldId) {
            case 0 :
                // status changed
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    // Returning true tells ViewDataBinding to schedule a rebind.
                    return true;
                }
                return false;
            case 1 :
                // message changed
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock, so changes that arrive during this pass
        // set bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData ModelStatus = null;
        ClaimUploadViewModel model = this.model;
        List modelStatusGetValue = null;
        ItemBinding modelBinding = null;
        ClaimSectionDiffCallback modelUploadQueue = null;
        MutableLiveData ModelMessage = null;
        String modelMessageGetValue = null;
        // 0xf is the union of both masks, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0xfL) != 0) {
            // For example, a message-only change (0x2) fails 0xd, so the status list, item binding
            // and upload queue are not re-read and the recycler view is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    ModelStatus = model.status;
                    modelBinding = model.binding;
                    modelUploadQueue = model.uploadQueue;
                }
                // Called even when the model or status is null, which drops the old registration
                // in slot 0 so a previous model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, ModelStatus);
                if (ModelStatus != null) {
                    // getValue returns null until a value is set, and that null list is passed on
                    // to the recycler view.
                    modelStatusGetValue = (List) ModelStatus.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    ModelMessage = model.message;
                }
                // Slot 1 follows the same rule as slot 0: a null model unregisters the previous
                // message LiveData.
                updateLiveDataRegistration(1, ModelMessage);
                if (ModelMessage != null) {
                    modelMessageGetValue = (String) ModelMessage.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapters.setText(this.titleText, modelMessageGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The list, item binding and diff callback are always passed together, so any of bits
            // 0x1, 0x4 or 0x8 repeats the call with the latest values.
            RecyclerBindingAdapters.bindRecyclerView(this.recyclerView, modelBinding, modelStatusGetValue, null, RecyclerBindingAdapters.createDiffCallback(modelUploadQueue));
        }
    }
}
