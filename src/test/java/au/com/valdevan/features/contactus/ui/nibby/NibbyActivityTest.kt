package au.com.valdevan.features.contactus.ui.nibby

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.FileProvider
import au.com.valdevan.R
import org.robolectric.shadows.ShadowDialog
import app.dialog.WebFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat screen as NavigationHandler starts it: its web page loads the chat address it was given. */
@RunWith(RobolectricTestRunner::class)
class NibbyActivityTest {

    private val url = "https://chat.example.invalid/start"

    /** FileProvider keeps the folders of the first app it serves in a static map, and each test's app has new ones. */
    @After
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    private fun openChat(): WebFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), NibbyActivity::class.java).putExtra("nibby_uri", Uri.parse(url))
        val activity = Robolectric.buildActivity(NibbyActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
    }

    @Test
    fun chatPageLoadsTheGivenAddress() {
        val fragment = openChat()
        assertEquals(url, shadowOf(fragment.binding!!.webView).lastLoadedUrl)
    }

    /** The toolbar's close asks before leaving the chat. */
    @Test
    fun toolbarCloseAsksBeforeLeaving() {
        val toolbar = openChat().binding!!.toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals(toolbar.context.getString(R.string.authenticated_close_nibby_dialog_title),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    /** A file request whose storage permission is refused is answered with no files, so the page can ask again. */
    @Test
    fun refusedStoragePermissionAnswersTheFileRequestWithNoFiles() {
        val activity = openChat().requireActivity() as NibbyActivity
        val answers = mutableListOf<Array<Uri>?>()
        activity.filePathCallback = ValueCallback { answers.add(it) }
        activity.onRequestPermissionsResult(11, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf<Array<Uri>?>(null), answers)
        assertTrue(activity.filePathCallback == null)
    }

    /** The chooser's camera entry names where the photo goes (the web page's file API can't run here to take it back). */
    @Test
    fun cameraEntryNamesWhereThePhotoGoes() {
        val activity = openChat().requireActivity() as NibbyActivity
        activity.requestFilePermissions()
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        val camera = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { it as Intent }.single { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        assertEquals("au.com.valdevan.fileprovider", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.authority)
    }
}
