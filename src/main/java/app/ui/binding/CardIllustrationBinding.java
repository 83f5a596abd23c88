/*
 * Applies a card illustration and two Boolean flags to the card layout, and turns clicks on three
 * views into calls on the two ViewBinder fields. Each setter stores its value, ORs a bit into
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * that mask in one locked step, then updates only the view groups whose bits, or the full-rebind
 * bit, are set. Click listeners are attached only on a full rebind, and onClick reads the current
 * fields at click time, so swapping an action needs no view update.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import app.adapter.text.TextBindingAdapters;

import app.benefits.header.ViewBinder;

import callback.ClickHandler;
import callback.ClickListenerImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.feed.CardIllustration;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a CardIllustration and two visibility flags to the card views, and routes the three click
 * sources to the ViewBinder fields. Dirty bits: 0x1 illustration, 0x2 notification flag,
 * 0x4 driver flag, 0x8 primary action, 0x10 secondary action, 0x20 full rebind.
 */
public final class CardIllustrationBinding extends IllustratedCardBinding implements ClickHandler {

    /**
     * Two view ids with no expressions are recorded at slots 20 and 21 of the 22-slot bindings
     * array, so mapBindings still finds those views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout mboundView0;
    // listeners
    public final ClickListenerImpl negativeActionTextListener;
    /**
     * Each listener carries the source id that onClick switches on: this one uses 3 and is
     * attached to menuButton, the others use 2 for secondaryButton and 1 for primaryButton.
     */
    public final ClickListenerImpl mboundView17Listener;
    public final ClickListenerImpl actionButtonListener;

    static {
        sViewsWithIds.put(2131362192, 20);
        sViewsWithIds.put(2131362193, 21);
    }

    public CardIllustrationBinding(View root) {
        // mapBindings walks the inflated tree and fills a 22-slot array with the tagged views and
        // the ids in sViewsWithIds; no included layouts are passed.
        this(root, mapBindings(null, root, 22, null, sViewsWithIds));
    }
    private CardIllustrationBinding(View root, Object[] bindings) {
        // Views are taken out of fixed slots and cast in the superclass constructor's order, so a
        // reordered layout or parameter list gives a ClassCastException or the wrong view here.
        super(null, root, (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (MaterialTextView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (MaterialTextView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (MaterialButton) bindings[19]
            , (MaterialDivider) bindings[16]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[18]
            , (ImageView) bindings[2]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[14]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[8]
            );
        // Clears the tags used to find bound views during mapping, so the views carry no binding
        // tag afterwards; setRootTag then marks only the root.
        this.badgeText.setTag(null);
        this.bodyText.setTag(null);
        this.bodyContainer.setTag(null);
        this.secondaryBodyText.setTag(null);
        this.buttonContainer.setTag(null);
        this.captionText.setTag(null);
        this.captionTitleContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.menuButton.setTag(null);
        this.divider.setTag(null);
        this.cardLayout.setTag(null);
        this.footnoteText.setTag(null);
        this.footnoteContainer.setTag(null);
        this.iconImage.setTag(null);
        this.illustrationImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.textContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners: 1 = primary action, 2 = secondary action, 3 = context menu
        negativeActionTextListener = new ClickListenerImpl(this, 2);
        mboundView17Listener = new ClickListenerImpl(this, 3);
        actionButtonListener = new ClickListenerImpl(this, 1);
        // Forces the first executeBindings to run every branch, including attaching the three
        // click listeners.
        invalidateAll();
    }

    /**
     * Ids 1 and 2 both go to primaryAction.update, with the illustration's action or its secondary
     * action. Id 3 goes to secondaryAction.bindView with the clicked view and the context menu. If
     * the chosen ViewBinder or the illustration is null, or the id is unknown, the click does
     * nothing. Fields are read once into locals, so each call sees one consistent pair.
     */
    @Override
    public final void onClick(View view, int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ViewBinder listener = secondaryAction;
                    CardIllustration illustration = this.illustration;
                    if (listener != null && illustration != null) {
                        listener.bindView(view, illustration.getContextMenu());
                    }
                }
            } else {
                ViewBinder listener = primaryAction;
                CardIllustration illustration = this.illustration;
                if (listener != null && illustration != null) {
                    listener.update(illustration.getSecondaryAction());
                }
            }
        } else {
            ViewBinder listener = primaryAction;
            CardIllustration illustration = this.illustration;
            if (listener != null && illustration != null) {
                listener.update(illustration.getAction());
            }
        }
    }

    /**
     * Assigns rather than ORs, dropping any pending bits; that loses nothing because 0x20 is in
     * every mask executeBindings tests.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the same lock the setters use, so a bit set on another thread is seen.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes generated variable ids to the setters; an unknown id returns false and changes
     * nothing. A value of the wrong type throws ClassCastException, while null passes through and
     * is treated as empty or false during binding.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setIllustration((CardIllustration) variable);
        }
        else if (52 == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else if (26 == variableId) {
            setExpandedFlag((Boolean) variable);
        }
        else if (15 == variableId) {
            setPrimaryAction((ViewBinder) variable);
        }
        else if (16 == variableId) {
            setSecondaryAction((ViewBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit, so a pass that sees the bit also reads the new
     * value. Null is allowed and hides every illustration-driven view on the next pass.
     */
    @Override
    public final void setIllustration(CardIllustration Illustration) {
        this.illustration = Illustration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
    @Override
    public final void setVisibleFlag(Boolean NotificationVisible) {
        this.visibleFlag = NotificationVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }
    @Override
    public final void setExpandedFlag(Boolean DriverVisible) {
        this.expandedFlag = DriverVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
    /**
     * No view reads primaryAction during executeBindings, so the 0x8 bit only schedules a pass;
     * onClick picks up the new handler directly.
     */
    @Override
    public final void setPrimaryAction(ViewBinder PrimaryAction) {
        this.primaryAction = PrimaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    @Override
    public final void setSecondaryAction(ViewBinder SecondaryAction) {
        this.secondaryAction = SecondaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    /**
     * No observable objects are registered, so no field change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the mask inside the lock, so a setter called while views are updating
     * sets a fresh bit and gets its own later pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CardIllustration illustration = this.illustration;
        Boolean notificationVisible = visibleFlag;
        Boolean driverVisible = expandedFlag;
        // Example: setIllustration alone gives 0x1 & 0x21 = 0x1, so all text and images are
        // rebound; setExpandedFlag alone gives 0x4 & 0x21 = 0, so they are left as they are.
        long illustrationFlags = 0x21L & dirtyFlags;
        String badgeTitle = null;
        String caption;
        String image;
        boolean showIcon;
        boolean showPrimaryButtonIcon;
        boolean showCaption;
        boolean showBadge;
        boolean showSecondaryButton;
        boolean showBody;
        boolean showButton;
        boolean showDivider;
        boolean showContent;
        boolean showButtonContainer;
        boolean showTitle;
        String body;
        String title;
        String cardBackground;
        String button;
        boolean showImage;
        boolean showCaptionTitleContainer;
        boolean showSecondaryButtonIcon;
        String footnote;
        String secondaryButtonText;
        boolean showTextContainer;
        String icon;
        boolean showFootnote;
        int buttonIconRes;
        // When illustration is null, every flag is false and every text null, so text views are
        // emptied and all illustration-driven views hidden. buttonIconRes still gets the drawable,
        // so the icon setter receives a valid id.
        if (illustrationFlags != 0L) {
            if (illustration != null) {
                showPrimaryButtonIcon = illustration.getShowPrimaryButtonIcon();
                showCaption = illustration.getShowCaption();
                badgeTitle = illustration.getBadgeTitle();
                showBadge = illustration.getShowBadge();
                caption = illustration.getCaption();
                showSecondaryButton = illustration.getShowSecondaryButton();
                showBody = illustration.getShowBody();
                showButton = illustration.getShowButton();
                showDivider = illustration.getShowDivider();
                image = illustration.getImage();
                showContent = illustration.getShowContent();
                showFootnote = illustration.getShowFootnote();
                showButtonContainer = illustration.getShowButtonContainer();
                showTitle = illustration.getShowTitle();
                body = illustration.getBody();
                title = illustration.getTitle();
                cardBackground = illustration.getCardBackground();
                button = illustration.getButton();
                showImage = illustration.getShowImage();
                showCaptionTitleContainer = illustration.getShowCaptionTitleContainer();
                showSecondaryButtonIcon = illustration.getShowSecondaryButtonIcon();
                footnote = illustration.getFootnote();
                secondaryButtonText = illustration.getSecondaryButton();
                showTextContainer = illustration.getShowTextContainer();
                icon = illustration.getIcon();
                showIcon = illustration.getShowIcon();
                // Both buttons share this one icon drawable; each button's own show flag decides
                // whether the icon is used.
                buttonIconRes = R.drawable.feed_text_button_icon;
            } else {
                button = null;
                footnote = null;
                icon = null;
                cardBackground = null;
                caption = null;
                image = null;
                secondaryButtonText = null;
                title = null;
                buttonIconRes = R.drawable.feed_text_button_icon;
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
            // Placeholders only: nothing below applies them, because the view block is guarded by
            // the same illustrationFlags test.
            button = null;
            body = null;
            footnote = null;
            icon = null;
            cardBackground = null;
            caption = null;
            image = null;
            secondaryButtonText = null;
            title = null;
            showIcon = false;
            showPrimaryButtonIcon = false;
            buttonIconRes = 0;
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
        long notificationFlags = dirtyFlags & 0x22L;
        // safeUnbox turns a null flag into false, so setVisibleFlag(null) hides menuButton on the
        // next pass. When the flag's bits are clear, the computed value is unused.
        boolean notificationShown = notificationFlags != 0L ? ViewDataBinding.safeUnbox(notificationVisible) : false;
        // Example: setExpandedFlag(true) gives 0x4 & 0x24 = 0x4, so the two height adapters run
        // while text and the menu button are skipped.
        long driverFlags = dirtyFlags & 0x24L;
        boolean driverShown;
        if (driverFlags != 0L) {
            driverShown = ViewDataBinding.safeUnbox(driverVisible);
        } else {
            driverShown = false;
        }
        if (illustrationFlags != 0L) {
            TextBindingAdapters.setText(this.badgeText, badgeTitle);
            ViewBindingsKt.setVisible(this.badgeText, showBadge);
            TextBindingAdapters.setText(this.bodyText, body);
            ViewBindingsKt.setShown(this.bodyContainer, showBody);
            TextBindingAdapters.setText(this.secondaryBodyText, body);
            ViewBindingsKt.setShown(this.buttonContainer, showButtonContainer);
            TextBindingAdapters.setText(this.captionText, caption);
            ViewBindingsKt.setVisible(this.captionText, showCaption);
            ViewBindingsKt.setShown(this.captionTitleContainer, showCaptionTitleContainer);
            ViewBindingsKt.setShown(this.contentContainer, showContent);
            ViewBindingsKt.setVisible(this.divider, showDivider);
            TextBindingAdapters.setText(this.footnoteText, footnote);
            ViewBindingsKt.setVisible(this.footnoteText, showFootnote);
            // showFootnote drives both the text and its container, so they appear and disappear
            // together.
            ViewBindingsKt.setShown(this.footnoteContainer, showFootnote);
            ViewBindingsKt.loadIcon(this.iconImage, icon);
            ViewBindingsKt.setVisible(this.iconImage, showIcon);
            ViewBindingsKt.setVisible(this.illustrationImage, showImage);
            ViewBindingsKt.loadImage(this.illustrationImage, null, null, null, image, null);
            // One key from the illustration sets both the card background here and the primary
            // button tint below.
            ViewBindingsKt.setCardBackground(this.mboundView0, cardBackground);
            TextBindingAdapters.setText(this.primaryButton, button);
            ViewBindingsKt.setBackgroundTintByKey(this.primaryButton, cardBackground);
            ViewBindingsKt.setVisible(this.primaryButton, showButton);
            ViewBindingsKt.setButtonIcon(this.primaryButton, showPrimaryButtonIcon, buttonIconRes);
            TextBindingAdapters.setText(this.secondaryButton, secondaryButtonText);
            ViewBindingsKt.setVisible(this.secondaryButton, showSecondaryButton);
            ViewBindingsKt.setButtonIcon(this.secondaryButton, showSecondaryButtonIcon, buttonIconRes);
            ViewBindingsKt.setShown(this.textContainer, showTextContainer);
            TextBindingAdapters.setText(this.titleText, title);
            ViewBindingsKt.setVisible(this.titleText, showTitle);
        }
        // The listeners are final and never change, so they are attached only on a full rebind
        // rather than on every pass.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.menuButton.setOnClickListener(mboundView17Listener);
            this.primaryButton.setOnClickListener(actionButtonListener);
            this.secondaryButton.setOnClickListener(negativeActionTextListener);
        }
        if (notificationFlags != 0L) {
            ViewBindingsKt.setVisible(this.menuButton, notificationShown);
        }
        // Both height adapters take the same flag, so the card and its illustration image change
        // together.
        if (driverFlags != 0L) {
            ViewBindingsKt.setHeightWrapOrFixed(this.cardLayout, driverShown);
            ViewBindingsKt.setHeightFixedOrZero(this.illustrationImage, driverShown);
        }
    }
}
