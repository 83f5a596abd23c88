/*
 * Binds one permission string per row into an image-and-text layout, setting that permission's
 * title and icon. Only the storage read permission has a mapping; any other string throws
 * IllegalStateException, so the bound list must contain nothing else.
 */
package app.model.panel

import au.com.valdevan.R
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter as ContentModel
import android.Manifest
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.binding.ImageTextBinding
import app.ui2.setTextResource

class PermissionItemBinder: ContentModel<Any?>() {
    override fun onBindBinding(binding: ViewDataBinding, position: Int, viewType: Int, payloadIndex: Int, item: Any?) {
        // The item must be a String and the binding an ImageTextBinding, or the casts throw.
        val permission = item as String
        val imageTextBinding = binding as ImageTextBinding
        when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                val permissionName: TextView = imageTextBinding.titleView
                permissionName.setTextResource(R.string.permission_name_storage)
                imageTextBinding.iconView.setImageResource(R.drawable.ic_permission_storage)
            }
            else -> {
                throw IllegalStateException("$permission is not expected here.")
            }
        }
    }
}
