/*
 * Binds an ErrorLayoutCopy's three string resource ids to the body text, title text and confirm
 * button of an error layout. The constructor maps the layout's views into slots, clears their tags
 * and calls invalidateAll, and setItem later marks the item dirty and asks for a rebind.
 * executeBindings then reads the dirty bits, where 0x1 means the item changed and 0x2 means a full
 * invalidation, and pushes the ids to the views.
 */
package app.ui.binding;

import app.ui.ErrorLayoutCopy;
import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public final class ErrorLayoutMd3BindingImpl extends ErrorLayoutMd3Binding {
	public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
	/**
	 * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x2.
	 */
	public long mDirtyFlags = -1L;
	static  {
		// The icon has an id but no binding expression, so it is mapped to slot 4 while slots 0 to
		// 3 are found through their tags.
		VIEWS_WITH_IDS.put(R.id.error_layout_icon, 4);
	}
	public ErrorLayoutMd3BindingImpl(final View root) {
		this(root, mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
	}
	private ErrorLayoutMd3BindingImpl(final View root, final Object[] bindings) {
		super(null, root, (TextView) bindings[2], (TextView) bindings[1], (MaterialButton) bindings[3]);
		ImageView iconView = (ImageView) bindings[4];
		this.bodyView.setTag(null);
		this.titleView.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		this.confirmButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		ErrorLayoutCopy item = mItem;
		// Mask 0x3 covers both the item bit and the full invalidation, so either one triggers the
		// text update; with a null item all three ids fall back to 0.
		boolean dataExists = (dirtyFlags & 0x3L) != 0;
		int itemButtonRes;
		int itemTitleRes;
		int itemSubtitleRes;
		if (dataExists && item != null) {
			itemButtonRes = item.buttonRes;
			itemTitleRes = item.titleRes;
			itemSubtitleRes = item.subtitleRes;
		} else {
			itemButtonRes = 0;
			itemTitleRes = 0;
			itemSubtitleRes = 0;
		}
		if (dataExists) {
			ViewBindingsKt.setTextResource(this.bodyView, itemSubtitleRes);
			ViewBindingsKt.setTextResource(this.titleView, itemTitleRes);
			ViewBindingsKt.setTextResource(this.confirmButton, itemButtonRes);
		}
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
	@Override
	public final boolean setVariable(final int variableId, final Object variable)  {
		boolean variableSet;
		if (24 == variableId) {
			setItem((ErrorLayoutCopy) variable);
			variableSet = true;
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public final void setItem(final ErrorLayoutCopy item) {
		this.mItem = item;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(24);
		requestRebind();
	}
}
