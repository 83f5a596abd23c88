/*
 * Binds an illustration card. Each setter stores a variable, sets its bit in dirtyFlags under the
 * lock and requests a rebind. executeBindings then pushes only the changed values into the card,
 * its background view, the included section spacer binding and the included illustration binding.
 * Clicks on the card go through a ClickListenerImpl back to onClick, which hands the current
 * illustration to onIllustrationClick. Both child bindings share the parent's lifecycle owner and
 * are invalidated and checked for pending work together with it.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.benefits.header.ViewBinder;
import callback.ClickHandler;
import callback.ClickListenerImpl;
import au.com.valdevan.domain.model.feed.CardIllustration;

import com.google.android.material.card.MaterialCardView;

public final class IllustrationCardBindingImpl extends IllustrationCardBinding implements ClickHandler {

    public static final IncludedLayouts INCLUDES;
    public final SectionTitleBinding sectionSpacerBinding;
    /**
     * Created once with id 1 and attached to the card only on a full rebind, since it never
     * changes.
     */
    public final ClickListenerImpl clickListener;
    /**
     * Bits: 1 local field 0, 2 selected, 4 title click, 8 illustration, 16 expanded, 32 section
     * click, 64 position, 128 illustration click, 256 full rebind; guarded by this object's lock.
     */
    public long dirtyFlags;

    public IllustrationCardBindingImpl(@NonNull final View view) {
        // mapBindings fills a 5-slot array using INCLUDES and no view-id map, and the private
        // constructor then casts each slot to its view or binding type.
        this(view, mapBindings(null, view, 5, INCLUDES, null));
    }

    private IllustrationCardBindingImpl(final View view, final Object[] bindings) {
        super(null, view, (LinearLayout) bindings[1], (MaterialCardView) bindings[2], (LinearLayout) bindings[0], (IllustratedCardBinding) bindings[4]);
        // All bits stay set until invalidateAll at the end of this constructor replaces them with
        // the full-rebind bit 256.
        this.dirtyFlags = -1L;
        // The tags are cleared once the views are held in fields.
        this.contentLayout.setTag(null);
        this.card.setTag(null);
        this.backgroundView.setTag(null);
        final androidx.databinding.ViewDataBinding illustrationBinding = this.illustrationBinding;
        if (illustrationBinding != null) {
            // Marks the include as contained in this binding.
            setContainedBinding(illustrationBinding);
        }
        this.sectionSpacerBinding = (SectionTitleBinding) bindings[3];
        if (this.sectionSpacerBinding != null) {
            setContainedBinding(this.sectionSpacerBinding);
        }
        // Lets this binding be found again from its root view.
        this.setRootTag(view);
        // The listener calls back into this object's onClick.
        this.clickListener = new ClickListenerImpl(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void setSelected(@Nullable final Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public final void onClick(final View view, final int n) {
        // The fields are read at click time, so the handler receives whatever illustration is
        // current, possibly null; a null handler ignores the click.
        final CardIllustration illustration = this.illustration;
        final ViewBinder onIllustrationClick = this.onIllustrationClick;
        if (onIllustrationClick != null) {
            onIllustrationClick.update(illustration);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean selected = this.selected;
        final ViewBinder onTitleClick = this.onTitleClick;
        final CardIllustration illustration = this.illustration;
        final Boolean expanded = this.expanded;
        final ViewBinder onSectionClick = this.onSectionClick;
        final int position = this.position;
        // Each mask pairs one variable's bit with 0x100, so a full rebind refreshes every value;
        // for example, after setExpanded the mask is 0x10, and only expandedDirty is non-zero.
        final long selectedDirty = dirtyFlags & 0x102L;
        final long titleClickDirty = dirtyFlags & 0x104L;
        final long illustrationDirty = dirtyFlags & 0x108L;
        final long expandedDirty = dirtyFlags & 0x110L;
        final long sectionClickDirty = dirtyFlags & 0x120L;
        final long positionDirty = dirtyFlags & 0x140L;
        boolean hasContextMenu = false;
        String sectionBackground = null;
        // With a null illustration the defaults false and null are pushed, which clears the
        // background key, the spacer text and the context-menu flag.
        if (illustrationDirty != 0x0L && illustration != null) {
            hasContextMenu = illustration.getHasContextMenu();
            sectionBackground = illustration.getSectionBackground();
        }
        boolean isExpanded = false;
        if (expandedDirty != 0x0L) {
            // safeUnbox turns a null Boolean into false.
            isExpanded = safeUnbox(expanded);
        }
        if ((dirtyFlags & 0x100L) != 0x0L) {
            this.card.setOnClickListener(this.clickListener);
        }
        if (positionDirty != 0x0L) {
            // The int position is cast to float and used as the card's corner radius.
            this.card.setRadius((float) position);
        }
        if (illustrationDirty != 0x0L) {
            ViewBindingsKt.setBackgroundColorByKey(this.backgroundView, sectionBackground);
            this.illustrationBinding.setIllustration(illustration);
            this.illustrationBinding.setVisibleFlag(hasContextMenu);
            // The section background string is also passed as the spacer's text.
            this.sectionSpacerBinding.setText(sectionBackground);
        }
        if (expandedDirty != 0x0L) {
            // The height helper receives the unboxed value, while the child receives the raw
            // Boolean, which may be null.
            ViewBindingsKt.setHeightWrapOrFixed(this.illustrationBinding.getRoot(), isExpanded);
            this.illustrationBinding.setExpandedFlag(expanded);
        }
        if (sectionClickDirty != 0x0L) {
            this.illustrationBinding.setPrimaryAction(onSectionClick);
        }
        if (titleClickDirty != 0x0L) {
            this.illustrationBinding.setSecondaryAction(onTitleClick);
        }
        if (selectedDirty != 0x0L) {
            this.sectionSpacerBinding.setVisible(selected);
        }
        // The children run after their inputs are set, so they apply those inputs in this same
        // pass.
        executeBindingsOn(this.sectionSpacerBinding);
        executeBindingsOn(this.illustrationBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        if (this.sectionSpacerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.illustrationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with the full-rebind bit and invalidates both includes so every
            // child view is refreshed too.
            this.dirtyFlags = 256L;
        }
        this.sectionSpacerBinding.invalidateAll();
        this.illustrationBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionSpacerBinding.setLifecycleOwner(lifecycleOwner);
        this.illustrationBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Routes each known variable id to its setter, and an unknown id returns false. A value of
        // the wrong type throws ClassCastException, and a null for id 10 throws
        // NullPointerException when it is unboxed to int.
        if (55 == variableId) {
            this.setSelected((Boolean) value);
        }
        else if (16 == variableId) {
            this.setOnTitleClick((ViewBinder) value);
        }
        else if (34 == variableId) {
            this.setIllustration((CardIllustration) value);
        }
        else if (26 == variableId) {
            this.setExpanded((Boolean) value);
        }
        else if (15 == variableId) {
            this.setOnSectionClick((ViewBinder) value);
        }
        else if (10 == variableId) {
            this.setPosition((Integer) value);
        }
        else {
            if (9 != variableId) {
                return false;
            }
            this.setOnIllustrationClick((ViewBinder) value);
        }
        return true;
    }

    @Override
    public final void setOnIllustrationClick(@Nullable final ViewBinder onIllustrationClick) {
        this.onIllustrationClick = onIllustrationClick;
        synchronized (this) {
            // No mask in executeBindings tests bit 128. onClick reads the field directly, so a new
            // handler takes effect on the next click.
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setPosition(final int position) {
        this.position = position;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public final void setOnSectionClick(@Nullable final ViewBinder onSectionClick) {
        this.onSectionClick = onSectionClick;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public final void setOnTitleClick(@Nullable final ViewBinder onTitleClick) {
        this.onTitleClick = onTitleClick;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void setExpanded(@Nullable final Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }

    @Override
    public final void setIllustration(@Nullable final CardIllustration illustration) {
        this.illustration = illustration;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    static {
        // Index 1 hosts the feed_section_spacer include, whose binding goes in slot 3, and index 2
        // hosts feed_illustration, in slot 4. The constructor reads those two slots.
        INCLUDES = new IncludedLayouts(5);
        IllustrationCardBindingImpl.INCLUDES.setIncludes(1, new String[]{"feed_section_spacer"}, new int[]{3}, new int[]{R.layout.feed_section_spacer});
        IllustrationCardBindingImpl.INCLUDES.setIncludes(2, new String[]{"feed_illustration"}, new int[]{4}, new int[]{R.layout.feed_illustration});
    }
}
