/*
 * Binds a CardImageTop feed card, an expanded flag, a Boolean flag and two ViewBinder listeners
 * onto a card layout. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings snapshots the bits and updates only the text, visibility, icon and flag parts
 * whose bits are set. Clicks on the two buttons and on the context-menu button go through three
 * ClickListenerImpl callbacks into onClick, which reads the current card and listeners at click
 * time, so changing a listener needs no rebind.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;
import callback.ClickListenerImpl;
import callback.ClickHandler;
import app.benefits.header.ViewBinder;
import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.feed.CardImageTop;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class CardImageTopBinding
extends bindings.CardImageTopCardLandscapeBinding
implements ClickHandler {
    /**
     * Maps one view by id to slot 19, the last of the 20 slots passed to mapBindings.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Every bit is set until the constructor's invalidateAll resets it to 32. Bits: 1 card, 2
     * expanded, 4 flag, 8 primary action, 16 secondary action, 32 full invalidation.
     */
    public long dirtyFlags = -1L;
    /**
     * Created once and never replaced, so they are attached to the buttons only on a full
     * invalidation.
     */
    public final ClickListenerImpl primaryButtonCallback;
    public final ClickListenerImpl secondaryButtonCallback;
    public final ClickListenerImpl contextMenuCallback;

    static {
        viewsWithIds.put(2131362193, 19);
    }

    public CardImageTopBinding(View view) {
        // 20 slots and no included layouts.
        this(view, mapBindings(null, view, 20, null, viewsWithIds));
    }

    private CardImageTopBinding(View view, Object[] bindings) {
        // Hands each mapped slot to the superclass by type; the argument order fixes which layout
        // view becomes which field.
        super(null, view, (MaterialTextView) bindings[4], (MaterialTextView) bindings[9],
                (ConstraintLayout) bindings[8], (MaterialTextView) bindings[10], (ConstraintLayout) bindings[11],
                (MaterialTextView) bindings[6], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[2],
                (MaterialButton) bindings[18], (MaterialDivider) bindings[15], (ConstraintLayout) bindings[0],
                (TextView) bindings[16], (ConstraintLayout) bindings[14], (ImageView) bindings[17],
                (ImageView) bindings[1], (MaterialButton) bindings[12], (MaterialButton) bindings[13],
                (ConstraintLayout) bindings[3], (TextView) bindings[7]);
        // Clears the tags that mapBindings used to find these views.
        this.badgeView.setTag(null);
        this.bodyView.setTag(null);
        this.bodyContainer.setTag(null);
        this.bodyCopyView.setTag(null);
        this.buttonContainer.setTag(null);
        this.captionView.setTag(null);
        this.captionTitleContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.contextMenuButton.setTag(null);
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        this.footnoteView.setTag(null);
        this.footnoteContainer.setTag(null);
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.textContainer.setTag(null);
        this.titleView.setTag(null);
        // Marks the root view so that the binding can be looked up from it later.
        this.setRootTag(view);
        // Each callback carries an id that onClick switches on: 1 for the primary button, 2 for
        // the secondary button, 3 for the context menu.
        this.primaryButtonCallback = new ClickListenerImpl(this, 1);
        this.secondaryButtonCallback = new ClickListenerImpl(this, 2);
        this.contextMenuCallback = new ClickListenerImpl(this, 3);
        // Runs last, so that the first pass binds the card and attaches the already created
        // callbacks.
        this.invalidateAll();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // Id 1 sends the card's action and id 2 its secondary action to primaryAction.update; id 3
        // passes the clicked view and the context menu to secondaryAction.bindView. A null
        // listener or a null card makes the click do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ViewBinder listener = this.secondaryAction;
                    CardImageTop top = this.cardImageTop;
                    if (listener != null && top != null) {
                        listener.bindView(view, top.getContextMenu());
                    }
                }
            } else {
                ViewBinder listener = this.primaryAction;
                CardImageTop top = this.cardImageTop;
                if (listener != null && top != null) {
                    listener.update(top.getSecondaryAction());
                }
            }
        } else {
            ViewBinder listener = this.primaryAction;
            CardImageTop top = this.cardImageTop;
            if (listener != null && top != null) {
                listener.update(top.getAction());
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardImageTop top = this.cardImageTop;
        boolean expanded = this.expanded;
        Boolean flag = this.flag;
        // card changed or everything invalidated
        long cardDirty = 0x21L & dirtyFlags;
        // Only badgeTitle starts out null here; every branch below assigns all the other locals.
        String badgeTitle = null;
        String caption;
        boolean showIcon;
        boolean showPrimaryButtonIcon;
        boolean showCaption;
        boolean showBadge;
        boolean showSecondaryButton;
        boolean showBody;
        boolean showButton;
        boolean showDivider;
        String image;
        boolean showContent;
        boolean showButtonContainer;
        boolean showTitle;
        String body;
        String title;
        String buttonText;
        boolean showImage;
        boolean showCaptionTitleContainer;
        boolean showSecondaryButtonIcon;
        String footnote;
        String secondaryButtonText;
        boolean showTextContainer;
        String icon;
        boolean showFootnote;
        int buttonIcon;
        // A null card gives null texts and false for every show flag but still the button icon
        // drawable, so the views are cleared rather than left showing the old card.
        if (cardDirty != 0L) {
            if (top != null) {
                showPrimaryButtonIcon = top.getShowPrimaryButtonIcon();
                showCaption = top.getShowCaption();
                badgeTitle = top.getBadgeTitle();
                showBadge = top.getShowBadge();
                caption = top.getCaption();
                showSecondaryButton = top.getShowSecondaryButton();
                showBody = top.getShowBody();
                showButton = top.getShowButton();
                showDivider = top.getShowDivider();
                image = top.getImage();
                showContent = top.getShowContent();
                showFootnote = top.getShowFootnote();
                showButtonContainer = top.getShowButtonContainer();
                showTitle = top.getShowTitle();
                body = top.getBody();
                title = top.getTitle();
                buttonText = top.getButton();
                showImage = top.getShowImage();
                showCaptionTitleContainer = top.getShowCaptionTitleContainer();
                showSecondaryButtonIcon = top.getShowSecondaryButtonIcon();
                footnote = top.getFootnote();
                secondaryButtonText = top.getSecondaryButton();
                showTextContainer = top.getShowTextContainer();
                icon = top.getIcon();
                showIcon = top.getShowIcon();
                buttonIcon = R.drawable.feed_text_button_icon;
            } else {
                buttonText = null;
                footnote = null;
                icon = null;
                image = null;
                caption = null;
                secondaryButtonText = null;
                title = null;
                buttonIcon = R.drawable.feed_text_button_icon;
                showIcon = false;
                showPrimaryButtonIcon = false;
                showCaption = false;
                showBadge = false;
                showSecondaryButton = false;
                showBody = false;
                showButton = false;
                showDivider = false;
                showContent = false;
                showFootnote = false;
                showButtonContainer = false;
                showTitle = false;
                showImage = false;
                showCaptionTitleContainer = false;
                showSecondaryButtonIcon = false;
                showTextContainer = false;
                body = null;
            }
        } else {
            // These are defaults only; nothing below reads them unless cardDirty is set.
            buttonText = null;
            body = null;
            footnote = null;
            icon = null;
            image = null;
            caption = null;
            secondaryButtonText = null;
            title = null;
            showIcon = false;
            showPrimaryButtonIcon = false;
            buttonIcon = 0;
            showCaption = false;
            showBadge = false;
            showSecondaryButton = false;
            showBody = false;
            showButton = false;
            showDivider = false;
            showContent = false;
            showFootnote = false;
            showButtonContainer = false;
            showTitle = false;
            showImage = false;
            showCaptionTitleContainer = false;
            showSecondaryButtonIcon = false;
            showTextContainer = false;
        }
        // expanded changed or everything invalidated
        long expandedDirty = dirtyFlags & 0x22L;
        // flag changed or everything invalidated
        long flagDirty = dirtyFlags & 0x24L;
        boolean flagValue;
        if (flagDirty != 0L) {
            // safeUnbox turns a null flag into false.
            flagValue = ViewDataBinding.safeUnbox(flag);
        } else {
            flagValue = false;
        }
        if (cardDirty != 0L) {
            // bodyView and bodyCopyView both get the same body text, while showBody only controls
            // bodyContainer.
            TextBindingAdapters.setText(this.badgeView, badgeTitle);
            ViewBindingsKt.setVisible(this.badgeView, showBadge);
            TextBindingAdapters.setText(this.bodyView, body);
            ViewBindingsKt.setContainerVisible(this.bodyContainer, showBody);
            TextBindingAdapters.setText(this.bodyCopyView, body);
            ViewBindingsKt.setContainerVisible(this.buttonContainer, showButtonContainer);
            TextBindingAdapters.setText(this.captionView, caption);
            ViewBindingsKt.setVisible(this.captionView, showCaption);
            ViewBindingsKt.setContainerVisible(this.captionTitleContainer, showCaptionTitleContainer);
            ViewBindingsKt.setContainerVisible(this.contentContainer, showContent);
            ViewBindingsKt.setVisible(this.divider, showDivider);
            TextBindingAdapters.setText(this.footnoteView, footnote);
            ViewBindingsKt.setVisible(this.footnoteView, showFootnote);
            // showFootnote drives both the footnote text view and its container.
            ViewBindingsKt.setContainerVisible(this.footnoteContainer, showFootnote);
            ViewBindingsKt.setIcon(this.iconView, icon);
            ViewBindingsKt.setVisible(this.iconView, showIcon);
            ViewBindingsKt.setVisible(this.imageView, showImage);
            // The icon view and the context-menu button are passed to loadImage along with the
            // image string.
            ViewBindingsKt.loadImage(this.imageView, image, this.iconView, this.contextMenuButton);
            TextBindingAdapters.setText(this.primaryButton, buttonText);
            ViewBindingsKt.setVisible(this.primaryButton, showButton);
            // Both buttons use the same drawable, and each has its own flag for showing it.
            ViewBindingsKt.setButtonIcon(this.primaryButton, showPrimaryButtonIcon, buttonIcon);
            TextBindingAdapters.setText(this.secondaryButton, secondaryButtonText);
            ViewBindingsKt.setVisible(this.secondaryButton, showSecondaryButton);
            ViewBindingsKt.setButtonIcon(this.secondaryButton, showSecondaryButtonIcon, buttonIcon);
            ViewBindingsKt.setContainerVisible(this.textContainer, showTextContainer);
            TextBindingAdapters.setText(this.titleView, title);
            ViewBindingsKt.setVisible(this.titleView, showTitle);
        }
        // Only bit 32 attaches the listeners. Example: setCardImage and then setFlag(true) give
        // flags 5. 5 & 0x21 rebinds the card and 5 & 0x24 applies the flag, while 5 & 0x22 and 5 &
        // 0x20 are 0, so the expanded state and the listeners stay as they are.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.contextMenuButton.setOnClickListener(this.contextMenuCallback);
            this.primaryButton.setOnClickListener(this.primaryButtonCallback);
            this.secondaryButton.setOnClickListener(this.secondaryButtonCallback);
        }
        if (expandedDirty != 0L) {
            ViewBindingsKt.setVisible(this.contextMenuButton, expanded);
        }
        if (flagDirty != 0L) {
            ViewBindingsKt.applyFlag(this.rootLayout, flagValue);
            ViewBindingsKt.applyImageFlag(this.imageView, flagValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            if (flags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 32 lies inside every mask that executeBindings uses, so a full pass binds all
            // views and listeners.
            this.dirtyFlags = 32;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns false for any id other than 34, 52, 26, 15 and 16.
        if (34 == variableId) {
            this.setCardImage((CardImageTop)value);
            return true;
        }
        // The value is cast to Boolean and unboxed for setExpanded, so a null value throws
        // NullPointerException.
        if (52 == variableId) {
            this.setExpanded((Boolean)value);
            return true;
        }
        if (26 == variableId) {
            this.setFlag((Boolean)value);
            return true;
        }
        if (15 == variableId) {
            this.setPrimaryAction((ViewBinder)value);
            return true;
        }
        if (16 == variableId) {
            this.setSecondaryAction((ViewBinder)value);
            return true;
        }
        return false;
    }

    @Override
    public final void setPrimaryAction(ViewBinder listener) {
        // Bits 8 and 16 trigger no view update in executeBindings, because the listener is read
        // only when a click arrives.
        this.primaryAction = listener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public final void setSecondaryAction(ViewBinder listener) {
        this.secondaryAction = listener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            // Bit 4 falls in mask 0x24, so only the root and image flag treatment is rebound.
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @Override
    public final void setCardImage(CardImageTop top) {
        this.cardImageTop = top;
        synchronized (this) {
            // Bit 1 falls only in 0x21, so a new card rebinds text and visibility but not the
            // listeners.
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            // Bit 2 falls in mask 0x22 and affects only the context-menu button.
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(52);
        this.requestRebind();
    }
}
