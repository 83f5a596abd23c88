/*
 * Binds one feed card described by a CardImageTop, with a spacer binding included above it. Each
 * setter stores its variable, ORs a bit into mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings then snapshots and clears the bits and updates only the views whose
 * masks match. The bits are 1 image, 2 footerAction, 4 showDivider, 8 sectionAction, 16
 * headerAction, 32 loading, 64 position and 128 full invalidation. Four ClickListenerImpl
 * callbacks send clicks back to onClick with ids 1 to 4, and onClick reads the current card and
 * listeners at click time. The included spacer is invalidated, given the lifecycle owner, checked
 * for pending work and flushed together with this binding.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import app.adapter.text.TextBindingAdapters;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.valdevan.domain.model.feed.CardImageTop;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.benefits.header.ViewBinder;

import callback.ClickHandler;
import callback.ClickListenerImpl;

public final class CardImageTopBinding3 extends FeedCardBinding6 implements ClickHandler {
    /**
     * Describes the one include in the 24-slot bindings array; the static block fills it in.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(24);
    /**
     * Maps ids of views that carry no binding tag to slots 22 and 23. The constructor casts both
     * slots but keeps them only in locals.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 128.
     */
    public long mDirtyFlags = -1L;
    /**
     * Included spacer binding taken from slot 21. Later methods call it without a null check, so
     * the layout must contain the include.
     */
    public final SectionTitleBinding mFeedSectionSpacer;
    /**
     * Root LinearLayout taken from slot 0. Its background follows the card's section background.
     */
    public final LinearLayout mSectionRoot;
    /**
     * The callback ids match the cases in onClick: 1 is the card, 2 the context menu button, 3 the
     * primary button and 4 the secondary button, as wired in executeBindings.
     */
    public final ClickListenerImpl mCallback4;
    public final ClickListenerImpl mCallback1;
    public final ClickListenerImpl mCallback2;
    public final ClickListenerImpl mCallback3;

    static {
        String[] includedLayouts = {"feed_section_spacer"};
        // Layout 0, the root, includes feed_section_spacer into slot 21.
        sIncludes.setIncludes(0, includedLayouts, new int[]{21}, new int[]{R.layout.feed_section_spacer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_guideline, 22);
        sViewsWithIds.put(2131362193, 23);
    }

    public CardImageTopBinding3(View root) {
        // mapBindings fills 24 slots from the root, resolving the include and the id map.
        this(root, mapBindings(null, root, 24, sIncludes, sViewsWithIds));
    }

    private CardImageTopBinding3(View root, Object[] bindings) {
        // Slot positions in this call must line up with FeedCardBinding6's parameter order. The
        // twelfth argument is a literal null rather than a slot.
        super(root, (ImageView) bindings[20], (ImageView) bindings[3], (TextView) bindings[19], (TextView) bindings[9],
                (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[5], null, (MaterialButton) bindings[10], (MaterialButton) bindings[15],
                (MaterialButton) bindings[16], (MaterialCardView) bindings[1], (MaterialDivider) bindings[18],
                (MaterialTextView) bindings[6], (MaterialTextView) bindings[12], (MaterialTextView) bindings[13],
                (MaterialTextView) bindings[8]);
        // The barrier and the guideline take part only in layout, so they are held as locals and
        // never bound.
        Barrier barrier = (Barrier) bindings[23];
        Guideline guideline = (Guideline) bindings[22];
        // Clears the tags that mapBindings read on each bound view.
        this.badgeView.setTag(null);
        this.bodyView.setTag(null);
        this.bodyContainer.setTag(null);
        this.bodyTextView.setTag(null);
        this.buttonContainer.setTag(null);
        this.captionView.setTag(null);
        this.captionTitleContainer.setTag(null);
        this.cardView.setTag(null);
        this.contentContainer.setTag(null);
        this.contextMenuButton.setTag(null);
        this.dividerView.setTag(null);
        this.dividerContainer.setTag(null);
        this.footnoteView.setTag(null);
        this.footnoteContainer.setTag(null);
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        this.mFeedSectionSpacer = (SectionTitleBinding) bindings[21];
        // setContainedBinding links the spacer to this binding as its container.
        if (this.mFeedSectionSpacer != null) {
            setContainedBinding(this.mFeedSectionSpacer);
        }
        this.mSectionRoot = (LinearLayout) bindings[0];
        this.mSectionRoot.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.textContainer.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Each id given here is the callbackId that onClick receives when that listener fires.
        this.mCallback4 = new ClickListenerImpl(this, 4);
        this.mCallback1 = new ClickListenerImpl(this, 1);
        this.mCallback2 = new ClickListenerImpl(this, 2);
        this.mCallback3 = new ClickListenerImpl(this, 3);
        // Flag 128 is in every mask used by executeBindings, so the first pass sets all text,
        // visibility, listeners, radius and spacer state.
        invalidateAll();
    }

    @Override
    public final void setLoading(Boolean loading) {
        // The field is written outside the lock. Bit 32 is matched by mask 160, which forwards the
        // value to the spacer's visibility.
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final void onClick(View view, int callbackId) {
        switch (callbackId) {
            case 1: {
                CardImageTop cardData = this.image;
                ViewBinder cardListener = this.footerAction;
                // A card click checks only the listener, so update can receive a null card.
                if (cardListener != null) {
                    cardListener.update(cardData);
                }
                return;
            }
            case 2: {
                ViewBinder menuListener = this.headerAction;
                CardImageTop cardData = this.image;
                // Passes the clicked button view together with the card's context menu. Both the
                // listener and the card must be present.
                if (menuListener != null && cardData != null) {
                    menuListener.bindView(view, cardData.getContextMenu());
                }
                return;
            }
            case 3: {
                ViewBinder actionListener = this.sectionAction;
                CardImageTop cardData = this.image;
                // The primary and secondary buttons share sectionAction and differ only in which
                // action of the card they pass.
                if (actionListener != null && cardData != null) {
                    actionListener.update(cardData.getAction());
                }
                return;
            }
            case 4: {
                ViewBinder actionListener = this.sectionAction;
                CardImageTop cardData = this.image;
                if (actionListener != null && cardData != null) {
                    actionListener.update(cardData.getSecondaryAction());
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are snapshot and cleared under the lock. A setter that runs during this pass
        // sets its bit again, so the next pass picks up the change.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardImageTop cardData = this.image;
        Boolean showDivider = this.showDivider;
        Boolean loading = this.loading;
        // position is used as the card's corner radius.
        int cardRadius = this.position;
        // These defaults are what the views receive when bit 1 or 128 is set but no card is
        // present: null text, false visibility and no icon or image path.
        int buttonIconRes = 0;
        String sectionBackground = null;
        boolean showPrimaryButtonIcon = false;
        boolean showCaption = false;
        String badgeTitle = null;
        boolean showBadge = false;
        String caption = null;
        boolean showSecondaryButton = false;
        boolean showBody = false;
        boolean showButton = false;
        boolean showCardDivider = false;
        String imagePath = null;
        boolean showContent = false;
        boolean showFootnote = false;
        boolean showButtonContainer = false;
        boolean showTitle = false;
        String body = null;
        boolean hasContextMenu = false;
        String title = null;
        String buttonText = null;
        boolean showImage = false;
        boolean showCaptionTitleContainer = false;
        boolean showSecondaryButtonIcon = false;
        String footnote = null;
        String secondaryButtonText = null;
        boolean showTextContainer = false;
        String icon = null;
        boolean showIcon = false;
        // Mask 129 is 128|1, so this runs on full invalidation or after setImage. The button icon
        // resource is set only here and used only inside the matching block below.
        if ((dirtyFlags & 129) != 0) {
            buttonIconRes = R.drawable.feed_text_button_icon;
            if (cardData != null) {
                sectionBackground = cardData.getSectionBackground();
                showPrimaryButtonIcon = cardData.getShowPrimaryButtonIcon();
                showCaption = cardData.getShowCaption();
                badgeTitle = cardData.getBadgeTitle();
                showBadge = cardData.getShowBadge();
                caption = cardData.getCaption();
                showSecondaryButton = cardData.getShowSecondaryButton();
                showBody = cardData.getShowBody();
                showButton = cardData.getShowButton();
                showCardDivider = cardData.getShowDivider();
                imagePath = cardData.getImage();
                showContent = cardData.getShowContent();
                showFootnote = cardData.getShowFootnote();
                showButtonContainer = cardData.getShowButtonContainer();
                showTitle = cardData.getShowTitle();
                body = cardData.getBody();
                hasContextMenu = cardData.getHasContextMenu();
                title = cardData.getTitle();
                buttonText = cardData.getButton();
                showImage = cardData.getShowImage();
                showCaptionTitleContainer = cardData.getShowCaptionTitleContainer();
                showSecondaryButtonIcon = cardData.getShowSecondaryButtonIcon();
                footnote = cardData.getFootnote();
                secondaryButtonText = cardData.getSecondaryButton();
                showTextContainer = cardData.getShowTextContainer();
                icon = cardData.getIcon();
                showIcon = cardData.getShowIcon();
            }
        }
        // Mask 132 is 128|4, and safeUnbox turns a null Boolean into false.
        boolean dividerVisible = (dirtyFlags & 132) != 0 ? ViewDataBinding.safeUnbox(showDivider) : false;
        if ((dirtyFlags & 129) != 0) {
            TextBindingAdapters.setText(this.badgeView, badgeTitle);
            ViewBindingsKt.setVisible(this.badgeView, showBadge);
            TextBindingAdapters.setText(this.bodyView, body);
            // The same body text goes to both bodyView and bodyTextView; their containers decide
            // which one shows.
            ViewBindingsKt.setGroupVisible(this.bodyContainer, showBody);
            TextBindingAdapters.setText(this.bodyTextView, body);
            ViewBindingsKt.setGroupVisible(this.buttonContainer, showButtonContainer);
            TextBindingAdapters.setText(this.captionView, caption);
            ViewBindingsKt.setVisible(this.captionView, showCaption);
            ViewBindingsKt.setGroupVisible(this.captionTitleContainer, showCaptionTitleContainer);
            ViewBindingsKt.setGroupVisible(this.contentContainer, showContent);
            ViewBindingsKt.setVisible(this.contextMenuButton, hasContextMenu);
            ViewBindingsKt.setVisible(this.dividerView, showCardDivider);
            TextBindingAdapters.setText(this.footnoteView, footnote);
            // One flag drives both the footnote view and its container.
            ViewBindingsKt.setVisible(this.footnoteView, showFootnote);
            ViewBindingsKt.setGroupVisible(this.footnoteContainer, showFootnote);
            ViewBindingsKt.loadIcon(this.iconView, icon);
            ViewBindingsKt.setVisible(this.iconView, showIcon);
            ViewBindingsKt.setVisible(this.imageView, showImage);
            ViewBindingsKt.loadImage(this.imageView, imagePath, this.iconView, null);
            // One section background string is sent both to the spacer as text and to the root as
            // its background.
            this.mFeedSectionSpacer.setText(sectionBackground);
            ViewBindingsKt.setSectionBackground(this.mSectionRoot, sectionBackground);
            TextBindingAdapters.setText(this.primaryButton, buttonText);
            ViewBindingsKt.setVisible(this.primaryButton, showButton);
            // Both buttons use the same drawable, and each button's own flag decides whether the
            // icon is applied.
            ViewBindingsKt.setButtonIcon(this.primaryButton, showPrimaryButtonIcon, buttonIconRes);
            TextBindingAdapters.setText(this.secondaryButton, secondaryButtonText);
            ViewBindingsKt.setVisible(this.secondaryButton, showSecondaryButton);
            ViewBindingsKt.setButtonIcon(this.secondaryButton, showSecondaryButtonIcon, buttonIconRes);
            ViewBindingsKt.setGroupVisible(this.textContainer, showTextContainer);
            TextBindingAdapters.setText(this.titleView, title);
            ViewBindingsKt.setVisible(this.titleView, showTitle);
        }
        // Mask 128 alone attaches the listeners only on full invalidation. That is enough because
        // the callbacks read state at click time.
        if ((dirtyFlags & 128) != 0) {
            this.cardView.setOnClickListener(this.mCallback1);
            this.contextMenuButton.setOnClickListener(this.mCallback2);
            this.primaryButton.setOnClickListener(this.mCallback3);
            this.secondaryButton.setOnClickListener(this.mCallback4);
        }
        // Mask 192 is 128|64. The int position is widened to the float radius; for example,
        // setPosition(8) makes the corners radius 8.
        if ((dirtyFlags & 192) != 0) {
            this.cardView.setRadius(cardRadius);
        }
        // Mask 132 is 128|4, so this uses dividerVisible from above, which stays false when
        // showDivider is null.
        if ((dirtyFlags & 132) != 0) {
            ViewBindingsKt.setShowDivider(this.dividerContainer, dividerVisible);
        }
        // Mask 160 is 128|32. The Boolean is forwarded unchanged, null included.
        if ((dirtyFlags & 160) != 0) {
            this.mFeedSectionSpacer.setVisible(loading);
        }
        // Runs on every pass so the spacer's own pending bindings are flushed even when no bit
        // matched here.
        executeBindingsOn(this.mFeedSectionSpacer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the included spacer still has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mFeedSectionSpacer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 128 is enough, since every mask contains it. For example, after this
            // call dirtyFlags is 128, and masks 129, 132, 128, 192 and 160 all match.
            this.mDirtyFlags = 128L;
        }
        // The spacer is invalidated as well, so its own views are reapplied on the next pass.
        this.mFeedSectionSpacer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included spacer observes the same lifecycle.
        this.mFeedSectionSpacer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        if (34 == variableId) {
            setImage((CardImageTop) object);
        } else if (9 == variableId) {
            setFooterAction((ViewBinder) object);
        } else if (26 == variableId) {
            setShowDivider((Boolean) object);
        } else if (15 == variableId) {
            setSectionAction((ViewBinder) object);
        } else if (16 == variableId) {
            setHeaderAction((ViewBinder) object);
        } else if (55 == variableId) {
            setLoading((Boolean) object);
        } else {
            if (10 != variableId) {
                return false;
            }
            setPosition((Integer) object);
        }
        return true;
    }

    @Override
    public final void setFooterAction(ViewBinder listener) {
        this.footerAction = listener;
        synchronized (this) {
            // Bit 2 is in no mask of executeBindings, so the rebind changes no view; onClick uses
            // the new listener on the next click.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setPosition(int radius) {
        this.position = radius;
        synchronized (this) {
            // Bit 64 is matched by mask 192, which updates only the card radius.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setSectionAction(ViewBinder listener) {
        this.sectionAction = listener;
        synchronized (this) {
            // Bit 8 is unmatched in executeBindings, like bit 2; the primary and secondary button
            // clicks read the new listener.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setHeaderAction(ViewBinder listener) {
        this.headerAction = listener;
        synchronized (this) {
            // Bit 16 is unmatched in executeBindings; onClick case 2 reads the new listener.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void setShowDivider(Boolean showDivider) {
        this.showDivider = showDivider;
        synchronized (this) {
            // Bit 4 is matched by mask 132, which updates only the divider container.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void setImage(CardImageTop image) {
        this.image = image;
        synchronized (this) {
            // Bit 1 is matched by mask 129, so every text, visibility, icon, image and background
            // that comes from the card is refreshed.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
}
