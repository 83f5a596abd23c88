/*
 * Binds a feed card to its CardImageGradient data and routes its two button taps to a ViewBinder.
 * The constructor maps 21 views, builds two click callbacks and calls invalidateAll.
 * executeBindings writes text, images and visibility from the card whenever the card has changed
 * or a full rebind is pending, and it attaches the click callbacks only on a full rebind. onClick
 * reads the presenter at click time, so changing the presenter needs no view update, and a tap
 * forwards the card's primary or secondary action to the presenter's update.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valdevan.domain.model.feed.CardImageGradient;

import callback.ClickHandler;
import callback.ClickListenerImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.benefits.header.ViewBinder;

import app.adapter.text.TextBindingAdapters;

/**
 * Binds a CardImageGradient and a ViewBinder to a feed card. Dirty bits: 1 is the card, 2
 * the presenter, and 4 a full rebind requested by g().
 */
public final class FeedCardBinding2 extends CardImageGradientBinding2 implements ClickHandler {

    /**
     * Click callback with source id 1, attached to the primary button; its taps reach onClick with
     * sourceId 1.
     */
    public final ClickListenerImpl mCallback5;
    /**
     * Click callback with source id 2, attached to the secondary button.
     */
    public final ClickListenerImpl mCallback6;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 4 before
     * any pass.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Extra views found by their id, placed in slots 17 to 20 of the 21-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradient_card_icon, 17);
        sViewsWithIds.put(2131362192, 18);
        sViewsWithIds.put(R.id.gradient_card_caption_container, 19);
        sViewsWithIds.put(2131362193, 20);
    }

    public FeedCardBinding2(View view) {
        // 21 is the size of the slot array, and the private constructor casts each slot to the
        // view type the base class expects.
        this(view, mapBindings(null, view, 21, null, sViewsWithIds));
    }

    private FeedCardBinding2(View view, Object[] bindings) {
        super(null, view, (MaterialTextView) bindings[4], (MaterialTextView) bindings[9], (ConstraintLayout) bindings[8], (MaterialTextView) bindings[10], (ConstraintLayout) bindings[19], (MaterialTextView) bindings[6], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[2], (MaterialDivider) bindings[14], (ConstraintLayout) bindings[0], (TextView) bindings[15], (ConstraintLayout) bindings[13], (ImageView) bindings[17], (ImageView) bindings[16], (ImageView) bindings[1], (MaterialButton) bindings[11], (MaterialButton) bindings[12], (ConstraintLayout) bindings[3], (TextView) bindings[7]);
        // Clears each bound view's tag once mapBindings has located the view.
        titleView.setTag(null);
        bodyView.setTag(null);
        titleContainer.setTag(null);
        captionView.setTag(null);
        footnoteView.setTag(null);
        footnoteContainer.setTag(null);
        buttonContainer.setTag(null);
        divider.setTag(null);
        textContainer.setTag(null);
        badgeView.setTag(null);
        imageContainer.setTag(null);
        imageView.setTag(null);
        gradientView.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        secondaryContainer.setTag(null);
        footerLabel.setTag(null);
        setRootTag(view);
        // Both callbacks exist before invalidateAll is called, so any pass it triggers finds them
        // set.
        this.mCallback5 = new ClickListenerImpl(this, 1);
        this.mCallback6 = new ClickListenerImpl(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CardImageGradient card = cardImage;
        // Mask 5 takes bit 1 (a new card) and bit 4 (a full rebind). A presenter change alone
        // gives 2 & 5 = 0, so the views are left as they are.
        long cardChanged = 5L & dirtyFlags;
        // Stays false unless a non-null card supplies it, and it also stays false on the null-card
        // path.
        boolean showBadge = false;
        boolean showCaption;
        boolean showBody;
        String badgeTitle;
        boolean showSecondaryButton;
        boolean showDivider;
        boolean showContent;
        boolean showTitle;
        String body;
        String title;
        String buttonText;
        boolean showImage;
        boolean showSecondaryButtonIcon;
        String footnote;
        String secondaryButtonText;
        boolean showTextContainer;
        boolean showPrimaryButtonIcon;
        boolean showButton;
        String image;
        boolean showFootnote;
        String caption;
        String icon;
        boolean showIcon;
        boolean showCaptionTitleContainer;
        int buttonIcon;
        if (cardChanged != 0L) {
            // A null card with a pending change blanks every text and hides every flagged view.
            // The button icon is still set to the feed icon resource, although both icon flags are
            // then false.
            if (card != null) {
                showPrimaryButtonIcon = card.getShowPrimaryButtonIcon();
                showCaption = card.getShowCaption();
                badgeTitle = card.getBadgeTitle();
                showBadge = card.getShowBadge();
                caption = card.getCaption();
                showSecondaryButton = card.getShowSecondaryButton();
                showBody = card.getShowBody();
                showButton = card.getShowButton();
                showDivider = card.getShowDivider();
                image = card.getImage();
                showContent = card.getShowContent();
                showFootnote = card.getShowFootnote();
                showTitle = card.getShowTitle();
                body = card.getBody();
                title = card.getTitle();
                buttonText = card.getButton();
                showImage = card.getShowImage();
                showCaptionTitleContainer = card.getShowCaptionTitleContainer();
                showSecondaryButtonIcon = card.getShowSecondaryButtonIcon();
                footnote = card.getFootnote();
                secondaryButtonText = card.getSecondaryButton();
                showTextContainer = card.getShowTextContainer();
                icon = card.getIcon();
                showIcon = card.getShowIcon();
                buttonIcon = R.drawable.feed_text_button_icon;
            } else {
                showCaptionTitleContainer = false;
                showCaption = false;
                showDivider = false;
                showFootnote = false;
                showIcon = false;
                showImage = false;
                showBody = false;
                showPrimaryButtonIcon = false;
                showButton = false;
                showSecondaryButton = false;
                showSecondaryButtonIcon = false;
                showTextContainer = false;
                showTitle = false;
                buttonIcon = R.drawable.feed_text_button_icon;
                caption = null;
                icon = null;
                footnote = null;
                body = null;
                badgeTitle = null;
                buttonText = null;
                image = null;
                title = null;
                secondaryButtonText = null;
                showContent = false;
            }
        } else {
            // Nothing card-related is pending, so these defaults are never written: the next block
            // tests the same mask.
            showCaptionTitleContainer = false;
            showContent = false;
            showCaption = false;
            showDivider = false;
            showFootnote = false;
            showIcon = false;
            showImage = false;
            showBody = false;
            showPrimaryButtonIcon = false;
            showButton = false;
            buttonIcon = 0;
            showSecondaryButton = false;
            showSecondaryButtonIcon = false;
            showTextContainer = false;
            showTitle = false;
            caption = null;
            icon = null;
            footnote = null;
            body = null;
            badgeTitle = null;
            buttonText = null;
            image = null;
            title = null;
            secondaryButtonText = null;
        }

        if (cardChanged != 0L) {
            // The title view shows the badge title and follows the badge flag.
            TextBindingAdapters.setText(titleView, badgeTitle);
            ViewBindingsKt.setVisible(titleView, showBadge);
            TextBindingAdapters.setText(bodyView, body);
            ViewBindingsKt.setGroupVisible(titleContainer, showBody);
            // captionView receives the same body string as bodyView.
            TextBindingAdapters.setText(captionView, body);
            // footnoteView carries the caption, and badgeView below carries the footnote.
            TextBindingAdapters.setText(footnoteView, caption);
            ViewBindingsKt.setVisible(footnoteView, showCaption);
            ViewBindingsKt.setGroupVisible(footnoteContainer, showCaptionTitleContainer);
            ViewBindingsKt.setGroupVisible(buttonContainer, showContent);
            ViewBindingsKt.setVisible(divider, showDivider);
            TextBindingAdapters.setText(badgeView, footnote);
            ViewBindingsKt.setVisible(badgeView, showFootnote);
            // imageContainer follows the footnote flag, the same flag that badgeView uses.
            ViewBindingsKt.setGroupVisible(imageContainer, showFootnote);
            ViewBindingsKt.setImageSourceDeferred(imageView, icon);
            ViewBindingsKt.setVisible(imageView, showIcon);
            ViewBindingsKt.setVisible(gradientView, showImage);
            // Called after the icon is set, with the image string, the icon view and a null final
            // argument.
            ViewBindingsKt.bindImageWithIcon(gradientView, image, imageView, null);
            TextBindingAdapters.setText(primaryButton, buttonText);
            ViewBindingsKt.setVisible(primaryButton, showButton);
            // Both buttons use the same icon resource, and each shows it only when its own flag is
            // true.
            ViewBindingsKt.setIconResourceIf(primaryButton, showPrimaryButtonIcon, buttonIcon);
            TextBindingAdapters.setText(secondaryButton, secondaryButtonText);
            ViewBindingsKt.setVisible(secondaryButton, showSecondaryButton);
            ViewBindingsKt.setIconResourceIf(secondaryButton, showSecondaryButtonIcon, buttonIcon);
            ViewBindingsKt.setGroupVisible(secondaryContainer, showTextContainer);
            TextBindingAdapters.setText(footerLabel, title);
            ViewBindingsKt.setVisible(footerLabel, showTitle);
        }

        // Bit 4 comes only from invalidateAll. Listeners are therefore attached on the
        // constructor's pass and on later full rebinds, but not on card or presenter changes.
        if ((dirtyFlags & 4L) != 0L) {
            primaryButton.setOnClickListener(this.mCallback5);
            secondaryButton.setOnClickListener(this.mCallback6);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void onClick(View view, int sourceId) {
        // Source 1 sends card.getAction() and source 2 sends card.getSecondaryAction(). Any other
        // id, a null presenter or a null card does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ViewBinder listener = presenter;
                CardImageGradient card = cardImage;
                if (listener != null && card != null) {
                    listener.update(card.getSecondaryAction());
                }

            }
        } else {
            ViewBinder listener = presenter;
            CardImageGradient card = cardImage;
            if (listener != null && card != null) {
                listener.update(card.getAction());
            }

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 34 is the card and id 15 the presenter; any other id returns false.
        if (34 == variableId) {
            setCardImage((CardImageGradient) variable);
        } else {
            if (15 != variableId) {
                return false;
            }

            setPresenter((ViewBinder) variable);
        }

        return true;
    }

    @Override
    public void setCardImage(CardImageGradient cardImage) {
        this.cardImage = cardImage;
        synchronized(this) {
            // Bit 1 is inside mask 5, so the next pass rewrites all the card views.
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public void setPresenter(ViewBinder presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 2 is outside both masks that executeBindings tests, so this only stores the
            // presenter for onClick to read.
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }
}
