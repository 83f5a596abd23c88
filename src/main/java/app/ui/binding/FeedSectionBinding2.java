/*
 * Binds a TitleBodyComponent to a section with a title, a body, an action button and an included
 * spacer, and hands the component's action to a ViewBinder when the button is clicked. The three
 * setters store their value, set one dirty bit (1 for enabled, 2 for titleBody, 4 for onAction),
 * notify the property and request a rebind. executeBindings then copies and clears the bits and
 * updates only the views tied to the bits that are set. invalidateAll sets bit 8, which every mask
 * in executeBindings includes, so a full pass rebinds all views and reattaches the click listener.
 * The spacer binding is contained and is invalidated, rebound and given the lifecycle owner along
 * with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import callback.ClickListenerImpl;
import app.benefits.header.ViewBinder;
import app.adapter.text.TextBindingAdapters;
import app.ui2.ViewBindingsKt;

import au.com.valdevan.domain.model.ActionV2;
import au.com.valdevan.domain.model.feed.TitleBodyComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FeedSectionBinding2 extends TitleBodyBinding implements ClickHandler {

    public static final IncludedLayouts includedLayouts;
    public final LinearLayout sectionLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayoutCompat bodyLayout;
    public final SectionTitleBinding spacerBinding;
    public final ClickListenerImpl buttonClickListener;
    /**
     * Every bit set at start, so hasPendingBindings is true until the first pass.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(7);
        String[] layoutNames = new String[]{"feed_section_spacer"};
        // The included feed_section_spacer sits in view slot 4 and its binding fills slot 6; no id
        // table is passed to mapBindings.
        includedLayouts.setIncludes(4, layoutNames, new int[]{6}, new int[]{R.layout.feed_section_spacer});
    }

    public FeedSectionBinding2(View view) {
        this(view, mapBindings(null, view, 7, includedLayouts, (SparseIntArray) null));
    }

    @Override
    public void onClick(View view, int sourceId) {
        // The handler and the component are read at click time, so a handler set after the last
        // rebind is still used; if either is null the click does nothing.
        ViewBinder handler = this.onActionClick;
        TitleBodyComponent component = this.titleBody;
        if (handler != null) {
            if (component != null) {
                // The action passed is the component's current action, which may itself be null.
                handler.update(component.getAction());
            }

        }
    }

    private FeedSectionBinding2(View view, Object[] views) {
        // Slots 3, 2 and 5 become the button, title and body views held by the superclass.
        super(null, view, (MaterialButton) views[3], (TextView) views[2], (MaterialTextView) views[5]);
        this.actionButton.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.bodyView.setTag((Object) null);
        this.sectionLayout = (LinearLayout) views[0];
        this.sectionLayout.setTag((Object) null);
        this.contentLayout = (ConstraintLayout) views[1];
        this.contentLayout.setTag((Object) null);
        this.bodyLayout = (LinearLayoutCompat) views[4];
        this.bodyLayout.setTag((Object) null);
        this.spacerBinding = (SectionTitleBinding) views[6];
        if (this.spacerBinding != null) {
            setContainedBinding(this.spacerBinding);
        }
        this.setRootTag(view);
        // The listener is built once here; executeBindings attaches it only on a full (bit 8)
        // pass.
        this.buttonClickListener = new ClickListenerImpl(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // No own bits set, so the result is whatever the spacer reports.
        return this.spacerBinding.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // its bit for the next pass instead of losing it.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Boolean enabledValue = this.enabled;
        TitleBodyComponent component = this.titleBody;
        boolean visible = false;
        String title, backgroundColour, body, buttonLabel = null;
        boolean showTitle = false;
        boolean showBody = false;
        // Mask 10 is bit 2 (titleBody) or bit 8 (full refresh). Example: after only setTitleBody,
        // flags is 2, so texts, colour and visibility update, but the listener is not reattached
        // and the spacer's value is not set.
        long titleBodyFlags = flags & 10L;
        if (titleBodyFlags != 0L) {
            ActionV2 action;
            if (component != null) {
                visible = component.getShouldShowButton();
                backgroundColour = component.getSectionBackgroundColour();
                body = component.getBody();
                action = component.getAction();
                title = component.getTitle();
                showTitle = component.getShowTitle();
                showBody = component.getShowBody();
            } else {
                backgroundColour = null;
                body = null;
                action = null;
                title = null;
            }

            // The button label stays null when the component has no action.
            if (action != null) {
                buttonLabel = action.getLabel();
            }
        } else {
            title = null;
            body = null;
            buttonLabel = null;
            backgroundColour = null;
        }

        long clickFlags = flags & 8L;
        if (clickFlags != 0L) {
            this.actionButton.setOnClickListener(this.buttonClickListener);
        }

        if (titleBodyFlags != 0L) {
            TextBindingAdapters.setText(this.actionButton, buttonLabel);
            ViewBindingsKt.setVisible(this.actionButton, visible);
            TextBindingAdapters.setText(this.titleView, title);
            TextBindingAdapters.setText(this.bodyView, body);
            ViewBindingsKt.setBackgroundColorByKey(this.sectionLayout, backgroundColour);
            ViewBindingsKt.setGroupVisible(this.contentLayout, showTitle);
            ViewBindingsKt.setGroupVisible(this.bodyLayout, showBody);
        }

        // Mask 9 is bit 1 (enabled) or bit 8; the spacer receives the boxed value as it is, null
        // included.
        if ((flags & 9L) != 0L) {
            this.spacerBinding.setVisible(enabledValue);
        }

        // The spacer always runs its own pending bindings, whichever bits were set here.
        executeBindingsOn(this.spacerBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }

        this.spacerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int changeId) {
        // No observables are registered, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.spacerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Ids 55, 34 and 15 go to the enabled, titleBody and onAction setters; any other id
        // returns false, and a value of the wrong type fails the cast.
        if (55 == variableId) {
            this.setEnabled((Boolean) value);
        } else if (34 == variableId) {
            this.setTitleBody((TitleBodyComponent) value);
        } else {
            if (15 != variableId) {
                return false;
            }

            this.setOnAction((ViewBinder) value);
        }

        return handled;
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(55);
        this.requestRebind();
    }

    @Override
    public void setTitleBody(TitleBodyComponent titleBody) {
        this.titleBody = titleBody;
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public void setOnAction(ViewBinder onAction) {
        this.onActionClick = onAction;
        synchronized (this) {
            // No mask in executeBindings tests bit 4; the new handler takes effect because onClick
            // reads the field when it runs.
            dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(15);
        this.requestRebind();
    }
}
