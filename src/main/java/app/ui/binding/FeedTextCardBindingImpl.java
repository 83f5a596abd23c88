/*
 * Binds a feed text card. Seven setters each store a value, set their own dirty bit and request a
 * rebind. executeBindings then reads the bits, updates only the affected views and runs the
 * pending passes of the two included bindings. The bits are 0x1 for a change in the included
 * FeedCardBinding3, 0x2 selected, 0x4 context menu action, 0x8 card text, 0x10 show title, 0x20
 * primary action, 0x40 corner radius, 0x80 card click and 0x100 full invalidation. Card clicks are
 * handled in onClick with the listener and text current at click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.valdevan.domain.model.feed.CardText;

import app.ui2.ViewBindingsKt;
import callback.ClickHandler;
import callback.ClickListenerImpl;
import app.benefits.header.ViewBinder;

import com.google.android.material.card.MaterialCardView;

public final class FeedTextCardBindingImpl extends CardTextBinding2 implements ClickHandler {

    /**
     * Five slots. Layout slot 1 includes feed_section_spacer into slot 3, and slot 2 includes
     * feed_text into slot 4.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);

    /**
     * All bits are set at first, so the binding counts as pending before the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final SectionTitleBinding spacerBinding;
    /**
     * Created once in the constructor and attached to the card on the first full pass.
     */
    public final ClickListenerImpl clickListener;

    static {
        sIncludes.setIncludes(1, new String[] {"feed_section_spacer"}, new int[] {3}, new int[] {R.layout.feed_section_spacer});
        sIncludes.setIncludes(2, new String[] {"feed_text"}, new int[] {4}, new int[] {R.layout.feed_text});
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean isSelected = this.mShowSecondary;
        ViewBinder contextAction = this.mTertiaryAction;
        CardText cardText = this.mCardText;
        Boolean showSection = this.mShowPrimary;
        ViewBinder primaryAction = this.mPrimaryAction;
        int radius = this.mCardRadius;

        boolean hasContextMenu = false;
        String sectionBackground = null;

        // Card text fields are read only when the text or a full invalidation is dirty. A null
        // cardText leaves hasContextMenu false and sectionBackground null, and those values are
        // still pushed to the views.
        if ((flags & 0x108L) != 0L && cardText != null) {
            hasContextMenu = cardText.getHasContextMenu();
            sectionBackground = cardText.getSectionBackground();
        }

        // Only bit 0x100, set by invalidateAll, attaches the listener. The click action itself is
        // read in onClick, so setOnCardClick needs no view update.
        if ((flags & 0x100L) != 0L) {
            this.mCard.setOnClickListener(this.clickListener);
        }

        if ((flags & 0x140L) != 0L) {
            // Example: setCornerRadius(16) sets 0x40, and 0x40 & 0x140 is nonzero, so the card
            // radius becomes 16 on the next pass.
            this.mCard.setRadius(radius);
        }

        if ((flags & 0x108L) != 0L) {
            // The same section background string is applied to the content container and given as
            // text to the spacer binding.
            ViewBindingsKt.setBackground(this.mContentContainer, sectionBackground);
            this.mSectionSpacer.setCardText(cardText);
            this.mSectionSpacer.setExpanded(hasContextMenu);
            this.spacerBinding.setText(sectionBackground);
        }

        // Each remaining branch pairs one setter bit with 0x100, so a full pass pushes every value
        // and a single setter pushes only its own.
        if ((flags & 0x120L) != 0L) {
            this.mSectionSpacer.setPrimaryActionHandler(primaryAction);
        }

        if ((flags & 0x104L) != 0L) {
            this.mSectionSpacer.setContextMenuHandler(contextAction);
        }

        if ((flags & 0x110L) != 0L) {
            this.mSectionSpacer.setSelected(showSection);
        }

        // Selected goes to the spacer binding's visibility, while show title goes to
        // mSectionSpacer.setSelected.
        if ((flags & 0x102L) != 0L) {
            this.spacerBinding.setVisible(isSelected);
        }

        // The included bindings run their own passes after this binding has pushed values into
        // them.
        executeBindingsOn(this.spacerBinding);
        executeBindingsOn(this.mSectionSpacer);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so a parent pass is not skipped
        // while a child still needs one.
        if (this.spacerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mSectionSpacer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x100 is enough because every view branch in executeBindings tests a mask
            // that contains 0x100. The included bindings are invalidated too.
            this.mDirtyFlags = 0x100L;
        }
        this.spacerBinding.invalidateAll();
        this.mSectionSpacer.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included bindings get the same owner, so their observers follow this lifecycle.
        this.spacerBinding.setLifecycleOwner(owner);
        this.mSectionSpacer.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int flags, Object obj, int index) {
        // Field slot 0 is the only one observed; changes reported for other slots are ignored.
        switch (flags) {
            case 0:
                return onChangeFeedText((FeedCardBinding3) obj, index);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 10 expects a non-null Integer, because the value is unboxed into setCornerRadius's
        // int parameter.
        if (55 == variableId) {
            setIsSelected((Boolean) value);
        } else if (16 == variableId) {
            setContextMenuAction((ViewBinder) value);
        } else if (34 == variableId) {
            setCardText((CardText) value);
        } else if (26 == variableId) {
            setShowTitle((Boolean) value);
        } else if (15 == variableId) {
            setPrimaryAction((ViewBinder) value);
        } else if (10 == variableId) {
            setCornerRadius((Integer) value);
        } else if (9 == variableId) {
            setOnCardClick((ViewBinder) value);
        } else {
            return false;
        }
        return true;
    }

    private boolean onChangeFeedText(FeedCardBinding3 binding, int flag) {
        // Only change id 0 of the included binding marks bit 0x1. Other ids return false and cause
        // no rebind.
        if (flag == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setIsSelected(Boolean value) {
        // Stored in mShowSecondary, which executeBindings hands to the spacer binding's setVisible
        // under mask 0x102.
        this.mShowSecondary = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public final void onClick(View view, int i2) {
        CardText cardText = this.mCardText;
        ViewBinder listener = this.mSecondaryAction;
        // A null listener makes the click a no-op. Otherwise the listener gets the card text
        // current at click time, which may be null.
        if (listener != null) {
            listener.update(cardText);
        }
    }

    @Override
    public final void setOnCardClick(ViewBinder value) {
        // Bit 0x80 appears in no mask of executeBindings; only the stored listener matters, and
        // onClick reads it.
        this.mSecondaryAction = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setCornerRadius(int radius) {
        this.mCardRadius = radius;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void setPrimaryAction(ViewBinder value) {
        this.mPrimaryAction = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public final void setContextMenuAction(ViewBinder value) {
        // Stored in mTertiaryAction, which executeBindings passes to setContextMenuHandler under
        // mask 0x104.
        this.mTertiaryAction = value;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void setShowTitle(Boolean value) {
        // Stored in mShowPrimary, which executeBindings passes to mSectionSpacer.setSelected under
        // mask 0x110.
        this.mShowPrimary = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @Override
    public final void setCardText(CardText text) {
        // Bit 0x8 drives the background, the spacer text, the card text and the expanded state
        // together.
        this.mCardText = text;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    public FeedTextCardBindingImpl(View root) {
        // The mapped array has to exist before the base constructor runs, so it is passed through
        // a second constructor.
        this(root, mapBindings(null, root, 5, sIncludes, null));
    }

    // Receives the views and included bindings mapped from the root once
    private FeedTextCardBindingImpl(View root, Object[] bindings) {
        // Slots 1 and 0 hold the two linear layouts, slot 2 holds the card, and slot 4 is the
        // binding included from feed_text.
        super(null, root,
                (LinearLayout) bindings[1],
                (MaterialCardView) bindings[2],
                (LinearLayout) bindings[0],
                (FeedCardBinding3) bindings[4]);
        this.mSectionContainer.setTag(null);
        this.mCard.setTag(null);
        this.mContentContainer.setTag(null);
        // Registers each included binding as a child, so its rebind requests are routed through
        // this binding. The null checks skip a slot that was left empty.
        ViewDataBinding feedText = this.mSectionSpacer;
        if (feedText != null) {
            setContainedBinding(feedText);
        }
        this.spacerBinding = (SectionTitleBinding) bindings[3];
        if (this.spacerBinding != null) {
            setContainedBinding(this.spacerBinding);
        }
        setRootTag(root);
        // Built with this binding and the value 1; the first full pass attaches it to the card.
        this.clickListener = new ClickListenerImpl(this, 1);
        // Schedules the first full pass, which also attaches clickListener.
        invalidateAll();
    }
}
