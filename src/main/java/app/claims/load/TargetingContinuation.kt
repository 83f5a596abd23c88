/*
 * Acts as a single flow collector whose behaviour is chosen by the integer kind, with receptive
 * and risk holding whatever objects that kind needs. Each emitted value goes through emit, which
 * casts receptive, risk and the value to the types its branch expects and then forwards, buffers,
 * counts or converts the value. Kinds 2 and 3 stop the upstream flow by throwing AbortFlowSignal.
 * Kind 12 calls fetchTargeting and kind 0 calls buttonStateUpdate. Any kind not matched explicitly
 * turns a database cursor into campaign records.
 */
package app.claims.load

import android.database.Cursor
import androidx.compose.material.ripple.RippleNode
import app.animation.PositionAnimator
import app.banner.BannerPosition
import app.campaigns.CampaignRecord
import app.collection.EventBuffer
import app.flow.AbortFlowSignal
import app.form.FormModel
import app.form.FormState
import app.geometry.Position
import app.graphics.ColorValue
import app.indicator.PressIndicator
import app.interaction.InteractionTracker
import app.node.NodeInvalidation
import app.predicate.SuspendPredicate
import app.preference.PreferenceRecord
import app.preference.PreferenceRecords
import app.query.KeyedQuery
import app.refs.Counter
import app.refs.ValueHolder
import app.remote.RemoteService
import app.ripple.AlphaSet
import app.ripple.RippleContainers
import app.ripple.RippleController
import app.ripple.RippleView
import app.statelayer.RippleStateLayer
import app.ui2.OffsetChecks
import app.ui2.RuleParser
import app.util.Dispatcher
import com.usabilla.sdk.ixrarex.UsabillaInternal
import com.usabilla.sdk.ixrarex.eventengine.TargetingOptionsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The meaning of receptive and risk depends entirely on kind, so pairing a kind with the wrong
 * objects fails with a ClassCastException at the first emit rather than at construction.
 */
class TargetingContinuation(val receptive: Any?, val kind: Int, val risk: Any?) :
    FlowCollector<Any?> {

    /**
     * Uses kind 12, pairing the SDK instance with the account username that fetchTargeting sends
     * along with each emitted session username.
     */
    constructor(scope: CoroutineScope, usabilla: UsabillaInternal, accountUsername: String) :
        this(usabilla, 12, accountUsername)

    /**
     * Uses kind 3: the predicate is tested against each value, and the holder receives the first
     * value that matches.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: ValueHolder) :
        this(predicate, 3, result)

    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> buttonStateUpdate(value)
            // Forwards downstream while recording any failure in the holder, so code outside this
            // collector can see which exception passed through.
            1 -> try {
                (receptive as FlowCollector<Any?>).emit(value)
            } catch (e: Throwable) {
                (risk as ValueHolder).value = e
                // Rethrowing keeps the flow failing as usual; the holder only adds a record of the
                // error.
                throw e
            }
            2 -> {
                // Forward values while the predicate holds, otherwise stop the upstream flow
                if (!(receptive as SuspendPredicate).test(value)) {
                    throw AbortFlowSignal(this)
                }
                (risk as FlowCollector<Any?>).emit(value)
            }
            3 -> {
                val predicate = receptive as suspend (Any?) -> Boolean
                // Keep the first matching value and stop the upstream flow
                if (predicate(value)) {
                    (risk as ValueHolder).value = value
                    // The value is stored before the throw, so the match survives the abort that
                    // ends collection.
                    throw AbortFlowSignal(this)
                }
            }
            4 -> {
                val records = (value as PreferenceRecords).records
                // A null records map emits null instead of failing, so downstream must accept a
                // missing record.
                val record = if (records != null) records[risk as String] as PreferenceRecord? else null
                (receptive as FlowCollector<Any?>).emit(record)
            }
            5 -> {
                val event = value as InteractionEvent
                val buffer = receptive as EventBuffer
                // Start events are added and each matching end event removes its start event, so
                // the buffer holds only interactions still in progress; an ExitEvent, for example,
                // removes its event.enter.
                if (event is EnterEvent || event is ButtonItem || event is PressEvent) {
                    buffer.add(event)
                } else if (event is ExitEvent) {
                    buffer.remove(event.enter)
                } else if (event is DragPoints) {
                    buffer.remove(event.index)
                } else if (event is ReleaseEvent) {
                    buffer.remove(event.press)
                } else if (event is CancelEvent) {
                    buffer.remove(event.press)
                }
                val items = buffer.items
                val count = buffer.count
                val tracker = risk as InteractionTracker
                // Bit mask of the event kinds that are still active
                var mask = 0
                // For example, a buffer holding one EnterEvent and one PressEvent gives mask 2 or
                // 4 = 6, and an empty buffer gives 0.
                for (index in 0 until count) {
                    when (items[index] as InteractionEvent) {
                        is EnterEvent -> mask = mask or 2
                        is ButtonItem -> mask = mask or 1
                        is PressEvent -> mask = mask or 4
                        else -> {}
                    }
                }
                tracker.flags.update(mask)
            }
            6 -> {
                val query = risk as KeyedQuery
                val key = query.key
                // A null key skips the store and yields an empty list; first() takes only the
                // current snapshot, so later store changes are not emitted here.
                val flow = if (key != null) query.store.observe(key) else flowOf(emptyList<Any?>())
                val result = flow.first()
                (receptive as FlowCollector<Any?>).emit(result)
            }
            7 -> {
                val target = value as Position
                val animator = receptive as PositionAnimator
                // Only a change between two specified positions with different axisValue is
                // animated in a separate coroutine; every other case calls moveTo inline, which
                // holds up this emit until moveTo returns.
                if (OffsetChecks.isSpecified(animator.current() as Position) &&
                    OffsetChecks.isSpecified(target) &&
                    (animator.current() as Position).axisValue != target.axisValue
                ) {
                    (risk as CoroutineScope).launch {
                        animator.moveTo(target)
                    }
                } else {
                    animator.moveTo(target)
                }
            }
            8 -> {
                val state = value as FormState
                // Becomes true only when the state is not disabled, the text is non-empty, the
                // options are non-empty and the model's current state has a selection; the
                // selection is read from model.state rather than from the emitted value.
                var enabled = false
                if (!state.disabled) {
                    val text = state.text
                    if (text != null && text.length != 0) {
                        val model = risk as FormModel
                        val options = model.options
                        if (options != null && !options.isEmpty() && (model.state.value as FormState).selection != null) {
                            enabled = true
                        }
                    }
                }
                (receptive as FlowCollector<Any?>).emit(enabled)
            }
            9 -> {
                val event = value as InteractionEvent
                val controller = receptive as RippleController
                if (event is PressEvent) {
                    var container = controller.container
                    // The container is created on the first press and cached on the controller, so
                    // later presses reuse it.
                    if (container == null) {
                        container = RippleContainers.create(controller.host)
                        controller.container = container
                    }
                    val ripple = container.obtain(controller)
                    ripple.start(
                        event,
                        controller.bounded,
                        controller.size,
                        controller.radius,
                        (controller.colorState.value as ColorValue).packed,
                        (controller.alphaState.value as AlphaSet).pressed,
                        controller.invalidate
                    )
                    // Keeping the ripple here lets a later release or cancel reach the same
                    // ripple.
                    controller.rippleState.value = ripple
                } else if (event is ReleaseEvent) {
                    (controller.rippleState.value as RippleView?)?.release()
                } else if (event is CancelEvent) {
                    (controller.rippleState.value as RippleView?)?.release()
                } else {
                    // Events other than press, release and cancel go to the state layer, which
                    // receives the scope stored in risk.
                    controller.stateLayer.handleInteraction(event, risk as CoroutineScope)
                }
            }
            10 -> {
                val event = value as InteractionEvent
                val node = receptive as RippleNode
                if (event is TouchEvent) {
                    // When node.u is false, touch events are queued in node.v instead of being
                    // handled at once.
                    if (node.u) {
                        node.P0(event)
                    } else {
                        node.v.add(event)
                    }
                } else {
                    var stateLayer = node.r
                    // The state layer is created on the first non-touch event, and drawing is
                    // invalidated when it is attached.
                    if (stateLayer == null) {
                        stateLayer = RippleStateLayer(node.o, node.q)
                        NodeInvalidation.invalidateDrawing(node)
                        node.r = stateLayer
                    }
                    stateLayer.handleInteraction(event, risk as CoroutineScope)
                }
            }
            11 -> {
                val event = value as InteractionEvent
                val counter = receptive as Counter
                if (event is PressEvent) {
                    counter.count++
                } else if (event is ReleaseEvent) {
                    counter.count--
                } else if (event is CancelEvent) {
                    counter.count--
                }
                // For example, two presses followed by one release leave count 1, so the indicator
                // stays pressed; invalidation runs only when the flag actually changes.
                val pressed = counter.count > 0
                val indicator = risk as PressIndicator
                if (indicator.pressed != pressed) {
                    indicator.pressed = pressed
                    NodeInvalidation.invalidateState(indicator)
                }
            }
            12 -> fetchTargeting(value as String)
            else -> {
                val cursor = value as Cursor
                val campaigns = ArrayList<CampaignRecord>()
                cursor.use { rows ->
                    if (rows.count != 0) {
                        while (rows.moveToNext()) {
                            val id: String = rows.getString(rows.getColumnIndex("id"))
                            val status: String = rows.getString(rows.getColumnIndex("status"))
                            val timesShown = rows.getInt(rows.getColumnIndex("timesShown"))
                            val targetingId: String = rows.getString(rows.getColumnIndex("targetingId"))
                            val formId: String = rows.getString(rows.getColumnIndex("formId"))
                            val createdAt: String = rows.getString(rows.getColumnIndex("createdAt"))
                            val lastModified: String = rows.getString(rows.getColumnIndex("lastModified"))
                            val bannerPosition =
                                BannerPosition.fromValue(rows.getString(rows.getColumnIndex("bannerPosition")))
                            // The column holds JSON text whose options.rule object is parsed into
                            // the rule; a missing key throws JSONException out of emit, though the
                            // cursor is still closed.
                            val ruleJson = JSONObject(rows.getString(rows.getColumnIndex("targetingRuleByteArray")))
                            val ruleObject = ruleJson.getJSONObject("options").getJSONObject("rule")
                            val rule = RuleParser.parse(ruleObject!!)
                            val optionsId = ruleJson.getString("id")
                            val lastModifiedAt =
                                if (ruleJson.has("last_modified_at")) ruleJson.getString("last_modified_at") else null
                            val model = TargetingOptionsModel(rule, optionsId!!, lastModifiedAt, null)
                            val resetDuration = rows.getLong(rows.getColumnIndex("resetDuration"))
                            val lastShown = rows.getLong(rows.getColumnIndex("lastShown"))
                            campaigns.add(
                                CampaignRecord(
                                    id, status, timesShown, targetingId, formId, createdAt, lastModified,
                                    bannerPosition, model, resetDuration, lastShown
                                )
                            )
                        }
                    }
                }
                (receptive as FlowCollector<Any?>).emit(campaigns.toList())
            }
        }
    }

    /**
     * Sends the account and session usernames to the remote service and collects the response only
     * to drive the request.
     */
    suspend fun fetchTargeting(sessionUsername: String) {
        // A blank session username skips the request entirely.
        if (sessionUsername.isNotBlank()) {
            val usabilla = receptive as UsabillaInternal
            val accountUsername = risk as String
            // Any error from the lookup or the request is swallowed, so this call never makes emit
            // fail.
            try {
                (usabilla.t.a(UsabillaInternal.v[16]) as RemoteService)
                    .request(accountUsername, sessionUsername)
                    .collect()
            } catch (ignored: Throwable) {
                // Failures are ignored.
            }
        }
    }

    /**
     * Adds ButtonItem values and removes the item named by a DragPoints value, then reports to the
     * dispatcher whether any item is left.
     */
    private suspend fun buttonStateUpdate(item: Any?) {
        val items = receptive as ArrayList<Any>
        when (item) {
            is ButtonItem -> items.add(item)
            is DragPoints -> items.remove(item.index)
        }
        (risk as Dispatcher).setValue(items.isNotEmpty())
    }
}
