/*
 * Binds a feed card whose content comes from two included layouts. Each setter stores a value,
 * sets its bit in mDirtyFlags and schedules a rebind. executeBindings later clears the bits,
 * forwards the values to the card view, the footer and both included bindings, and then runs those
 * bindings with executeBindingsOn. The bits are 0x2 selected, 0x4 tertiary action, 0x8 image, 0x10
 * expanded, 0x20 secondary action, 0x40 position, 0x80 primary action and 0x100 full refresh.
 * Clicking the card hands the current image to the primary action.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.view.View;
import android.widget.LinearLayout;

import au.com.valdevan.domain.model.feed.CardImageTop;

import com.google.android.material.card.MaterialCardView;

import app.benefits.header.ViewBinder;
import callback.ClickListenerImpl;
import callback.ClickHandler;

public final class FeedCardImageTopBinding extends FeedCardBinding5
    implements ClickHandler {

    public static final IncludedLayouts sIncludes;
    static {
        // Five mapped slots: the view in slot 1 hosts the feed_section_spacer include, mapped to
        // slot 3, and the view in slot 2 hosts the feed_image_top include, mapped to slot 4.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"feed_section_spacer"},
            new int[] {3},
            new int[] {R.layout.feed_section_spacer});
        sIncludes.setIncludes(2,
            new String[] {"feed_image_top"},
            new int[] {4},
            new int[] {R.layout.feed_image_top});
    }

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x100.
     */
    public long mDirtyFlags = -1L;
    // holder for included layouts
    public final SectionTitleBinding feedImageTopBinding;

    public final ClickListenerImpl cardClickListener;

    public FeedCardImageTopBinding(View root_) {
        this(root_, mapBindings(null, root_, 5, sIncludes, null));
    }

    private FeedCardImageTopBinding(View root_, Object[] bindings) {
        // Slot 4, the feed_image_top binding, goes to the superclass; slot 3, the
        // feed_section_spacer binding, is kept below as feedImageTopBinding.
        super(null, root_
            , (LinearLayout) bindings[1], (MaterialCardView) bindings[2], (LinearLayout) bindings[0]
            , (FeedCardBinding) bindings[4]
            );
        this.container.setTag(null);
        this.card.setTag(null);
        this.footer.setTag(null);
        androidx.databinding.ViewDataBinding content = this.cardBinding;
        // Both included bindings are registered as contained only when non-null. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all call them without a null
        // check, so the layout must provide both.
        if (content != null) {
            setContainedBinding(content);
        }
        this.feedImageTopBinding = (SectionTitleBinding) bindings[3];
        if (this.feedImageTopBinding != null) {
            setContainedBinding(this.feedImageTopBinding);
        }
        setRootTag(root_);
        // listeners
        cardClickListener = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so a full refresh rewrites all
                // card values and reattaches the click listener.
                mDirtyFlags = 0x100L;
        }
        feedImageTopBinding.invalidateAll();
        this.cardBinding.invalidateAll();
        requestRebind();
    }

    // whether this binding or an included one still has work pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (feedImageTopBinding.hasPendingBindings()) {
            return true;
        }
        if (this.cardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // sets a variable by its binding id
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids match the notifyPropertyChanged call in each setter, and unknown ids return false.
        // Id 10 must carry a non-null Integer because it is unboxed into setPosition's int.
        if (55 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (16 == variableId) {
            setTertiaryAction((ViewBinder) variable);
        }
        else if (34 == variableId) {
            setImage((CardImageTop) variable);
        }
        else if (26 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (15 == variableId) {
            setSecondaryAction((ViewBinder) variable);
        }
        else if (10 == variableId) {
            setPosition((Integer) variable);
        }
        else if (9 == variableId) {
            setPrimaryAction((ViewBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setImage(CardImageTop Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
    @Override
    public final void setTertiaryAction(ViewBinder TertiaryAction) {
        this.mTertiaryAction = TertiaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
    @Override
    public final void setPrimaryAction(ViewBinder PrimaryAction) {
        this.mPrimaryAction = PrimaryAction;
        synchronized(this) {
            // No mask in executeBindings tests 0x80, so setting the primary action redraws
            // nothing; onClick reads the field directly.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    @Override
    public final void setSecondaryAction(ViewBinder SecondaryAction) {
        this.mSecondaryAction = SecondaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
    @Override
    public final void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public final void setExpanded(Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }
    @Override
    public final void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    // passes the lifecycle owner on to the included bindings
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        feedImageTopBinding.setLifecycleOwner(lifecycleOwner);
        this.cardBinding.setLifecycleOwner(lifecycleOwner);
    }

    // reacts to a change in an observed field
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Only local id 0 is handled. A fieldId 0 change there sets 0x1, which no mask tests,
            // so the resulting pass just reruns the included bindings.
            return onChangeCardContentBinding((FeedCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardContentBinding(FeedCardBinding cardContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // writes the dirty values to the views
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.mSelected;
        ViewBinder tertiaryAction = this.mTertiaryAction;
        CardImageTop image = this.mImage;
        java.lang.Boolean expanded = this.mExpanded;
        ViewBinder secondaryAction = this.mSecondaryAction;
        int position = this.mPosition;

        boolean expandedBoolean = false;
        boolean hasContextMenu = false;
        java.lang.String ImageSectionBackground = null;

        // With a null image the defaults stay: false for the context menu and a null background.
        // Example: setImage(null) gives 0x8, so the footer, the spacer text and the card binding
        // all receive null or false.
        if ((dirtyFlags & 0x108L) != 0 && image != null) {
                    hasContextMenu = image.getHasContextMenu();
                    ImageSectionBackground = image.getSectionBackground();
        }
        if ((dirtyFlags & 0x110L) != 0) {
                // safeUnbox maps a null expanded to false for the height rule, while setFlag below
                // still gets the raw Boolean, null included.
                expandedBoolean = safeUnbox(expanded);
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // The listener never changes, so it is attached only on a full refresh, which the
            // constructor triggers.
            this.card.setOnClickListener(this.cardClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // position is used directly as the corner radius, so position 2 gives a radius of 2.
            this.card.setRadius(position);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // One image drives four targets. The background key colours the footer and also
            // becomes feedImageTopBinding's text, and getHasContextMenu is passed as the card
            // binding's expanded value.
            ViewBindingsKt.setBackgroundColorByKey(this.footer, ImageSectionBackground);
            this.cardBinding.setCardImage(image);
            this.cardBinding.setExpanded(hasContextMenu);
            this.feedImageTopBinding.setText(ImageSectionBackground);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            ViewBindingsKt.setHeightWrapOrFixed(this.cardBinding.getRoot(), expandedBoolean);
            this.cardBinding.setFlag(expanded);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // Actions move down one name on the card binding: secondaryAction becomes its primary
            // action and tertiaryAction its secondary action.
            this.cardBinding.setPrimaryAction(secondaryAction);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.cardBinding.setSecondaryAction(tertiaryAction);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.feedImageTopBinding.setVisible(selected);
        }
        executeBindingsOn(this.feedImageTopBinding);
        executeBindingsOn(this.cardBinding);
    }

    @Override
    public final void onClick(View v, int arg) {
        // With no primary action, the click does nothing; otherwise the action receives the
        // current image, which may be null.
        CardImageTop image = this.mImage;
        ViewBinder primaryAction = this.mPrimaryAction;

        if (primaryAction != null) {
            primaryAction.update(image);
        }
    }
}
