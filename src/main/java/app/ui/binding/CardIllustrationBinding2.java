/*
 * Fills an illustration card's texts, images, visibility and colours from a CardIllustration and
 * routes its two button clicks to a ViewBinder. Each setter records which input changed in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * instance lock and rewrites every illustration-driven view in one pass. Click listeners are
 * attached only on a full invalidation, and onClick reads the current handler and illustration
 * when the tap happens, so swapping the handler needs no rebind. A null illustration passes null
 * for every text and false for every visibility flag.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import app.adapter.text.TextBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardIllustration;

import callback.ClickHandler;
import callback.ClickListenerImpl;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds a CardIllustration and a ViewBinder to the card views. Dirty bits: 1 = illustration set, 2
 * = action handler set, 4 = full invalidation. Clicks arrive through onClick with id 1 for
 * the primary button and 2 for the secondary.
 */
public final class CardIllustrationBinding2 extends bindings.CardIllustrationBinding implements ClickHandler {

    /**
     * Maps ids of views that carry no binding expression to their slots 17 to 20 in the bindings
     * array, so mapBindings can place them by id.
     */
    public static final SparseIntArray viewsWithIds;
    public final FrameLayout backgroundFrame;
    /**
     * Read and written only inside synchronized (this), so a setter running on another thread
     * cannot slip in between the read and the clear in executeBindings.
     */
    public long dirtyFlags;

    /**
     * Fixed for the binding's lifetime and attached to the primary button in executeBindings
     * whenever bit 4 is set.
     */
    public final ClickListenerImpl primaryClickListener;

    public final ClickListenerImpl secondaryClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_guideline, 17);
        sparseIntArray.put(R.id.scroll_view, 18);
        sparseIntArray.put(R.id.toolbar, 19);
        sparseIntArray.put(R.id.contact_us_scroll_view, 20);
    }

    public CardIllustrationBinding2(View view) {
        // mapBindings walks the inflated view tree into 21 slots, 0 to 20; slot 0 is the root
        // layout and slot 1 the background frame, which only this class keeps.
        this(view, mapBindings(null, view, 21, null, viewsWithIds));
    }

    private CardIllustrationBinding2(View view, Object[] bindings) {
        super(null, view, (MaterialTextView) bindings[5], (MaterialTextView) bindings[9],
                (ConstraintLayout) bindings[10], (MaterialTextView) bindings[7], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[3], (MaterialDivider) bindings[14], (TextView) bindings[15],
                (ConstraintLayout) bindings[13], (ImageView) bindings[16], (ImageView) bindings[2],
                (ConstraintLayout) bindings[0], (MaterialButton) bindings[11], (NestedScrollView) bindings[20],
                (MaterialButton) bindings[12], (ConstraintLayout) bindings[4], (TextView) bindings[8],
                (MaterialToolbar) bindings[19]);
        // The app bar and guideline are not kept by the base binding but are still type-checked
        AppBarLayout appBarLayout = (AppBarLayout) bindings[18];
        Guideline guideline = (Guideline) bindings[17];
        // The -1 start value does not last: invalidateAll at the end of the constructor replaces
        // it with exactly bit 4.
        this.dirtyFlags = -1L;
        // Clears the layout's binding tags now that mapBindings has found the views.
        this.title.setTag(null);
        this.body.setTag(null);
        this.buttonContainer.setTag(null);
        this.captionTitle.setTag(null);
        this.captionTitleContainer.setTag(null);
        this.captionContainer.setTag(null);
        this.divider.setTag(null);
        this.footnote.setTag(null);
        this.textContainer.setTag(null);
        this.image.setTag(null);
        this.iconImage.setTag(null);
        this.backgroundFrame = (FrameLayout) bindings[1];
        this.backgroundFrame.setTag(null);
        this.footnoteContainer.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.secondaryContainer.setTag(null);
        this.secondaryTitle.setTag(null);
        // Marks the root view so this binding can later be looked up from it.
        setRootTag(view);
        // The ids 1 and 2 are the values onClick switches on, so changing one side means
        // changing the other.
        this.primaryClickListener = new ClickListenerImpl(this, 1);
        this.secondaryClickListener = new ClickListenerImpl(this, 2);
        // Sets only bit 4, so the first pass both binds the illustration, possibly still null, and
        // attaches the click listeners built just above.
        invalidateAll();
    }

    @Override // callback.ClickHandler
    public final void onClick(View view, int id) {
        if (id != 1) {
            if (id == 2) {
                ViewBinder viewBinder = this.actionHandler;
                CardIllustration cardIllustration = this.illustration;
                if (viewBinder != null && cardIllustration != null) {
                    viewBinder.update(cardIllustration.getSecondaryAction());
                }
            }
        } else {
            ViewBinder viewBinder2 = this.actionHandler;
            CardIllustration cardIllustration2 = this.illustration;
            if (viewBinder2 != null && cardIllustration2 != null) {
                viewBinder2.update(cardIllustration2.getAction());
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying then zeroing under the lock means setter calls made while views are being
            // written set fresh bits and schedule another pass instead of being wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardIllustration cardIllustration = this.illustration;
        // Bit 1 (setIllustration) or bit 4 (invalidateAll) triggers the view pass; bit 2 alone
        // does not, because the handler is only read in onClick. Example: flags 2 gives 2 & 5 = 0
        // and 2 & 4 = 0, so nothing is touched, while flags 4 gives 4 & 5 = 4, so views are bound
        // and listeners attached.
        long illustrationChanged = 5L & flags;
        // Only this string is initialised at declaration; neither fallback branch assigns it, so
        // it stays null whenever the illustration is absent or unchanged.
        String badgeTitle = null;
        String caption;
        String image;
        boolean showPrimaryButtonIcon;
        boolean showSecondaryButton;
        boolean showBody;
        boolean showButton;
        boolean showButtonContainer;
        boolean showTitle;
        boolean showImage;
        boolean showCaptionTitleContainer;
        boolean showSecondaryButtonIcon;
        String footnote;
        boolean showTextContainer;
        String icon;
        boolean showCaption;
        boolean showBadge;
        boolean showFootnote;
        boolean showIcon;
        String body;
        boolean showDivider;
        boolean showContent;
        String button;
        String secondaryButton;
        String title;
        String cardBackground;
        int buttonIcon;
        if (illustrationChanged != 0L) {
            if (cardIllustration != null) {
                showPrimaryButtonIcon = cardIllustration.getShowPrimaryButtonIcon();
                showCaption = cardIllustration.getShowCaption();
                badgeTitle = cardIllustration.getBadgeTitle();
                showBadge = cardIllustration.getShowBadge();
                caption = cardIllustration.getCaption();
                showSecondaryButton = cardIllustration.getShowSecondaryButton();
                showBody = cardIllustration.getShowBody();
                showButton = cardIllustration.getShowButton();
                showDivider = cardIllustration.getShowDivider();
                image = cardIllustration.getImage();
                showContent = cardIllustration.getShowContent();
                showFootnote = cardIllustration.getShowFootnote();
                showButtonContainer = cardIllustration.getShowButtonContainer();
                showTitle = cardIllustration.getShowTitle();
                body = cardIllustration.getBody();
                title = cardIllustration.getTitle();
                cardBackground = cardIllustration.getCardBackground();
                button = cardIllustration.getButton();
                showImage = cardIllustration.getShowImage();
                showCaptionTitleContainer = cardIllustration.getShowCaptionTitleContainer();
                showSecondaryButtonIcon = cardIllustration.getShowSecondaryButtonIcon();
                footnote = cardIllustration.getFootnote();
                secondaryButton = cardIllustration.getSecondaryButton();
                showTextContainer = cardIllustration.getShowTextContainer();
                icon = cardIllustration.getIcon();
                showIcon = cardIllustration.getShowIcon();
                // The same drawable id goes to both buttons, each paired with its own icon flag in
                // setIconResourceIf.
                buttonIcon = R.drawable.feed_text_button_icon;
            } else {
                body = null;
                caption = null;
                title = null;
                image = null;
                secondaryButton = null;
                button = null;
                cardBackground = null;
                showContent = false;
                showDivider = false;
                showBody = false;
                showButtonContainer = false;
                showIcon = false;
                showFootnote = false;
                showBadge = false;
                showCaption = false;
                showCaptionTitleContainer = false;
                showImage = false;
                showButton = false;
                showPrimaryButtonIcon = false;
                showSecondaryButton = false;
                showSecondaryButtonIcon = false;
                showTextContainer = false;
                showTitle = false;
                buttonIcon = R.drawable.feed_text_button_icon;
                footnote = null;
                icon = null;
            }
        } else {
            body = null;
            icon = null;
            caption = null;
            title = null;
            image = null;
            secondaryButton = null;
            button = null;
            cardBackground = null;
            showContent = false;
            showDivider = false;
            showBody = false;
            showButtonContainer = false;
            showIcon = false;
            showFootnote = false;
            showBadge = false;
            showCaption = false;
            showCaptionTitleContainer = false;
            showImage = false;
            showButton = false;
            showPrimaryButtonIcon = false;
            buttonIcon = 0;
            showSecondaryButton = false;
            showSecondaryButtonIcon = false;
            showTextContainer = false;
            showTitle = false;
            footnote = null;
        }
        if (illustrationChanged != 0L) {
            TextBindingAdapters.setText(this.title, badgeTitle);
            ViewBindingsKt.setVisible(this.title, showBadge);
            TextBindingAdapters.setText(this.body, body);
            ViewBindingsKt.setVisible(this.body, showBody);
            ViewBindingsKt.setGroupVisible(this.buttonContainer, showButtonContainer);
            TextBindingAdapters.setText(this.captionTitle, caption);
            ViewBindingsKt.setVisible(this.captionTitle, showCaption);
            ViewBindingsKt.setGroupVisible(this.captionTitleContainer, showCaptionTitleContainer);
            ViewBindingsKt.setGroupVisible(this.captionContainer, showContent);
            ViewBindingsKt.setVisible(this.divider, showDivider);
            TextBindingAdapters.setText(this.footnote, footnote);
            ViewBindingsKt.setVisible(this.footnote, showFootnote);
            ViewBindingsKt.setGroupVisible(this.textContainer, showFootnote);
            ViewBindingsKt.setImageSourceDeferred(this.image, icon);
            ViewBindingsKt.setVisible(this.image, showIcon);
            ViewBindingsKt.setVisible(this.iconImage, showImage);
            ViewBindingsKt.loadImageDeferred(this.iconImage, null, null, null, image, null);
            // One background key colours the frame and tints the primary button, so both change
            // together.
            ViewBindingsKt.setBackgroundColorByKey(this.backgroundFrame, cardBackground);
            TextBindingAdapters.setText(this.primaryButton, button);
            ViewBindingsKt.setBackgroundTintByKey(this.primaryButton, cardBackground);
            ViewBindingsKt.setVisible(this.primaryButton, showButton);
            ViewBindingsKt.setIconResourceIf(this.primaryButton, showPrimaryButtonIcon, buttonIcon);
            TextBindingAdapters.setText(this.secondaryButton, secondaryButton);
            ViewBindingsKt.setVisible(this.secondaryButton, showSecondaryButton);
            ViewBindingsKt.setIconResourceIf(this.secondaryButton, showSecondaryButtonIcon, buttonIcon);
            ViewBindingsKt.setGroupVisible(this.secondaryContainer, showTextContainer);
            TextBindingAdapters.setText(this.secondaryTitle, title);
            ViewBindingsKt.setVisible(this.secondaryTitle, showTitle);
        }
        // Bit 4 only comes from invalidateAll, so listeners are attached on the first pass and
        // after any later full invalidation, not on plain setter changes.
        if ((flags & 4L) != 0L) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 4 alone already makes executeBindings rebind every
            // view and attach the listeners, so dropping bits 1 and 2 loses nothing.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i7, Object obj, int i10) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i7, Object obj) {
        // 34 and 15 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false to report that the variable is not used here, and a value of the wrong
        // type makes the cast throw ClassCastException.
        if (34 == i7) {
            setIllustration((CardIllustration) obj);
        } else {
            if (15 != i7) {
                return false;
            }
            setActionHandler((ViewBinder) obj);
        }
        return true;
    }

    @Override // bindings.CardIllustrationBinding
    public final void setActionHandler(ViewBinder viewBinder) {
        // The field is written before the bit so the requested pass sees the new handler. Since
        // executeBindings ignores bit 2, its only effect is on later clicks.
        this.actionHandler = viewBinder;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override // bindings.CardIllustrationBinding
    public final void setIllustration(CardIllustration cardIllustration) {
        // Several setter calls before the rebind runs merge their bits into a single
        // executeBindings pass.
        this.illustration = cardIllustration;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
}
