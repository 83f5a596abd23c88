/*
 * Fills a message row from a MessageItem and forwards taps on its root layout to a ViewBinder.
 * setVariable stores the item or the handler, marks its bit and requests a rebind. executeBindings
 * takes the flags under the lock, writes the three strings when the item changed or everything was
 * invalidated, and attaches the single click listener only on a full invalidation.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;
import app.inbox.MessageItem;
import callback.ClickHandler;
import callback.ClickListenerImpl;
import app.benefits.header.ViewBinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binds a MessageItem's date, title and category to three text views and routes taps on the layout
 * to a ViewBinder. Dirty bits: 0x1 handler, 0x2 item, 0x4 full invalidation.
 */
public final class SectionFooterBinding extends ViewDataBinding implements ClickHandler {
	public MessageItem mTextItem;
	public ViewBinder mActionHandler;
	public final LinearLayout mLayout;
	public long mDirtyFlags;
	public final TextView mTitleView;
	public final TextView mSubtitleView;
	public final TextView mFooterView;
	public final ClickListenerImpl mClickListener;
	public SectionFooterBinding(final View root) {
		// Four slots with no includes or id map: every view is found through its tag.
		this(root, mapBindings(null, root, 4, null, null));
	}
	private SectionFooterBinding(final View root, final Object[] bindings) {
		super(null, root, 0);
		this.mLayout = (LinearLayout) bindings[0];
		// Replaced by 0x4 when invalidateAll runs at the end of the constructor.
		this.mDirtyFlags = -1L;
		this.mTitleView = (TextView) bindings[1];
		this.mTitleView.setTag(null);
		this.mSubtitleView = (TextView) bindings[2];
		this.mSubtitleView.setTag(null);
		this.mFooterView = (TextView) bindings[3];
		this.mFooterView.setTag(null);
		this.mLayout.setTag(null);
		setRootTag(root);
		mClickListener = new ClickListenerImpl(this, 1);
		invalidateAll();
	}
	@Override
	public final void onClick(final View view, final int sourceId) {
		// The root layout, not the tapped view, goes to the handler, together with the current
		// item even if it is null.
		ViewBinder actionHandler = mActionHandler;
		MessageItem textItem = mTextItem;
		if (actionHandler != null) {
			actionHandler.bindView(mLayout, textItem);
		}
	}
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		MessageItem textItem = mTextItem;
		// Mask 0x6 leaves out the handler bit 0x1, since the handler is only read at tap time. For
		// example, setVariable(34, item) leaves 0x2, so the texts are rewritten, while 0x2 & 0x4
		// is 0 and the listener is not attached again.
		boolean dataExists = (dirtyFlags & 0x6L) != 0;
		String itemTitle;
		String itemDate;
		String itemCategory;
		if (dataExists && textItem != null) {
			itemTitle = textItem.getTitle();
			itemDate = textItem.getDate();
			itemCategory = textItem.getCategory();
		} else {
			itemTitle = null;
			itemCategory = null;
			itemDate = null;
		}
		if (dataExists) {
			// The date goes to mTitleView, the title to mSubtitleView and the category to
			// mFooterView.
			TextBindingAdapters.setText(this.mTitleView, itemDate);
			TextBindingAdapters.setText(this.mSubtitleView, itemTitle);
			TextBindingAdapters.setText(this.mFooterView, itemCategory);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			this.mLayout.setOnClickListener(mClickListener);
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
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
	@Override
	public final boolean setVariable(final int variableId, final Object variable)  {
		// Returns true only for ids 15 and 34, setting the fields directly instead of through
		// setters.
		if (15 == variableId) {
			this.mActionHandler = (ViewBinder) variable;
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(15);
			requestRebind();
		}
		else {
			if (34 != variableId) {
				return false;
			}
			this.mTextItem = (MessageItem) variable;
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(34);
			requestRebind();
		}
		return true;
	}
}
