/*
 * Supplies a value from an AdditionalDocumentFragment, chosen by kind: the host activity's
 * view-model store for 0, its default creation extras for 1, its default view-model factory for 2,
 * and the fragment's own arguments for any other kind.
 */
package app.claims.additionaldoc

import au.com.valdevan.features.claims.submitV3.additionalDocument.AdditionalDocumentFragment
import kotlin.jvm.functions.Function0

public class FragmentStoreProvider(public val fragment: AdditionalDocumentFragment, public val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val store = fragment.requireActivity().viewModelStore
                return store
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                val args = fragment.arguments
                // Null arguments throw IllegalStateException, because the declared result type Any
                // cannot be null.
                return args ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
            }
        }
    }
}
