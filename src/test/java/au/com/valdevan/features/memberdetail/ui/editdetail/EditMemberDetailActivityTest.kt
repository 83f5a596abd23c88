/*
 * Starts EditMemberDetailActivity with a UserContactData, a holder flag and a role in its intent,
 * then reads its Compose UI through the semantics tree. The save tests point the stored
 * capabilities' contact endpoint at a LocalFeedServer, tap Save and step the main looper until a
 * condition holds. Results are read from the activity's shadow result, from on-screen text, and
 * from Robolectric's latest dialog.
 */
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
        // The arguments are positional; the ninth value is the mobile number and the eleventh the
        // email, which are the two values the form is checked for.
        val contact = UserContactData("Ann", "Lee", null, null, "Email", "c1", null, null, "0400111222", "Ms",
            "ann@example.invalid", "r1", "Email", "c1", "h1", "Ann")
        val intent = Intent(RuntimeEnvironment.getApplication(), EditMemberDetailActivity::class.java)
            .putExtra("isHolder", true).putExtra("contactData", contact).putExtra("role", "policy_holder")
        val activity = Robolectric.buildActivity(EditMemberDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes both Text and EditableText, since filled fields expose their values as
        // EditableText.
        val texts = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        // Fails with the full text list as its message, for diagnosis.
        assertTrue(texts.toString(), texts.contains("ann@example.invalid") && texts.contains("0400111222"))
    }

    /** Save puts the edited details to the member service; its answer hands them back to the member details with OK. */
    @Test
    fun savingTheContactFormHandsTheSavedDetailsBack() = saveTheContactForm("", "200 OK", { shadowOf(it).resultCode == Activity.RESULT_OK }) { activity ->
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the details under "contactData", the same key the intent used to pass
        // them in.
        val saved = shadowOf(activity).resultIntent.getParcelableExtra<UserContactData>("contactData")!!
        // Nothing was edited, so the saved mobile number equals the one passed in.
        assertEquals("0400111222", saved.mobilePhone)
    }

    /** A save the member service refuses (400, with its message) shows that message on the form, not the generic dialog. */
    @Test
    fun aRefusedSaveShowsTheServersMessageOnTheForm() = saveTheContactForm(
        """{"status":"400","message":"Mobile number is not valid"}""", "400 Bad Request",
        { "Mobile number is not valid" in texts(it) || ShadowDialog.getLatestDialog() != null }) { activity ->
        assertTrue(texts(activity).toString(), "Mobile number is not valid" in texts(activity))
        // The wait stops on either the message or a dialog, so these two checks tell which of them
        // happened.
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * Opens the contact form on the member's details with the member service's contact endpoint answering [answer] with
     * [status], taps Save, steps the looper (the save may show a spinner) until [done], then runs [check].
     */
    private fun saveTheContactForm(answer: String, status: String, done: (EditMemberDetailActivity) -> Boolean, check: (EditMemberDetailActivity) -> Unit) {
        // Same contact as the form test, passed in under the same extras.
        val contact = UserContactData("Ann", "Lee", null, null, "Email", "c1", null, null, "0400111222", "Ms",
            "ann@example.invalid", "r1", "Email", "c1", "h1", "Ann")
        // use closes the server only after the check and destroy at the end of the block have run.
        LocalFeedServer("/contact", answer, status).use { server ->
            RuntimeEnvironment.getApplication().getSharedPreferences("commons", Context.MODE_PRIVATE).edit().putString("capability_data_key",
                """{"memberDetails":{"read":null,"update":{"endpoints":{"put_contactInfo":"${server.baseUrl}contact","post_validateAddress":null}}}}""").commit()
            // The capabilities are committed before the activity is built, so the contact endpoint
            // is already stored when Save sends.
            val intent = Intent(RuntimeEnvironment.getApplication(), EditMemberDetailActivity::class.java)
                .putExtra("isHolder", true).putExtra("contactData", contact).putExtra("role", "policy_holder")
            // The controller is kept so the activity can be destroyed before the server closes.
            val controller = Robolectric.buildActivity(EditMemberDetailActivity::class.java, intent).setup()
            val activity = controller.get()
            // Idling lets the first composition finish so the Save node exists.
            shadowOf(Looper.getMainLooper()).idle()
            val save = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Save" } }
            // Starts at the Save text node and climbs to the nearest node that carries OnClick.
            generateSequence(save) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
            // Deadline of 10 s for the server round trip.
            val until = System.currentTimeMillis() + 10_000
            while (!done(activity) && System.currentTimeMillis() < until) {
                // Runs a single task per pass so done is checked between tasks; the 1 ms sleep
                // lets the network thread progress.
                Thread.sleep(1); shadowOf(Looper.getMainLooper()).runOneTask()
            }
            // check runs even if the deadline passed, so its assertions report a missed condition.
            check(activity)
            // Destroys the activity while the server is still open.
            controller.destroy()
        }
    }

    /**
     * Only Text is collected, so an error message shows up without field contents.
     */
    private fun texts(activity: EditMemberDetailActivity) = flatten(composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Pre-order list of the node and all its descendants.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    /**
     * Depth-first search for the first Compose test root; a null result makes the callers' !!
     * throw.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
