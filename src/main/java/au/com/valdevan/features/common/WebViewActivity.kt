/*
 * Hosts a WebFragment in a container frame and passes it the "url" intent extra under the same
 * key; with no url extra the frame stays empty. A new fragment replaces the old one on every
 * onCreate, including recreation, because savedInstanceState is not checked.
 */
package au.com.valdevan.features.common

import android.os.Bundle
import androidx.fragment.app.commit
import app.navigation2.BaseInsetsActivity
import app.navigation2.WebFragment
import au.com.valdevan.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.__activity_host_frame)
        intent.getStringExtra("url")?.let { url ->
            supportFragmentManager.commit {
                replace(R.id.container, WebFragment().apply {
                    arguments = Bundle().apply {
                        putString("url", url)
                    }
                })
            }
        }
    }
}
