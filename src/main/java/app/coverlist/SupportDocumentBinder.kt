package app.coverlist

import androidx.databinding.ViewDataBinding
import app.content.ContentModel
import app.ui.binding.TitleSubtitleIconBinding
import app.ui2.setVisible

class SupportDocumentBinder(onDocumentClicked: (ErrorStateBase) -> Unit) : ContentModel() {

    val onDocumentClicked: (ErrorStateBase) -> Unit = onDocumentClicked

    /**
     * The item must be an ErrorStateBase and the binding a TitleSubtitleIconBinding. Other
     * ErrorStateBase subtypes are left unbound.
     */
    override fun bind(binding: ViewDataBinding, position: Int, startOffset: Int, endOffset: Int, item: Any) {
        val cast = (item as ErrorStateBase)
        when(cast){
            is DocumentItem -> {
                val localBinding = binding as TitleSubtitleIconBinding
                localBinding.titleText.text = cast.action.displayName
                localBinding.documentDescription.setVisible(false)
                // The last argument tells the listener the row kind: 0 for DocumentItem, 1 for
                // SupportDocumentItem.
                localBinding.root.setOnClickListener(ActionClickListener(this, cast, 0))
            }
            is SupportDocumentItem ->{
                val localBinding = binding as TitleSubtitleIconBinding
                with(cast.supportDocument){
                    localBinding.titleText.text = title
                    localBinding.documentDescription.text = subtitle
                    // The description is hidden for a null, empty or whitespace-only subtitle.
                    localBinding.documentDescription.setVisible(!subtitle.isNullOrBlank())
                }
                localBinding.iconImageView.setVisible(false)
                localBinding.root.setOnClickListener(ActionClickListener(this, cast, 1))
            }

        }


    }
}
