/*
 * Binds each ImageScan row by decoding the image file at its original path into a bitmap and
 * showing it in the row's SingleImageBinding image view.
 */
package app.claims.preview

import android.graphics.BitmapFactory
import androidx.databinding.ViewDataBinding
import app.ui.binding.SingleImageBinding
import au.com.valdevan.features.claims.models.ImageScan
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class ClaimImageBinder : BindingRecyclerViewAdapter<ImageScan>() {

    override fun onBindBinding(
        binding: ViewDataBinding,
        brId: Int,
        layoutRes: Int,
        position: Int,
        item: ImageScan
    ) {
        // Decoding runs on every bind, with default options and no sampling. A file that cannot be
        // decoded gives null, which leaves the image view empty.
        val bmp = BitmapFactory.decodeFile(item.originalFile.path(), BitmapFactory.Options())
        (binding as SingleImageBinding).imageView.setImageBitmap(bmp)
    }
}
