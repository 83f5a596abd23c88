package selrinia

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity
import selrinia.ui.SelriNiaPaymentScreen

/** SelriNiaPaymentActivity's content: the direct credit screen, opened with the deep link it was started with. */
@Composable
fun DeepLinkScreen(activity: SelriNiaPaymentActivity) {
    AppTheme(false) {
        SelriNiaPaymentScreen(activity.intent.getStringExtra("deeplink.data.key"))
    }
}
