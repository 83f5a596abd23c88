/*
 * Declares the account fragment's binding type: the constructor takes the views that the generated
 * subclass finds, and inflate creates that subclass from the fragment_account layout with no
 * parent.
 */
package app.ui.binding;

import app.account.menu.AccountViewModel;
import au.com.valdevan.R;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of a collapsing-toolbar screen with a list and progress indicator, for a
 * subclass that implements both setters. mToolbarBinding is a nested ErrorLayoutMd3Binding, not a
 * plain view. mScreenState and mToolbarStyle hold the bound variables.
 */
public abstract class ScreenWithToolbarBinding2 extends ViewDataBinding {
	public static final int DEFAULT;
	public AccountViewModel mScreenState;
	/**
	 * Holds an OnItemBind, the library callback that picks the layout and variable for each list
	 * item.
	 */
	public OnItemBind mToolbarStyle;
	public final AppBarLayout mAppBar;
	public final CollapsingToolbarLayout mCollapsingToolbar;
	public final ErrorLayoutMd3Binding mToolbarBinding;
	public final CoordinatorLayout mCoordinator;
	public final LinearProgressIndicator mProgressIndicator;
	public final RecyclerView mRecyclerView;
	public final MaterialToolbar mToolbar;
	static  {
		DEFAULT = 0;
	}
	public ScreenWithToolbarBinding2(final DataBindingComponent bindingComponent, final View root,
			final AppBarLayout appBar,
			final CollapsingToolbarLayout collapsingToolbar,
			final ErrorLayoutMd3Binding toolbarBinding, final CoordinatorLayout coordinator,
			final LinearProgressIndicator progressIndicator, final RecyclerView recyclerView,
			final MaterialToolbar toolbar)  {
		// Five is the count of local observable fields the subclass tracks.
		super(bindingComponent, root, 5);
		this.mAppBar = appBar;
		this.mCollapsingToolbar = collapsingToolbar;
		this.mToolbarBinding = toolbarBinding;
		this.mCoordinator = coordinator;
		this.mProgressIndicator = progressIndicator;
		this.mRecyclerView = recyclerView;
		this.mToolbar = toolbar;
	}
	public abstract void setToolbarStyle(OnItemBind toolbarStyle);
	public abstract void setScreenState(AccountViewModel screenState);

	/**
	 * With a null parent and attachToRoot false, the root's layout parameters are not resolved
	 * against any parent and the view comes back detached, so the caller must add it to a
	 * container.
	 */
	public static ScreenWithToolbarBinding2 inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.fragment_account, null, false);
	}
}
