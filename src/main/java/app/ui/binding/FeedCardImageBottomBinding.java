/*
 * Binds a CardImageBottom feed card and its display settings to a card layout with an image, text
 * blocks, buttons and an included section spacer. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies the property and requests a rebind. executeBindings then applies only the
 * groups of views whose bits are set. Click listeners are created once in the constructor and
 * route each click into onClick with an id from 1 to 4. onClick reads the current card and handler
 * fields when the click happens, so handler changes need no rebind. The spacer binding is executed
 * at the end of every pass and receives the invalidate, pending-state and lifecycle calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.adapter.text.TextBindingAdapters;
import app.benefits.header.ViewBinder;
import callback.ClickHandler;
import callback.ClickListenerImpl;
import app.ui2.ViewBindingsKt;

import au.com.valdevan.domain.model.feed.CardImageBottom;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class FeedCardImageBottomBinding extends FeedCardAbstractBinding implements ClickHandler {

    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * Binding of the included feed_section_spacer layout; it receives the card's section
     * background string and the divider-visible flag.
     */
    @Nullable
    public final SectionTitleBinding sectionSpacer;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView18;
    @NonNull
    public final ConstraintLayout mboundView2;
    /**
     * Created once per binding; the ids given to them select the case in onClick.
     */
    @NonNull
    public final ClickListenerImpl mCallback5;
    @NonNull
    public final ClickListenerImpl mCallback6;
    @NonNull
    public final ClickListenerImpl mCallback7;
    @NonNull
    public final ClickListenerImpl mCallback8;
    /**
     * Bits: 0x1 card data, 0x2 card click handler, 0x4 highlighted, 0x8 secondary action handler,
     * 0x10 primary action handler, 0x20 divider visible, 0x40 corner radius, 0x80 full invalidate.
     */
    public long mDirtyFlags;

    static {
        // 24 bound views: the root at index 0 includes feed_section_spacer as view 21 (0x15), the
        // guideline and image card ids map to 22 and 23, and the other indices come from layout
        // tags.
        INCLUDED_LAYOUTS = new IncludedLayouts(24);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"feed_section_spacer"}, new int[]{0x15}, new int[]{R.layout.feed_section_spacer});
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(R.id.image_guideline, 22);
        VIEW_ID_INDEX.put(R.id.image_card, 23);
    }

    public FeedCardImageBottomBinding(@NonNull final View root) {
        // mapBindings walks the inflated root once and returns the views in an array indexed as
        // listed above; the private constructor then unpacks that array.
        this(root, ViewDataBinding.mapBindings(null, root, 24, FeedCardImageBottomBinding.INCLUDED_LAYOUTS, FeedCardImageBottomBinding.VIEW_ID_INDEX));
    }

    private FeedCardImageBottomBinding(@NonNull final View root, @Nullable final Object[] data) {
        // Views reach the base by array index and parameter position, not by name, so an index and
        // its position must change together.
        super(null, root, (MaterialTextView) data[0x4], (MaterialTextView) data[0x9], (ConstraintLayout) data[0x8], (MaterialTextView) data[0xa], (ConstraintLayout) data[0xc], (MaterialTextView) data[0x6], (ConstraintLayout) data[0x5], (MaterialCardView) data[0x1], (MaterialButton) data[0x14], (MaterialDivider) data[0x10], (TextView) data[0x11], (ConstraintLayout) data[0xf], (ImageView) data[0x13], (MaterialCardView) data[0x17], (ConstraintLayout) data[0xb], (MaterialButton) data[0xd], (MaterialButton) data[0xe], (ConstraintLayout) data[0x3], (TextView) data[0x7]);
        final Guideline guideline = (Guideline) data[0x16];
        // All bits are set while the fields are assigned; invalidateAll at the end replaces this
        // with 0x80, which every apply mask in executeBindings contains.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to find each bound view.
        this.badgeText.setTag(null);
        this.bodyText.setTag(null);
        this.bodyLayout.setTag(null);
        this.secondaryBodyText.setTag(null);
        this.buttonContainer.setTag(null);
        this.captionText.setTag(null);
        this.captionLayout.setTag(null);
        this.cardView.setTag(null);
        this.imageButton.setTag(null);
        this.divider.setTag(null);
        this.footerText.setTag(null);
        this.footerLayout.setTag(null);
        this.imageView.setTag(null);
        this.materialBarLayout.setTag(null);
        this.sectionSpacer = (SectionTitleBinding) data[0x15];
        // Registered as a child binding, so its rebinds follow this binding.
        if (this.sectionSpacer != null) {
            setContainedBinding(this.sectionSpacer);
        }
        this.mboundView0 = (LinearLayout) data[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (ImageView) data[0x12];
        this.mboundView18.setTag(null);
        this.mboundView2 = (ConstraintLayout) data[0x2];
        this.mboundView2.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.textContainer.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Ids are 1 card, 2 primary button, 3 secondary button and 4 image button, matching the
        // setOnClickListener calls in executeBindings.
        this.mCallback7 = new ClickListenerImpl(this, 0x3);
        this.mCallback5 = new ClickListenerImpl(this, 0x1);
        this.mCallback8 = new ClickListenerImpl(this, 0x4);
        this.mCallback6 = new ClickListenerImpl(this, 0x2);
        // Schedules the first full bind; the views show no card data until it runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The fields are read once into locals, so a pass works from one set of values.
        final CardImageBottom cardImageBottom = this.mCardImageBottom;
        final Boolean highlighted = this.mHighlighted;
        final Boolean dividerVisible = this.mDividerVisible;
        final int cardRadius = this.mCornerRadius;
        // 0x81 is the card data or a full invalidate. Card-derived strings and flags are read only
        // then and otherwise keep their null or false defaults, which are never applied because
        // the apply step tests the same mask.
        final long l = dirtyFlags & 0x81L;
        String cardImageBottomBadgeTitle = null;
        String cardImageBottomBackground = null;
        String cardImageBottomCaption = null;
        String cardImageBottomImage = null;
        String cardImageBottomBody = null;
        String cardImageBottomTitle = null;
        String cardImageBottomButton = null;
        String cardImageBottomFootnote = null;
        String cardImageBottomSecondaryButton = null;
        String cardImageBottomIcon = null;
        boolean showIcon = false;
        boolean showPrimaryButtonIcon = false;
        boolean showCaption = false;
        boolean showBadge = false;
        boolean showSecondaryButton = false;
        boolean showBody = false;
        boolean showButton = false;
        boolean showDivider = false;
        boolean showFootnote = false;
        boolean showButtonContainer = false;
        boolean showTitle = false;
        boolean hasContextMenu = false;
        boolean showMaterialBar = false;
        boolean showCaptionTitleContainer = false;
        boolean showImage = false;
        boolean showSecondaryButtonIcon = false;
        boolean showTextContainer = false;
        int buttonIcon = 0;
        // With a null card the strings stay null and every flag stays false, so each visibility
        // helper below receives false.
        if (l != 0L) {
            if (cardImageBottom != null) {
                cardImageBottomBackground = cardImageBottom.getSectionBackground();
                showPrimaryButtonIcon = cardImageBottom.getShowPrimaryButtonIcon();
                showCaption = cardImageBottom.getShowCaption();
                cardImageBottomBadgeTitle = cardImageBottom.getBadgeTitle();
                showBadge = cardImageBottom.getShowBadge();
                cardImageBottomCaption = cardImageBottom.getCaption();
                showSecondaryButton = cardImageBottom.getShowSecondaryButton();
                showBody = cardImageBottom.getShowBody();
                showButton = cardImageBottom.getShowButton();
                showDivider = cardImageBottom.getShowDivider();
                cardImageBottomImage = cardImageBottom.getImage();
                showFootnote = cardImageBottom.getShowFootnote();
                showButtonContainer = cardImageBottom.getShowButtonContainer();
                showTitle = cardImageBottom.getShowTitle();
                cardImageBottomBody = cardImageBottom.getBody();
                hasContextMenu = cardImageBottom.getHasContextMenu();
                cardImageBottomTitle = cardImageBottom.getTitle();
                cardImageBottomButton = cardImageBottom.getButton();
                showMaterialBar = cardImageBottom.getShowMaterialBar();
                showCaptionTitleContainer = cardImageBottom.getShowCaptionTitleContainer();
                showImage = cardImageBottom.getShowImage();
                showSecondaryButtonIcon = cardImageBottom.getShowSecondaryButtonIcon();
                cardImageBottomFootnote = cardImageBottom.getFootnote();
                cardImageBottomSecondaryButton = cardImageBottom.getSecondaryButton();
                showTextContainer = cardImageBottom.getShowTextContainer();
                cardImageBottomIcon = cardImageBottom.getIcon();
                showIcon = cardImageBottom.getShowIcon();
            }
            // The one drawable serves as the icon for both buttons.
            buttonIcon = R.drawable.feed_text_button_icon;
        }
        final long l2 = dirtyFlags & 0x84L;
        // safeUnbox turns a null Boolean into false; the value is computed only when bit 0x4 or
        // 0x80 is set.
        final boolean highlightedUnboxed = l2 != 0L ? ViewDataBinding.safeUnbox(highlighted) : false;
        // 0xa0 covers the divider flag or a full invalidate, and 0xc0 covers the corner radius or
        // a full invalidate.
        final long l3 = dirtyFlags & 0xa0L;
        final long l4 = dirtyFlags & 0xc0L;
        if (l != 0L) {
            TextBindingAdapters.setText(this.badgeText, cardImageBottomBadgeTitle);
            ViewBindingsKt.visibleIf(this.badgeText, showBadge);
            TextBindingAdapters.setText(this.bodyText, cardImageBottomBody);
            ViewBindingsKt.layoutVisibleIf(this.bodyLayout, showBody);
            // secondaryBodyText gets the same body string as bodyText.
            TextBindingAdapters.setText(this.secondaryBodyText, cardImageBottomBody);
            ViewBindingsKt.layoutVisibleIf(this.buttonContainer, showButtonContainer);
            TextBindingAdapters.setText(this.captionText, cardImageBottomCaption);
            ViewBindingsKt.visibleIf(this.captionText, showCaption);
            ViewBindingsKt.layoutVisibleIf(this.captionLayout, showCaptionTitleContainer);
            ViewBindingsKt.visibleIf(this.imageButton, hasContextMenu);
            ViewBindingsKt.visibleIf(this.divider, showDivider);
            TextBindingAdapters.setText(this.footerText, cardImageBottomFootnote);
            ViewBindingsKt.visibleIf(this.footerText, showFootnote);
            // The footnote layout uses the same flag as the footnote text, so both follow
            // showFootnote together.
            ViewBindingsKt.layoutVisibleIf(this.footerLayout, showFootnote);
            ViewBindingsKt.setImageSourceDeferred(this.imageView, cardImageBottomIcon);
            ViewBindingsKt.visibleIf(this.imageView, showIcon);
            ViewBindingsKt.layoutVisibleIf(this.materialBarLayout, showMaterialBar);
            // The spacer receives the section background string as its text, and the root is
            // colored from the same key on the next line.
            this.sectionSpacer.setText(cardImageBottomBackground);
            ViewBindingsKt.setBackgroundColorByKey(this.mboundView0, cardImageBottomBackground);
            ViewBindingsKt.visibleIf(this.mboundView18, showImage);
            // The main image is bound with the icon view and the context-menu button passed
            // alongside it.
            ViewBindingsKt.bindImageWithIcon(this.mboundView18, cardImageBottomImage, this.imageView, this.imageButton);
            TextBindingAdapters.setText(this.primaryButton, cardImageBottomButton);
            ViewBindingsKt.visibleIf(this.primaryButton, showButton);
            // Each button's icon goes through setIconResourceIf with that button's own show flag.
            ViewBindingsKt.setIconResourceIf(this.primaryButton, showPrimaryButtonIcon, buttonIcon);
            TextBindingAdapters.setText(this.secondaryButton, cardImageBottomSecondaryButton);
            ViewBindingsKt.visibleIf(this.secondaryButton, showSecondaryButton);
            ViewBindingsKt.setIconResourceIf(this.secondaryButton, showSecondaryButtonIcon, buttonIcon);
            ViewBindingsKt.layoutVisibleIf(this.textContainer, showTextContainer);
            TextBindingAdapters.setText(this.titleText, cardImageBottomTitle);
            ViewBindingsKt.visibleIf(this.titleText, showTitle);
        }
        // 0x80 is only set by invalidateAll(), so the listeners are attached on a full rebind
        if ((dirtyFlags & 0x80L) != 0L) {
            this.cardView.setOnClickListener(this.mCallback5);
            this.imageButton.setOnClickListener(this.mCallback8);
            this.primaryButton.setOnClickListener(this.mCallback6);
            this.secondaryButton.setOnClickListener(this.mCallback7);
        }
        if (l4 != 0L) {
            // The int is widened to the float that setRadius takes in pixels, so 16 gives a 16 px
            // corner radius.
            this.cardView.setRadius(cardRadius);
        }
        if (l3 != 0L) {
            // Passed boxed, so a null divider flag reaches the spacer's setter as null.
            this.sectionSpacer.setVisible(dividerVisible);
        }
        if (l2 != 0L) {
            // Runs only for bit 0x4 or 0x80; a null highlighted value arrives here as false.
            ViewBindingsKt.setHeightWrapOrFixed(this.mboundView2, highlightedUnboxed);
        }
        // Runs the spacer's pending bindings right after its setters above, so they take effect in
        // this same pass.
        executeBindingsOn(this.sectionSpacer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the spacer alone also counts.
        if (this.sectionSpacer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, but every mask in executeBindings includes it, so all views and
            // the click listeners are refreshed.
            this.mDirtyFlags = 0x80L;
        }
        this.sectionSpacer.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void onClick(final View view, final int n) {
        // Cases 2 to 4 do nothing if either the handler or the card is null. Case 1 needs only the
        // handler and passes the card on even when it is null.
        ViewBinder cardClickListener = null;
        CardImageBottom cardImageBottom = null;
        switch (n) {
            case 4: {
                // Image button (id 4): the handler stored by setPrimaryAction receives the view
                // and the card's context menu.
                cardClickListener = this.secondaryAction;
                cardImageBottom = this.mCardImageBottom;
                if (cardClickListener == null) {
                    break;
                }
                if (cardImageBottom == null) {
                    break;
                }
                cardClickListener.bindView(view, cardImageBottom.getContextMenu());
                break;
            }
            case 3: {
                // Ids 3 and 2 both use the handler stored by setSecondaryAction, with the card's
                // secondary action or its main action respectively.
                cardClickListener = this.secondaryActionHandler;
                cardImageBottom = this.mCardImageBottom;
                if (cardClickListener == null) {
                    break;
                }
                if (cardImageBottom == null) {
                    break;
                }
                cardClickListener.update(cardImageBottom.getSecondaryAction());
                break;
            }
            case 2: {
                cardClickListener = this.secondaryActionHandler;
                cardImageBottom = this.mCardImageBottom;
                if (cardClickListener == null) {
                    break;
                }
                if (cardImageBottom == null) {
                    break;
                }
                cardClickListener.update(cardImageBottom.getAction());
                break;
            }
            case 1: {
                cardImageBottom = this.mCardImageBottom;
                // Card tap (id 1) uses the handler stored by setCardClickListener.
                cardClickListener = this.primaryAction;
                if (cardClickListener != null) {
                    cardClickListener.update(cardImageBottom);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // This binding registers no observables, so no field change can mark it dirty.
        return false;
    }

    @Override
    public final void setCardClickListener(@Nullable final ViewBinder primaryAction) {
        // Stored in primaryAction for card taps; bit 0x2 is in no apply mask, because onClick
        // reads the field at click time.
        this.primaryAction = primaryAction;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setCardImageBottom(@Nullable final CardImageBottom mCardImageBottom) {
        // Bit 0x1 falls in mask 0x81, so a new card rebinds every text, image and visibility view.
        this.mCardImageBottom = mCardImageBottom;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void setCornerRadius(final int mCornerRadius) {
        this.mCornerRadius = mCornerRadius;
        synchronized (this) {
            // Bit 0x40 reapplies only the corner radius.
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void setDividerVisible(@Nullable final Boolean mDividerVisible) {
        this.mDividerVisible = mDividerVisible;
        synchronized (this) {
            // Bit 0x20 reapplies only the spacer's visibility.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public final void setHighlighted(@Nullable final Boolean mHighlighted) {
        this.mHighlighted = mHighlighted;
        synchronized (this) {
            // Bit 0x4 reapplies only the highlighted height setting of view 2.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the spacer's bindings use the same lifecycle owner.
        this.sectionSpacer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setPrimaryAction(@Nullable final ViewBinder secondaryAction) {
        // Stored in secondaryAction, which onClick uses for the image button's context menu; bit
        // 0x10, like 0x2 and 0x8, triggers no view update.
        this.secondaryAction = secondaryAction;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void setSecondaryAction(@Nullable final ViewBinder secondaryActionHandler) {
        // Stored in secondaryActionHandler, which handles both the primary and the secondary
        // button clicks.
        this.secondaryActionHandler = secondaryActionHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        // Each id is the one its setter notifies, and an unknown id returns false; a value of the
        // wrong type makes the cast throw ClassCastException.
        if (34 == n) {
            this.setCardImageBottom((CardImageBottom)o);
        }
        else if (9 == n) {
            this.setCardClickListener((ViewBinder)o);
        }
        else if (26 == n) {
            this.setHighlighted((Boolean)o);
        }
        else if (15 == n) {
            this.setSecondaryAction((ViewBinder)o);
        }
        else if (16 == n) {
            this.setPrimaryAction((ViewBinder)o);
        }
        else if (55 == n) {
            this.setDividerVisible((Boolean)o);
        }
        else {
            if (10 != n) {
                return false;
            }
            // The value for id 10 must be a non-null Integer, because unboxing null throws
            // NullPointerException.
            this.setCornerRadius((Integer)o);
        }
        return true;
    }
}
