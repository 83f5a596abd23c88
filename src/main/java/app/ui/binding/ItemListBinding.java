/*
 * Abstract binding for a list screen that holds the RecyclerView plus a query, a list item
 * decoration and a visibility flag. Subclasses implement the setters, and getListItem reads back
 * the stored decoration.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseItemDecoration;

public abstract class ItemListBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recyclerView;
    public String mQuery;
    public BaseItemDecoration mListItem;
    /**
     * Boxed, so it may be null while unset.
     */
    public Boolean mVisible;
    public ItemListBinding(androidx.databinding.DataBindingComponent component, View view, RecyclerView recyclerView) {
        super(component, view, 0);
        this.recyclerView = recyclerView;
    }
    public abstract void setQuery(String value);
    public abstract void setListItem(BaseItemDecoration value);
    public abstract void setVisible(Boolean value);

    public final BaseItemDecoration getListItem() { return mListItem; }
}
