/*
 * Abstract binding for a detail screen with a scroll view, a toolbar and an included loading
 * layout. It also holds a CardText and a ViewBinder state, which are set through two abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardText;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class CardTextDetailBinding extends ViewDataBinding {
    public CardText cardText;
    public final FeedCardBinding3 loadingView;
    public ViewBinder detailState;
    public final NestedScrollView scrollView;
    public final MaterialToolbar toolbar;

    public CardTextDetailBinding(final DataBindingComponent bindingComponent, final View view, final FeedCardBinding3 loadingView, final NestedScrollView scrollView, final MaterialToolbar toolbar) {
        // Reserves one observed local field slot, so a subclass can track one observable value
        // through onFieldChange.
        super(bindingComponent, view, 1);
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public abstract void setCardText(final CardText p0);

    public abstract void setDetailState(final ViewBinder p0);
}
