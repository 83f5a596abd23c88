/*
 * Hilt-enabled host activity for the AGR update flow. After the base setup, it calls W2_2.c with
 * the window and false, then sets the activity_agr_update layout.
 */
package au.com.valdevan.features.mycover.agrUpdate

import O6.W2_2
import android.os.Bundle
import au.com.valdevan.R
import core.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AgrUpdateActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        W2_2.c(window, false)
        setContentView(R.layout.activity_agr_update)
    }
}
