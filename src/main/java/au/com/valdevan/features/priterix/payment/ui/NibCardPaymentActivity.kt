/*
 * Hosts one PriteRixFragment under a toolbar and passes it the NFC_COMMS_SUCCESS flag from the
 * launching intent and from each later intent. The flag defaults to false when the extra is
 * absent.
 */
package au.com.valdevan.features.priterix.payment.ui

import android.os.Bundle
import app.base3.PriteRixFragment
import app.navigation2.BaseInsetsActivity
import app.ui.binding.ToolbarLayoutBinding
import app.ui2.SimpleNamed.Companion.addFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NibCardPaymentActivity : Hilt_NibCardPaymentActivity() {

    private val binding by lazy {
        ToolbarLayoutBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * After recreation, super.onCreate has already restored the fragment, so this lookup reuses
     * that fragment instead of creating a second one.
     */
    val priteRixFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<PriteRixFragment>().firstOrNull()
            ?: PriteRixFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // read NFC comms status
        priteRixFragment.nfcCommsSuccess = intent.getBooleanExtra("NFC_COMMS_SUCCESS", false)

        // The fragment is added only on a fresh start, because a restored state already contains
        // it.
        if (savedInstanceState == null) {
            addFragment(priteRixFragment)
        }

        // setIntent keeps getIntent pointing at the newest intent.
        addOnNewIntentListener { newIntent ->
            setIntent(newIntent)
            priteRixFragment.nfcCommsSuccess = newIntent.getBooleanExtra("NFC_COMMS_SUCCESS", false)
        }
    }
}
