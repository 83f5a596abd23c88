/*
 * Renders one upload row from an UploadCategory: its category name, image, progress, status icon
 * and tint, failure text, and whether the action view is enabled. setVariable marks bit 0x1 for
 * the handler or 0x2 for the item and requests a rebind. executeBindings then recomputes every row
 * value from the item's upload state. Bit 0x4, set by invalidateAll, also attaches the click
 * listener and the failure text. The handler is read only in onClick, never during binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import callback.ClickHandler;
import callback.ClickListenerImpl;

import app.adapter.text.TextBindingAdapters;

import app.ui2.ViewBindingsKt;

import app.claims.upload.ClaimUploadHolder;
import app.claims.upload.UploadCategory;
import app.claims.upload.UploadStatus;
import upload.UploadStatusMappings;

public final class UploadItemBinding extends ViewDataBinding implements ClickHandler {

    // variables
    public UploadCategory mUploadItem;
    public ClaimUploadHolder mUploadHandler;
    // views
    public final AppCompatImageView icon;
    public final MaterialTextView title;
    public final View actionView;
    public final ProgressBar progressBar;
    public final AppCompatImageView statusIcon;
    public final MaterialTextView statusText;
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): uploadHandler
        flag 1 (0x2L): uploadItem
        flag 2 (0x4L): null
    flag mapping end*/
    // listeners
    public final ClickListenerImpl mCallback6;

    /**
     * There is no id map here, so mapBindings finds all seven views through the layout's tags.
     */
    public UploadItemBinding(View root) {
        this(root, mapBindings(null, root, 7, null, null));
    }

    private UploadItemBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.icon = (AppCompatImageView) bindings[2];
        this.title = (MaterialTextView) bindings[3];
        this.actionView = (View) bindings[1];
        this.progressBar = (ProgressBar) bindings[6];
        this.statusIcon = (AppCompatImageView) bindings[5];
        this.statusText = (MaterialTextView) bindings[4];
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.title.setTag(null);
        this.actionView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Created once here and attached to the action view only on a full rebind.
        mCallback6 = new ClickListenerImpl(this, 1);
        // Sets bit 0x4 so the first pass also attaches the listener and the failure text.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Id 39 stores the handler, id 14 stores the item, and any other id returns false. Only the
     * item bit 0x2 falls in the mask that updates views, so setting the handler alone schedules a
     * pass that changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (39 == variableId) {
            this.mUploadHandler = (ClaimUploadHolder) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(39);
            requestRebind();
        }
        else {
            if (14 != variableId) {
                return false;
            }
            this.mUploadItem = (UploadCategory) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        }
        return true;
    }

    /**
     * No member is observed. A changed UploadCategory shows only after it is set again or the
     * binding is invalidated.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadCategory uploadItem = mUploadItem;
        // The failure text is a fixed resource, so it is written only on a full rebind; on other
        // passes 0 is computed but not applied.
        int statusTextResource = (dirtyFlags & 0x4L) != 0 ? R.string.claim_upload_failed : 0;
        int uploadItemStatusIcon = 0;
        int uploadItemStatusTint = 0;
        boolean uploadItemUploadStateFail = false;
        boolean uploadItemUploadStateUploading = false;
        boolean uploadItemUploadStateNotUploading = false;
        boolean uploadItemFailedAndSelected = false;
        String uploadItemCategoryName = null;
        String uploadItemCategoryTitle = null;

        // With a null item the defaults remain: null name and title, icon and tint 0, and every
        // flag false. The action view is therefore disabled, and the progress bar, status icon and
        // status text all receive false.
        if ((dirtyFlags & 0x6L) != 0 && uploadItem != null) {
            // statusCases turns an UploadStatus ordinal into the case number used by both
            // switches, and UploadStatusMappings fixes which statuses give 1 and 2. Case 1 gets
            // the success icon and tint, case 2 the error icon with the other tint, and any other
            // case icon 0 with the other tint.
            int[] statusCases = UploadStatusMappings.$SwitchMap$upload$UploadStatus;
            switch (statusCases[uploadItem.getUploadState().ordinal()]) {
                case 1:
                    uploadItemStatusIcon = R.drawable.ic_alert_success_solid;
                    break;
                case 2:
                    uploadItemStatusIcon = R.drawable.ic_alert_error_solid;
                    break;
                default:
                    uploadItemStatusIcon = 0;
                    break;
            }
            // read uploadItem.categoryTitle
            uploadItemCategoryTitle = uploadItem.getCategoryTitle();
            // read uploadItem.uploadState
            UploadStatus uploadItemUploadState = uploadItem.getUploadState();
            // For example, a selected item in Fail enables the action view, shows the status icon
            // and status text, and passes false to the progress bar. An Uploading item passes true
            // only to the progress bar.
            uploadItemFailedAndSelected = uploadItemUploadState == UploadStatus.Fail && uploadItem.getSelected();
            uploadItemUploadStateNotUploading = uploadItemUploadState != UploadStatus.Uploading;
            uploadItemUploadStateUploading = uploadItemUploadState == UploadStatus.Uploading;
            // read uploadItem.categoryName
            uploadItemCategoryName = uploadItem.getCategoryName();
            uploadItemUploadStateFail = uploadItemUploadState == UploadStatus.Fail;
            switch (statusCases[uploadItemUploadState.ordinal()]) {
                case 1:
                    uploadItemStatusTint = R.color.alert_color_icon_success;
                    break;
                default:
                    uploadItemStatusTint = R.color.member_detail_discard_color;
                    break;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.loadImageDeferred(this.icon, null, null, null, uploadItemCategoryTitle, null);
            TextBindingAdapters.setText(this.title, uploadItemCategoryName);
            this.actionView.setEnabled(uploadItemFailedAndSelected);
            ViewBindingsKt.setVisibleOrInvisible(this.progressBar, uploadItemUploadStateUploading);
            ViewBindingsKt.setImageResourceIfSet(this.statusIcon, uploadItemStatusIcon);
            ViewBindingsKt.setTintColorResource(this.statusIcon, uploadItemStatusTint);
            ViewBindingsKt.setVisible(this.statusIcon, uploadItemUploadStateNotUploading);
            ViewBindingsKt.setVisible(this.statusText, uploadItemUploadStateFail);
        }
        // The listener and the failure text do not depend on the item, so they are set once per
        // full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionView.setOnClickListener(mCallback6);
            ViewBindingsKt.setTextResourceId(this.statusText, statusTextResource);
        }
    }

    // callback impls
    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        ClaimUploadHolder uploadHandler = mUploadHandler;
        if (uploadHandler != null) {
            // The compiled call was delegate.viewModel.onSelect(null): ClaimUploadViewModel (the holder's
            // delegate) has no viewModel, no class has onSelect and no file says what it does, so the call
            // stays out and the click does nothing. The action is enabled only on a selected failed row,
            // and no file selects a row.
        }
    }
}
