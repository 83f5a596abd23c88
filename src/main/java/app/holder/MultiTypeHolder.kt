/*
 * Keeps two untyped slots, primary and secondary, whose contents each constructor chooses and tags
 * with an integer kind; the methods for each kind cast the slots back to the types that kind
 * stored. Calling a method on a holder built for another kind therefore fails at the cast, and
 * only toString branches on kind. The larger kinds are an HTTP executor with conditional headers
 * and retry backoff, a record map tracking pre and post info per item holder, a grouped linked map
 * whose groups move to the front on get and are evicted from the tail, and fragment-event fan-out
 * that runs up the parent manager chain before local listeners. Smaller kinds cover keyset
 * wrapping, throttled telemetry, prefixed logging, thread collection and reflective layout reads.
 */
package app.holder

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.TextView
import androidx.fragment.app.F_2
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkDatabase_Impl
import apisettings.ApiSettings
import calls.ExecutorRemoteCall
import calls.RemoteCall
import calls.RequestAdapter
import clientconfig.ClientConfig
import com.google.android.gms.tasks.Task
import coroutines.ScopeRunner
import db.Connectivity
import db.SubmitBlock
import editing.BufferCommand
import editing.FieldValue
import editing.TextBuffer
import fetch.FetchContract
import formatting.CommandDescriber
import geometry.LayoutBounds
import geometry.LayoutSnapshot
import groupedmap.GroupEntry
import groupedmap.PoolKey
import httpdata.ResponseData
import httpstack.HttpStack
import httputil.ResponseReader
import insets.InsetsValue
import io.sentry.SentryOptions
import io.sentry.ILogger
import io.sentry.m1_2
import io.sentry.SentryLevel
import keys.KeyEntry
import keys.KeyMaterial
import keys.KeysetInfo
import keysetproto.KeyProto
import keysetproto.KeyState
import keysetproto.KeysetProto
import keysetproto.OutputPrefix
import listeners.ElapsedTimeListener
import messaging.InlineExecutor
import messaging.MessengerRpc
import messaging.ResultContinuation
import nodes.LayoutDelegate
import nodes.LayoutElement
import nullability.StateResolver
import pools.SizedPool
import recycler.ItemHolder
import recycler.ItemInfo
import recycler.ViewRecord
import registry.Registry
import requests.ClientRequestError
import requests.ConnectionError
import requests.NetworkRequest
import requests.RawResponse
import requests.RequestError
import requests.RequestFailure
import requests.RequestLog
import saveable.SaveScope
import saveable.ValueSaver
import shapes.Rectangle
import sparse.IndexedArrayMap
import sparse.LongIndexedArray
import sparse.SparseMarkers
import stackframes.StackFrameFactory
import state.ObservableState
import state.StateFactory
import state.StatePolicies
import storage.LockingStorage
import support.Checks
import support.Logs
import tasks.TaskContinuation
import telemetry.MethodRecord
import telemetry.TelemetryBatch
import telemetry.TelemetryOptions
import telemetryclient.TelemetryClient
import text.SelectionRange
import text.StyledText
import textrange.RangePacking
import textwatch.TextViewCallback
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.net.URI
import java.security.GeneralSecurityException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/** Holds two values whose meaning depends on [kind]. */
class MultiTypeHolder : HolderContract, RequestAdapter, FetchContract, TaskContinuation, ValueSaver {
    /**
     * Fixed at construction, and only toString reads it. Each dedicated constructor sets its own
     * code, for example 13 for the HTTP executor and 27 for the grouped map. The Int-only
     * constructor uses the record-map layout for any code other than 15, 18, 22 or 27.
     */
    @JvmField
    val kind: Int

    /**
     * Main slot. Its type depends on kind, and methods cast it with as, so a holder of another
     * kind makes them throw. applyCommands is the only method here that reassigns it after
     * construction.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, cast the same way. For the executor, logging-prefix and reflection kinds it may
     * be null, and adapt, logError and fetchPosition check for null before using it.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Generic form for kinds whose slot types the caller supplies. For example, applyCommands
     * needs primary to be a FieldValue and secondary a TextBuffer, and no dedicated constructor
     * here sets those types.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves both slots null, so any method that casts a slot to a non-null type fails until the
     * public fields are assigned.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(secondary: Any?, kind: Int, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Telemetry kind 2. Secondary starts at -1, which reportStats treats as nothing logged yet, so
     * the first report is always sent.
     */
    constructor(context: Context) {
        this.kind = 2
        this.secondary = AtomicLong(-1L)
        val options = TelemetryOptions("mlkit:vision")
        val settings = ApiSettings.DEFAULT
        val api = TelemetryClient.API
        this.primary = TelemetryClient(context, null, api, options, settings)
    }

    /**
     * Logging kind 21. Tags longer than 23 characters are rejected up front, and an empty prefix
     * is stored as null, so logError needs only a null check. Example: a 24-character tag throws
     * IllegalArgumentException, and a prefix of "" becomes null.
     */
    constructor(tag: String, prefix: String?) {
        this.kind = 21
        if (tag.length > 23) {
            throw IllegalArgumentException(
                String.format("tag \"%s\" is longer than the %d character maximum", tag, 23)
            )
        }
        primary = tag
        secondary = if (prefix == null || prefix.length <= 0) null else prefix
    }

    /**
     * Kind 20 keeps a connectivity object created from the config's application context, and
     * secondary stays null.
     */
    constructor(config: ClientConfig) {
        this.kind = 20
        val connectivity = Connectivity.Companion.create(config.appContext)
        primary = connectivity
        secondary = null
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ROOT).setTimeZone(TimeZone.getTimeZone("GMT"))
    }

    /**
     * Reflection kind 25 looks up the layoutDelegate field once so that fetchPosition can read it
     * for each node. If the lookup fails, a warning is logged and secondary stays null, which
     * makes fetchPosition return null. The field is stored before setAccessible, so a failure in
     * that call leaves it set but not made accessible.
     */
    constructor(logger: ILogger) {
        this.kind = 25
        secondary = null
        primary = logger
        try {
            val field = LayoutElement::class.java.getDeclaredField("layoutDelegate")
            secondary = field
            field.isAccessible = true
        } catch (ex: Exception) {
            logger.log(SentryLevel.WARNING, "Could not find LayoutNode.layoutDelegate field")
        }
    }

    /**
     * Kind 23. The null check runs before URL parsing. A MalformedURLException from toURL is
     * rethrown as IllegalArgumentException, while an IllegalArgumentException from URI.create for
     * bad syntax propagates unwrapped.
     */
    constructor(url: String, headers: HashMap<*, *>) {
        this.kind = 23
        Checks.requireNonNull(url, "url is required")
        try {
            primary = URI.create(url).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
        }
        secondary = headers
    }

    constructor(db: WorkDatabase_Impl) {
        this.kind = 28
        this.primary = db
        this.secondary = com.braintreepayments.api.i_2(db, 4)
    }

    /**
     * Kind 10 wraps the snapshot in an observable state with the default policy, and snapshot()
     * reads its current value back.
     */
    constructor(node: LayoutElement, snapshot: LayoutSnapshot) {
        this.kind = 10
        primary = node
        secondary = StateFactory.create(snapshot, StatePolicies.DEFAULT)
    }

    /**
     * Kind 24, used by collectThreads. The factory turns raw stack elements into frames, and the
     * options decide whether those frames are attached. Only the options are null-checked; the
     * frame factory is not.
     */
    constructor(frameFactory: StackFrameFactory, options: SentryOptions) {
        this.kind = 24
        primary = frameFactory
        Checks.requireNonNull(options, "The SentryOptions is required")
        secondary = options
    }

    /**
     * Chooses slot types by code: 15 gives two insertion-ordered maps, 18 a pool of 16 with a
     * registry, and 22 two lists. 27 gives a sentinel group head with its key lookup for put, get
     * and removeLast. Any other code gives the holder-to-record map plus the long-indexed array
     * used by the item-record methods.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            18 -> {
                primary = SizedPool(16)
                secondary = Registry()
            }
            22 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
            27 -> {
                // Sentinel head of a circular list. It has a null key and is never stored in the
                // lookup map, so traversals stop when they return to it.
                primary = GroupEntry(null)
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = IndexedArrayMap(0)
                secondary = LongIndexedArray(null)
            }
        }
    }

    /**
     * Kind 8. The callback is built with this holder, whose secondary is the text view.
     */
    constructor(textView: TextView) {
        this.kind = 8
        secondary = textView
        primary = TextViewCallback(7, this)
    }

    /**
     * Kind 17, used by the dispatch methods. Listeners live in a copy-on-write list, so each loop
     * iterates a snapshot and tolerates listeners being added or removed during a callback.
     */
    constructor(manager: FragmentManager) {
        this.kind = 17
        primary = CopyOnWriteArrayList<F_2>()
        secondary = manager
    }

    /**
     * Kind 13, used by performRequest. Primary executes the requests, and secondary is passed to
     * ResponseReader.readBody for every body read.
     */
    constructor(stack: HttpStack) {
        this.kind = 13
        val pool = ResponseData()
        primary = stack
        secondary = pool
    }

    /**
     * Kind 7. Secondary is a memoized function from the locking storage that allows null results.
     * Its resolver receives this holder, whose primary is the given states map.
     */
    constructor(states: Map<*, *>) {
        this.kind = 7
        primary = states
        val function = LockingStorage("Java nullability annotation states")
            .createMemoizedFunctionWithNullableValues(StateResolver(8, this))
        secondary = function
    }

    /**
     * Kind 11 converts the platform bounds' lower and upper insets, which toString prints as
     * Bounds{lower=... upper=...}.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 11
        primary = InsetsValue.fromPlatform(bounds.lowerBound)
        secondary = InsetsValue.fromPlatform(bounds.upperBound)
    }

    /**
     * Kind 9, as built by wrapKeys. That method passes a list aligned by position with the
     * keyset's key list, holding null for keys that could not be turned into a primitive.
     */
    constructor(keyset: KeysetProto, entries: List<*>) {
        this.kind = 9
        primary = keyset
        secondary = entries
        val annotations = KeysetAnnotations.EMPTY
    }

    constructor(keyset: KeysetProto, entries: ArrayList<*>, annotations: KeysetAnnotations) {
        this.kind = 9
        primary = keyset
        secondary = entries
    }

    companion object {
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun getPrimitive(keyData: KeyProto): KeyMaterial {
            val keyId = keyData.keyId()
            val idRequirement: Int? = if (keyData.outputPrefixType() == OutputPrefix.RAW) null else keyId
            val key = KeySerialization.create(
                keyData.keyData().typeUrl(),
                keyData.keyData().value(),
                keyData.keyData().materialType(),
                keyData.outputPrefixType(),
                idRequirement
            )
            val lib = SerializationRegistryHolder.instance
            val registry = lib.registry.get() as ParserRegistry
            val parserKey = ParserKey(KeySerialization::class.java, key.objectIdentifier)
            // Keys without a registered parser are kept in their serialized form
            return if (!registry.parsers.containsKey(parserKey)) LegacyKey(key) else lib.parseKey(key)
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun wrapKeys(keyset: KeysetProto): MultiTypeHolder {
            if (keyset.keyCount() <= 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val count = keyset.keyCount()
            val entries = ArrayList<KeyEntry?>(count)
            for (key in keyset.keyList() as Iterable<KeyProto>) {
                try {
                    val primitive = getPrimitive(key)
                    when (key.status()) {
                        KeyState.ENABLED, KeyState.DISABLED, KeyState.DESTROYED -> {
                            entries.add(KeyEntry(primitive))
                        }
                        else -> throw GeneralSecurityException("Unknown key status")
                    }
                } catch (e: GeneralSecurityException) {
                    entries.add(null)
                }
            }
            return MultiTypeHolder(keyset, Collections.unmodifiableList(entries))
        }
    }

    /**
     * Loops until the request succeeds, returns 304, or fails for good. Each pass sends
     * conditional headers from the cache entry, reads the body, and returns on 2xx. Any
     * IOException, including the one raised below for a non-2xx code, falls through to
     * classification. Socket timeouts, 401 or 403 responses with a body, and failed body reads are
     * retried. Other status codes, bad URLs and failures before any response throw at once.
     */
    fun performRequest(request: NetworkRequest): RawResponse {
        // Measured once across all retries, so the times in responses and logs include earlier
        // attempts.
        val start = SystemClock.elapsedRealtime()
        while (true) {
            // Reset on each pass. Which of these is set when an IOException arrives decides the
            // retry category below.
            var response: ResponseData? = null
            var body: ByteArray? = null
            val failure: IOException = try {
                // Set up request headers
                val entry = request.cacheEntry
                val headers: Map<String, String>
                // With no cache entry, no conditional headers are sent. If-None-Match needs an
                // etag, and If-Modified-Since needs a positive lastModified, so lastModified 0
                // sends no date header.
                if (entry == null) {
                    headers = Collections.emptyMap()
                } else {
                    val conditional = HashMap<String, String>()
                    val etag = entry.etag
                    if (etag != null) {
                        conditional["If-None-Match"] = etag
                    }
                    val lastModified = entry.lastModified
                    if (lastModified > 0L) {
                        // Formatted in GMT with Locale.US, so day and month names stay English
                        // whatever the device locale.
                        val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        format.timeZone = TimeZone.getTimeZone("GMT")
                        conditional["If-Modified-Since"] = format.format(Date(lastModified))
                    }
                    headers = conditional
                }

                // Perform HTTP request.
                val result = (primary as HttpStack).execute(request, headers)
                response = result
                val statusCode = result.statusCode
                val allHeaders = Collections.unmodifiableList(result.headers)
                // A 304 returns right away as not-modified, before any body is read, with the
                // elapsed time and headers.
                if (statusCode == 304) { // Not Modified
                    return ResponseReader.notModified(request, SystemClock.elapsedRealtime() - start, allHeaders)
                }
                // Some responses have no content.
                val content = result.content as InputStream?
                val data = if (content != null) {
                    ResponseReader.readBody(content, result.contentLength, secondary as ResponseData)
                } else {
                    ByteArray(0)
                }
                body = data

                // if the request is slow, log it.
                val requestLifetime = SystemClock.elapsedRealtime() - start
                // Logged when verbose logging is on or when the request, counted from the first
                // attempt, took more than 3000 ms.
                if (RequestLog.verbose || requestLifetime > 3000L) {
                    val size: Any = if (data != null) data.size else "null"
                    RequestLog.debug(
                        "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                        request, requestLifetime, size, statusCode, request.retryPolicy.retryCount
                    )
                }
                // Turns non-2xx codes into an IOException so they share the catch below. The body
                // is already set at this point, which routes them to the status-code branch.
                // Example: a 500 with a body ends as RequestError without a retry.
                if (statusCode < 200 || statusCode > 299) {
                    throw IOException()
                }
                return RawResponse(statusCode, data, false, SystemClock.elapsedRealtime() - start, allHeaders)
            } catch (e: IOException) {
                e
            }

            // Each retryable category pairs a marker prefix with the error to throw once retries
            // run out.
            val retryPair: m1_2
            // Timeouts retry with a fresh error that carries no response.
            if (failure is SocketTimeoutException) {
                retryPair = m1_2("socket", 15, RequestError())
            } else {
                val url = request.url
                if (failure is MalformedURLException) {
                    // A bad URL escapes as an unchecked exception and is never retried.
                    throw RuntimeException("Bad URL $url", failure)
                }
                // A missing response object means the connection itself failed, and that is thrown
                // without a retry.
                val failedResponse = response ?: throw ConnectionError(failure)
                val statusCode = failedResponse.statusCode
                RequestLog.error("Unexpected response code %d for %s", statusCode, url)
                val data = body
                if (data != null) {
                    val allHeaders = Collections.unmodifiableList(failedResponse.headers)
                    val networkResponse = RawResponse(
                        statusCode, data, false, SystemClock.elapsedRealtime() - start, allHeaders
                    )
                    // Only 401 and 403 retry as auth failures. Other 4xx codes throw
                    // ClientRequestError, and everything else, such as 5xx or a 3xx other than
                    // 304, throws RequestError.
                    if (statusCode != 401 && statusCode != 403) {
                        if (statusCode >= 400 && statusCode <= 499) {
                            throw ClientRequestError(networkResponse)
                        }
                        throw RequestError(networkResponse)
                    }
                    retryPair = m1_2("auth", 15, RequestError(networkResponse))
                } else {
                    // A response without a body means the body read failed, and that retries as a
                    // network error.
                    retryPair = m1_2("network", 15, RequestError())
                }
            }

            // Back off and retry, or give up once the retry budget is used
            val logPrefix = retryPair.b as String
            // The count is incremented before the limit check, and the timeout grows by timeout
            // times backoffMultiplier. Markers report the timeout that just expired, not the new
            // one. Example: 2500 ms with multiplier 1.0 becomes 5000 ms; with maxRetries 1, the
            // second failure makes attempt 2, which exceeds the limit and throws.
            val policy = request.retryPolicy
            val timeout = policy.currentTimeoutMs
            try {
                val error = retryPair.c as RequestFailure
                val attempt = ++policy.retryCount
                policy.currentTimeoutMs = (timeout * policy.backoffMultiplier).toInt() + timeout
                if (attempt > policy.maxRetries) {
                    throw error
                }
            } catch (e: RequestFailure) {
                request.addMarker("$logPrefix-timeout-giveup [timeout=$timeout]")
                throw e
            }
            request.addMarker("$logPrefix-retry [timeout=$timeout]")
        }
    }

    /**
     * Takes the pre (4) or post (8) info out of the holder's record and clears that bit. Example:
     * flags 12 with flag 4 leaves 8 and keeps the record; a later call with 8 leaves 0, so the
     * record is removed, cleared and released to the pool. Returns null when the holder is unknown
     * or the bit is not set. Any other flag value throws only when that bit is set.
     */
    fun removeCallbacks(holder: ItemHolder, flag: Int): ItemInfo? {
        val records = primary as IndexedArrayMap
        val index = records.indexOfKey(holder)
        if (index < 0) {
            return null
        }
        val record = records.valueAt(index) as ViewRecord?
        if (record != null) {
            val flags = record.flags
            if ((flags and flag) != 0) {
                val newFlags = flags and flag.inv()
                record.flags = newFlags
                val info: ItemInfo?
                if (flag == 4) {
                    info = record.preInfo
                } else {
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.postInfo
                }
                // Only bits 4 and 8 decide removal, so other bits, such as the one reset() clears,
                // do not keep the record alive.
                if ((newFlags and 0xc) == 0) {
                    records.removeAt(index)
                    record.flags = 0
                    record.preInfo = null
                    record.postInfo = null
                    ViewRecord.pool.release(record)
                }
                return info
            }
        }
        return null
    }

    suspend fun submit(key: String, value: String, flag: Boolean) {
        ScopeRunner.runScoped(SubmitBlock(value, this, flag, key, null))
    }

    /**
     * Appends value to the group for key. A new key's group is linked at the tail, just before the
     * head, which is where removeLast starts. When the group already exists, the passed key goes
     * to offer(), because the stored group keeps its own key. Values in a group act as a stack:
     * get and removeLast take the most recently put one, so put(k, a), put(k, b), get(k) returns
     * b.
     */
    fun put(key: PoolKey, value: Any?) {
        val entries = secondary as HashMap<PoolKey, GroupEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = GroupEntry(key)
            entry.prev = entry
            // Link the new group in just before the head
            val head = primary as GroupEntry
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            entry.prev.next = entry
            entries[key] = entry
        } else {
            key.offer()
        }
        // Created lazily, because groups made by get start with no values list.
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    /**
     * Clears bit 1 of the holder's record and keeps bits 4 and 8. Unknown holders are ignored.
     */
    fun reset(holder: ItemHolder) {
        val record = (primary as IndexedArrayMap).get(holder) as ViewRecord? ?: return
        record.flags = record.flags and 1.inv()
    }

    /**
     * Removes one value, walking backwards from the tail, the end farthest from where get moves
     * groups. The first group holding a value loses its last one. Groups found empty are unlinked,
     * dropped from the lookup, and have their key handed to offer(). Returns null when only the
     * head remains. Example: an empty tail group preceded by a group holding [a, b] returns b and
     * removes the empty group.
     */
    fun removeLast(): Any? {
        val head = primary as GroupEntry
        var last = head.prev
        while (true) {
            if (last.equals(head)) {
                return null
            }
            val values = last.values
            var size = if (values != null) values.size else 0
            var removed: Any? = null
            if (size > 0) {
                size--
                removed = last.values.remove(size)
            }
            if (removed != null) {
                return removed
            }
            // Drop the emptied group from the list and the lookup
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            val entries = secondary as HashMap<PoolKey, GroupEntry>
            val key = last.key
            entries.remove(key)
            key.offer()
            // Unlinking leaves last.prev pointing at the previous group, so the walk continues
            // backwards from there.
            last = last.prev
        }
    }

    /**
     * Forgets a holder entirely. The last slot in the long-indexed array holding that exact
     * instance is marked deleted, with compaction left for later through the garbage flag. Then
     * the holder's record is removed and released to the pool. Only one slot is marked, and a
     * holder absent from both structures changes nothing.
     */
    fun resetFcmRegistration(holder: ItemHolder) {
        val holders = secondary as LongIndexedArray
        var i = holders.size() - 1
        while (i >= 0) {
            if (holder !== holders.valueAt(i)) {
                i--
                continue
            }
            val values = holders.values
            val current = values[i]
            val deleted = SparseMarkers.DELETED
            // A slot that is already deleted is left as it is, and garbage is not set again.
            if (current !== deleted) {
                values[i] = deleted
                holders.garbage = true
            }
            break
        }
        val record = (primary as IndexedArrayMap).remove(holder) as ViewRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            ViewRecord.pool.release(record)
        }
    }

    /**
     * Sends at most one record per 30-minute window (1,800,000 ms), and synchronization keeps
     * concurrent callers from both passing the check. The -1 start value always passes. This
     * method only reads the stored timestamp; the listener attached to the log task receives the
     * elapsed time and this holder. Example: last logged at 1,000,000 ms and now 2,500,000 ms
     * gives 1,500,000, so nothing is sent.
     */
    @Synchronized
    fun reportStats(requestId: Int, termCount: Long, candidatesSize: Long) {
        val lastLogged = secondary as AtomicLong
        val elapsedMilliseconds = SystemClock.elapsedRealtime()
        if (lastLogged.get() == -1L ||
            elapsedMilliseconds - (secondary as AtomicLong).get() > TimeUnit.MINUTES.toMillis(30L)
        ) {
            val client = primary as TelemetryClient
            val records = Arrays.asList(
                MethodRecord(24335, requestId, 0, termCount, candidatesSize, null, null, 0, -1)
            )
            client.log(TelemetryBatch(0, records)).o(ElapsedTimeListener(1, elapsedMilliseconds, this))
            return
        }
    }

    /**
     * Delegates to the function kept in primary, and fails at the cast if primary holds anything
     * else.
     */
    override fun save(scope: SaveScope, value: Any?): Any? {
        return (primary as (SaveScope, Any?) -> Any?)(scope, value)
    }

    /**
     * Stores post info for the holder and sets bit 8, so removeCallbacks(holder, 8) can return it.
     * A record is taken from the pool on first use, and an existing record keeps its other bits
     * and its pre info.
     */
    fun setCallbacks(holder: ItemHolder, info: ItemInfo?) {
        val records = primary as IndexedArrayMap
        var record = records.get(holder) as ViewRecord?
        if (record == null) {
            record = ViewRecord.obtain()
            records.put(holder, record)
        }
        record.postInfo = info
        record.flags = record.flags or 8
    }

    /**
     * Applies the commands in list order to the buffer in secondary, then snapshots the buffer
     * into a new FieldValue, stores it in primary and returns it. Commands applied before a
     * failure stay applied. On any exception the whole batch is reported with the buffer's length,
     * composition and selection, and the describer receives the command that was being applied.
     */
    fun applyCommands(commands: List<*>): FieldValue {
        var kept: SelectionRange? = null
        var lastCommand: BufferCommand? = null
        try {
            val size = commands.size
            lastCommand = null
            for (i in 0 until size) {
                // Assigned before applyTo, so after a failure it holds the command that threw.
                lastCommand = commands[i] as BufferCommand
                lastCommand.applyTo(secondary as TextBuffer)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val length = (secondary as TextBuffer).content.length()
            val composition = (secondary as TextBuffer).composition().toString()
            val buffer = secondary as TextBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + SelectionRange.describe(RangePacking.pack(buffer.selectionStart, buffer.selectionEnd)) +
                    "):"
            )
            builder.append('\n')
            commands.joinTo(
                builder,
                "\n",
                transform = CommandDescriber(lastCommand, 24, this) as (Any?) -> CharSequence
            )
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = secondary as TextBuffer
        val text = StyledText(buffer.content.toString(), null, 6)
        val current = secondary as TextBuffer
        val packed = RangePacking.pack(current.selectionStart, current.selectionEnd)
        val range = SelectionRange(packed)
        // Keep a reversed selection reversed
        if (!SelectionRange.isReversed((primary as FieldValue).selection)) {
            kept = range
        }
        // Example: with a reversed previous selection and a buffer range of 2 to 5, the result
        // packs as (5, 2). Otherwise the buffer's own start and end are kept.
        val selection = if (kept != null) {
            kept.packed
        } else {
            RangePacking.pack(SelectionRange.max(packed), SelectionRange.min(packed))
        }
        val composition = (secondary as TextBuffer).composition()
        val value = FieldValue(text, selection, composition)
        primary = value
        return value
    }

    fun dispatchWithoutCallback(onlyRecursive: Boolean) {
        val parent = (secondary as FragmentManager).x
        if (parent != null) {
            parent.y().n.dispatchWithoutCallback(true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            val callbacks = holder.a
        }
    }

    /**
     * Like the other dispatch methods, it first forwards to the parent manager's holder, when
     * there is one, with onlyRecursive true, so the event reaches the topmost manager's listeners
     * first. It then runs its own listeners. When onlyRecursive is true, it skips entries whose b
     * field is false.
     */
    fun dispatchToCallbackA(fragment: Fragment, onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val activity = manager.v.b
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchToCallbackA(fragment, true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            holder.a.a(manager, fragment, activity)
        }
    }

    fun dispatchToCallbackB(fragment: Fragment, state: Bundle?, onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchToCallbackB(fragment, state, true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            holder.a.b(manager, fragment)
        }
    }

    fun dispatchToCallbackC(fragment: Fragment, onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchToCallbackC(fragment, true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            holder.a.c(manager, fragment)
        }
    }

    fun dispatchToCallbackD(fragment: Fragment, onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchToCallbackD(fragment, true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            holder.a.d(manager, fragment)
        }
    }

    fun dispatchToCallbackE(fragment: Fragment, onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchToCallbackE(fragment, true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            holder.a.e(manager, fragment)
        }
    }

    fun dispatchHostWithoutCallback(onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val activity = manager.v.b
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchHostWithoutCallback(true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            val callbacks = holder.a
        }
    }

    /**
     * Routes the call through the executor in secondary. With no executor, the call is returned
     * unchanged.
     */
    override fun adapt(call: RemoteCall): Any? {
        val executor = secondary as Executor?
        return if (executor != null) ExecutorRemoteCall(executor, call) else call
    }

    fun dispatchSilently(onlyRecursive: Boolean) {
        val parent = (secondary as FragmentManager).x
        if (parent != null) {
            parent.y().n.dispatchSilently(true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            val callbacks = holder.a
        }
    }

    override fun getType(): Type {
        return primary as Type
    }

    /**
     * Replaces the task only when it passes m() and its i() result is a Bundle holding the
     * google.messenger key. In that case the Bundle in secondary is sent through the rpc and the
     * chained task is returned. Otherwise, including when i() is null, the original task comes
     * back.
     */
    override fun extractTask(originalTask: Task<*>): Any? {
        var task: Task<*> = originalTask
        val rpc = primary as MessengerRpc
        if (task.m()) {
            val extras = task.i() as Bundle?
            if (extras != null && extras.containsKey("google.messenger")) {
                task = rpc.send(secondary as Bundle).n(InlineExecutor.INSTANCE, ResultContinuation.INSTANCE)
            }
        }
        return task
    }

    fun dispatchToCallbackF(fragment: Fragment, onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchToCallbackF(fragment, true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            holder.a.f(manager, fragment)
        }
    }

    /**
     * Unlike most dispatch methods, this one passes the saved-state Bundle to its own listeners as
     * well as to the ancestors.
     */
    fun dispatchToCallbackG(fragment: Fragment, state: Bundle?, onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchToCallbackG(fragment, state, true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            holder.a.g(manager, fragment, state)
        }
    }

    fun dispatchToCallbackH(fragment: Fragment, onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchToCallbackH(fragment, true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            holder.a.h(manager, fragment)
        }
    }

    fun dispatchToCallbackI(fragment: Fragment, onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchToCallbackI(fragment, true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            holder.a.i(manager, fragment)
        }
    }

    fun dispatchToCallbackJ(fragment: Fragment, view: View, state: Bundle?, onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchToCallbackJ(fragment, view, state, true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            holder.a.j(manager, fragment, view)
        }
    }

    fun dispatchToCallbackK(fragment: Fragment, onlyRecursive: Boolean) {
        val manager = secondary as FragmentManager
        val parent = manager.x
        if (parent != null) {
            parent.y().n.dispatchToCallbackK(fragment, true)
        }
        for (holder in primary as CopyOnWriteArrayList<F_2>) {
            if (onlyRecursive && !holder.b) {
                continue
            }
            holder.a.k(manager, fragment)
        }
    }

    /**
     * Only kinds 9, 11, 12 and 27 get a custom form; any other kind uses the default object
     * string. Kind 27 lists groups from the one after the head, so groups moved by get come first,
     * each as {key:count}. Example: two groups give GroupedLinkedMap( {a:2}, {b:0} ), and no
     * groups give GroupedLinkedMap(  ).
     */
    override fun toString(): String {
        when (this.kind) {
            9 -> return KeysetInfo.describe(primary as KeysetProto).toString()
            11 -> return "Bounds{lower=" + primary + " upper=" + secondary + "}"
            12 -> return "ImageSize{width=" + primary + ", height=" + secondary + "}"
            27 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = primary as GroupEntry
                var current = head.next
                var hasEntries = false
                while (!current.equals(head)) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(if (values != null) values.size else 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) { // delete the last ", ".
                    builder.delete(builder.length - 2, builder.length)
                }
                return builder.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Logs only when the stored tag is loggable at level 6, which is Log.ERROR. The logTag
     * argument is used for output, not for this check. A non-null prefix is prepended with no
     * separator, so prefix "[net] " and message "down" log "[net] down".
     */
    fun logError(logTag: String, message: String, error: Exception?) {
        if (Log.isLoggable(primary as String, 6)) {
            val prefix = secondary as String?
            Logs.error(logTag, if (prefix != null) prefix + message else message, error)
        }
    }

    /**
     * Returns and removes the most recently put value for key, or null when the group is new or
     * empty. Either way the group moves to just after the head, so a key looked up without values
     * still gets a group, which removeLast later drops. An existing group hands the lookup key to
     * offer().
     */
    fun get(key: PoolKey): Any? {
        val entries = secondary as HashMap<PoolKey, GroupEntry>
        var entry = entries[key]
        if (entry == null) {
            entry = GroupEntry(key)
            entries[key] = entry
        } else {
            key.offer()
        }
        // Move the group right after the head
        val prev = entry.prev
        prev.next = entry.next
        entry.next.prev = prev
        val head = primary as GroupEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        var size = if (values != null) values.size else 0
        val removed: Any?
        if (size > 0) {
            size--
            removed = entry.values.remove(size)
        } else {
            removed = null
        }
        return removed
    }

    /**
     * Converts a thread-to-stack map into protocol threads, and returns null for an empty map. The
     * calling thread is added to the caller's map when missing, so a non-empty result always
     * includes it. A thread is marked crashed when it is the calling thread and skipCurrentThread
     * is false, or when its id is in crashedThreadIds. Stack traces are attached as snapshots only
     * when the options enable them and the factory yields a non-empty frame list.
     */
    fun collectThreads(
        threads: MutableMap<Thread, Array<StackTraceElement>>,
        crashedThreadIds: ArrayList<Long>?,
        skipCurrentThread: Boolean
    ): ArrayList<io.sentry.protocol.SentryThread>? {
        val currentThread = Thread.currentThread()
        val result: ArrayList<io.sentry.protocol.SentryThread>?
        if (!threads.isEmpty()) {
            result = ArrayList()
            if (!threads.containsKey(currentThread)) {
                threads[currentThread] = currentThread.stackTrace
            }
            for (entry in threads.entries) {
                val key = entry.key
                val crashed = key === currentThread && !skipCurrentThread ||
                    crashedThreadIds != null && crashedThreadIds.contains(key.id)
                val frames = entry.value
                val thread = entry.key
                val sentryThread = io.sentry.protocol.SentryThread()
                sentryThread.name = thread.name
                sentryThread.priority = thread.priority
                sentryThread.id = thread.id
                sentryThread.setDaemon(thread.isDaemon)
                sentryThread.state = thread.state.name
                sentryThread.setCrashed(crashed)
                val stackFrames = (primary as StackFrameFactory).frames(frames, false)
                if ((secondary as SentryOptions).isAttachStacktrace && stackFrames != null && !stackFrames.isEmpty()) {
                    val stackTrace = io.sentry.protocol.SentryStackTrace(stackFrames)
                    stackTrace.snapshot = true
                    sentryThread.stacktrace = stackTrace
                }
                result.add(sentryThread)
            }
        } else {
            result = null
        }
        return result
    }

    /**
     * Reads the node's layoutDelegate through the field found by the logger constructor and
     * returns the bounds of its coordinates. Returns null when that field was not found or the
     * read fails, and read failures are logged at WARNING through the stored logger.
     */
    fun fetchPosition(layoutNode: LayoutElement): Rectangle? {
        val field = secondary as Field?
        if (field != null) {
            try {
                val coordinates = (field.get(layoutNode) as LayoutDelegate).coordinates()
                return LayoutBounds.boundsOf(coordinates)
            } catch (e: Exception) {
                val level = SentryLevel.WARNING
                (primary as ILogger).log(level, "Could not fetch position for LayoutNode", e)
                return null
            }
        }
        return null
    }

    /**
     * Current value of the state created by the node-and-snapshot constructor. The cast fails for
     * any other kind.
     */
    fun snapshot(): LayoutSnapshot {
        return (secondary as ObservableState).value as LayoutSnapshot
    }
}
