/*
 * Binds a feed text card made of a root LinearLayout, a MaterialCardView, an included
 * section-title binding and an included text binding, with seven variables set through setVariable
 * or the typed setters. Each setter stores its value in an inherited field, ORs a distinct bit
 * into mDirtyFlags and requests a rebind. executeBindings snapshots and clears the bits, then
 * pushes each value to the card or to a child binding only when that value's bit or the
 * full-invalidation bit 0x100 is set. mCallback13 is installed as the card's click listener, and
 * onClick reads the current click listener and card text at the moment of the click.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.R;

public final class FeedTextCardBinding extends FeedCardBaseBinding implements callback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots: index 0 includes feed_section_spacer into slot 2, and index 1 (the card)
        // includes feed_text into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"feed_section_spacer"},
            new int[] {2},
            new int[] {R.layout.feed_section_spacer});
        sIncludes.setIncludes(1, 
            new String[] {"feed_text"},
            new int[] {3},
            new int[] {R.layout.feed_text});
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final app.ui.binding.SectionTitleBinding mboundView2;
    // listeners
    @Nullable
    public final callback.ClickListenerImpl mCallback13;

    public FeedTextCardBinding(@NonNull View root) {
        // mapBindings fills slot 0 with the root LinearLayout, slot 1 with the MaterialCardView,
        // slot 2 with the section-title binding and slot 3 with the text binding.
        this(root, mapBindings(null, root, 4, sIncludes, null));
    }
    private FeedTextCardBinding(View root, Object[] bindings) {
        // The cardView and textBinding read below are inherited fields, not fields declared in
        // this class.
        super(null, root
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (app.ui.binding.FeedCardBinding3) bindings[3]
            );
        this.cardView.setTag(null);
        // Both included bindings are linked to this binding as their container.
        setContainedBinding(this.textBinding);
        this.mboundView2 = (app.ui.binding.SectionTitleBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new callback.ClickListenerImpl(this, 1);
        // Sets the flags to 0x100, which every mask in executeBindings includes, so the first pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Both child bindings are invalidated so they each rebind fully on their next pass.
        mboundView2.invalidateAll();
        textBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (textBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 34 routes to setCardText and id 55 to setShowTitle, and any unknown id returns false. Id
     * 10 is unboxed with an int cast, so a null or non-Integer value throws.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setShowTitle((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setContextMenuAction((app.benefits.header.ViewBinder) variable);
        }
        else if (34 == variableId) {
            setCardText((au.com.valdevan.domain.model.feed.CardText) variable);
        }
        else if (26 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setPrimaryAction((app.benefits.header.ViewBinder) variable);
        }
        else if (10 == variableId) {
            setCornerRadius((int) variable);
        }
        else if (9 == variableId) {
            setOnCardClick((app.benefits.header.ViewBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCardClick(@Nullable app.benefits.header.ViewBinder CardClickListener) {
        // Bit 0x80 is in no mask of executeBindings: onClick reads contentActionListener when the
        // click happens, so a new listener takes effect without a rebind.
        this.contentActionListener = CardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCornerRadius(int CornerRadius) {
        // executeBindings later passes this int to cardView.setRadius.
        this.cornerRadius = CornerRadius;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPrimaryAction(@Nullable app.benefits.header.ViewBinder MenuListener) {
        this.cardActionListener = MenuListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setContextMenuAction(@Nullable app.benefits.header.ViewBinder SpacerListener) {
        this.textActionListener = SpacerListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable java.lang.Boolean ShowDivider) {
        // Stored as a boxed Boolean and passed unchanged to textBinding.setSelected, including
        // null.
        this.highlighted = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setCardText(@Nullable au.com.valdevan.domain.model.feed.CardText Card) {
        this.cardText = Card;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setShowTitle(@Nullable java.lang.Boolean Expanded) {
        this.showDivider = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        textBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the text binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTextBinding((app.ui.binding.FeedCardBinding3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextBinding(app.ui.binding.FeedCardBinding3 TextBinding, int fieldId) {
        // Only fieldId 0 (all properties) sets 0x1, and other property ids return false. Bit 0x1
        // is in no mask below, so such a change leads only to the children executing their own
        // bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expandedValue = this.showDivider;
        app.benefits.header.ViewBinder spacerListenerValue = this.textActionListener;
        au.com.valdevan.domain.model.feed.CardText cardCard = this.cardText;
        java.lang.Boolean highlightedValue = this.highlighted;
        app.benefits.header.ViewBinder menuListenerValue = this.cardActionListener;
        int cornerRadiusValue = this.cornerRadius;
        boolean carddetailIsHasContextMenu = false;
        java.lang.String carddetailSectionBackground = null;

        // Example: after setCardText and setIsSelected (0x8 | 0x10 = 0x18), only the 0x108 and
        // 0x110 masks are nonzero. So the text, expanded state, section title, background and
        // selection are updated, while the click listener, radius and both handlers stay as they
        // were.
        long dirtyFlagsOrNot0x102 = dirtyFlags & 0x102L;
        long dirtyFlagsOrNot0x104 = dirtyFlags & 0x104L;
        long dirtyFlagsOrNot0x108 = dirtyFlags & 0x108L;
        long dirtyFlagsOrNot0x110 = dirtyFlags & 0x110L;
        long dirtyFlagsOrNot0x120 = dirtyFlags & 0x120L;
        long dirtyFlagsOrNot0x140 = dirtyFlags & 0x140L;
        long dirtyFlagsOrNot0x100 = dirtyFlags & 0x100L;

        // A null card leaves hasContextMenu false and sectionBackground null, and those defaults
        // are still pushed below.
        if ((dirtyFlagsOrNot0x108 != 0)) {
                if (cardCard != null) {
                    // read card.hasContextMenu
                    carddetailIsHasContextMenu = cardCard.getHasContextMenu();
                    // read card.sectionBackground
                    carddetailSectionBackground = cardCard.getSectionBackground();
                }
        }
        if ((dirtyFlagsOrNot0x100) != 0) {
            // The callback object never changes, so it is attached only on full invalidation.
            this.cardView.setOnClickListener(mCallback13);
        }
        if ((dirtyFlagsOrNot0x140) != 0) {
            this.cardView.setRadius(cornerRadiusValue);
        }
        if ((dirtyFlagsOrNot0x120) != 0) {
            this.textBinding.setPrimaryActionHandler(menuListenerValue);
        }
        if ((dirtyFlagsOrNot0x104) != 0) {
            this.textBinding.setContextMenuHandler(spacerListenerValue);
        }
        if ((dirtyFlagsOrNot0x110) != 0) {
            this.textBinding.setSelected(highlightedValue);
        }
        if ((dirtyFlagsOrNot0x108) != 0) {
            this.textBinding.setCardText(cardCard);
            // The card's hasContextMenu value drives the text binding's expanded state.
            this.textBinding.setExpanded(carddetailIsHasContextMenu);
            this.mboundView2.setText(carddetailSectionBackground);
            // The section background key goes both to the title binding's text and to the root's
            // background.
            app.ui2.ViewBindingsKt.setBackgroundColorByKey(this.mboundView0, carddetailSectionBackground);
        }
        if ((dirtyFlagsOrNot0x102) != 0) {
            this.mboundView2.setVisible(expandedValue);
        }
        // Children execute after their inputs were set above, so they bind the new values in this
        // same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(textBinding);
    }
    // callback impls
    @Override
    public final void onClick(android.view.View callbackArg_0, int sourceId) {
        app.benefits.header.ViewBinder spacerListener = contentActionListener;
        au.com.valdevan.domain.model.feed.CardText card = cardText;
        boolean spacerListenerJavaLangObjectNull = false;

        spacerListenerJavaLangObjectNull = (spacerListener) != (null);
        if (spacerListenerJavaLangObjectNull) {
            spacerListener.update(card);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textBinding
        flag 1 (0x2L): expanded
        flag 2 (0x4L): spacerListener
        flag 3 (0x8L): card
        flag 4 (0x10L): showDivider
        flag 5 (0x20L): menuListener
        flag 6 (0x40L): cornerRadius
        flag 7 (0x80L): cardClickListener
        flag 8 (0x100L): null
    flag mapping end*/
}
