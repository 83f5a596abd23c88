package app.account

import app.base2.BaseViewHolder
import app.selrinia.CallbackDispatcher
import app.ui.binding.TitledRadioBinding

/**
 * Holds an account row of the account list (MyCoverAdapter mode 2) and the callback passed by the
 * adapter.
 */
class ActionHolder(val binding: TitledRadioBinding, val onAccountItemClick: CallbackDispatcher) : BaseViewHolder(binding.root)
