/*
 * Fills an image-bottom feed card from a CardImageBottom, shows or hides its context-menu button
 * from one Boolean, sets the root and card heights from another, and sends three kinds of click to
 * two ViewBinder handlers. Each setter ORs its own bit into dirtyFlags and requests a rebind: 1
 * model, 2 visibility, 4 enabled, 8 action handler, 16 context-menu handler, 32 full invalidation.
 * executeBindings takes and clears those bits and rewrites only the view groups whose bits are
 * set. The handlers are read only when a click arrives.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import app.adapter.text.TextBindingAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardImageBottom;

import callback.ClickHandler;
import callback.ClickListenerImpl;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class ImageBottomCardBinding extends ViewDataBinding implements ClickHandler {
    public CardImageBottom model;
    public ViewBinder primaryActionHandler;
    public ViewBinder contextMenuHandler;
    /**
     * Boxed so setVariable can pass null; executeBindings turns null into false through safeUnbox,
     * and visibilityFlag is handled the same way.
     */
    public Boolean enabledFlag;
    public Boolean visibilityFlag;
    public final MaterialTextView badgeText;
    public final MaterialTextView bodyText;
    public final ConstraintLayout bodyContainer;
    public final MaterialTextView secondaryBodyText;
    public final ConstraintLayout buttonContainer;
    public final MaterialTextView captionText;
    public final ConstraintLayout captionTitleContainer;
    public final MaterialButton contextMenuButton;
    public final MaterialDivider divider;
    public final ConstraintLayout rootLayout;
    public final TextView footnoteText;
    public final ConstraintLayout footnoteContainer;
    public final ImageView iconImage;
    public final MaterialCardView cardView;
    public final ConstraintLayout materialBar;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout textContainer;
    public final TextView titleText;
    /**
     * Guarded by the instance lock; it starts at -1 and is set to 32 by invalidateAll before any
     * pass runs.
     */
    public long dirtyFlags;
    public final ImageView image;

    public final ClickListenerImpl primaryClickListener;

    public final ClickListenerImpl secondaryClickListener;

    public final ClickListenerImpl contextMenuClickListener;

    public ImageBottomCardBinding(View view) {
        // Asks for 20 slots, 0 to 19, with no id table, so every view is found through its layout
        // tag; slot 0 is rootLayout.
        this(view, mapBindings(null, view, 20, null, null));
    }

    /**
     * Each slot is cast to its view type, so a layout whose slot holds another view type throws
     * ClassCastException here.
     */
    private ImageBottomCardBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.badgeText = (MaterialTextView) bindings[2];
        this.bodyText = (MaterialTextView) bindings[8];
        this.bodyContainer = (ConstraintLayout) bindings[7];
        this.secondaryBodyText = (MaterialTextView) bindings[9];
        this.buttonContainer = (ConstraintLayout) bindings[14];
        this.captionText = (MaterialTextView) bindings[4];
        this.captionTitleContainer = (ConstraintLayout) bindings[3];
        this.contextMenuButton = (MaterialButton) bindings[6];
        this.divider = (MaterialDivider) bindings[18];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.footnoteText = (TextView) bindings[19];
        this.footnoteContainer = (ConstraintLayout) bindings[17];
        this.iconImage = (ImageView) bindings[12];
        this.cardView = (MaterialCardView) bindings[10];
        this.materialBar = (ConstraintLayout) bindings[13];
        this.primaryButton = (MaterialButton) bindings[15];
        this.secondaryButton = (MaterialButton) bindings[16];
        this.textContainer = (ConstraintLayout) bindings[1];
        this.titleText = (TextView) bindings[5];
        this.dirtyFlags = -1L;
        this.badgeText.setTag(null);
        this.bodyText.setTag(null);
        this.bodyContainer.setTag(null);
        this.secondaryBodyText.setTag(null);
        this.buttonContainer.setTag(null);
        this.captionText.setTag(null);
        this.captionTitleContainer.setTag(null);
        this.contextMenuButton.setTag(null);
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        this.footnoteText.setTag(null);
        this.footnoteContainer.setTag(null);
        this.iconImage.setTag(null);
        this.cardView.setTag(null);
        this.materialBar.setTag(null);
        this.image = (ImageView) bindings[11];
        this.image.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.textContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // These ids must match the cases in onClick. The secondary button is 3 and the
        // context menu is 1.
        this.primaryClickListener = new ClickListenerImpl(this, 2);
        this.secondaryClickListener = new ClickListenerImpl(this, 3);
        this.contextMenuClickListener = new ClickListenerImpl(this, 1);
        // Sets only bit 32, so the first pass binds the model, the context-menu visibility and the
        // heights together and attaches all three listeners.
        invalidateAll();
    }

    @Override // callback.ClickHandler
    public final void onClick(View view, int id) {
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    ViewBinder viewBinder = this.primaryActionHandler;
                    CardImageBottom cardImageBottom = this.model;
                    if (viewBinder != null && cardImageBottom != null) {
                        viewBinder.update(cardImageBottom.getSecondaryAction());
                    }
                }
            } else {
                ViewBinder viewBinder2 = this.primaryActionHandler;
                CardImageBottom cardImageBottom2 = this.model;
                if (viewBinder2 != null && cardImageBottom2 != null) {
                    viewBinder2.update(cardImageBottom2.getAction());
                }
            }
        } else {
            ViewBinder viewBinder3 = this.contextMenuHandler;
            CardImageBottom cardImageBottom3 = this.model;
            if (viewBinder3 != null && cardImageBottom3 != null) {
                viewBinder3.bindView(view, cardImageBottom3.getContextMenu());
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardImageBottom cardImageBottom = this.model;
        Boolean visibility = this.visibilityFlag;
        Boolean enabledValue = this.enabledFlag;
        // Bit 1 or 32, meaning a new model or a full invalidation. Example: setModel alone gives
        // flags 1 and 1 & 0x21 = 1, so the card views are rebound while the context-menu and
        // height views are left as they are.
        long modelChanged = 0x21L & flags;
        int buttonIcon;
        boolean showPrimaryButtonIcon;
        boolean showCaption;
        String badgeTitle;
        boolean showBadge;
        boolean showIcon;
        String caption;
        boolean showSecondaryButton;
        boolean showBody;
        boolean showButton;
        boolean showDivider;
        String image;
        boolean showButtonContainer;
        boolean showTitle;
        String title;
        String button;
        boolean showMaterialBar;
        boolean showCaptionTitleContainer;
        boolean showImage;
        boolean showSecondaryButtonIcon;
        String footnote;
        String secondaryButton;
        boolean showTextContainer;
        String icon;
        String body;
        boolean showFootnote;
        // The labelled block lets a non-null model break out past the shared defaults. A null
        // model and an unchanged model both fall through to them, differing only in buttonIcon.
        read: {
            if (modelChanged != 0L) {
                // Set before the null check, so a changed but null model still passes the drawable
                // id, together with false icon flags.
                buttonIcon = R.drawable.feed_text_button_icon;
                if (cardImageBottom != null) {
                    showPrimaryButtonIcon = cardImageBottom.getShowPrimaryButtonIcon();
                    showCaption = cardImageBottom.getShowCaption();
                    badgeTitle = cardImageBottom.getBadgeTitle();
                    showBadge = cardImageBottom.getShowBadge();
                    caption = cardImageBottom.getCaption();
                    showSecondaryButton = cardImageBottom.getShowSecondaryButton();
                    showBody = cardImageBottom.getShowBody();
                    showButton = cardImageBottom.getShowButton();
                    showDivider = cardImageBottom.getShowDivider();
                    image = cardImageBottom.getImage();
                    showFootnote = cardImageBottom.getShowFootnote();
                    showButtonContainer = cardImageBottom.getShowButtonContainer();
                    showTitle = cardImageBottom.getShowTitle();
                    body = cardImageBottom.getBody();
                    title = cardImageBottom.getTitle();
                    button = cardImageBottom.getButton();
                    showMaterialBar = cardImageBottom.getShowMaterialBar();
                    showCaptionTitleContainer = cardImageBottom.getShowCaptionTitleContainer();
                    showImage = cardImageBottom.getShowImage();
                    showSecondaryButtonIcon = cardImageBottom.getShowSecondaryButtonIcon();
                    footnote = cardImageBottom.getFootnote();
                    secondaryButton = cardImageBottom.getSecondaryButton();
                    showTextContainer = cardImageBottom.getShowTextContainer();
                    icon = cardImageBottom.getIcon();
                    showIcon = cardImageBottom.getShowIcon();
                    break read;
                }
                showIcon = false;
                showBody = false;
                caption = null;
            } else {
                showIcon = false;
                showBody = false;
                caption = null;
                buttonIcon = 0;
            }
            showPrimaryButtonIcon = false;
            showCaption = false;
            badgeTitle = null;
            showBadge = false;
            showSecondaryButton = false;
            showButton = false;
            showDivider = false;
            image = null;
            showFootnote = false;
            showButtonContainer = false;
            showTitle = false;
            body = null;
            title = null;
            button = null;
            showMaterialBar = false;
            showCaptionTitleContainer = false;
            showImage = false;
            showSecondaryButtonIcon = false;
            footnote = null;
            secondaryButton = null;
            showTextContainer = false;
            icon = null;
        }
        // Bit 2 or 32. safeUnbox maps a null Boolean to false, so setting the flag to null passes
        // false to the context-menu button's visibility.
        long visibilityChanged = flags & 0x22L;
        boolean showContextMenu = visibilityChanged != 0L ? ViewDataBinding.safeUnbox(visibility) : false;
        // Bit 4 or 32. Example: setEnabledFlag(Boolean.TRUE) gives flags 4 and 4 & 0x24 = 4, so
        // both heights are set from true and nothing else is touched.
        long enabledChanged = flags & 0x24L;
        boolean enabled;
        if (enabledChanged != 0L) {
            enabled = ViewDataBinding.safeUnbox(enabledValue);
        } else {
            enabled = false;
        }
        if (modelChanged != 0L) {
            TextBindingAdapters.setText(this.badgeText, badgeTitle);
            ViewBindingsKt.setVisible(this.badgeText, showBadge);
            TextBindingAdapters.setText(this.bodyText, body);
            ViewBindingsKt.setGroupVisible(this.bodyContainer, showBody);
            // The same body text feeds both body views; only bodyContainer's visibility depends on
            // showBody.
            TextBindingAdapters.setText(this.secondaryBodyText, body);
            ViewBindingsKt.setGroupVisible(this.buttonContainer, showButtonContainer);
            TextBindingAdapters.setText(this.captionText, caption);
            ViewBindingsKt.setVisible(this.captionText, showCaption);
            ViewBindingsKt.setGroupVisible(this.captionTitleContainer, showCaptionTitleContainer);
            ViewBindingsKt.setVisible(this.divider, showDivider);
            TextBindingAdapters.setText(this.footnoteText, footnote);
            ViewBindingsKt.setVisible(this.footnoteText, showFootnote);
            // The footnote flag drives both the text view and its container.
            ViewBindingsKt.setGroupVisible(this.footnoteContainer, showFootnote);
            ViewBindingsKt.setImageSourceDeferred(this.iconImage, icon);
            ViewBindingsKt.setVisible(this.iconImage, showIcon);
            ViewBindingsKt.setGroupVisible(this.materialBar, showMaterialBar);
            ViewBindingsKt.setVisible(this.image, showImage);
            // Passes iconImage along with the image url, so this call receives both views.
            ViewBindingsKt.bindImageWithIcon(this.image, image, this.iconImage, null);
            TextBindingAdapters.setText(this.primaryButton, button);
            ViewBindingsKt.setVisible(this.primaryButton, showButton);
            ViewBindingsKt.setIconResourceIf(this.primaryButton, showPrimaryButtonIcon, buttonIcon);
            TextBindingAdapters.setText(this.secondaryButton, secondaryButton);
            ViewBindingsKt.setVisible(this.secondaryButton, showSecondaryButton);
            ViewBindingsKt.setIconResourceIf(this.secondaryButton, showSecondaryButtonIcon, buttonIcon);
            ViewBindingsKt.setGroupVisible(this.textContainer, showTextContainer);
            TextBindingAdapters.setText(this.titleText, title);
            ViewBindingsKt.setVisible(this.titleText, showTitle);
        }
        // Listeners are attached only on a full invalidation. Setting a handler (bit 8 or 16)
        // rebinds nothing, because onClick looks the handler up when tapped.
        if ((flags & 0x20L) != 0L) {
            this.contextMenuButton.setOnClickListener(this.contextMenuClickListener);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
        if (visibilityChanged != 0L) {
            ViewBindingsKt.setVisible(this.contextMenuButton, showContextMenu);
        }
        if (enabledChanged != 0L) {
            // Both heights follow the same enabled value, so they change together.
            ViewBindingsKt.setHeightWrapOrFixed(this.rootLayout, enabled);
            ViewBindingsKt.setHeightFixedOrZero(this.cardView, enabled);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                // True after any setter, including the handler setters whose bits executeBindings
                // ignores, until the next pass clears them.
                return this.dirtyFlags != 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment: bit 32 alone selects every group in executeBindings, so dropping
            // pending bits loses nothing.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i7, Object obj, int i10) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i7, Object obj) {
        // The ids match those the setters pass to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type makes the cast throw ClassCastException.
        if (34 == i7) {
            setModel((CardImageBottom) obj);
        } else if (52 == i7) {
            setVisibilityFlag((Boolean) obj);
        } else if (26 == i7) {
            setEnabledFlag((Boolean) obj);
        } else if (15 == i7) {
            setActionHandler((ViewBinder) obj);
        } else {
            if (16 != i7) {
                return false;
            }
            setContextMenuHandler((ViewBinder) obj);
        }
        return true;
    }

    public final void setActionHandler(ViewBinder viewBinder) {
        // Stored before the bit is set, so the requested pass and any later click see the new
        // handler; bit 8 is in none of executeBindings' masks.
        this.primaryActionHandler = viewBinder;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    public final void setContextMenuHandler(ViewBinder viewBinder) {
        // Bit 16 is in none of executeBindings' masks, so the new handler takes effect on the next
        // context-menu tap.
        this.contextMenuHandler = viewBinder;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    public final void setEnabledFlag(Boolean bool) {
        // A null value is accepted here and later unboxes to false.
        this.enabledFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    public final void setModel(CardImageBottom cardImageBottom) {
        this.model = cardImageBottom;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    public final void setVisibilityFlag(Boolean bool) {
        this.visibilityFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    /**
     * Returns the handler that onClick uses for both the primary and the secondary button.
     */
    public final ViewBinder getActionHandler() { return primaryActionHandler; }
}
