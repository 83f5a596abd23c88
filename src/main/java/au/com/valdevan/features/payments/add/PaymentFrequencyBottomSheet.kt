package au.com.valdevan.features.payments.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import au.com.valdevan.domain.model.PaymentRatesResponse.Data.PaymentFrequencyRate
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Offers the payment frequencies; the one picked goes to [onFrequencySelected]. */
class PaymentFrequencyBottomSheet(
    private val selectedFrequency: String?,
    private val rates: List<PaymentFrequencyRate>,
    private val onFrequencySelected: (PaymentFrequencyRate) -> Unit
) : BottomSheetDialogFragment() {

    /** The fragment manager's, for a rotation or process restore; the rates and callback don't survive it. */
    constructor() : this(null, emptyList(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt sheet has nothing to offer, so it closes; the frequency field opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            rates.forEach { rate ->
                addView(RadioButton(context).apply {
                    text = "${rate.frequencyDisplay} (${rate.amountDisplay})"
                    isChecked = rate.frequency == selectedFrequency
                    setOnClickListener {
                        onFrequencySelected(rate)
                        dismiss()
                    }
                })
            }
        }
}
