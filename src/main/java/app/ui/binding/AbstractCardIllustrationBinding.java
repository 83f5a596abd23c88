/*
 * Declares the abstract data binding for an illustrated card layout. It keeps final references to
 * eighteen views that a subclass constructor passes in. It also has two mutable variable fields,
 * an illustration and an action handler, which subclasses fill through the two abstract setters.
 * No binding logic lives here: the constructor only hands the root and component to
 * ViewDataBinding and stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardIllustration;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractCardIllustrationBinding extends ViewDataBinding {

    // variables
    public CardIllustration mIllustration;
    public ViewBinder mActionHandler;
    // views
    public final MaterialTextView badgeText;
    public final MaterialTextView bodyText;
    public final ConstraintLayout bodyContainer;
    public final MaterialTextView captionText;
    public final ConstraintLayout buttonContainer;
    public final ConstraintLayout captionTitleContainer;
    public final MaterialDivider divider;
    public final TextView footnoteText;
    public final ConstraintLayout footnoteContainer;
    public final ImageView iconImage;
    public final ImageView illustrationImage;
    public final ConstraintLayout contentContainer;
    public final MaterialButton primaryButton;
    public final NestedScrollView scrollview;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout textContainer;
    public final TextView titleText;
    public final MaterialToolbar toolbar;

    /**
     * Parameter order must match the order in which a subclass passes its mapped views. Several
     * parameters share a type (MaterialTextView, ConstraintLayout, ImageView, MaterialButton), so
     * swapped arguments still compile and bind the wrong view.
     */
    public AbstractCardIllustrationBinding(DataBindingComponent bindingComponent, View root
        , MaterialTextView badgeText
        , MaterialTextView bodyText
        , ConstraintLayout bodyContainer
        , MaterialTextView captionText
        , ConstraintLayout buttonContainer
        , ConstraintLayout captionTitleContainer
        , MaterialDivider divider
        , TextView footnoteText
        , ConstraintLayout footnoteContainer
        , ImageView iconImage
        , ImageView illustrationImage
        , ConstraintLayout contentContainer
        , MaterialButton primaryButton
        , NestedScrollView scrollview
        , MaterialButton secondaryButton
        , ConstraintLayout textContainer
        , TextView titleText
        , MaterialToolbar toolbar
    ) {
        // The third argument is the number of observable-field slots; 0 reserves none, so this
        // binding registers no observables of its own.
        super(bindingComponent, root, 0);
        this.badgeText = badgeText;
        this.bodyText = bodyText;
        this.bodyContainer = bodyContainer;
        this.captionText = captionText;
        this.buttonContainer = buttonContainer;
        this.captionTitleContainer = captionTitleContainer;
        this.divider = divider;
        this.footnoteText = footnoteText;
        this.footnoteContainer = footnoteContainer;
        this.iconImage = iconImage;
        this.illustrationImage = illustrationImage;
        this.contentContainer = contentContainer;
        this.primaryButton = primaryButton;
        this.scrollview = scrollview;
        this.secondaryButton = secondaryButton;
        this.textContainer = textContainer;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Subclasses must store the value and schedule a rebind, because the base keeps no dirty state
     * of its own.
     */
    public abstract void setIllustration(CardIllustration illustration);
    public abstract void setActionHandler(ViewBinder actionHandler);
}
