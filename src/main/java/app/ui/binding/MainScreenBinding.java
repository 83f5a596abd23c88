/*
 * Abstract binding for the claim preview fragment layout: it holds the app bar, extended FAB,
 * status text, chip, pager, progress bar and toolbar as final views, plus a view state and a theme
 * variable that a generated subclass sets through the two abstract setters. The static inflate
 * builds that subclass from the layout.
 */
package app.ui.binding;

import app.claim.ScanViewModel;
import app.claims.preview.ClaimImageBinder;
import au.com.valdevan.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class MainScreenBinding extends ViewDataBinding {
	public static final int DEFAULT;
	/**
	 * Bound variables, filled by the subclass setters and read by its binding pass.
	 */
	public ScanViewModel mViewState;
	public ClaimImageBinder mTheme;
	public final AppBarLayout mAppBar;
	public final ExtendedFloatingActionButton mFab;
	public final TextView mStatusText;
	public final Chip mChip;
	public final ViewPager2 mPager;
	public final ProgressBar mProgressBar;
	public final MaterialToolbar mToolbar;
	static  {
		DEFAULT = 0;
	}
	public MainScreenBinding(final DataBindingComponent bindingComponent, final View root,
			final AppBarLayout appBar,
			final ExtendedFloatingActionButton fab, final TextView statusText,
			final Chip chip, final ViewPager2 pager, final ProgressBar progressBar,
			final MaterialToolbar toolbar)  {
		// Eight tells the base binding how many local observable fields the subclass tracks.
		super(bindingComponent, root, 8);
		this.mAppBar = appBar;
		this.mFab = fab;
		this.mStatusText = statusText;
		this.mChip = chip;
		this.mPager = pager;
		this.mProgressBar = progressBar;
		this.mToolbar = toolbar;
	}
	public abstract void setTheme(ClaimImageBinder theme);
	public abstract void setViewState(ScanViewModel viewState);

	public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Returns the concrete subclass that DataBindingUtil creates for the layout.
		return DataBindingUtil.inflate(inflater, R.layout.fragment_claim_preview, root, attachToRoot);
	}
}
