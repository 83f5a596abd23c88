package au.com.valdevan.features.memberdetail.ui.editdetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import au.com.valdevan.domain.model.UserContactData
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
}
