/*
 * Abstract base for a scrolling card screen with a toolbar, images, a badge, body, caption and
 * footnote texts, a divider and two buttons. The constructor stores each view the layout provides
 * in a public final field. A subclass implements setActionListener and setCard to bind a
 * ViewBinder and a CardImageTop onto those views.
 */
package app.ui.binding;

import app.benefits.header.ViewBinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import au.com.valdevan.domain.model.feed.CardImageTop;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardImageTopBaseBinding
extends ViewDataBinding {
    public final MaterialTextView badgeView;
    public final MaterialTextView bodyView;
    public final ConstraintLayout bodyContainer;
    public final MaterialTextView bodyCopyView;
    public final ConstraintLayout buttonContainer;
    public final ConstraintLayout captionContainer;
    public final MaterialDivider divider;
    public final TextView detailView;
    public final ConstraintLayout actionContainer;
    public final ImageView leadingImage;
    public final ImageView trailingImage;
    public final ConstraintLayout footnoteContainer;
    public final MaterialButton primaryButton;
    public final NestedScrollView scrollView;
    public final MaterialButton actionButton;
    public final ConstraintLayout secondaryButtonContainer;
    public final TextView footnoteView;
    public final MaterialToolbar toolbar;
    /**
     * Bound variables for the subclass setters; both start null.
     */
    public ViewBinder actionListener;
    public CardImageTop card;

    public CardImageTopBaseBinding(DataBindingComponent component, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, ConstraintLayout constraintLayout, MaterialTextView materialTextView3, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, MaterialDivider materialDivider, TextView textView, ConstraintLayout constraintLayout4, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout5, MaterialButton materialButton, NestedScrollView nestedScrollView, MaterialButton materialButton2, ConstraintLayout constraintLayout6, TextView textView2, MaterialToolbar materialToolbar) {
        // A field count of 0 means this binding registers no observable fields of its own.
        super(component, view, 0);
        // Views are assigned in parameter order, so callers must pass them in exactly this
        // sequence; several parameters share a type, so a swapped pair would still compile.
        this.badgeView = materialTextView;
        this.bodyView = materialTextView2;
        this.bodyContainer = constraintLayout;
        this.bodyCopyView = materialTextView3;
        this.buttonContainer = constraintLayout2;
        this.captionContainer = constraintLayout3;
        this.divider = materialDivider;
        this.detailView = textView;
        this.actionContainer = constraintLayout4;
        this.leadingImage = imageView;
        this.trailingImage = imageView2;
        this.footnoteContainer = constraintLayout5;
        this.primaryButton = materialButton;
        this.scrollView = nestedScrollView;
        this.actionButton = materialButton2;
        this.secondaryButtonContainer = constraintLayout6;
        this.footnoteView = textView2;
        this.toolbar = materialToolbar;
    }

    /**
     * Implemented by a subclass, which decides when the listener and the card reach the views.
     */
    public abstract void setActionListener(ViewBinder listener);

    public abstract void setCard(CardImageTop card);
}
