package app.model.panel

import adapter.ContentModel
import android.Manifest
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ui.binding.ImageTextBinding
import views.setTextResource

class PermissionItemBinder: ContentModel() {
    /**
     * Only READ_EXTERNAL_STORAGE has a label and icon here. Any other permission throws, and so
     * does a null or non-String item, because of the casts below.
     */
    override fun bindPermission(binding: ViewDataBinding, position: Int, viewType: Int, payloadIndex: Int, item: Any?) {
        val permission = item as String
        val imageTextBinding = binding as ImageTextBinding
        when (permission) {
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                val permissionName: TextView = imageTextBinding.permissionName
                permissionName.setTextResource(2132017948)
                imageTextBinding.permissionIcon.setImageResource(2131231039)
            }
            else -> {
                throw IllegalStateException("$permission is not expected here.")
            }
        }
    }
}
