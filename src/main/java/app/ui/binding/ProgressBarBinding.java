/*
 * Declares a binding that holds an included button bar binding, a progress container and a
 * progress bar, plus a ClassicLoginViewModel state. Subclasses set the state through setState, and
 * getState returns it. The 4 passed to ViewDataBinding reserves four observed local fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.authlogin.ClassicLoginViewModel;

public abstract class ProgressBarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ClassicLoginViewModel mState;
    public final AnchoredButtonsScreenBinding mButtonBar;
    public final LinearLayoutCompat mProgressContainer;
    public final ProgressBar mProgress;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressBarBinding(DataBindingComponent bindingComponent, View root, AnchoredButtonsScreenBinding buttonBar, LinearLayoutCompat progressContainer, ProgressBar progress) {
        super(bindingComponent, root, 4);
        this.mButtonBar = buttonBar;
        this.mProgressContainer = progressContainer;
        this.mProgress = progress;
    }

    public abstract void setState(ClassicLoginViewModel state);

    public ClassicLoginViewModel getState() {
        // Returns the last stored state, which is null before setState runs.
        return mState;
    }
}
