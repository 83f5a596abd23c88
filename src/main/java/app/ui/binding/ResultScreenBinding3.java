/*
 * Abstract binding for a result screen: a nested button-screen binding and a frame container, plus
 * result data and banner variables that a subclass sets through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.features.common.ResultScreenData;

public abstract class ResultScreenBinding3 extends ViewDataBinding {
	public ResultScreenData mResultData;
	public Boolean mShowBanner;
	public final AnchoredButtonsScreenBinding mHeader;
	public final FrameLayout mContainer;
	public ResultScreenBinding3(final DataBindingComponent bindingComponent, final View root,
			final AnchoredButtonsScreenBinding header,
			final FrameLayout container)  {
		// One local observable field is tracked by the subclass.
		super(bindingComponent, root, 1);
		this.mHeader = header;
		this.mContainer = container;
	}
	public abstract void setResultData(ResultScreenData resultData);
	public abstract void setShowBanner(Boolean showBanner);
}
