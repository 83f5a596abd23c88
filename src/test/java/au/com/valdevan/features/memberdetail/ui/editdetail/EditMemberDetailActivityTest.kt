package au.com.valdevan.features.memberdetail.ui.editdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.feed.ui.LocalFeedServer
import au.com.valdevan.domain.model.UserContactData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The member's contact form as the member details' edit action starts it: the stored contact details are in its fields. */
@RunWith(RobolectricTestRunner::class)
class EditMemberDetailActivityTest {

    @Test
    fun contactFormShowsTheMembersDetails() {
        val contact = UserContactData("Ann", "Lee", null, null, "Email", "c1", null, null, "0400111222", "Ms",
            "ann@example.invalid", "r1", "Email", "c1", "h1", "Ann")
        val intent = Intent(RuntimeEnvironment.getApplication(), EditMemberDetailActivity::class.java)
            .putExtra("isHolder", true).putExtra("contactData", contact).putExtra("role", "policy_holder")
        val activity = Robolectric.buildActivity(EditMemberDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        assertTrue(texts.toString(), texts.contains("ann@example.invalid") && texts.contains("0400111222"))
    }

    /** Save puts the edited details to the member service; its answer hands them back to the member details with OK. */
    @Test
    fun savingTheContactFormHandsTheSavedDetailsBack() {
        val contact = UserContactData("Ann", "Lee", null, null, "Email", "c1", null, null, "0400111222", "Ms",
            "ann@example.invalid", "r1", "Email", "c1", "h1", "Ann")
        LocalFeedServer("/contact", "").use { server ->
            RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putString("capability_data_key",
                """{"memberDetails":{"read":null,"update":{"endpoints":{"put_contactInfo":"${server.baseUrl}contact","post_validateAddress":null}}}}""").commit()
            val intent = Intent(RuntimeEnvironment.getApplication(), EditMemberDetailActivity::class.java)
                .putExtra("isHolder", true).putExtra("contactData", contact).putExtra("role", "policy_holder")
            val controller = Robolectric.buildActivity(EditMemberDetailActivity::class.java, intent).setup()
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            val save = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Save" } }
            generateSequence(save) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            // The save may show a spinner, so the looper is stepped a task at a time.
            val until = System.currentTimeMillis() + 10_000
            while (shadowOf(activity).resultCode != Activity.RESULT_OK && System.currentTimeMillis() < until) {
                Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
            }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            val saved = shadowOf(activity).resultIntent.getParcelableExtra<UserContactData>("contactData")!!
            assertEquals("0400111222", saved.mobilePhone)
            controller.destroy()
        }
    }

    /** A save the member service refuses (400, with its message) shows that message on the form, not the generic dialog. */
    @Test
    fun aRefusedSaveShowsTheServersMessageOnTheForm() {
        val contact = UserContactData("Ann", "Lee", null, null, "Email", "c1", null, null, "0400111222", "Ms",
            "ann@example.invalid", "r1", "Email", "c1", "h1", "Ann")
        LocalFeedServer("/contact", """{"status":"400","message":"Mobile number is not valid"}""", "400 Bad Request").use { server ->
            RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putString("capability_data_key",
                """{"memberDetails":{"read":null,"update":{"endpoints":{"put_contactInfo":"${server.baseUrl}contact","post_validateAddress":null}}}}""").commit()
            val intent = Intent(RuntimeEnvironment.getApplication(), EditMemberDetailActivity::class.java)
                .putExtra("isHolder", true).putExtra("contactData", contact).putExtra("role", "policy_holder")
            val controller = Robolectric.buildActivity(EditMemberDetailActivity::class.java, intent).setup()
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            fun texts() = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            val save = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Save" } }
            generateSequence(save) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            val until = System.currentTimeMillis() + 10_000
            while ("Mobile number is not valid" !in texts() && ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < until) {
                Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
            }
            assertTrue(texts().toString(), "Mobile number is not valid" in texts())
            assertNull(ShadowDialog.getLatestDialog())
            controller.destroy()
        }
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
