/*
 * Binds a CardImageGradient model to a card layout of text views, images, containers and two
 * buttons, and routes button clicks to a ViewBinder. setGradient and setCard store their value,
 * set a bit in dirtyFlags and request a rebind; executeBindings later reads the bits under the
 * object lock, clears them, and writes text, visibility, images and button icons only when the
 * gradient bit or the full-rebind bit is set. Click listeners are attached only during a full
 * rebind. On click, onClick reads the current card and gradient fields and forwards the primary or
 * secondary action.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;
import callback.ClickHandler;
import callback.ClickListenerImpl;
import app.benefits.header.ViewBinder;
import app.adapter.text.TextBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.feed.CardImageGradient;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class CardImageGradientBinding extends bindings.CardImageGradientBinding implements ClickHandler {
    /**
     * Maps view ids to slots 16 to 21 of the array built by mapBindings, for views found by id
     * rather than by binding tag; slots 0 to 15 are the tagged views.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Created with source id 2 and attached to the secondary button, so its clicks reach the
     * sourceId == 2 branch of onClick.
     */
    public final ClickListenerImpl mCardImageGradientLogin;
    /**
     * Created with source id 1 and attached to the primary button, so its clicks reach the
     * sourceId == 1 branch of onClick.
     */
    public final ClickListenerImpl mCardImageGradientRegister;
    // 1 = gradient, 2 = card, 4 = rebind everything
    public long dirtyFlags = -1L;

    static {
        viewIdToIndex.put(R.id.image_guideline, 16);
        viewIdToIndex.put(2131362392, 17);
        viewIdToIndex.put(R.id.gradient_card_icon, 18);
        viewIdToIndex.put(R.id.scroll_view, 19);
        viewIdToIndex.put(R.id.toolbar, 20);
        viewIdToIndex.put(R.id.contact_us_scroll_view, 21);
    }

    public CardImageGradientBinding(View view) {
        // Finds the views first, because the private constructor needs the filled array before it
        // can call super.
        this(view, bindings(view));
    }

    private CardImageGradientBinding(View view, Object[] bindings) {
        // Each cast must match the view type at that slot in the inflated layout, or construction
        // throws ClassCastException.
        super(null, view, (AppBarLayout) bindings[19], (MaterialTextView) bindings[4], (MaterialTextView) bindings[8], (ConstraintLayout) bindings[9], (MaterialTextView) bindings[6], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[2], (MaterialDivider) bindings[13], (TextView) bindings[14], (ConstraintLayout) bindings[12], (ImageView) bindings[18], (ImageView) bindings[15], (ImageView) bindings[1], (ConstraintLayout) bindings[0], (MaterialButton) bindings[10], (NestedScrollView) bindings[21], (MaterialButton) bindings[11], (ConstraintLayout) bindings[3], (TextView) bindings[7], (MaterialToolbar) bindings[20]);
        // Clears the tags that mapBindings used to find these views, now that each view is held in
        // a field.
        this.badgeTextView.setTag(null);
        this.bodyTextView.setTag(null);
        this.buttonContainer.setTag(null);
        this.captionTextView.setTag(null);
        this.captionTitleContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.divider.setTag(null);
        this.footnoteTextView.setTag(null);
        this.footnoteContainer.setTag(null);
        this.iconImageView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.textContainer.setTag(null);
        this.titleTextView.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(view);
        // The ids 1 and 2 are the sourceId values that onClick switches on, so they must stay in
        // step with its branches.
        this.mCardImageGradientRegister = new ClickListenerImpl(this, 1);
        this.mCardImageGradientLogin = new ClickListenerImpl(this, 2);
        // Replaces the all-bits -1 starting value with the full-rebind bit 4, so the first pass
        // fills every view and attaches the click listeners.
        invalidateAll();
    }

    private static Object[] bindings(View view) {
        // Allocates 22 slots, one for each index used by the tags and by viewIdToIndex, with no
        // included layouts.
        return mapBindings(null, view, 22, null, viewIdToIndex);
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // Source id 1 (primary button) takes the else branch and sends getAction; source id 2
        // sends getSecondaryAction; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ViewBinder cardClickListener = this.card;
                CardImageGradient gradient = this.gradient;
                // Both fields are read at click time, so a click before setCard or setGradient has
                // run is ignored, and a newly set card takes effect without a rebind.
                if (cardClickListener != null && gradient != null) {
                    cardClickListener.update(gradient.getSecondaryAction());
                }
            }
        } else {
            ViewBinder cardClickListener = this.card;
            CardImageGradient gradient = this.gradient;
            if (cardClickListener != null && gradient != null) {
                cardClickListener.update(gradient.getAction());
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Takes and clears the pending bits under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardImageGradient gradient = this.gradient;
        // Mask 5 joins the gradient bit 1 and the full-rebind bit 4; for example, dirty = 4 after
        // invalidateAll gives 5 & 4 = 4, so every gradient-driven view is written.
        long gradientDirty = 5L & dirty;
        boolean showBadge = false;
        boolean showCaption;
        boolean showBody;
        boolean showPrimaryButtonIcon;
        String badgeTitle;
        boolean showSecondaryButton;
        boolean showDivider;
        boolean showContent;
        boolean showTitle;
        String body;
        String title;
        String buttonText;
        boolean showImage;
        boolean showCaptionTitleContainer;
        boolean showSecondaryButtonIcon;
        String secondaryButtonText;
        boolean showTextContainer;
        String icon;
        boolean showIcon;
        String image;
        boolean showButtonContainer;
        boolean showButton;
        String caption;
        boolean showFootnote;
        String footnote;
        int buttonIcon;
        if (gradientDirty != 0L) {
            // A null gradient still gets bound: every flag becomes false and every text null, so
            // all parts of the card are hidden and cleared.
            if (gradient != null) {
                showPrimaryButtonIcon = gradient.getShowPrimaryButtonIcon();
                showCaption = gradient.getShowCaption();
                badgeTitle = gradient.getBadgeTitle();
                showBadge = gradient.getShowBadge();
                caption = gradient.getCaption();
                showSecondaryButton = gradient.getShowSecondaryButton();
                showBody = gradient.getShowBody();
                showButton = gradient.getShowButton();
                showDivider = gradient.getShowDivider();
                image = gradient.getImage();
                showContent = gradient.getShowContent();
                showFootnote = gradient.getShowFootnote();
                showButtonContainer = gradient.getShowButtonContainer();
                showTitle = gradient.getShowTitle();
                body = gradient.getBody();
                title = gradient.getTitle();
                buttonText = gradient.getButton();
                showImage = gradient.getShowImage();
                showCaptionTitleContainer = gradient.getShowCaptionTitleContainer();
                showSecondaryButtonIcon = gradient.getShowSecondaryButtonIcon();
                footnote = gradient.getFootnote();
                secondaryButtonText = gradient.getSecondaryButton();
                showTextContainer = gradient.getShowTextContainer();
                icon = gradient.getIcon();
                showIcon = gradient.getShowIcon();
                // Both buttons share this one drawable; each button's show flag decides whether it
                // is displayed.
                buttonIcon = R.drawable.feed_text_button_icon;
            } else {
                showButtonContainer = false;
                showCaption = false;
                showContent = false;
                showDivider = false;
                showFootnote = false;
                showIcon = false;
                showBody = false;
                showButton = false;
                showImage = false;
                showPrimaryButtonIcon = false;
                showSecondaryButton = false;
                showSecondaryButtonIcon = false;
                showTextContainer = false;
                showTitle = false;
                buttonIcon = R.drawable.feed_text_button_icon;
                caption = null;
                footnote = null;
                icon = null;
                body = null;
                badgeTitle = null;
                image = null;
                title = null;
                buttonText = null;
                secondaryButtonText = null;
                showCaptionTitleContainer = false;
            }
        } else {
            // These defaults never reach the views, because the writing block below tests the same
            // gradientDirty value.
            showButtonContainer = false;
            showCaptionTitleContainer = false;
            showCaption = false;
            showContent = false;
            showDivider = false;
            showFootnote = false;
            showIcon = false;
            showBody = false;
            showButton = false;
            showImage = false;
            showPrimaryButtonIcon = false;
            buttonIcon = 0;
            showSecondaryButton = false;
            showSecondaryButtonIcon = false;
            showTextContainer = false;
            showTitle = false;
            caption = null;
            footnote = null;
            icon = null;
            body = null;
            badgeTitle = null;
            image = null;
            title = null;
            buttonText = null;
            secondaryButtonText = null;
        }
        // Writes only when bit 1 or 4 was pending; for example, setCard alone sets bit 2, which
        // leaves every view as it is.
        if (gradientDirty != 0L) {
            TextBindingAdapters.setText(this.badgeTextView, badgeTitle);
            ViewBindingsKt.setVisible(this.badgeTextView, showBadge);
            TextBindingAdapters.setText(this.bodyTextView, body);
            ViewBindingsKt.setVisible(this.bodyTextView, showBody);
            ViewBindingsKt.setGroupVisible(this.buttonContainer, showButtonContainer);
            TextBindingAdapters.setText(this.captionTextView, caption);
            ViewBindingsKt.setVisible(this.captionTextView, showCaption);
            ViewBindingsKt.setGroupVisible(this.captionTitleContainer, showCaptionTitleContainer);
            ViewBindingsKt.setGroupVisible(this.contentContainer, showContent);
            ViewBindingsKt.setVisible(this.divider, showDivider);
            TextBindingAdapters.setText(this.footnoteTextView, footnote);
            ViewBindingsKt.setVisible(this.footnoteTextView, showFootnote);
            // The footnote container follows the same showFootnote flag as its text view, so they
            // are shown and hidden together.
            ViewBindingsKt.setGroupVisible(this.footnoteContainer, showFootnote);
            ViewBindingsKt.loadIcon(this.iconImageView, icon);
            ViewBindingsKt.setVisible(this.iconImageView, showIcon);
            ViewBindingsKt.setVisible(this.imageView, showImage);
            ViewBindingsKt.loadImage(this.imageView, image, this.iconImageView, null);
            TextBindingAdapters.setText(this.primaryButton, buttonText);
            ViewBindingsKt.setVisible(this.primaryButton, showButton);
            // The third argument is the shared drawable; showPrimaryButtonIcon decides whether it
            // is used.
            ViewBindingsKt.setButtonIcon(this.primaryButton, showPrimaryButtonIcon, buttonIcon);
            TextBindingAdapters.setText(this.secondaryButton, secondaryButtonText);
            ViewBindingsKt.setVisible(this.secondaryButton, showSecondaryButton);
            ViewBindingsKt.setButtonIcon(this.secondaryButton, showSecondaryButtonIcon, buttonIcon);
            ViewBindingsKt.setGroupVisible(this.textContainer, showTextContainer);
            TextBindingAdapters.setText(this.titleTextView, title);
            ViewBindingsKt.setVisible(this.titleTextView, showTitle);
        }
        // Listeners are attached only on a full rebind; they need no reattaching when the gradient
        // or card changes, since onClick reads both fields when a click happens.
        if ((dirty & 4L) != 0L) {
            this.primaryButton.setOnClickListener(this.mCardImageGradientRegister);
            this.secondaryButton.setOnClickListener(this.mCardImageGradientLogin);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, including the card bit 2 that executeBindings does
            // not test.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 4 on its own passes both the gradient mask and the
            // listener check, so earlier pending bits are covered.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Variable id 34 is the gradient and 15 is the card, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false so other code can handle it.
        if (34 == variableId) {
            setGradient((CardImageGradient) obj);
            return true;
        } else if (15 != variableId) {
            return false;
        } else {
            setCard((ViewBinder) obj);
            return true;
        }
    }

    @Override
    public final void setCard(ViewBinder cardClickListener) {
        this.card = cardClickListener;
        synchronized (this) {
            // No block in executeBindings tests bit 2; the new card is used because onClick reads
            // this.card at click time.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setGradient(CardImageGradient gradient) {
        this.gradient = gradient;
        synchronized (this) {
            // Bit 1 makes the next pass write every gradient-driven view, but it leaves the click
            // listeners in place.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
}
