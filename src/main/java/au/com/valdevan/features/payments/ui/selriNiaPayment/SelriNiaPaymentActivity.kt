/*
 * Lays the window out edge to edge, so content draws behind the system bars. It then renders
 * DeepLinkScreen, passing the activity itself.
 */
package au.com.valdevan.features.payments.ui.selriNiaPayment

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import selrinia.DeepLinkScreen
import app.navigation4.BaseNavigationActivity

@AndroidEntryPoint
class SelriNiaPaymentActivity : Hilt_SelriNiaPaymentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            DeepLinkScreen(this)
        }
    }
}
