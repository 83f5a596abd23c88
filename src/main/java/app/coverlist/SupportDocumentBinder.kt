/*
 * Binds document and support document rows into TitleSubtitleIconBinding views for a
 * BindingRecyclerViewAdapter, sending clicks to an ActionClickListener built with this binder.
 */
package app.coverlist

import androidx.databinding.ViewDataBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter as ContentModel
import app.ui.binding.TitleSubtitleIconBinding
import app.ui2.setVisible

class SupportDocumentBinder(onDocumentClicked: (CoverDocumentRow) -> Unit) : ContentModel<Any>() {

    @JvmField
    val onDocumentClicked: (CoverDocumentRow) -> Unit = onDocumentClicked

    /**
     * The item must be a CoverDocumentRow and the binding a TitleSubtitleIconBinding. Other
     * CoverDocumentRow subtypes are left unbound.
     */
    override fun onBindBinding(binding: ViewDataBinding, variableId: Int, layoutRes: Int, position: Int, item: Any) {
        val cast = (item as CoverDocumentRow)
        when(cast){
            is DocumentItem -> {
                val localBinding = binding as TitleSubtitleIconBinding
                localBinding.titleView.text = cast.action.displayName
                // Both views are set on each bind since bindings are reused: documents hide the
                // subtitle and show the icon, support documents hide the icon and show the
                // subtitle only when present.
                localBinding.subtitleView.setVisible(false)
                localBinding.iconView.setVisible(true)
                // The last argument marks the row kind: 0 for DocumentItem, 1 for
                // SupportDocumentItem.
                localBinding.root.setOnClickListener(ActionClickListener(this, cast, 0))
            }
            is SupportDocumentItem ->{
                val localBinding = binding as TitleSubtitleIconBinding
                with(cast.supportDocument){
                    localBinding.titleView.text = title
                    localBinding.subtitleView.text = subtitle
                    // Hidden for null, empty or whitespace-only subtitles such as "  ".
                    localBinding.subtitleView.setVisible(!subtitle.isNullOrBlank())
                }
                localBinding.iconView.setVisible(false)
                localBinding.root.setOnClickListener(ActionClickListener(this, cast, 1))
            }

        }


    }
}
