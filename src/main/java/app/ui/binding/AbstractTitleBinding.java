/*
 * Declares a binding with one title view plus two variable fields, a ViewBinder and a
 * CategoryItem, which ImageTextBindingImpl sets and reads.
 */
package app.ui.binding;

import android.view.View;

import app.benefits.header.ViewBinder;
import app.inbox.CategoryItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractTitleBinding extends ViewDataBinding {


    public final MaterialTextView titleView;

    public ViewBinder mSectionListener;

    public CategoryItem mListener;

    public AbstractTitleBinding(DataBindingComponent bindingComponent, View root,
                                MaterialTextView titleView) {
        // The 0 means there are no observable local fields to track.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
    }

}
