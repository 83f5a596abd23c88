package au.com.valdevan.features.inbox.ui

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.account.menu.OptionItem
import app.benefits.header.LoadState
import app.inbox.data.Attachment
import app.inbox.data.Detail
import app.inbox.data.Message2
import app.ui.binding.ToolbarScreenBinding
import app.ui.binding.WebContentScreenBinding
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountFragment
import au.com.valdevan.features.contactus.ui.ContactUsFragment
import au.com.valdevan.features.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The comms inbox, opened from the account menu as the program opens it. */
@RunWith(RobolectricTestRunner::class)
class InboxFragmentTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun shown(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.isNotEmpty() }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun openInbox(): InboxFragment {
        activity.navController.navigate(R.id.account_nav_graph)
        (shown() as AccountFragment).handleEvent(OptionItem(0, 0, 0, 0, false, false))
        return shown() as InboxFragment
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is RecyclerView -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun inboxWithNoMessageEndpointShowsTheErrorLayoutAfterItsRetries() {
        val inbox = openInbox()
        // No capabilities name the comms list: each try fails, the retries wait 10 s and more,
        // and after the last one the error stays (not the loading placeholders).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertEquals(LoadState.ERROR, inbox.viewModel.stateLive.value)
        inbox.binding.executePendingBindings()
        assertEquals(View.VISIBLE, inbox.binding.titleBar.root.visibility)
        assertEquals(View.GONE, inbox.binding.feedList.visibility)
        // The error layout's button loads again.
        val states = mutableListOf<LoadState>()
        inbox.viewModel.stateLive.observeForever { states += it }
        inbox.binding.titleBar.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(states.toString(), LoadState.LOADING in states)
    }

    /** The menu's Contact us opens the contact screen over the inbox, as a modal (with its close icon). */
    @Test
    fun contactUsMenuItemOpensContactUs() {
        val inbox = openInbox()
        inbox.binding.toolbar.menu.performIdentifierAction(R.id.menuInboxContactUs, 0)
        val toolbar = DataBindingUtil.getBinding<ToolbarScreenBinding>((shown() as ContactUsFragment).requireView())!!.toolbar
        assertEquals(activity.getString(R.string.contact_us_toolbar_title), toolbar.title)
        assertTrue(toolbar.navigationIcon != null)
    }

    @Test
    fun inboxListsItsMessagesByYear() {
        val inbox = openInbox()
        val viewModel = inbox.viewModel
        // What a load that got two messages sets.
        viewModel.items = listOf(
            Message2("1", "Your claim is paid", "Claims", "2024-03-05T10:00:00.000Z", "eml"),
            Message2("2", "Welcome", "Membership", "2023-01-02T09:00:00.000Z", "eml"),
        )
        viewModel.itemsLive.value = viewModel.buildItemsByYear()
        viewModel.stateLive.value = LoadState.READY
        inbox.binding.executePendingBindings()
        val list = inbox.binding.feedList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val shownTexts = texts(list)
        assertEquals(View.VISIBLE, list.visibility)
        assertTrue(shownTexts.toString(), shownTexts.containsAll(listOf("2024", "05 Mar 2024", "Your claim is paid", "Claims", "2023", "Welcome")))
        assertEquals(View.GONE, inbox.binding.titleBar.root.visibility)

        // A tap on a message row opens it in the message screen.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Welcome" in texts(it) }
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // (MainActivity has started the sign-in screen too, with no one signed in.)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == InboxMessageActivity::class.java.name }
        assertEquals("2", started.getStringExtra("id"))
        assertEquals("Membership", started.getStringExtra("category"))

        // The message screen shows the message it is started with, and the body and attachments its load brings.
        val message = Robolectric.buildActivity(InboxMessageActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        message.viewModel.messageDetail.value = Detail(listOf(Attachment("JVBERi0xLjQK", "Welcome pack.pdf")), "<p>Hello member</p>")
        message.viewModel.loadState.value = LoadState.READY
        message.binding.executePendingBindings()
        val screen = texts(message.binding.root)
        assertTrue(screen.toString(), screen.containsAll(listOf("Welcome", "Membership", "Welcome pack.pdf")))
        assertEquals("<p>Hello member</p>", shadowOf(message.binding.webView).lastLoadDataWithBaseURL.data)
        assertEquals(View.VISIBLE, message.binding.webView.visibility)
        // A tap on the attachment saves its PDF and opens it in a PDF viewer.
        var tapped: View = ArrayList<View>().also { message.binding.root.findViewsWithText(it, "Welcome pack.pdf", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!tapped.isClickable) tapped = tapped.parent as View
        tapped.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val viewer = shadowOf(message).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
        // A failed load shows the error layout, whose button loads the message again.
        message.viewModel.loadState.value = LoadState.ERROR
        message.binding.executePendingBindings()
        assertEquals(View.VISIBLE, message.binding.footer.root.visibility)
        message.binding.footer.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadState.LOADING, message.viewModel.loadState.value)
        // The toolbar's back closes the message.
        (0 until message.binding.toolbar.childCount).map(message.binding.toolbar::getChildAt).single { it is ImageButton }.performClick()
        assertTrue(message.isFinishing)

        // Opening the search lists the categories; a tap on one shows its messages under its name.
        inbox.searchView.isIconified = false
        shadowOf(Looper.getMainLooper()).idle()
        inbox.binding.executePendingBindings()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val category = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it) == listOf("Claims") }
        category.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        inbox.binding.executePendingBindings()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        assertEquals("Claims", inbox.binding.toolbar.title)
        assertTrue(texts(list).toString(), "Your claim is paid" in texts(list) && "Welcome" !in texts(list))
    }

    /** The message screen's binding, rebound in full before its state is set, shows no attachments and loads no page. */
    @Test
    fun messageBindingRebindsBeforeItsStateIsSet() {
        val binding = DataBindingUtil.inflate<WebContentScreenBinding>(activity.layoutInflater, R.layout.activity_inbox_message, null, false)
        binding.invalidateAll()
        binding.executePendingBindings()
        assertEquals(0, binding.headerContainer.childCount)
        assertEquals(null, shadowOf(binding.webView).lastLoadDataWithBaseURL)
    }

    /** The inbox fetches its list from the capabilities' comms list, and an opened message fetches its body. */
    @Test
    fun inboxLoadsItsMessagesAndAMessageItsBody() {
        val list = app.feed.ui.LocalFeedServer("/comms/list",
            """{"data":{"list":[{"id":"7","title":"Your claim is paid","category":"Claims","sentDate":"2024-03-05T10:00:00.000Z","contentType":"eml"}]}}""")
        val detail = app.feed.ui.LocalFeedServer("/comms/messages/7", """{"data":{"detail":{"attachments":[],"body":"<p>Paid</p>"}}}""")
        activity.getSharedPreferences("commons", android.content.Context.MODE_PRIVATE).edit().putString("capability_data_key",
            """{"commsInbox":{"endpoints":{"get_commsList":"${list.baseUrl}comms/list","get_commsMessageDetail":"${detail.baseUrl}comms/messages/{messageId}"}}}""").commit()
        val inbox = openInbox()
        val until = System.currentTimeMillis() + 10_000
        while (inbox.viewModel.stateLive.value != LoadState.READY && System.currentTimeMillis() < until) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(listOf("7"), inbox.viewModel.items.map { it.id })

        val intent = android.content.Intent(activity, InboxMessageActivity::class.java).putExtra("id", "7")
            .putExtra("date", "05 Mar 2024").putExtra("title", "Your claim is paid").putExtra("category", "Claims")
        val message = Robolectric.buildActivity(InboxMessageActivity::class.java, intent).setup().get()
        while (message.viewModel.messageDetail.value == null && System.currentTimeMillis() < until) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        list.close(); detail.close()
        assertEquals("<p>Paid</p>", shadowOf(message.binding.webView).lastLoadDataWithBaseURL.data)
    }
}
