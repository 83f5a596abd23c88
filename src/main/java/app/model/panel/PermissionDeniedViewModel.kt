package app.model.panel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import au.com.valdevan.R
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The permission denied screen's state, as ListScreenBaseBinding shows it: the denied
 * permissions as the list's rows and the string resource of its title. PermissionDeniedFragment
 * fills both.
 */
class PermissionDeniedViewModel : ViewModel() {
    @JvmField val permissions = ObservableArrayList<String>()

    /** The title's string resource; 0 shows no text. */
    @JvmField val text = ObservableInt()

    /**
     * One row layout for every permission. PermissionItemBinder binds the rows itself, so no
     * variable is set on them.
     */
    @JvmField val adapterConfig: ItemBinding<String> = ItemBinding.of(ItemBinding.VAR_NONE, R.layout.permission_item)
}
