/*
 * Shows the outcome of the direct debit flow in a popover-style screen, taking the result from its
 * navigation arguments.
 */
package au.com.valdevan.features.payments.directDebit.result

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import au.com.valdevan.features.common.ToolbarLevel
import au.com.valdevan.features.payments.directDebit.DirectDebitBaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DirectDebitResultFragment : DirectDebitBaseFragment() {

    private val args: DirectDebitResultFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setToolbarLevel(ToolbarLevel.Popover)
        // Reading navArgs throws if the fragment was opened without arguments. The value is read
        // once here and handed to the composable as a plain parameter.
        val result = args.result
        setContent {
            DirectDebitResultContent(result)
        }
    }

    @Composable
    private fun DirectDebitResultContent(result: DirectDebitResult) {

    }
}
