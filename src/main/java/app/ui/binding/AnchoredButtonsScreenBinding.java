/*
 * Abstract holder for a coordinator screen with an app bar, a toolbar, a hero image, scrolling
 * content, an included card-icon binding, anchored buttons and an extended FAB. It maps the
 * IncludedBarBinding setters and the result screens' header setters onto four abstract setters
 * that a subclass implements. Content and button data become the banner model and listener, and
 * both visibility hooks feed setHeaderExpanded.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.navigation2.AnchoredButtonData;
import app.navigation2.ScreenContentData;

import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtons;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class AnchoredButtonsScreenBinding
extends IncludedBarBinding {
    public final AnchoredButtons anchoredButtons;
    public final FrameLayout container;
    public final AppBarLayout appBar;
    public final View rootDivider;
    public final ExtendedFloatingActionButton fab;
    public final ImageView heroImage;
    public final CardIconBinding contentBinding;
    public final ConstraintLayout contentLayout;
    public final CoordinatorLayout coordinator;
    public final NestedScrollView scrollView;
    public final MaterialToolbar toolbar;
    /**
     * Bound variables; each has an abstract setter below for a subclass to implement.
     */
    public AnchoredButtonData bannerListener;
    public ScreenContentData bannerModel;
    public Boolean headerExpanded;
    public Boolean fabVisible;

    public AnchoredButtonsScreenBinding(DataBindingComponent component, View view, FrameLayout frameLayout, AnchoredButtons anchoredButtons, AppBarLayout appBarLayout, View view2, ExtendedFloatingActionButton extendedFloatingActionButton, ImageView imageView, CardIconBinding cardIconBinding, ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout, NestedScrollView nestedScrollView, MaterialToolbar materialToolbar) {
        // Hands the component, the root view and a count of 1 to IncludedBarBinding, then stores
        // each view in its field.
        super(component, view, 1);
        this.container = frameLayout;
        this.anchoredButtons = anchoredButtons;
        this.appBar = appBarLayout;
        this.rootDivider = view2;
        this.fab = extendedFloatingActionButton;
        this.heroImage = imageView;
        this.contentBinding = cardIconBinding;
        this.contentLayout = constraintLayout;
        this.coordinator = coordinatorLayout;
        this.scrollView = nestedScrollView;
        this.toolbar = materialToolbar;
    }

    /**
     * What each of these setters does to the views is left to the subclass.
     */
    public abstract void setBannerListener(AnchoredButtonData listener);

    public abstract void setBannerModel(ScreenContentData model);

    public abstract void setHeaderExpanded(Boolean expanded);

    public abstract void setFabVisible(Boolean visible);

    /** IncludedBarBinding's setters, as the fast-login screen (AuthScreenBinding) feeds them: the content and the buttons go to the banner. */
    @Override
    public void setContentData(ScreenContentData content) {
        setBannerModel(content);
    }

    @Override
    public void setButtonData(AnchoredButtonData button) {
        // Sends the button data to the banner listener through the subclass setter.
        setBannerListener(button);
    }

    /** No view of the container shows the loading flag. */
    @Override
    public void setLoading(Boolean loading) {
    }

    /** The hero image under the name the result screens read it by. */
    public ImageView getHomeIllustrationImage() {
        return this.heroImage;
    }

    /**
     * The result screens set the header shown (setVisible) or free to animate (canAnimate) once
     * their data is bound: both expand the app bar, as OperationResultBindingImpl's full refresh does.
     */
    public void setVisible(Boolean visible) {
        this.setHeaderExpanded(visible);
    }

    /**
     * Returns headerExpanded rather than a separate flag; setCanAnimate and setVisible both go
     * through setHeaderExpanded.
     */
    public Boolean getCanAnimate() {
        return this.headerExpanded;
    }

    public void setCanAnimate(Boolean canAnimate) {
        // Takes the same path as setVisible, so both hooks drive a single header state.
        this.setHeaderExpanded(canAnimate);
    }
}
