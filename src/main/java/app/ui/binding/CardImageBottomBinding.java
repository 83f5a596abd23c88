/*
 * Binds a CardImageBottom model to a card of text views, images, group layouts and two buttons,
 * and sends the two buttons' clicks back to a ViewBinder. setCardImage and setPlan store their
 * argument, set a dirty bit and request a rebind. executeBindings later reads and clears those
 * bits under the object's lock, then pushes the model's strings and show flags onto the views
 * through ViewBindingsKt and TextBindingAdapters. Click listeners are attached on the rebind-all
 * pass that the constructor starts through invalidateAll. onClick reads the current binder and
 * model when the click happens, so it uses whatever was set last.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import app.adapter.text.TextBindingAdapters;

import callback.ClickHandler;
import callback.ClickListenerImpl;

import app.benefits.header.ViewBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.feed.CardImageBottom;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class CardImageBottomBinding extends bindings.CardImageBottomBinding implements ClickHandler {

    /**
     * Gives slots 16 to 19, in the 20-slot array that mapBindings fills, to four views that have
     * no bound values; the other 16 slots hold the views the constructor clears tags on.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_guideline, 16);
        sViewsWithIds.put(R.id.scroll_view, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.contact_us_scroll_view, 19);
    }

    /**
     * Attached to primaryButton; it reports id 1 to onClick.
     */
    public final ClickListenerImpl mCallback1;

    /**
     * Attached to secondaryButton; it reports id 2 to onClick.
     */
    public final ClickListenerImpl mCallback2;

    // bit 0: card, bit 1: click listener, bit 2: rebind everything
    public long mDirtyFlags;

    public CardImageBottomBinding(final View view) {
        // The 20 here must cover every slot index used by the private constructor and by
        // sViewsWithIds, which reach up to 19.
        this(view, mapBindings(null, view, 20, null, CardImageBottomBinding.sViewsWithIds));
    }

    private CardImageBottomBinding(final View view, final Object[] bindings) {
        // Each slot is cast to the widget type the base binding expects, so a layout whose views
        // do not match these types fails here with a ClassCastException.
        super(null, view, (MaterialTextView) bindings[4], (MaterialTextView) bindings[8], (ConstraintLayout) bindings[9], (MaterialTextView) bindings[6], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[2], (MaterialDivider) bindings[13], (TextView) bindings[14], (ConstraintLayout) bindings[12], (ImageView) bindings[15], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (MaterialButton) bindings[10], (NestedScrollView) bindings[19], (MaterialButton) bindings[11], (ConstraintLayout) bindings[3], (TextView) bindings[7], (MaterialToolbar) bindings[18]);
        this.mDirtyFlags = -1;
        // the app bar and guideline are type-checked but not kept by the base binding
        final AppBarLayout appBar = (AppBarLayout) bindings[17];
        final Guideline guideline = (Guideline) bindings[16];
        // Clears the tags that mapBindings read to find slots 0 to 15, so the views no longer
        // carry binding markers.
        this.headerView.setTag(null);
        this.subtitleView.setTag(null);
        this.contentLayout.setTag(null);
        this.priceView.setTag(null);
        this.summaryLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.divider.setTag(null);
        this.labelView.setTag(null);
        this.infoLayout.setTag(null);
        this.iconView.setTag(null);
        this.secondIconView.setTag(null);
        this.actionLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.footnoteView.setTag(null);
        setRootTag(view);
        // Both callbacks are created before invalidateAll, because the rebind it schedules is the
        // pass that attaches them to the buttons.
        this.mCallback1 = new ClickListenerImpl(this, 1);
        this.mCallback2 = new ClickListenerImpl(this, 2);
        // Sets only the rebind-all bit (4), which replaces the -1 set above, and schedules the
        // first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void onClick(final View view, final int id) {
        // Id 1 forwards the model's primary action and id 2 forwards its secondary action; any
        // other id does nothing.
        if (id != 1) {
            if (id == 2) {
                final ViewBinder plan = this.plan;
                final CardImageBottom cardImage = this.cardImage;
                // If no binder or no model has been set yet, the click is dropped silently.
                if (plan != null && cardImage != null) {
                    plan.update(cardImage.getSecondaryAction());
                }
            }
        }
        else {
            final ViewBinder plan2 = this.plan;
            final CardImageBottom cardImage2 = this.cardImage;
            if (plan2 != null && cardImage2 != null) {
                plan2.update(cardImage2.getAction());
            }
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Takes the pending bits and resets them inside one lock, so a setter that runs during
        // this pass sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CardImageBottom cardImage = this.cardImage;
        // Masks bit 0 (model changed) and bit 2 (rebind all). Bit 1 (binder changed) triggers no
        // view work, because onClick reads the binder itself. Example: after setPlan only, the
        // flags are 2, so cardDirty is 0 and no view is touched.
        final long cardDirty = mDirtyFlags & 0x5L;
        int icon_res_id = 0;
        String mBadgeTitle = null;
        String mCaption = null;
        String mTitle = null;
        String mImage = null;
        String mButton = null;
        String mFootnote = null;
        String mIcon = null;
        boolean mShowPrimaryButtonIcon = false;
        boolean mShowCaption = false;
        boolean mShowBadge = false;
        boolean mShowSecondaryButton = false;
        boolean mShowBody = false;
        boolean mShowButton = false;
        boolean mShowDivider = false;
        boolean mShowContent = false;
        boolean mShowFootnote = false;
        boolean mShowButtonContainer = false;
        boolean mShowTitle = false;
        boolean mShowImage = false;
        boolean mShowCaptionTitleContainer = false;
        boolean mShowSecondaryButtonIcon = false;
        boolean mShowTextContainer = false;
        boolean mShowIcon = false;
        String mBody = null;
        String mSecondaryButton = null;
        if (cardDirty != 0L) {
            // With a null model, every text stays null and every show flag stays false, and these
            // defaults are still applied to the views below.
            if (cardImage != null) {
                mShowPrimaryButtonIcon = cardImage.getShowPrimaryButtonIcon();
                mShowCaption = cardImage.getShowCaption();
                mBadgeTitle = cardImage.getBadgeTitle();
                mShowBadge = cardImage.getShowBadge();
                mCaption = cardImage.getCaption();
                mShowSecondaryButton = cardImage.getShowSecondaryButton();
                mShowBody = cardImage.getShowBody();
                mShowButton = cardImage.getShowButton();
                mShowDivider = cardImage.getShowDivider();
                mImage = cardImage.getImage();
                mShowContent = cardImage.getShowContent();
                mShowFootnote = cardImage.getShowFootnote();
                mShowButtonContainer = cardImage.getShowButtonContainer();
                mShowTitle = cardImage.getShowTitle();
                mBody = cardImage.getBody();
                mTitle = cardImage.getTitle();
                mButton = cardImage.getButton();
                mShowImage = cardImage.getShowImage();
                mShowCaptionTitleContainer = cardImage.getShowCaptionTitleContainer();
                mShowSecondaryButtonIcon = cardImage.getShowSecondaryButtonIcon();
                mFootnote = cardImage.getFootnote();
                mSecondaryButton = cardImage.getSecondaryButton();
                mShowTextContainer = cardImage.getShowTextContainer();
                mIcon = cardImage.getIcon();
                mShowIcon = cardImage.getShowIcon();
                // The same drawable is chosen in both branches; setIconResourceIf later applies it
                // to each button only when that button's icon flag is true.
                icon_res_id = R.drawable.feed_text_button_icon;
            }
            else {
                icon_res_id = R.drawable.feed_text_button_icon;
            }
        }
        else {
            // When the model bits are clear these defaults are set, but the block below is
            // skipped, so the views keep their earlier values.
            mShowBadge = false;
            mShowCaption = false;
            mShowButtonContainer = false;
            mShowTitle = false;
            mShowImage = false;
            mShowCaptionTitleContainer = false;
            mShowContent = false;
            mShowDivider = false;
            mShowFootnote = false;
            mShowIcon = false;
            mShowBody = false;
            mShowButton = false;
            mShowTextContainer = false;
            mShowPrimaryButtonIcon = false;
            mShowSecondaryButtonIcon = false;
            mShowSecondaryButton = false;
            mTitle = null;
            mIcon = null;
            mSecondaryButton = null;
            mButton = null;
            mImage = null;
            mBody = null;
            mBadgeTitle = null;
            mFootnote = null;
            mCaption = null;
        }
        // The mapping from model fields to views is fixed here. For example, the badge title goes
        // to headerView, the caption to priceView and the title to footnoteView.
        if (cardDirty != 0x0L) {
            TextBindingAdapters.setText(this.headerView, mBadgeTitle);
            ViewBindingsKt.setVisible(this.headerView, mShowBadge);
            TextBindingAdapters.setText(this.subtitleView, mBody);
            ViewBindingsKt.setVisible(this.subtitleView, mShowBody);
            ViewBindingsKt.setGroupVisible(this.contentLayout, mShowButtonContainer);
            TextBindingAdapters.setText(this.priceView, mCaption);
            ViewBindingsKt.setVisible(this.priceView, mShowCaption);
            ViewBindingsKt.setGroupVisible(this.summaryLayout, mShowCaptionTitleContainer);
            ViewBindingsKt.setGroupVisible(this.footerLayout, mShowContent);
            ViewBindingsKt.setVisible(this.divider, mShowDivider);
            TextBindingAdapters.setText(this.labelView, mFootnote);
            ViewBindingsKt.setVisible(this.labelView, mShowFootnote);
            // infoLayout and labelView share the footnote flag, so the group and its text show or
            // hide together.
            ViewBindingsKt.setGroupVisible(this.infoLayout, mShowFootnote);
            ViewBindingsKt.setImageSourceDeferred(this.iconView, mIcon);
            ViewBindingsKt.setVisible(this.iconView, mShowIcon);
            ViewBindingsKt.setVisible(this.secondIconView, mShowImage);
            // The model image goes to secondIconView, and iconView, which received the icon just
            // above, is passed along as well.
            ViewBindingsKt.bindImageWithIcon(this.secondIconView, mImage, this.iconView, null);
            TextBindingAdapters.setText(this.primaryButton, mButton);
            ViewBindingsKt.setVisible(this.primaryButton, mShowButton);
            ViewBindingsKt.setIconResourceIf(this.primaryButton, mShowPrimaryButtonIcon, icon_res_id);
            TextBindingAdapters.setText(this.secondaryButton, mSecondaryButton);
            ViewBindingsKt.setVisible(this.secondaryButton, mShowSecondaryButton);
            ViewBindingsKt.setIconResourceIf(this.secondaryButton, mShowSecondaryButtonIcon, icon_res_id);
            ViewBindingsKt.setGroupVisible(this.bottomLayout, mShowTextContainer);
            TextBindingAdapters.setText(this.footnoteView, mTitle);
            ViewBindingsKt.setVisible(this.footnoteView, mShowTitle);
        }
        // Listeners are attached only when bit 2 is set. Example: invalidateAll sets the flags to
        // 4, so this block runs, while setCardImage alone sets 1 and leaves the listeners as they
        // are.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.primaryButton.setOnClickListener(this.mCallback1);
            this.secondaryButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The result is true from any setter or invalidateAll call until the next executeBindings
        // clears the bits.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any pending bits instead of adding to them. Bit 2 alone is
            // enough, because the masks in executeBindings treat it as covering both the views and
            // the listeners.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // No observable fields are registered by this binding, so there is never a field change to
        // act on.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object actionEvent) {
        // Variable 34 sets the model and 15 sets the binder; any other id returns false, and a
        // value of the wrong type throws at the cast.
        if (34 == variableId) {
            this.setCardImage((CardImageBottom)actionEvent);
        }
        else {
            if (15 != variableId) {
                return false;
            }
            this.setPlan((ViewBinder)actionEvent);
        }
        return true;
    }

    @Override
    public final void setCardImage(final CardImageBottom cardImage) {
        // The field is written before the bit is set, so any pass that sees bit 0 will also read
        // this model.
        this.cardImage = cardImage;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // The id sent here is the same one setVariable accepts for the model.
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void setPlan(final ViewBinder cardClickListener) {
        // Only the click path uses the stored binder, and it reads it when a click happens, so bit
        // 1 never changes a view.
        this.plan = cardClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }
}
