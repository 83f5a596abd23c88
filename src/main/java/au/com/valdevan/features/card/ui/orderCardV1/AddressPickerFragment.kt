package au.com.valdevan.features.card.ui.orderCardV1

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The address choice sheet that OrderNewCardFragment opens on the order view model's sheet state. */
class AddressPickerFragment : BottomSheetDialogFragment()
