package app.refresh

import presentation.Event
import presentation.Presentable
import fields.FieldItem
import app.config.RetryConfigReader
import app.support.AppLog
import app.ui2.CoroutineBuilders
import phone.PhoneCallHelper
import coroutines.core.CoroutineLauncher
import kotlinx.coroutines.Deferred as Deferred2
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope as AppScope
import page.PageModel
import banner.BannerView2
import campaign.BannerType
import listener.BannerListener
import rules.ActiveRule
import rules.Rule
import com.usabilla.sdk.ixrarex.sdk.form.model.UbInternalTheme
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import java.util.Timer
import org.json.JSONException
import timber.log.Timber

abstract class CampaignBase: Presentable {

    @Synchronized
    open fun clearCache(){
        // Needs model to be an AppScope; any other model fails the cast.
        CoroutineLauncher.cancelAll((model as AppScope).context)
    }

    companion object {

        fun launchJob(
            presentable: CampaignBase,
            asyncJob: Boolean = false,
            onFinish: ((Throwable) -> Unit)? = null,
            onErr: AccountSection? = null,
            block: suspend () -> Unit
        ) {
            // Locks the same monitor as the @Synchronized instance methods, so starting a job
            // cannot interleave with clearCache or scheduling.
            synchronized(presentable) {
                // Only start a new job when none is running.
                val job: Job? = presentable.link as Deferred2?
                if (job == null || !job.isActive()) {

                    presentable.link = if (asyncJob) {
                        CoroutineBuilders.launch(
                            model = presentable.model as AppScope,
                            operation = RefreshHelperAction(
                                presentable,
                                block,
                                onFinish,
                                onErr.let { onErr }
                            )
                        )
                    } else {
                        CoroutineBuilders.launch(
                            model = presentable.model as AppScope,
                            onComplete = ErrorCallbackAction(onFinish),
                            operation = SuspendInvoker(block)
                        )
                    }

                }
            }
        }

        suspend fun retryOnFailure(
            presentable: CampaignBase,
            fetchOperation: suspend () -> Unit,
            onFail: ((Exception) -> Unit)?,
            onRetriesExhausted: (suspend () -> Unit)?
        ) {
            val maxRetry = (presentable.tail as RetryConfigReader?)?.getMaxRetry()
                ?: throw UninitializedPropertyAccessException("lateinit property retryConfigProvider has not been initialized")
            // Runs at most maxRetry attempts and stops at the first success. With maxRetry 3 and
            // two failures, onFail runs twice and onRetriesExhausted is skipped. With 0 or less,
            // fetchOperation never runs and onRetriesExhausted runs at once.
            repeat(maxRetry) {
                try {
                    fetchOperation()
                    return
                } catch (e: Exception) {
                    onFail?.invoke(e)
                }
            }
            onRetriesExhausted?.invoke()
        }
    }

    // Which constructor built this instance; selects the toString format.
    @JvmField
    val kind: Int
    /**
     * These five slots change meaning with kind. For kind 0 they hold an AppScope and
     * SharedPreferences. For kind 2 they hold a PageModel, a theme and a FieldItem list in
     * pending. For kind 1 they form a tree: model is the parent, head and tail are the first and
     * last child, and link and pending are the previous and next sibling.
     */
    @JvmField
    var model: Any?
    @JvmField
    var head: Any?
    @JvmField
    var tail: Any? = null
    @JvmField
    var link: Any? = null
    // For kind 0, the refresh job that launchJob keeps in link.
    val job: Job? get() = link as Job?
    @JvmField
    var pending: Any? = null

    constructor() {
        kind = 1
        model = null
        head = null
        tail = null
        link = null
        pending = null
    }

    constructor(pageModel: PageModel, themeConfig: UbInternalTheme) {
        this.kind = 2
        this.model = pageModel
        this.head = themeConfig
        this.pending = ArrayList<FieldItem>()
    }

    constructor(appScope: AppScope, sharedPreferences: SharedPreferences) {
        this.kind = 0
        this.model = appScope
        this.head = sharedPreferences
    }

    abstract fun bindView(view: PhoneCallHelper)

    abstract fun onShown()

    open fun getModel(): CampaignBase? {
        return model as CampaignBase?
    }

    open fun findActiveRule(): ActiveRule? {
        val campaign = model as PageModel

        // Rules are tried in list order and the first match wins. A rule with values ["a","b"]
        // matches a field holding ["b"].
        val ruleIterator: Iterator<ActiveRule> = campaign.rules.iterator()
        while (ruleIterator.hasNext()) {
            val rule = ruleIterator.next()
            val entryIterator: Iterator<Map.Entry<String, List<String>>> =
                (model as PageModel).fieldValues.entries.iterator()

            while (entryIterator.hasNext()) {
                val map = entryIterator.next()
                val fieldName = map.key
                val fieldValues = map.value
                if (rule.fieldId == fieldName) {
                    when {
                        fieldValues.size > 1 -> {
                            for (s in fieldValues) {
                                if (rule.value.contains(s)) {
                                    return rule
                                }
                            }
                        }

                        // A rule with no values never matches a single-valued or empty field.
                        rule.value.isEmpty() -> {}
                        else -> {
                            for (value in rule.value) {
                                if (fieldValues.contains(value)) {
                                    return rule
                                }
                            }
                        }
                    }
                }
            }
        }

        return null
    }

    open fun showBanner() {
        try {
            (link as BannerView2?)?.display(
                (model as PageModel).content,
                (model as PageModel).type == BannerType.BANNER.type
            )
            // With an empty name, rules are collected from every field whose id is null or not
            // empty.
            hideFieldViews("")
        } catch (e: JSONException) {
            AppLog.logWarning("Campaign banner", Log.getStackTraceString(e))
            (tail as BannerListener?)?.onError()
        }

    }

    abstract fun onHidden()

    abstract fun fetchRemote()

    @Synchronized
    open fun scheduleRepeating(timerName: String, delayMs: Long, delay: Long) {
        // A non-null pending means a timer already exists, so the call is a no-op. delay is the
        // first wait and delayMs is the period.
        if (pending != null) return

        pending = Timer(timerName, false).apply {
            scheduleAtFixedRate(
                BackgroundFetchTask(timerName, this@CampaignBase, 0),
                delay,
                delayMs
            )
        }
    }

    // Stops the refresh timer, if one is running; the next schedule call starts a new one.
    @Synchronized
    open fun cancelTimer() {
        (pending as Timer?)?.cancel()
        pending = null
    }

    @Synchronized
    open fun scheduleRefresh(
        timerName: String,
        intervalMs: Long,
        lastTimeRefreshKey: String,
        force: Boolean
    ) {
        if (!force) {
            val prefs = head as SharedPreferences
            var lastRun    = prefs.getLong(lastTimeRefreshKey, -1L)
            val now     = System.currentTimeMillis()

            // On the first run the current time is stored as the last run, so the first fetch
            // waits a full interval instead of firing at once.
            if (lastRun == -1L) {
                prefs
                    .edit()
                    .putLong(lastTimeRefreshKey, now)
                    .apply()
                lastRun = now
            }

            // Does not store a new time; saveLastRefreshTime has to record a finished fetch.
            if ((now - lastRun) > intervalMs) {
                Timber.Forest.i("Background action: fetching $timerName")
                fetchRemote()
            }

            return
        }

        if ((pending == null)) {
            val prefs = head as SharedPreferences

            val lastRunTime = prefs.getLong(lastTimeRefreshKey, -1L)
            val now = System.currentTimeMillis()
            val initialDelay = if (lastRunTime == -1L) {
                prefs.edit()
                    .putLong(lastTimeRefreshKey, now)
                    .apply()
                intervalMs
            } else {
                val elapsed = now - lastRunTime
                // With an interval of 60000 and 45000 elapsed, the first run fires after 15000. If
                // the interval has already passed, it fires at once.
                if (elapsed > intervalMs) 0L else intervalMs - elapsed
            }

            pending = Timer(timerName, false).apply {
                scheduleAtFixedRate(
                    BackgroundFetchTask(timerName, this@CampaignBase, 1),
                    initialDelay,
                    intervalMs
                )
            }
        }
    }

    open fun saveLastRefreshTime(lastTimeRefreshKey: String) {
        val prefs = head as SharedPreferences
        prefs
            .edit()
            .putLong(lastTimeRefreshKey, System.currentTimeMillis())
            .apply()
    }

    abstract fun handleEvent(event: Event)

    open fun hideFieldViews(name: String) {
        val fieldRules = ArrayList<Rule>()
        val fields = pending as ArrayList<FieldItem>

        for (field in fields) {
            val id = field.fieldModel.id
            if (id == null || !id.equals(name, ignoreCase = true)) {
                fieldRules.addAll(
                    field.collectRules(
                        (model as PageModel).fieldValues,
                        (model as PageModel).fieldStates()
                    )
                )
            }
        }

        // Two passes: collect rules from every field except the named one (ids compared ignoring
        // case), then hide the fields that those rules point to.
        for (rule in fieldRules) {
            val fieldsToToggle = ArrayList<FieldItem>()

            for (item in fields) {
                val ref = item.fieldModel.rule
                if (ref != null && ref.id == rule.id) {
                    fieldsToToggle.add(item)
                }
            }

            for (item in fieldsToToggle) {
                val view = item.view
                // A field without a view is neither reset nor hidden.
                if (view != null) {
                    view.clear()
                    item.fieldModel.reset()
                    view.visibility = View.GONE
                }
            }
        }
    }

    open fun updateField(fieldId: String, fieldValues: List<String>) {
        if (fieldValues.isEmpty()) {
            val oldPage = model as PageModel
            // Removing the key through a LinkedHashMap keeps the order of the remaining fields.
            val newField = LinkedHashMap<String, List<String>>()

            for (entry in oldPage.fieldValues.entries) {
                if (entry.key != fieldId) {
                    newField[entry.key] = entry.value
                }
            }

            model = oldPage.copy(
                fieldValues = newField
            )
        } else {
            val newField = (model as PageModel).fieldValues.toMutableMap()
            newField[fieldId] = fieldValues
            model = (model as PageModel).copy(fieldValues = newField.toMap())
        }
        // Runs after the model update so the rules see the new values.
        hideFieldViews(fieldId)

        val fieldIterator: Iterator<FieldItem> =
            (pending as ArrayList<FieldItem>).iterator()

        while (fieldIterator.hasNext()) {
            val field = fieldIterator.next()
            if (field.fieldModel.id == fieldId) {
                val view = field.view
                if (view != null) {
                    view.setErrorVisible(false)
                }
            }
        }
    }

    abstract fun onDismiss()

    abstract fun getLayoutResId(): Int

    // Appends the child at the end of this node's child list.
    open fun addChild(child: CampaignBase) {
        // Detaches the child first, so a node already in another list is moved, not shared.
        child.unlink()
        child.setModel(this)
        val last = tail as CampaignBase?
        if (last != null) {
            last.pending = child
            child.link = last
            tail = child
        } else {
            // In an empty list the one child is both first and last.
            tail = child
            head = child
        }
    }

    open fun setModel(model: CampaignBase) {
        this.model = model
    }

    open fun unlink() {
        val prevSection = link as CampaignBase?
        if (prevSection != null) {
            // Splices the neighbours together. When this node was first or last, the parent's head
            // or tail moves to the neighbour instead.
            prevSection.pending = pending
        } else {
            (model as CampaignBase?)?.apply {
                head = this@CampaignBase.pending
            }
        }

        val nextSection = pending as CampaignBase?
        if (nextSection != null) {
            nextSection.link = prevSection
        } else {
            (model as CampaignBase?)?.apply {
                tail = prevSection
            }
        }

        model = null
        pending = null
        link = null
    }

    open fun describe(): String {
        return ""
    }

    override fun toString(): String {
        return when (kind) {
            1 -> "${javaClass.simpleName}{${describe()}}"
            else -> super.toString()
        }
    }
}
