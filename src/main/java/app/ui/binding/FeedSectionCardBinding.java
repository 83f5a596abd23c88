/*
 * Binds a section card. It maps five views, including two included layouts, and pushes a
 * CardImageBottom, two Boolean flags, a corner radius and action handlers into the card and the
 * includes. Each setter stores its value in the base class, ORs one dirty bit, notifies listeners
 * of its variable id and requests a rebind. executeBindings then updates only the views whose mask
 * matched. Card clicks go through mCallback to onClick, which reads the image and the handler at
 * click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;


import callback.ClickHandler;
import callback.ClickListenerImpl;
import app.benefits.header.ViewBinder;
import app.ui2.ViewBindingsKt;

import au.com.valdevan.domain.model.feed.CardImageBottom;

import com.google.android.material.card.MaterialCardView;

public final class FeedSectionCardBinding extends ImageCardBinding implements ClickHandler
{
    public static final IncludedLayouts sIncludes;
    public final ClickListenerImpl mCallback;
    /**
     * Dirty bits are 0x1 included binding, 0x2 collapsedFlag, 0x4 context menu handler, 0x8 image,
     * 0x10 expandedFlag, 0x20 primary action, 0x40 corner radius, 0x80 secondary action and 0x100
     * full rebind.
     */
    public long mDirtyFlags;
    public final SectionTitleBinding mImageBottomBinding;

    static {
        // parent index, binding indexes, layout ids and names of the included layouts
        (sIncludes = new IncludedLayouts(5)).setIncludes(1, new String[] { "feed_section_spacer" }, new int[] { 3 }, new int[] { R.layout.feed_section_spacer });
        FeedSectionCardBinding.sIncludes.setIncludes(2, new String[] { "feed_image_bottom" }, new int[] { 4 }, new int[] { R.layout.feed_image_bottom });
    }

    public FeedSectionCardBinding(final View view) {
        // The view tree must already be inflated; this constructor only maps it into five slots.
        this(view, mapBindings(null, view, 5, FeedSectionCardBinding.sIncludes, null));
    }

    // The views are mapped once and shared between the super call and the body.
    private FeedSectionCardBinding(final View view, final Object[] bindings) {
        // The array indexes here must match the include table and the view count 5 passed to
        // ViewDataBinding.i.
        super(null, view, (LinearLayout)bindings[1], (MaterialCardView)bindings[2], (LinearLayout)bindings[0], (ImageBottomCardBinding)bindings[4]);
        // -1 marks everything dirty until invalidateAll below narrows it to 0x100, which every
        // mask includes.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.contentLayout.setTag(null);
        this.cardView.setTag(null);
        this.buttonContainer.setTag(null);
        final ImageBottomCardBinding includedBinding = this.includedBinding;
        if (includedBinding != null) {
            // A contained binding forwards its rebind requests to this binding, so both are
            // rebound in one pass.
            setContainedBinding(includedBinding);
        }
        final SectionTitleBinding mImageBottomBinding = this.mImageBottomBinding = (SectionTitleBinding)bindings[3];
        if (mImageBottomBinding != null) {
            setContainedBinding(mImageBottomBinding);
        }
        this.setRootTag(view);
        // Source id 1 is passed back as sourceId in onClick, which ignores it.
        this.mCallback = new ClickListenerImpl(this, 1);
        // This must run last, after mImageBottomBinding and mCallback are assigned, because
        // invalidateAll calls into the included bindings.
        this.invalidateAll();
    }

    @Override
    public void onClick(final View view, final int sourceId) {
        // Values are read at click time, so a handler or image set after binding applies to the
        // next click without a rebind. With no handler, the click does nothing.
        final CardImageBottom image = super.image;
        final ViewBinder secondaryActionHandler = super.secondaryActionHandler;
        if (secondaryActionHandler != null) {
            secondaryActionHandler.update(image);
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean collapsedFlag = super.collapsedFlag;
        final ViewBinder contextMenuHandler = super.contextMenuHandler;
        final CardImageBottom image = super.image;
        final Boolean expandedFlag = super.expandedFlag;
        final ViewBinder primaryActionHandler = super.primaryActionHandler;
        // The corner radius is kept in the base field named position.
        final int cornerRadius = super.position;
        // 0x100 is set by g() and forces every binding
        final long dirtyCollapsed = 0x102L & dirtyFlags;
        final long dirtyContextMenu = 0x104L & dirtyFlags;
        final long dirtyImage = 0x108L & dirtyFlags;
        boolean hasContextMenu;
        String sectionBackground;
        // The image supplies both the context-menu flag and the section background. A null image
        // gives false and null, and those values are passed on.
        if (dirtyImage != 0x0L && image != null) {
            hasContextMenu = image.getHasContextMenu();
            sectionBackground = image.getSectionBackground();
        }
        else {
            sectionBackground = null;
            hasContextMenu = false;
        }
        final long dirtyExpanded = dirtyFlags & 0x110L;
        boolean expanded;
        if (dirtyExpanded != 0L) {
            // For example, setVisibilityFlag(null) sets 0x10. safeUnbox gives false for the
            // visibility call, while the raw null is still passed to the include's setEnabledFlag.
            expanded = safeUnbox(expandedFlag);
        }
        else {
            expanded = false;
        }
        final long dirtyPrimaryAction = dirtyFlags & 0x120L;
        final long dirtyCornerRadius = dirtyFlags & 0x140L;
        if ((dirtyFlags & 0x100L) != 0x0L) {
            // The listener is attached only on a full rebind. Because it reads handlers when
            // clicked, later handler changes need no reattachment.
            this.cardView.setOnClickListener(this.mCallback);
        }
        if (dirtyCornerRadius != 0L) {
            this.cardView.setRadius(cornerRadius);
        }
        if (dirtyImage != 0L) {
            ViewBindingsKt.setSectionBackground(this.buttonContainer, sectionBackground);
            super.includedBinding.setModel(image);
            super.includedBinding.setVisibilityFlag(hasContextMenu);
            // The same section background string goes both to the container background and to the
            // title include as text.
            this.mImageBottomBinding.setText(sectionBackground);
        }
        if (dirtyExpanded != 0L) {
            ViewBindingsKt.bindVisibility(super.includedBinding.getRoot(), expanded);
            super.includedBinding.setEnabledFlag(expandedFlag);
        }
        if (dirtyPrimaryAction != 0L) {
            super.includedBinding.setActionHandler(primaryActionHandler);
        }
        if (dirtyContextMenu != 0L) {
            super.includedBinding.setContextMenuHandler(contextMenuHandler);
        }
        if (dirtyCollapsed != 0L) {
            this.mImageBottomBinding.setVisible(collapsedFlag);
        }
        // The included bindings run after their variables are set, on every pass, so their views
        // reflect these values in the same pass.
        executeBindingsOn(this.mImageBottomBinding);
        executeBindingsOn(super.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mImageBottomBinding.hasPendingBindings()) {
            return true;
        }
        if (super.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        this.mImageBottomBinding.invalidateAll();
        super.includedBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only the included ImageBottomCardBinding is watched, at local id 0.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeIncludedBinding((ImageBottomCardBinding)object, fieldId);
            }
        }
    }

    private boolean onChangeIncludedBinding(final ImageBottomCardBinding imageBottomCardBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    // Bit 0x1 is in no mask of executeBindings, so a change in the include only
                    // marks this binding pending, and the include rebinds through
                    // executeBindingsOn.
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the owner so their LiveData observers follow this binding's
        // lifecycle.
        this.mImageBottomBinding.setLifecycleOwner(lifecycleOwner);
        super.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Variable ids map to setters whose names differ from the fields they fill: 55 stores
        // collapsedFlag, 26 stores expandedFlag and 10 stores position.
        if (55 == variableId) {
            this.setEnabledFlag((Boolean)value);
        }
        else if (16 == variableId) {
            this.setContextMenuListener((ViewBinder)value);
        }
        else if (34 == variableId) {
            this.setImage((CardImageBottom)value);
        }
        else if (26 == variableId) {
            this.setVisibilityFlag((Boolean)value);
        }
        else if (15 == variableId) {
            this.setPrimaryActionListener((ViewBinder)value);
        }
        else if (10 == variableId) {
            // The value must be a non-null Integer; null fails when unboxed to int.
            this.setCornerRadius((Integer)value);
        }
        else {
            if (9 != variableId) {
                return false;
            }
            this.setActionListener((ViewBinder)value);
        }
        return true;
    }

    @Override
    public void setActionListener(final ViewBinder secondaryActionHandler) {
        // Bit 0x80 matches no mask in c(), because onClick reads this field directly.
        super.secondaryActionHandler = secondaryActionHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setCornerRadius(final int position) {
        super.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setContextMenuListener(final ViewBinder contextMenuHandler) {
        super.contextMenuHandler = contextMenuHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(final Boolean collapsedFlag) {
        // collapsedFlag is passed to setVisible of mImageBottomBinding.
        super.collapsedFlag = collapsedFlag;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setImage(final CardImageBottom image) {
        // For example, setImage(x) sets only 0x8. The next pass then updates the section
        // background, the include's model and context-menu flag, and the title text, and nothing
        // else.
        super.image = image;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setPrimaryActionListener(final ViewBinder primaryActionHandler) {
        super.primaryActionHandler = primaryActionHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setVisibilityFlag(final Boolean expandedFlag) {
        // expandedFlag drives both the root visibility of includedBinding and its setEnabledFlag.
        super.expandedFlag = expandedFlag;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }
}
