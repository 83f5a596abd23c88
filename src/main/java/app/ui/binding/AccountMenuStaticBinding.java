package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the account menu's fixed rows (item_account_header, item_account_spacer), which the
 * fragment maps with no variable or, for the header, BR.item (its HeaderItem object, which holds
 * nothing to show). No file holds these generated bindings; they bind nothing. (The section title
 * row, item_account_badge, is DetailFieldBinding's layout 0.)
 */
public final class AccountMenuStaticBinding extends ViewDataBinding {

    public AccountMenuStaticBinding(DataBindingComponent _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
        setRootTag(_root);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return au.com.valdevan.BR.item == variableId;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }

    @Override
    public final void invalidateAll() {
    }
}
