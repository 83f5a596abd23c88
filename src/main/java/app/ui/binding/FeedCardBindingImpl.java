/*
 * Binds a feed card model to a card layout that includes a section spacer layout, and routes four
 * click sources back to caller-supplied handlers. Each setter stores its value, sets a bit in
 * dirtyFlags, notifies its property id and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the view groups whose masks match them. Bit
 * 0x80, set by invalidateAll, forces every group and also attaches the click listeners.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;
import app.benefits.header.ViewBinder;
import callback.ClickHandler;
import callback.ClickListenerImpl;
import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.valdevan.domain.model.feed.CardImageGradient;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class FeedCardBindingImpl extends CardImageGradientBinding3 implements ClickHandler {

    /**
     * Holds twenty-five binding slots, and the constructor's casts index into this array.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(25);
    public static final SparseIntArray VIEW_IDS;

    static {
      String[] layouts = {"feed_section_spacer"};
      // The view in slot 1 includes feed_section_spacer, whose binding is placed in slot 22 and
      // later read as feedSpacer.
      INCLUDES.setIncludes(1, layouts, new int[] { 22 }, new int[] { R.layout.feed_section_spacer });
        VIEW_IDS = new SparseIntArray();
        // These two views carry no binding tag, so mapBindings finds them by id and stores them in
        // slots 23 and 24.
        VIEW_IDS.put(R.id.gradient_card_guideline, 23);
        VIEW_IDS.put(R.id.gradient_card_space, 24);
    }

    public final SectionTitleBinding feedSpacer;
    public final ConstraintLayout containerLayout;
    public final ClickListenerImpl menuClickListener;
    public final ClickListenerImpl contentClickListener;
    public final ClickListenerImpl primaryClickListener;
    public final ClickListenerImpl secondaryClickListener;

    // control flags
    public long dirtyFlags = 0xffffffffffffffffL;

    public FeedCardBindingImpl(View root) {
        // mapBindings walks the inflated tree under root and returns the 25-slot array that the
        // private constructor unpacks.
        this(root, mapBindings(null, root, 25, INCLUDES, VIEW_IDS));
    }

    private FeedCardBindingImpl(
            View root,
            Object[] bindings) {
        // Each argument is cast by slot position, so the slot order here must follow the
        // superclass constructor's parameter order exactly.
        super(null, root, (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[14],
                (ConstraintLayout) bindings[13],
                (MaterialTextView) bindings[15],
                (ConstraintLayout) bindings[16],
                (MaterialTextView) bindings[11],
                (ConstraintLayout) bindings[10],
                (LinearLayout) bindings[1],
                (MaterialCardView) bindings[2],
                (LinearLayout) bindings[0],
                (ConstraintLayout) bindings[7],
                (MaterialButton) bindings[6],
                (MaterialDivider) bindings[20],
                (TextView) bindings[21],
                (ConstraintLayout) bindings[19],
                (ImageView) bindings[5],
                (ImageView) bindings[4],
                (MaterialButton) bindings[17],
                (MaterialButton) bindings[18],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[12]
        );

        View spacerView = (View) bindings[24];
        Guideline guideline = (Guideline) bindings[23];

        // Clears the tags that mapBindings used to locate these views.
        this.badgeView.setTag(null);
        this.bodyView.setTag(null);
        this.bodyLayout.setTag(null);
        this.bodyTextView.setTag(null);
        this.buttonLayout.setTag(null);
        this.captionView.setTag(null);
        this.captionLayout.setTag(null);
        this.cardRoot.setTag(null);
        this.cardView.setTag(null);
        this.sectionLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.contextMenuButton.setTag(null);
        this.divider.setTag(null);
        this.footnoteView.setTag(null);
        this.footerLayout.setTag(null);
        this.iconView.setTag(null);
        this.imageView.setTag(null);
        this.feedSpacer = (SectionTitleBinding) bindings[22];
        // Registers the included binding as a child only when the include was found in the tree.
        if (this.feedSpacer != null) {
            setContainedBinding(this.feedSpacer);
        }
        this.containerLayout = (ConstraintLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButtonView.setTag(null);
        this.textContainer.setTag(null);
        this.titleView.setTag(null);

        // Links this binding to root so that it can be looked up from the view later.
        setRootTag(root);
        // These ids are what onClick switches on. executeBindings attaches 1 to cardView, 2 to
        // contextMenuButton, 3 to primaryButton and 4 to secondaryButtonView.
        this.primaryClickListener = new ClickListenerImpl(this, 1);
        this.secondaryClickListener = new ClickListenerImpl(this, 4);
        this.menuClickListener = new ClickListenerImpl(this, 3);
        this.contentClickListener = new ClickListenerImpl(this, 2);
        // Replaces the all-ones initial flags with 0x80 alone, so the first executeBindings does a
        // full pass.
        invalidateAll();
    }

    /**
     * Bit 0x1 falls in the 0x81 mask, so a new card rebinds every card-driven text, visibility and
     * image. The flag update is synchronized because executeBindings reads and clears the same
     * field under the same lock.
     */
    @Override
    public final void setCardData(CardImageGradient cardData) {
        this.mCardData = cardData;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }

        this.notifyPropertyChanged(34);

        this.requestRebind();
    }

    /**
     * Stores into mSecondaryActionHandler, which onClick calls for source 1, the card tap. Bit 0x2
     * is in no executeBindings mask, so no view changes; the new handler simply takes effect from
     * the next click.
     */
    @Override
    public final void setImageHandler(ViewBinder imageHandler) {
        this.mSecondaryActionHandler = imageHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }

        this.notifyPropertyChanged(9);

        this.requestRebind();
    }

    /**
     * Bit 0x4 falls in the 0x84 mask, which shows or hides containerLayout.
     */
    @Override
    public final void setContainerVisible(Boolean containerVisible) {
        this.mContainerVisible = containerVisible;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }

        this.notifyPropertyChanged(26);

        this.requestRebind();
    }

    /**
     * Stores into mContextMenuHandler, which serves both the primary (3) and secondary (4) button
     * clicks. Bit 0x8 triggers no view update.
     */
    @Override
    public final void setActionHandler(ViewBinder actionHandler) {
        this.mContextMenuHandler = actionHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }

        this.notifyPropertyChanged(15);

        this.requestRebind();
    }

    /**
     * Stores into mActionHandler, which is used only for the context-menu click (source 2). Bit
     * 0x10 triggers no view update.
     */
    @Override
    public final void setContextMenuHandler(ViewBinder contextMenuHandler) {
        this.mActionHandler = contextMenuHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }

        this.notifyPropertyChanged(16);

        this.requestRebind();
    }

    /**
     * Bit 0x40 falls in the 0xc0 mask. For example, after setCardRadius(16) alone, dirtyFlags is
     * 0x40, so the 0x81, 0x84 and 0xa0 masks are all zero and only cardView.setRadius(16f) runs.
     */
    @Override
    public final void setCardRadius(int cardRadius) {
        this.mCardRadius = cardRadius;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }

        this.notifyPropertyChanged(10);

        this.requestRebind();
    }

    /**
     * Bit 0x20 falls in the 0xa0 mask, which forwards the value to feedSpacer.setVisible.
     */
    @Override
    public final void setSecondaryVisible(Boolean secondaryVisible) {
        this.mSecondaryVisible = secondaryVisible;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(55);

        this.requestRebind();
    }


    /**
     * Assigns 0x80 rather than OR-ing it in, which drops any pending setter bits. That is enough
     * because every mask in executeBindings includes 0x80. The included spacer binding is
     * invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        this.feedSpacer.invalidateAll();

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included spacer binding also counts as pending for this card.
        return this.feedSpacer.hasPendingBindings();
    }

    /**
     * Dispatches on the same property ids the setters notify, and returns false for any other id.
     * For id 10 the value is unboxed from Integer to int, so null there throws
     * NullPointerException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            this.setCardData((CardImageGradient) variable);

        }
        else if (9 == variableId) {
            this.setImageHandler((ViewBinder) variable);

        }
        else if (26 == variableId) {
            this.setContainerVisible((Boolean) variable);

        }
        else if (15 == variableId) {
            this.setActionHandler((ViewBinder) variable);

        }
        else if (16 == variableId) {
            this.setContextMenuHandler((ViewBinder) variable);

        }
        else if (10 == variableId) {
            this.setCardRadius((Integer) variable);

        }
        else if (55 == variableId) {
            this.setSecondaryVisible((Boolean) variable);

        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding, so both bindings share one lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.feedSpacer.setLifecycleOwner(lifecycleOwner);
    }
        /**
         * No observed fields are registered, so a field change never causes a rebind here.
         */
        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // source ids: 1 card, 2 context menu, 3 primary action, 4 secondary action
    @Override
    public final void onClick(View view, int sourceId) {
        // Case 1 passes the card to its handler even when the card is null. Cases 2 to 4 skip the
        // call unless both the handler and the card are present. Cases 3 and 4 use the same
        // handler and differ only in passing getAction or getSecondaryAction.
        switch(sourceId) {
            case 1: {
                CardImageGradient cardData = this.mCardData;
                ViewBinder secondaryActionHandler = this.mSecondaryActionHandler;
                if (secondaryActionHandler != null) {
                    secondaryActionHandler.update(cardData);
                }
                break;
            }
            case 2: {
                ViewBinder actionHandler = this.mActionHandler;
                CardImageGradient cardData = this.mCardData;
                if (actionHandler != null && cardData != null) {
                    // Only this case hands the clicked view to the handler, together with the
                    // card's context menu.
                    actionHandler.bindView(view, cardData.getContextMenu());
                }
                break;
            }
            case 3: {
                ViewBinder contextMenuHandler = this.mContextMenuHandler;
                CardImageGradient cardData = this.mCardData;
                if (contextMenuHandler != null && cardData != null) {
                    contextMenuHandler.update(cardData.getAction());
                }
                break;
            }
            case 4: {
                ViewBinder contextMenuHandler = this.mContextMenuHandler;
                CardImageGradient cardData = this.mCardData;
                if (contextMenuHandler != null && cardData != null) {
                    contextMenuHandler.update(cardData.getSecondaryAction());
                }
            }
            break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardImageGradient cardData = this.mCardData;
        Boolean containerVisible = this.mContainerVisible;
        Boolean secondaryVisible = this.mSecondaryVisible;
        int cardRadius = this.mCardRadius;
        // Matches when the card changed (0x1) or on a full invalidate (0x80).
        long cardDataFlags = dirtyFlags & 0x81L;
        String badgeTitle = null;
        String sectionBackground = null;
        String caption = null;
        String image = null;
        String body = null;
        String title = null;
        String button = null;
        String footnote = null;
        String secondaryButton = null;
        String icon = null;
        boolean showPrimaryButtonIcon = false;
        boolean showCaption = false;
        boolean showBadge = false;
        boolean showSecondaryButton = false;
        boolean showBody = false;
        boolean showButton = false;
        boolean showDivider = false;
        boolean showContent = false;
        boolean showFootnote = false;
        boolean showButtonContainer = false;
        boolean showTitle = false;
        boolean hasContextMenu = false;
        boolean showImage = false;
        boolean showCaptionTitleContainer = false;
        boolean showSecondaryButtonIcon = false;
        boolean showTextContainer = false;
        boolean showIcon = false;
        int buttonIconRes = 0;

        if (cardDataFlags != 0L) {
            // With a null card every string stays null and every flag false, so the setters below
            // receive null text and false for all visibility flags.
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
                showDivider = cardData.getShowDivider();
                image = cardData.getImage();
                showContent = cardData.getShowContent();
                showFootnote = cardData.getShowFootnote();
                showButtonContainer = cardData.getShowButtonContainer();
                showTitle = cardData.getShowTitle();
                body = cardData.getBody();
                hasContextMenu = cardData.getHasContextMenu();
                title = cardData.getTitle();
                button = cardData.getButton();
                showImage = cardData.getShowImage();
                showCaptionTitleContainer = cardData.getShowCaptionTitleContainer();
                showSecondaryButtonIcon = cardData.getShowSecondaryButtonIcon();
                footnote = cardData.getFootnote();
                secondaryButton = cardData.getSecondaryButton();
                showTextContainer = cardData.getShowTextContainer();
                icon = cardData.getIcon();
                showIcon = cardData.getShowIcon();
            }
            // The icon resource is set whenever the card group runs, even for a null card; whether
            // each button shows it depends on that button's own flag.
            buttonIconRes = R.drawable.feed_text_button_icon;
        }
        long containerFlags = dirtyFlags & 0x84L;
        // safeUnbox turns a null Boolean into false, and the value is computed only when the 0x84
        // mask will use it.
        boolean visible = containerFlags != 0L ? safeUnbox(containerVisible) : false;
        // 0xa0 matches bit 0x20 or 0x80, and 0xc0 below matches bit 0x40 or 0x80.
        long secondaryVisibleFlags = dirtyFlags & 0xa0L;
        long cardRadiusFlags = dirtyFlags & 0xc0L;
        if (cardDataFlags != 0L) {
            TextBindingAdapters.setText(this.badgeView, badgeTitle);
            ViewBindingsKt.setVisible(this.badgeView, showBadge);
            // The same body string fills both bodyView and bodyTextView.
            TextBindingAdapters.setText(this.bodyView, body);
            ViewBindingsKt.setGroupVisible(this.bodyLayout, showBody);
            TextBindingAdapters.setText(this.bodyTextView, body);
            ViewBindingsKt.setGroupVisible(this.buttonLayout, showButtonContainer);
            TextBindingAdapters.setText(this.captionView, caption);
            ViewBindingsKt.setVisible(this.captionView, showCaption);
            ViewBindingsKt.setGroupVisible(this.captionLayout, showCaptionTitleContainer);
            // sectionBackground is used twice: as a colour key here and as the spacer's text
            // further down.
            ViewBindingsKt.setBackgroundColorByKey(this.sectionLayout, sectionBackground);
            ViewBindingsKt.setGroupVisible(this.contentLayout, showContent);
            ViewBindingsKt.setVisible(this.contextMenuButton, hasContextMenu);
            ViewBindingsKt.setVisible(this.divider, showDivider);
            TextBindingAdapters.setText(this.footnoteView, footnote);
            ViewBindingsKt.setVisible(this.footnoteView, showFootnote);
            // showFootnote drives both the footnote text and the layout around it.
            ViewBindingsKt.setGroupVisible(this.footerLayout, showFootnote);
            ViewBindingsKt.setImageSourceDeferred(this.iconView, icon);
            ViewBindingsKt.setVisible(this.iconView, showIcon);
            ViewBindingsKt.setVisible(this.imageView, showImage);
            // loadImage receives iconView and contextMenuButton alongside the image string.
            ViewBindingsKt.loadImage(this.imageView, image, this.iconView, this.contextMenuButton);
            this.feedSpacer.setText(sectionBackground);
            TextBindingAdapters.setText(this.primaryButton, button);
            ViewBindingsKt.setVisible(this.primaryButton, showButton);
            // Both buttons share buttonIconRes, but each has its own show flag.
            ViewBindingsKt.setButtonIcon(this.primaryButton, showPrimaryButtonIcon, buttonIconRes);
            TextBindingAdapters.setText(this.secondaryButtonView, secondaryButton);
            ViewBindingsKt.setVisible(this.secondaryButtonView, showSecondaryButton);
            ViewBindingsKt.setButtonIcon(this.secondaryButtonView, showSecondaryButtonIcon, buttonIconRes);
            ViewBindingsKt.setGroupVisible(this.textContainer, showTextContainer);
            TextBindingAdapters.setText(this.titleView, title);
            ViewBindingsKt.setVisible(this.titleView, showTitle);
        }
        // Listeners are attached only on a full invalidate. They are fixed objects that read
        // handlers at click time, so changing a handler needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.cardView.setOnClickListener(this.primaryClickListener);
            this.contextMenuButton.setOnClickListener(this.contentClickListener);
            this.primaryButton.setOnClickListener(this.menuClickListener);
            this.secondaryButtonView.setOnClickListener(this.secondaryClickListener);
        }
        if (cardRadiusFlags != 0L) {
            // The int radius is widened to float for MaterialCardView.setRadius.
            this.cardView.setRadius((float) cardRadius);
        }
        if (secondaryVisibleFlags != 0L) {
            // The Boolean is forwarded unchanged, so null can reach the spacer binding.
            this.feedSpacer.setVisible(secondaryVisible);
        }
        if (containerFlags != 0L) {
            ViewBindingsKt.setShown(this.containerLayout, visible);
        }
        // Runs last so that the spacer binding executes with the text and visibility just set on
        // it.
        executeBindingsOn(this.feedSpacer);
    }
}
