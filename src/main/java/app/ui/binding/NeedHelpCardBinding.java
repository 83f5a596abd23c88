/*
 * Binds a help card model and a corner radius to a card with an icon, a title, a body and two
 * buttons. Setting the card marks bit 1 and setting the radius marks bit 2. executeBindings
 * snapshots the bits, copies all card properties at once when the card bit or the full-refresh bit
 * 4 is set, and applies the radius separately, so a radius change leaves text and visibility
 * untouched. There are no observed fields; every change comes through the setters.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import app.adapter.text.TextBindingAdapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.feed.NeedHelpCard;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class NeedHelpCardBinding extends ViewDataBinding  {

    public long dirtyFlags;
    public final MaterialTextView bodyView;
    public final LinearLayout textContainer;
    public final ConstraintLayout buttonsLayout;
    public final FrameLayout iconFrame;
    public final ImageView iconView;
    public final MaterialCardView cardView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView titleView;
    public NeedHelpCard card;
    public int radius;

    public NeedHelpCardBinding(View view) {
        // Nine slots are mapped from the layout, with no included layouts and no id-based lookups.
        this(view, mapBindings(null, view, 9, null, null));
    }

    // Receives the views mapped from the layout before the bound fields are set up.
    private NeedHelpCardBinding(View view, Object[] objects) {
        // Zero local observable slots, because nothing in the card is watched.
        super(null, view, 0);
        // Slot order from the layout: 0 icon frame, 1 card, 2 icon, 3 text container, 4 title, 5
        // body, 6 buttons row, 7 primary button and 8 secondary button.
        MaterialTextView materialTextView = (MaterialTextView) objects[5];
        this.bodyView = materialTextView;
        LinearLayout linearLayout = (LinearLayout) objects[3];
        this.textContainer = linearLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[6];
        this.buttonsLayout = constraintLayout;
        FrameLayout frameLayout = (FrameLayout) objects[0];
        this.iconFrame = frameLayout;
        ImageView imageView = (ImageView) objects[2];
        this.iconView = imageView;
        MaterialButton materialButton = (MaterialButton) objects[7];
        this.primaryButton = materialButton;
        MaterialButton materialButton2 = (MaterialButton) objects[8];
        this.secondaryButton = materialButton2;
        TextView textView = (TextView) objects[4];
        this.titleView = textView;
        // Starts fully dirty; invalidateAll below narrows this to bit 4.
        this.dirtyFlags = -1L;
        // Tags used to find views in the layout are no longer needed once the fields hold the
        // views.
        this.bodyView.setTag(null);
        this.textContainer.setTag(null);
        this.buttonsLayout.setTag(null);
        this.iconFrame.setTag(null);
        this.iconView.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) objects[1];
        this.cardView = materialCardView;
        this.cardView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Requests the first bind so the card state is applied even before any setter runs.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshots and resets under the lock so setter calls made during binding start a new
        // pass.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NeedHelpCard NeedHelpCard = this.card;
        int radiusValue = this.radius;

        // The defaults hide everything: with a null card, each show flag stays false and each text
        // stays null.
        boolean showBody = false;
        boolean showText = false;
        boolean showButtons = false;
        boolean showIcon = false;
        boolean showPrimaryButton = false;
        boolean showSecondaryButton = false;
        boolean showTitle = false;
        boolean showPrimaryButtonIcon = false;
        boolean showSecondaryButtonIcon = false;
        int iconId = 0;
        String body = null;
        String title = null;
        String primaryButtonText = null;
        String secondaryButtonText = null;
        String icon = null;
        if ((dirtyFlagsLocal & 5) != 0) {

            if (NeedHelpCard != null) {
                showBody = NeedHelpCard.getShowBody();
                showText = NeedHelpCard.getShowText();
                body = NeedHelpCard.getBody();
                showTitle = NeedHelpCard.getShowTitle();
                title = NeedHelpCard.getTitle();
                showButtons = NeedHelpCard.getShowButtons();
                showIcon = NeedHelpCard.getShowIcon();
                icon = NeedHelpCard.getIcon();
                showPrimaryButton = NeedHelpCard.getShowPrimaryButton();
                showSecondaryButton = NeedHelpCard.getShowSecondaryButton();
                showSecondaryButtonIcon = NeedHelpCard.getShowSecondaryButtonIcon();
                primaryButtonText = NeedHelpCard.getPrimaryButton();
                secondaryButtonText = NeedHelpCard.getSecondaryButton();
                showPrimaryButtonIcon = NeedHelpCard.getShowPrimaryButtonIcon();
            }
            // Both buttons share the same drawable; whether each button shows it is decided by
            // that button's own icon flag.
            iconId = R.drawable.ic_military_tech_black_24px;
        }
        // Mask 6 is the radius or a full refresh. Example: setRadius(16) sets bit 2, so only
        // setRadius(16f) on the card runs and mask 5 is skipped.
        long j2 = (6 & dirtyFlagsLocal);
        if ((dirtyFlagsLocal & 5) != 0) {

            // Each element gets its text or image and its visibility from separate card flags, so
            // content may be set while hidden.
            TextBindingAdapters.bindText(this.bodyView, body);
            ViewBindingsKt.setVisible(this.bodyView, showBody);
            ViewBindingsKt.setGroupVisible(this.textContainer, showText);
            ViewBindingsKt.setGroupVisible(this.buttonsLayout, showButtons);
            ViewBindingsKt.setVisible(this.iconView, showIcon);
            ViewBindingsKt.setImageSourceDeferred(this.iconView, icon);
            TextBindingAdapters.bindText(this.primaryButton, primaryButtonText);
            ViewBindingsKt.setVisible(this.primaryButton, showPrimaryButton);
            ViewBindingsKt.setIconResourceIf(this.primaryButton, showPrimaryButtonIcon, iconId);
            TextBindingAdapters.bindText(this.secondaryButton, secondaryButtonText);
            ViewBindingsKt.setVisible(this.secondaryButton, showSecondaryButton);
            ViewBindingsKt.setIconResourceIf(this.secondaryButton, showSecondaryButtonIcon, iconId);

            TextBindingAdapters.bindText(this.titleView, title);
            ViewBindingsKt.setVisible(this.titleView, showTitle);
        }
        if (j2 != 0) {

            // The int radius widens to the float the card view takes.
            this.cardView.setRadius(radiusValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only local bits count, since there are no included bindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits in both masks 5 and 6, so this one flag refreshes every view.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (34 == i) {
            setCard((NeedHelpCard) obj);
        } else if (10 != i) {
            z = false;
        } else {
            setRadius((Integer) obj);
        }
        return z;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x2;
        }
        this.notifyPropertyChanged(10);
        requestRebind();
    }
    /**
     * A new card marks bit 1 and rebinds every card-driven view on the next pass.
     */
    public final void setCard(NeedHelpCard NeedHelpCard) {
        this.card = NeedHelpCard;
        synchronized (this) {
                this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
}
