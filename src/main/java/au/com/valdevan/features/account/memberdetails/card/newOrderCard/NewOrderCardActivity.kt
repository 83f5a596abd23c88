/*
 * Sets the new order card layout as the activity's content through data binding and binds it to
 * the activity's lifecycle, so LiveData values used in the layout update while the activity is
 * active.
 */
package au.com.valdevan.features.account.memberdetails.card.newOrderCard

import app.navigation2.BaseInsetsActivity as BaseActivity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityNewOrderCardBinding

@AndroidEntryPoint
class NewOrderCardActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    DataBindingUtil.setContentView<ActivityNewOrderCardBinding>(this, R.layout.activity_new_order_card)
      .apply {
        // Binds the layout to this activity's lifecycle
        lifecycleOwner = this@NewOrderCardActivity
      }
  }
}
