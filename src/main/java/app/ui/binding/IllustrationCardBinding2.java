/*
 * Binds a feed card to a CardIllustration model: texts, visibility, images, background colours,
 * button icons, corner radius and an included section spacer. Each setter stores a value in the
 * parent's fields, ORs a bit into mDirtyFlags under the object's monitor, notifies listeners and
 * requests a rebind. executeBindings later swaps the flags out under the same lock and updates
 * only the views whose masks match. The card and three buttons share one onClick, which reads the
 * current model and action handlers at click time, so listeners are attached once and are not
 * rebound when a handler changes.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;

import app.benefits.header.ViewBinder;

import callback.ClickListenerImpl;
import callback.ClickHandler;


import app.ui2.ViewBindingsKt;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valdevan.domain.model.feed.CardIllustration;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class IllustrationCardBinding2 extends CardSectionBinding implements ClickHandler {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 25 binding slots; setIncludes says the root view in slot 0 holds one feed_section_spacer
        // include, whose binding lands in slot 22.
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(0,
            new String[] {"feed_section_spacer"},
            new int[] {22},
            new int[] {R.layout.feed_section_spacer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_guideline, 23);
        sViewsWithIds.put(2131362193, 24);
    }
    /**
     * Bits: 0x1 from setIllustration, 0x2 from setPrimaryAction, 0x4 from setShowDivider, 0x8 from
     * setSecondaryAction, 0x10 from setTertiaryAction, 0x20 from setShowBadge, 0x40 from
     * setSectionPosition, 0x80 full invalidate. Starts as all ones, but the constructor's
     * invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;
    // views
    public final SectionTitleBinding sectionSpacer;
    public final LinearLayout mboundView0;
    public final FrameLayout cardContainer;
    // click callbacks, dispatched to onClick by id
    public final ClickListenerImpl mcallback50;
    public final ClickListenerImpl mcallback51;
    public final ClickListenerImpl mcallback49;
    public final ClickListenerImpl mcallback48;

    public IllustrationCardBinding2(View root) {
        this(root, mapBindings(null, root, 25, sIncludes, sViewsWithIds));
    }

    private IllustrationCardBinding2(View root, Object[] bindings) {
        // The mapped slots are handed to the parent in its constructor's order; slot 0 (root),
        // slot 2 (cardContainer) and slot 22 (spacer include) are kept in this class instead.
        super(root, (ImageView) bindings[21], (ImageView) bindings[4], (TextView) bindings[20],
                (TextView) bindings[10], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[18], (ConstraintLayout) bindings[6], null,
                (MaterialButton) bindings[11], (MaterialButton) bindings[16], (MaterialButton) bindings[17],
                (MaterialCardView) bindings[1], (MaterialDivider) bindings[19], (MaterialTextView) bindings[7],
                (MaterialTextView) bindings[13], (MaterialTextView) bindings[14], (MaterialTextView) bindings[9]);
        // Clearing the tags removes the binding markers that mapBindings read from the layout.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeLayout.setTag(null);
        this.badgeText.setTag(null);
        this.contentLayout.setTag(null);
        this.labelView.setTag(null);
        this.primaryLayout.setTag(null);
        this.cardView.setTag(null);
        this.secondaryLayout.setTag(null);
        this.primaryButtonView.setTag(null);
        this.dividerView.setTag(null);
        this.illustrationLayout.setTag(null);
        this.countView.setTag(null);
        this.actionLayout.setTag(null);
        this.leadingIcon.setTag(null);
        this.trailingIcon.setTag(null);
        this.sectionSpacer = (SectionTitleBinding) bindings[22];
        // setContainedBinding registers this binding as the include's container, so rebind
        // requests from the include go through this card.
        if (this.sectionSpacer != null) {
            setContainedBinding(this.sectionSpacer);
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cardContainer = (FrameLayout) bindings[2];
        this.cardContainer.setTag(null);
        this.secondaryButtonView.setTag(null);
        this.tertiaryButtonView.setTag(null);
        this.footerLayout.setTag(null);
        this.descriptionView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Each listener carries the id given here; executeBindings attaches id 1 to cardView, 2 to
        // primaryButtonView, 3 to secondaryButtonView and 4 to tertiaryButtonView, and onClick
        // switches on that id.
        mcallback50 = new ClickListenerImpl(this, 3);
        mcallback51 = new ClickListenerImpl(this, 4);
        mcallback49 = new ClickListenerImpl(this, 1);
        mcallback48 = new ClickListenerImpl(this, 2);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public final void setShowBadge(final Boolean Item) {
        this.mShowDivider = Item;
        synchronized(this) {
            // Bit 0x20 falls in the 0xa0 mask, which drives only the spacer's visibility in
            // executeBindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public final void onClick(final View view, final int id) {
        // Fields are copied to locals first, so the null check and the call below use the same
        // value even if a setter runs in between.
        switch(id) {
            case 1: {
                final CardIllustration illustration = mIllustration;
                final ViewBinder secondaryAction = mSecondaryAction;
                if (secondaryAction != null) {
                    // Invokes: secondaryAction.update(illustration);
                    secondaryAction.update(illustration);
                }
                break;
            }
            case 2: {
                ViewBinder tertiaryAction = this.mTertiaryAction;
                CardIllustration illustration = this.mIllustration;
                // Needs both the handler and the model; if either is null the click is ignored.
                if (tertiaryAction != null && illustration != null) {

                    // Invokes: tertiaryAction.bindView(view, contextMenu);
                    tertiaryAction.bindView(view, illustration.getContextMenu());
                }
                break;
            }
            case 3: {
                final CardIllustration illustration = mIllustration;
                final ViewBinder primaryAction = mPrimaryAction;
                // Does nothing unless both the handler and the model are set.
                if (primaryAction != null && illustration != null) {
                    // Invokes: primaryAction.update(illustration.getAction());
                    primaryAction.update(illustration.getAction());
                }
                break;
            }
            case 4: {
                final CardIllustration illustration = mIllustration;
                final ViewBinder secondaryAction = mPrimaryAction;
                if (secondaryAction != null && illustration != null) {
                    // Invokes: secondaryAction.update(illustration.getSecondaryAction());
                    secondaryAction.update(illustration.getSecondaryAction());
                }
                break;
            }
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // invalidates and calls execute pending bindings
        synchronized (this) {
            // Flags are swapped out under the lock, so a setter that runs during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // values
        final CardIllustration illustration = mIllustration;
        // Variables are read once into locals, so every view updated in this pass sees the same
        // value.
        final Boolean showBadge = mShowBadge;
        final Boolean showDivider = mShowDivider;
        final int position = mSectionPosition;
        // 0x81 means the model changed or everything was invalidated; either way all model-driven
        // views are refreshed together.
        final long illustrationFlags = 0x81L & dirtyFlags;
        String illustrationBadgeTitle = null;
        final String sectionBackground;
        final boolean showPrimaryButtonIcon;
        final boolean showCaption;
        final boolean illustrationShowBadge;
        final String illustrationCaption;
        final boolean showSecondaryButton;
        final boolean showBody;
        final boolean showButton;
        final boolean illustrationShowDivider;
        final String illustrationImage;
        final boolean showContent;
        final boolean showFootnote;
        final boolean showButtonContainer;
        final boolean showTitle;
        final String illustrationBody;
        final boolean hasContextMenu;
        final String illustrationTitle;
        final String illustrationCardBackground;
        final String illustrationButton;
        final boolean showImage;
        final boolean showCaptionTitleContainer;
        final boolean showSecondaryButtonIcon;
        final String illustrationFootnote;
        final String illustrationSecondaryButton;
        final boolean showTextContainer;
        final String illustrationIcon;
        final boolean showIcon;
        // drawable resource used as the buttons' icon
        final int iconResource;

        if (illustrationFlags != 0L) {
            // With a null model every text becomes null and every show flag false, and those
            // values are still pushed to the views, so nothing from a previous model stays shown.
            if (illustration != null) {
                // read illustration.sectionBackground
                sectionBackground = illustration.getSectionBackground();
                // read illustration.showPrimaryButtonIcon
                showPrimaryButtonIcon = illustration.getShowPrimaryButtonIcon();
                // read illustration.showCaption
                showCaption = illustration.getShowCaption();
                // read illustration.badgeTitle
                illustrationBadgeTitle = illustration.getBadgeTitle();
                // read illustration.showBadge
                illustrationShowBadge = illustration.getShowBadge();
                // read illustration.caption
                illustrationCaption = illustration.getCaption();
                // read illustration.showSecondaryButton
                showSecondaryButton = illustration.getShowSecondaryButton();
                // read illustration.showBody
                showBody = illustration.getShowBody();
                // read illustration.showButton
                showButton = illustration.getShowButton();
                // read illustration.showDivider
                illustrationShowDivider = illustration.getShowDivider();
                // read illustration.image
                illustrationImage = illustration.getImage();
                // read illustration.showContent
                showContent = illustration.getShowContent();
                // read illustration.showFootnote
                showFootnote = illustration.getShowFootnote();
                // read illustration.showButtonContainer
                showButtonContainer = illustration.getShowButtonContainer();
                // read illustration.showTitle
                showTitle = illustration.getShowTitle();
                // read illustration.body
                illustrationBody = illustration.getBody();
                // read illustration.hasContextMenu
                hasContextMenu = illustration.getHasContextMenu();
                // read illustration.title
                illustrationTitle = illustration.getTitle();
                // read illustration.cardBackground
                illustrationCardBackground = illustration.getCardBackground();
                // read illustration.button
                illustrationButton = illustration.getButton();
                // read illustration.showImage
                showImage = illustration.getShowImage();
                // read illustration.showCaptionTitleContainer
                showCaptionTitleContainer = illustration.getShowCaptionTitleContainer();
                // read illustration.showSecondaryButtonIcon
                showSecondaryButtonIcon = illustration.getShowSecondaryButtonIcon();
                // read illustration.footnote
                illustrationFootnote = illustration.getFootnote();
                // read illustration.secondaryButton
                illustrationSecondaryButton = illustration.getSecondaryButton();
                // read illustration.showTextContainer
                showTextContainer = illustration.getShowTextContainer();
                // read illustration.icon
                illustrationIcon = illustration.getIcon();
                // read illustration.showIcon
                showIcon = illustration.getShowIcon();
                // The same drawable id is offered to both buttons, each paired with its own
                // show-icon flag.
                iconResource = R.drawable.feed_text_button_icon;
            } else {
                sectionBackground = null;
                illustrationCaption = null;
                illustrationFootnote = null;
                illustrationIcon = null;
                illustrationImage = null;
                illustrationCardBackground = null;
                illustrationButton = null;
                illustrationSecondaryButton = null;
                illustrationTitle = null;
                iconResource = R.drawable.feed_text_button_icon;
                showIcon = false;
                showPrimaryButtonIcon = false;
                showCaption = false;
                illustrationShowBadge = false;
                showSecondaryButton = false;
                showBody = false;
                showButton = false;
                illustrationShowDivider = false;
                showContent = false;
                showFootnote = false;
                showButtonContainer = false;
                showTitle = false;
                hasContextMenu = false;
                showImage = false;
                showCaptionTitleContainer = false;
                showSecondaryButtonIcon = false;
                showTextContainer = false;
                illustrationBody = null;
            }
        } else {
            sectionBackground = null;
            illustrationBody = null;
            illustrationCaption = null;
            illustrationFootnote = null;
            illustrationIcon = null;
            illustrationImage = null;
            illustrationCardBackground = null;
            illustrationButton = null;
            illustrationSecondaryButton = null;
            illustrationTitle = null;
            showIcon = false;
            iconResource = 0;
            showPrimaryButtonIcon = false;
            showCaption = false;
            illustrationShowBadge = false;
            showSecondaryButton = false;
            showBody = false;
            showButton = false;
            illustrationShowDivider = false;
            showContent = false;
            showFootnote = false;
            showButtonContainer = false;
            showTitle = false;
            hasContextMenu = false;
            showImage = false;
            showCaptionTitleContainer = false;
            showSecondaryButtonIcon = false;
            showTextContainer = false;
        }

        final long showBadgeFlags = dirtyFlags & 0x84L;
        // safeUnbox turns a null Boolean into false; the value is only computed when bit 0x4 or
        // 0x80 is set.
        final boolean expandFlag = showBadgeFlags != 0L ? ViewDataBinding.safeUnbox(showBadge) : false;
        final long showDividerFlags = dirtyFlags & 0xa0L;
        // Worked case: after setSectionPosition(3) alone dirtyFlags is 0x40, so positionFlags is
        // 0x40 and only the radius is set to 3, while 0x81 & 0x40 is 0 and no text or visibility
        // changes.
        final long positionFlags = dirtyFlags & 0xc0L;

        if (illustrationFlags != 0L) {
            // api setters
            TextBindingAdapters.setText(this.titleView, illustrationBadgeTitle);
            ViewBindingsKt.setVisible(this.titleView, illustrationShowBadge);
            TextBindingAdapters.setText(this.subtitleView, illustrationBody);
            ViewBindingsKt.setGroupVisible(this.badgeLayout, showBody);
            TextBindingAdapters.setText(this.badgeText, illustrationBody);
            ViewBindingsKt.setGroupVisible(this.contentLayout, showButtonContainer);
            TextBindingAdapters.setText(this.labelView, illustrationCaption);
            ViewBindingsKt.setVisible(this.labelView, showCaption);
            ViewBindingsKt.setGroupVisible(this.primaryLayout, showCaptionTitleContainer);
            ViewBindingsKt.setGroupVisible(this.secondaryLayout, showContent);
            ViewBindingsKt.setVisible(this.primaryButtonView, hasContextMenu);
            ViewBindingsKt.setVisible(this.dividerView, illustrationShowDivider);
            TextBindingAdapters.setText(this.countView, illustrationFootnote);
            ViewBindingsKt.setVisible(this.countView, showFootnote);
            ViewBindingsKt.setGroupVisible(this.actionLayout, showFootnote);

            ViewBindingsKt.setImageSourceDeferred(this.leadingIcon, illustrationIcon);
            ViewBindingsKt.setVisible(this.leadingIcon, showIcon);
            ViewBindingsKt.setVisible(this.trailingIcon, showImage);
            // With a null model both image calls receive null for the model string.
            ViewBindingsKt.loadImageDeferred(this.trailingIcon, null, null, null, illustrationImage, null);

            this.sectionSpacer.setText(sectionBackground);
            // sectionBackground feeds both the spacer's setText and the root's background colour,
            // and the card background key is used for cardContainer and for the secondary button's
            // tint.
            ViewBindingsKt.setBackgroundColorByKey(this.mboundView0, sectionBackground);

            ViewBindingsKt.setBackgroundColorByKey(this.cardContainer, illustrationCardBackground);

            TextBindingAdapters.setText(this.secondaryButtonView, illustrationButton);
            ViewBindingsKt.setBackgroundTintByKey(this.secondaryButtonView, illustrationCardBackground);
            ViewBindingsKt.setVisible(this.secondaryButtonView, showButton);
            ViewBindingsKt.setIconResourceIf(secondaryButtonView, showPrimaryButtonIcon, iconResource);
            TextBindingAdapters.setText(this.tertiaryButtonView, illustrationSecondaryButton);
            ViewBindingsKt.setVisible(this.tertiaryButtonView, showSecondaryButton);
            ViewBindingsKt.setIconResourceIf(tertiaryButtonView, showSecondaryButtonIcon, iconResource);
            ViewBindingsKt.setGroupVisible(this.footerLayout, showTextContainer);
            TextBindingAdapters.setText(this.descriptionView, illustrationTitle);
            ViewBindingsKt.setVisible(this.descriptionView, showTitle);
        }
        // Listeners are attached only on a full invalidate (0x80). They read the current handlers
        // when clicked, so the action setters' bits 0x2, 0x8 and 0x10 appear in no mask and need
        // no view update.
        if ((dirtyFlags & 0x80L) != 0) {
            this.cardView.setOnClickListener(mcallback49);
            this.primaryButtonView.setOnClickListener(mcallback48);
            this.secondaryButtonView.setOnClickListener(mcallback50);
            this.tertiaryButtonView.setOnClickListener(mcallback51);
        }
        if (positionFlags != 0L) {
            // The int section position is passed unchanged as the card corner radius.
            this.cardView.setRadius(position);
        }
        if (showBadgeFlags != 0L) {
            ViewBindingsKt.setHeightWrapOrFixed(this.illustrationLayout, expandFlag);
        }
        if (showDividerFlags != 0L) {
            // The include receives the Boolean as stored, which may be null.
            this.sectionSpacer.setVisible(showDivider);
        }
        // Runs the include's pending bindings after its values were set above, so it shows them in
        // this same pass.
        executeBindingsOn(this.sectionSpacer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the spacer include also counts as pending work for this card.
        if (sectionSpacer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask that executeBindings tests (0x81, 0x84, 0xa0, 0xc0 and the
            // listener test), so replacing the flags with it reapplies all views and listeners.
            mDirtyFlags = 128;
        }
        // The include is invalidated as well, so its own views are rebound on the next pass.
        sectionSpacer.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Maps data-binding variable ids to setters, and an unknown id returns false. A value of
        // the wrong type throws ClassCastException, and id 10 needs a non-null Integer because it
        // is unboxed to int.
        switch(index) {
            case 34:
                setIllustration((CardIllustration)variable);
                return true;
            case 9:
                setPrimaryAction((ViewBinder)variable);
                return true;
            case 26:
                setShowDivider((Boolean)variable);
                return true;
            case 15:
                setSecondaryAction((ViewBinder)variable);
                return true;
            case 16:
                setTertiaryAction((ViewBinder)variable);
                return true;
            case 55:
                setShowBadge((Boolean)variable);
                return true;
            case 10:
                setSectionPosition((Integer)variable);
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this card dirty.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so its LiveData observers follow the same lifecycle.
        sectionSpacer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setPrimaryAction(final ViewBinder PrimaryAction) {
        this.mSecondaryAction = PrimaryAction;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings, so the rebind it requests changes
            // no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setSectionPosition(int SectionPosition) {
        this.mSectionPosition = SectionPosition;
        synchronized(this) {
            // Bit 0x40 is in the 0xc0 mask, so only the card radius is reapplied.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void setSecondaryAction(final ViewBinder SecondaryAction) {
        this.mPrimaryAction = SecondaryAction;
        synchronized(this) {
            // Like 0x2, bit 0x8 is in no mask; the click handlers read the field directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setTertiaryAction(final ViewBinder TertiaryAction) {
        this.mTertiaryAction = TertiaryAction;
        synchronized(this) {
            // Bit 0x10 only matters at click time, because executeBindings does not test it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setShowDivider(final Boolean Item) {
        this.mShowBadge = Item;
        synchronized(this) {
            // Bit 0x4 falls in the 0x84 mask, which recomputes the unboxed flag for
            // illustrationLayout's height.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void setIllustration(final CardIllustration illustration) {
        this.mIllustration = illustration;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners on this binding hear about id 34, and the rebind that follows
        // sees bit 0x1 inside the 0x81 mask.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

}
