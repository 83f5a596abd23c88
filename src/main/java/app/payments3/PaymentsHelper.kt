/*
 * Bundles several unrelated jobs into one class. The `type` field records which job an instance
 * does, and the four untyped slots `first` to `fourth` are read differently for each job. The jobs
 * are: resolving class and annotation metadata, holding back duplicate network requests by cache
 * key, timing on-screen messages on the main looper, decrypting AES-GCM stream segments, driving
 * Venmo and PayPal payment steps, deleting a nonce over GraphQL, rendering markup into spans and
 * building analytics payloads. Each constructor fills the slots for one job, and each method casts
 * them to the types its job needs. A method called on an instance built for another job therefore
 * fails with a ClassCastException. Some calls must come in order: initDecrypt before
 * decryptWithGcm, and holdIfInFlight before finishRequest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.payments3

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.adapter.text.AnnotationLoader
import app.adapter.text.RawResourceReaderKt
import app.annotations.AnnotationDescriptor
import app.auth.Authorization
import app.blocks.InlineContext
import app.callbacks.HandlerCallback
import app.checkout.PayPalLauncher
import app.claim.ResponseLambda
import app.collections.CompactLists
import app.common.RenderContext
import app.common.SharedContext
import app.config.VisitorState
import app.constants.AnnotationValue
import app.constants.ClassLiteral
import app.constants.ClassLiteralValue
import app.constants.EnumValue
import app.constants.TypedArrayValue
import app.crypto.CipherFactory
import app.crypto.Hkdf
import app.crypto.SegmentDecrypter
import app.crypto.StreamingCipherParams
import app.db.DatabaseBuilder
import app.descriptorimpl.ClassSource
import app.descriptorimpl.ValueParameterDescriptor
import app.descriptorimpl.ValueParameterDescriptorImpl
import app.descriptors.ClassDescriptor
import app.descriptors.ClassRequest
import app.descriptors.DeclarationDescriptor
import app.descriptors.Function0Lambda
import app.descriptors.ModuleDescriptor
import app.descriptors.SourceElement
import app.deserialization.ClassData
import app.deserialization.ClassDataFinder
import app.dispatch.ClientHolder
import app.dispatch.Failures
import app.dispatch.MetadataBuilder
import app.dispatch.SpanRegistry
import app.executor.TaskExecutor
import app.http.HttpHandler
import app.inline.BlockParser
import ui.semantics.DispatchLambda
import app.lifecycle.CompletionCallback
import app.messages.MessageCallback
import app.messages.MessageController
import app.messages.MessageRecord
import app.metadata.MetadataVersion
import app.names.ClassId
import app.names.Name
import app.network.NetworkDispatcher
import app.network.NetworkLog
import app.network.NetworkRequest
import app.nodes.Node
import app.parser.DocumentParser
import app.parser.InlineParser
import app.proto.ClassProto
import app.proto.PackageProto
import app.queue.QueueSupport
import app.render.RenderPlugin
import app.render.RenderedText
import app.render.SpanEntry
import app.render.SpannableBuilder
import app.resolve.ParameterLookup
import app.session.MessageConsumer
import app.storage.LockingStorageManager
import app.storage.MemoizedFunction
import app.storage.StorageManager
import app.support.AnnotationArgumentCollector
import app.support.ChannelFactory
import app.support.NameResolverUtils
import app.theme.ParserOptions
import app.visitors.ArgumentVisitor
import app.visitors.ArrayArgumentVisitor
import androidx.work.WorkManager
import com.braintreepayments.api.AnalyticsDatabase
import com.braintreepayments.api.D0_2
import com.braintreepayments.api.F_2
import com.braintreepayments.api.I_2
import com.braintreepayments.api.L_2
import com.braintreepayments.api.O_2
import com.braintreepayments.api.P1_2
import com.braintreepayments.api.R1_2
import com.braintreepayments.api.V0_2
import com.braintreepayments.api.W0_2
import com.braintreepayments.api.ClientToken
import com.braintreepayments.api.Y_2
import com.braintreepayments.api.Z0_2
import com.braintreepayments.api.a0_2
import com.braintreepayments.api.f0_2
import com.braintreepayments.api.h0_2
import com.braintreepayments.api.h_2
import com.braintreepayments.api.p_2
import com.braintreepayments.api.x0_2
import com.google.firebase.messaging.r_2
import coroutines.core.CoroutineJob
import kotlinx.coroutines.CoroutineScope
import coroutines.core.JobKey
import io.sentry.internal.debugmeta.c_2
import io.sentry.m1_2
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.PriorityBlockingQueue
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PaymentsHelper : ArrayArgumentVisitor, SegmentDecrypter, p_2, a0_2, ClassDataFinder {
    /**
     * Job tag set by the constructor; the values used here are 0, 1, 6, 7, 8, 9, 10, 14, 15, 17
     * and 19, and only `l` branches on it at run time.
     */
    @JvmField var type: Int = 0
    /**
     * The four generic slots; what each holds depends entirely on the constructor used, so any
     * change to a constructor's assignments must be matched in every method that casts these
     * slots.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null

    /**
     * Sets only the tag and leaves all four slots null; getInstance2 uses this form and fills the
     * slots afterwards.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Stores the four values as given; the caller must pass them in the order the chosen job's
     * methods expect.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Same result as the previous constructor but with `fourth` passed first; `flag` is not
     * stored.
     */
    constructor(fourth: Any?, first: Any?, second: Any?, third: Any?, type: Int, flag: Boolean) {
        this.type = type
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Delegates with isMorph false, so `third` ends up false whenever sReportsLemma is non-null.
     */
    constructor(sReportsLemma: Boolean?, sAlternativeReportsCount: Double?) : this(sReportsLemma, sAlternativeReportsCount, false, null)

    /**
     * Descriptor-factory job: keeps the storage manager and module, and creates two memoized
     * functions indexed 0 and 1 over this instance.
     */
    constructor(storageManager: StorageManager, module: ModuleDescriptor) {
        type = 1
        first = storageManager
        second = module
        // Requires a LockingStorageManager, since only that type offers createMemoizedFunction
        // here.
        val lockingManager = storageManager as LockingStorageManager
        third = lockingManager.createMemoizedFunction(Function0Lambda(this, 0))
        fourth = lockingManager.createMemoizedFunction(Function0Lambda(this, 1))
    }

    /**
     * Package-fragment job: keeps the name resolver, metadata version and class source for
     * findClassData, and indexes the package's class protos by class id.
     */
    constructor(proto: PackageProto, nameResolver: m1_2, metadataVersion: MetadataVersion, classSource: ClassSource) {
        type = 17
        first = nameResolver
        second = metadataVersion
        third = classSource
        // Classes of the package fragment, keyed by their class id
        fourth = proto.classes.associateBy { classProto: ClassProto ->
            NameResolverUtils.classIdOf(first as m1_2, classProto.nameIndex)
        }
    }

    /**
     * Analytics job: stores an HTTP handler, the shared AnalyticsDatabase, the WorkManager and a
     * device helper in the four slots.
     */
    constructor(context: Context) {
        type = 9
        val httpClient = HttpHandler(23)
        // AnalyticsDatabase.k is the lock and AnalyticsDatabase.l the shared instance; the field
        // is checked once without the lock and again inside it, so at most one database is built
        // even when constructors race.
        val lock = AnalyticsDatabase.k
        val appContext = context.applicationContext
        var analyticsDb = AnalyticsDatabase.l
        if (analyticsDb == null) {
            synchronized(lock) {
                analyticsDb = AnalyticsDatabase.l
                if (analyticsDb == null) {
                    val ctx: Context = appContext.applicationContext
                    // The database is built from the application context so it is not tied to the
                    // caller's activity.
                    val database = DatabaseBuilder(ctx, AnalyticsDatabase::class.java, "analytics_database").build()
                    analyticsDb = database as AnalyticsDatabase
                    AnalyticsDatabase.l = analyticsDb
                }
            }
        }
        val workManager = WorkManager.getInstance(context.applicationContext)
        val deviceInspector = x0_2(3)
        first = httpClient
        second = analyticsDb
        third = workManager
        fourth = deviceInspector
    }

    /**
     * Flag-combining job: `third` is true only when both isOptional and isMorph are true; both
     * must be non-null or the `!!` throws.
     */
    constructor(
        isOptional: Boolean?,
        sLemmaOptional: Double?,
        isMorph: Boolean?,
        sMorphOptional: Double?
    ) {
        type = 15
        first = isOptional
        second = sLemmaOptional
        third = isOptional!! && isMorph!!
        fourth = sMorphOptional
    }

    /**
     * Message-consumer job: holds the scope, the consumer, an unbounded channel and a queue
     * helper; a completion handler is attached only if the scope's context carries a job.
     */
    constructor(scope: CoroutineScope, onComplete: CompletionCallback, consumeMessage: MessageConsumer) {
        type = 14
        this.first = scope
        this.second = consumeMessage
        third = ChannelFactory.create(Int.MAX_VALUE, 6, null)
        fourth = QueueSupport(28)
        (scope.coroutineContext.get(JobKey) as CoroutineJob?)?.invokeOnCompletion(
            DispatchLambda(
                onComplete,
                29,
                this
            )
        )
    }

    /**
     * Request-coalescing job: `first` maps each cache key to null while one request is in flight,
     * or to the list of requests waiting behind it.
     */
    constructor(dispatcher: NetworkDispatcher?, queue: PriorityBlockingQueue<*>?, responseDelivery: QueueSupport?) {
        type = 6
        first = HashMap<String, MutableList<NetworkRequest>?>()
        second = responseDelivery
        third = dispatcher
        fourth = queue
    }

    /**
     * Tag 19 builds the message controller: `first` is the lock object and `second` a Handler on
     * the main looper. Any other tag gets three empty lists plus the parser defaults.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            19 -> {
                first = Any()
                second = Handler(Looper.getMainLooper(), HandlerCallback(2, this))
            }
            else -> {
                first = ArrayList<Any?>()
                second = ArrayList<Any?>()
                third = ArrayList<Any?>()
                fourth = DocumentParser.DEFAULTS
            }
        }
    }

    /**
     * Array-argument job: `first` collects the elements as they are visited; applyElements later
     * hands them to the parent collector under `name`.
     */
    constructor(loader: AnnotationLoader?, name: Name?, parent: AnnotationArgumentCollector?) {
        type = 7
        second = loader
        third = name
        fourth = parent
        first = ArrayList<Any?>()
    }

    /**
     * Decrypter job: only the stream parameters are set here; key, cipher and nonce prefix are
     * filled by initDecrypt.
     */
    constructor(params: StreamingCipherParams?) {
        type = 8
        fourth = params
    }

    /**
     * Looks the id up in the map built by the package constructor and returns null for a class not
     * in that package; the source element comes from invoking the class source with the same id.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val classProto = (fourth as LinkedHashMap<*, *>)[classId] as ClassProto? ?: return null
        val sourceElement = (third as ClassSource).invoke(classId) as SourceElement
        val nameResolver = first as m1_2
        val metadataVersion = second as MetadataVersion
        return ClassData(nameResolver, classProto, metadataVersion, sourceElement)
    }

    /**
     * Each add method appends one wrapped value to `first` in visit order; that order is the
     * element order applyElements later writes.
     */
    override fun addEnumEntry(enumClassId: ClassId, enumEntryName: Name) {
        (first as ArrayList<Any?>).add(EnumValue(enumClassId, enumEntryName))
    }

    /**
     * The value is converted through the loader in `second`, using the argument name in `third`.
     */
    override fun addConstantValue(value: Any?) {
        (first as ArrayList<Any?>).add(
            AnnotationLoader.createConstantValue(second as AnnotationLoader?, third as Name?, value)
        )
    }

    /**
     * Returns false and does nothing when the record's callback is gone. Otherwise it drops any
     * pending timeout posted for the record, then asks the callback's target to dismiss.
     */
    fun dispatchDismiss(record: MessageRecord, event: Int): Boolean {
        val callback = record.callback.get() as MessageCallback?
        if (callback != null) {
            (second as Handler).removeCallbacksAndMessages(record)
            // What 1 carries the dismiss event in arg1; processNextPending uses what 0 for
            // showing.
            val handler = MessageController.HANDLER
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.target))
            return true
        }
        return false
    }

    /**
     * Receives the fetched configuration and either fails the Venmo request with an event logged,
     * or sends the payment-context GraphQL mutation.
     */
    override fun b(configuration: Y_2?, error: Exception?) {
        val promise = first as h0_2
        val venmo = fourth as SharedContext
        if (configuration == null) {
            promise.f(error)
            (venmo.client as F_2).d("pay-with-venmo.app-switch.failed", venmo.contextId as String?)
            return
        }
        val venmoRequest = second as R1_2
        // Validation order matters: the "not enabled" check runs after the install check and
        // overwrites its message, so a disabled configuration always reports "Venmo is not
        // enabled".
        var validationError: String?
        if (!venmoRequest.m && !(venmo.deviceInspector as x0_2).j(third as FragmentActivity?)) {
            validationError = "Venmo is not installed"
        } else {
            validationError = null
        }
        if (!configuration.j) {
            validationError = "Venmo is not enabled"
        }

        if (validationError != null) {
            promise.f(com.braintreepayments.api.l(validationError, null))
            (venmo.client as F_2).d("pay-with-venmo.app-switch.failed", venmo.contextId as String?)
            return
        }
        // Reads as (!d && !e) || w. For example, a request asking for the shipping address (d
        // true) goes ahead only when configuration.w is true; otherwise it falls through to the
        // ECD error at the end.
        if (!venmoRequest.d && !venmoRequest.e || configuration.w) {
            // An empty merchant profile id on the request falls back to the one in the
            // configuration.
            var merchantProfileId = venmoRequest.b
            if (TextUtils.isEmpty(merchantProfileId)) {
                merchantProfileId = configuration.v
            }
            val apiClient = venmo.apiClient as O_2
            val cb = com.braintreepayments.api.k(
                this,
                configuration,
                merchantProfileId,
                22,
                false
            )
            val braintreeClient = apiClient.a
            val params = JSONObject()
            try {
                params.put(
                    "query",
                    "mutation CreateVenmoPaymentContext(\$input: CreateVenmoPaymentContextInput!) { createVenmoPaymentContext(input: \$input) { venmoPaymentContext { id } } }"
                )
                val input = JSONObject()
                val paymentMethodUsage = venmoRequest.n
                val lineItems = venmoRequest.k as ArrayList<P1_2>
                // paymentMethodUsage 1 maps to SINGLE_USE and 2 to MULTI_USE; any other value puts
                // null, which org.json treats as removing the key.
                input.put(
                    "paymentMethodUsage",
                    if (paymentMethodUsage != 1) (if (paymentMethodUsage != 2) null else "MULTI_USE") else "SINGLE_USE"
                )
                input.put("merchantProfileId", merchantProfileId)
                input.put("customerClient", "MOBILE_APP")
                input.put("intent", "CONTINUE")
                // Booleans are sent as the strings "true" or "false", not as JSON booleans.
                input.put("isFinalAmount", venmoRequest.l.toString())
                val paysheetDetails = JSONObject()
                paysheetDetails.put("collectCustomerShippingAddress", venmoRequest.d.toString())
                paysheetDetails.put("collectCustomerBillingAddress", venmoRequest.e.toString())
                val transactionDetails = JSONObject()
                transactionDetails.put("subTotalAmount", venmoRequest.g)
                transactionDetails.put("discountAmount", venmoRequest.h)
                transactionDetails.put("taxAmount", venmoRequest.i)
                transactionDetails.put("shippingAmount", venmoRequest.j)
                transactionDetails.put("totalAmount", venmoRequest.f)
                if (!lineItems.isEmpty()) {
                    val lineItemsArray = JSONArray()
                    for (lineItem in lineItems) {
                        val amount = lineItem.g
                        // Mutates the request's own line items: a missing or empty amount becomes
                        // "0" before each item is serialized.
                        if (amount == null || amount == "") {
                            lineItem.g = "0"
                        }
                        lineItemsArray.put(lineItem.a())
                    }
                    transactionDetails.put("lineItems", lineItemsArray)
                }
                // Amount fields put with a null value are left out, so transactionDetails is
                // attached only when at least one amount or line item is present.
                if (transactionDetails.length() > 0) {
                    paysheetDetails.put("transactionDetails", transactionDetails)
                }
                input.put("paysheetDetails", paysheetDetails)
                // putOpt skips the display name when it is null.
                input.putOpt("displayName", venmoRequest.c)
                val variables = JSONObject()
                variables.put("input", input)
                params.put("variables", variables)
                val metadataBuilder = MetadataBuilder(22)
                metadataBuilder.sessionId(braintreeClient.c)
                metadataBuilder.integration(braintreeClient.b)
                metadataBuilder.finish()
                params.put("clientSdkMetadata", metadataBuilder.json as JSONObject)
            } catch (e: JSONException) {
                cb.c(null, I_2("unexpected error", null))
            }
            // The response goes to the callback `cb` built above, which carries this instance, the
            // configuration and the chosen merchant profile id.
            braintreeClient.e(params.toString(), HttpHandler(25, cb))
            return
        }
        promise.f(I_2("Cannot collect customer data when ECD is disabled. Enable this feature in the Control Panel to collect this data.", null))
        (venmo.client as F_2).d("pay-with-venmo.app-switch.failed", venmo.contextId as String?)
    }

    /**
     * Reads the stream header and prepares the per-stream key and cipher; it must run before any
     * decryptWithGcm call on this instance, which reads the slots it fills.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun initDecrypt(buffer: ByteBuffer, associatedData: ByteArray) {
        // The buffer must hold exactly the header and nothing more.
        if (buffer.remaining() != (fourth as StreamingCipherParams).headerLength()) {
            throw InvalidAlgorithmParameterException("Invalid header length")
        }
        // The first header byte must repeat the header length.
        if (buffer.get().toInt() != (fourth as StreamingCipherParams).headerLength()) {
            throw GeneralSecurityException("Invalid ciphertext")
        }
        // After the length byte, the header holds a salt of keySizeInBytes bytes and then 7 bytes
        // kept in `third` as the nonce prefix for every segment.
        third = ByteArray(7)
        val salt = ByteArray((fourth as StreamingCipherParams).keySizeInBytes)
        buffer.get(salt)
        buffer.get(third as ByteArray)
        val params = fourth as StreamingCipherParams
        val keyMaterial = params.keyMaterial
        val keySize = params.keySizeInBytes
        // The AES key is derived by HKDF from the stored key material, the header salt and the
        // associated data, producing keySizeInBytes bytes.
        val derivedKey = Hkdf.computeHkdf(params.hkdfAlgorithm, keyMaterial, salt, associatedData, keySize)
        first = SecretKeySpec(derivedKey, "AES")
        // The cipher is only created here; each segment re-initializes it with its own GCM
        // parameters.
        second = CipherFactory.CIPHER.provider.getInstance("AES/GCM/NoPadding") as Cipher
    }

    /**
     * Resolves the descriptor through the memoized function created with index 1 in the
     * descriptor-factory constructor.
     */
    fun createClassDescriptor(classId: ClassId, typeParametersCount: List<*>): ClassDescriptor {
        val request = ClassRequest(classId, typeParametersCount)
        return (fourth as MemoizedFunction).invoke(request) as ClassDescriptor
    }

    /**
     * Starts loading an annotation of the given class with no source element and a fresh problem
     * list, and returns a visitor that wraps the collector, this instance and that list.
     */
    override fun findClassDescriptor(classId: ClassId): ArgumentVisitor {
        val problems = ArrayList<Any?>()
        val noSource = SourceElement.NO_SOURCE
        val visitor: AnnotationArgumentCollector = (second as AnnotationLoader).loadAnnotation(classId, noSource, problems)
        return r_2(visitor, this, problems)
    }

    /**
     * True only when a current record exists and its callback is the very same object passed in;
     * reference identity is used, not equals.
     */
    fun isCurrent(callback: MessageCallback?): Boolean {
        val current = third as MessageRecord?
        return current != null && callback != null && current.callback.get() === callback
    }

    /**
     * Walks up the chain of enclosing instances through `first`, returning true as soon as one
     * level's `second` equals the descriptor, and false once the chain ends with no match.
     */
    fun containsDescriptor(descriptor: DeclarationDescriptor): Boolean {
        if ((second as DeclarationDescriptor?) != descriptor) {
            val parent = first as PaymentsHelper?
            if (parent == null || !parent.containsDescriptor(descriptor)) {
                return false
            }
        }
        return true
    }

    /**
     * Called when a request starts. Returns true if another request with the same cache key is
     * already in flight; in that case the new one is parked. Returns false after marking the key
     * in flight, and the caller then sends the request.
     */
    @Synchronized
    fun holdIfInFlight(request: NetworkRequest): Boolean {
        val key = request.cacheKey()
        val map = first as HashMap<String, MutableList<NetworkRequest>?>
        // A key present with a null value means one request is in flight and none are waiting yet,
        // so the wait list is created here.
        if (map.containsKey(key)) {
            var wl = map[key]
            if (wl == null) wl = ArrayList()
            request.addMarker("waiting-for-response")
            wl.add(request)
            map[key] = wl
            if (NetworkLog.DEBUG) {
                NetworkLog.verbose("Request for cacheKey=%s is in flight, putting on hold.", key)
            }
            return true
        }
        // Marks the key in flight with no waiters and registers this instance as the request's
        // listener, so its completion reaches finishRequest.
        map[key] = null
        synchronized(request.lock) {
            request.listener = this
        }
        if (NetworkLog.DEBUG) {
            NetworkLog.verbose("new request, sending to network %s", key)
        }
        return false
    }

    /**
     * Decrypts one segment in place into `plaintext`; the GCM parameters come from the nonce
     * prefix, the segment number and the last-segment flag, so the segments' numbers must match
     * their positions in the stream.
     */
    @Synchronized
    @Throws(GeneralSecurityException::class)
    override fun decryptWithGcm(
        ciphertext: ByteBuffer,
        segmentNr: Int,
        lastSegment: Boolean,
        plaintext: ByteBuffer
    ) {
        // Cipher.init is called with mode 2, which is Cipher.DECRYPT_MODE, using the key derived
        // in initDecrypt.
        val spec: GCMParameterSpec = StreamingCipherParams.paramsForSegment(third as ByteArray, segmentNr, lastSegment)
        (second as Cipher).init(2, first as SecretKeySpec, spec)
        (second as Cipher).doFinal(ciphertext, plaintext)
    }

    /**
     * Appends a class-literal element to the same list as the enum and constant elements.
     */
    override fun addStringValue(value: ClassLiteral) {
        (first as ArrayList<Any?>).add(ClassLiteralValue(value))
    }

    /**
     * Called when the in-flight request for a key completes; the first waiting request, if any,
     * takes its place and is queued.
     */
    @Synchronized
    override fun finishRequest(request: NetworkRequest) {
        val key = request.cacheKey()
        val map = first as HashMap<String, MutableList<NetworkRequest>?>
        // With no waiters, removing the entry clears the in-flight mark, so the next request with
        // this key goes straight to the network.
        val list = map.remove(key)
        if (list != null && !list.isEmpty()) {
            if (NetworkLog.DEBUG) {
                NetworkLog.debug("%d waiting requests for cacheKey=%s; resend to network", list.size, key)
            }
            // Example: with waiters [A, B], A is sent and the entry becomes [B], so the key stays
            // in flight. With a single waiter the entry becomes an empty list, which also keeps
            // the key in flight until A finishes.
            val next = list.removeAt(0)
            map[key] = list
            synchronized(next.lock) {
                next.listener = this
            }
            // The promoted request is queued only when both a dispatcher and a queue were given;
            // an interrupt while queueing restores the interrupt flag and stops the dispatcher.
            if ((third as NetworkDispatcher?) != null) {
                val queue = fourth as PriorityBlockingQueue<NetworkRequest>?
                if (queue != null) {
                    try {
                        queue.put(next)
                    } catch (e: InterruptedException) {
                        NetworkLog.error("Couldn't add request to queue. %s", e.toString())
                        Thread.currentThread().interrupt()
                        (third as NetworkDispatcher).quit()
                    }
                }
            }
        }
    }

    /**
     * Callback for a fetched authorization. Tag 10 hands a successful result to the object in
     * `fourth`, or passes the error to `first`. Any other tag deletes the nonce in `third`.
     */
    override fun l(authorization: Authorization?, error: I_2?) {
        when (type) {
            10 -> {
                if (authorization != null) (fourth as D0_2).a.b(
                    x0_2(this, 4, authorization)
                ) else (first as h0_2).f(error)
                return
            }
            else -> {
                val nonce = third as Z0_2
                val clientHolder = fourth as ClientHolder
                val isClientToken = authorization is ClientToken
                val callback = first as h0_2
                // Only a ClientToken authorization proceeds; any other kind fails through callback.e
                // without a request being sent.
                if (!isClientToken) {
                    callback.e(
                        null,
                        I_2(
                            "A client token with a customer id must be used to delete a payment method nonce.",
                            null
                        )
                    )
                } else {
                    // Builds a GraphQL request body with clientSdkMetadata, the query text, the
                    // operation name and variables.input.singleUseTokenId set to the nonce's `a`.
                    val params = JSONObject()
                    val vars = JSONObject()
                    val inputObject = JSONObject()
                    try {
                        val clientSdkMetadata = MetadataBuilder(22)
                        val metadata = clientSdkMetadata.json as JSONObject
                        clientSdkMetadata.sessionId((clientHolder.client as F_2).c)
                        // A failure to add the source field is ignored, so the metadata is still
                        // sent without it.
                        try {
                            metadata.put("source", "client")
                        } catch (_: JSONException) {
                        }
                        clientSdkMetadata.integration((clientHolder.client as F_2).b)
                        params.put("clientSdkMetadata", metadata)
                        // The query text is read from a resource through the Context in `second`.
                        // A missing resource, an I/O error or a JSON error each end the call with
                        // the same "Unable to read GraphQL query" error.
                        params.put("query", RawResourceReaderKt.readQuery(second as Context))
                        inputObject.put("singleUseTokenId", nonce.a)
                        vars.put("input", inputObject)
                        params.put("variables", vars)
                        params.put(
                            "operationName",
                            "DeletePaymentMethodFromSingleUseToken"
                        )
                    } catch (e: Resources.NotFoundException) {
                        callback.e(null, I_2("Unable to read GraphQL query", null))
                        return
                    } catch (e: IOException) {
                        callback.e(null, I_2("Unable to read GraphQL query", null))
                        return
                    } catch (e: JSONException) {
                        callback.e(null, I_2("Unable to read GraphQL query", null))
                        return
                    }
                    (clientHolder.client as F_2).e(
                        params.toString(), ResponseLambda(
                            this, callback, nonce, 12
                        )
                    )
                }
                return
            }
        }
    }

    /**
     * Flushes the collected array elements into the parent collector; when `name` is null nothing
     * is written and the elements are discarded.
     */
    override fun applyElements() {
        val elements = first as ArrayList<Any?>
        val parent = fourth as AnnotationArgumentCollector
        val name = third as Name?
        if (name != null) {
            // When the annotation class has a parameter with this name, the elements are compacted
            // and stored as one typed array argument under that name, replacing any earlier value.
            val parameter: ValueParameterDescriptor? =
                ParameterLookup.findValueParameter(name, parent.annotationClass as ClassDescriptor?)
            if (parameter != null) {
                val arguments = parent.arguments as HashMap<Name, Any?>
                val values = CompactLists.compact(elements)
                val parameterType = (parameter as ValueParameterDescriptorImpl).type
                arguments[name] = TypedArrayValue(values, parameterType)
            } else if ((parent.loader as AnnotationLoader).isContainerAnnotation(parent.annotationClassId as ClassId) &&
                name.asString() == "value"
            ) {
                // No such parameter: if the parent is a container annotation and the argument is
                // "value", each nested annotation is added to the parent's result list as a
                // standalone annotation; elements of other kinds are dropped.
                val annotationValues = ArrayList<AnnotationValue>()
                for (element in elements) {
                    if (element is AnnotationValue) annotationValues.add(element)
                }
                val resultList = parent.result as MutableList<AnnotationDescriptor>
                for (annotationValue in annotationValues) {
                    resultList.add(annotationValue.value as AnnotationDescriptor)
                }
            }
        }
    }

    /**
     * Finishes a PayPal browser switch: a null result passes the error on; otherwise it logs the
     * started event, launches the switch, and resolves with null or with the exception the launch
     * threw.
     */
    fun onBrowserSwitchResult(result: r_2?, error: Exception?) {
        val promise = third as h0_2
        if (result != null) {
            // A W0_2 request in `first` selects the billing-agreement event names; any other
            // selects the single-payment ones.
            val eventPrefix: String =
                if ((first as V0_2?) is W0_2) "paypal.billing-agreement" else "paypal.single-payment"
            val paypalInternalClient = fourth as PayPalLauncher
            (paypalInternalClient.client as F_2).d(
                "$eventPrefix.browser-switch.started",
                paypalInternalClient.contextId as String?
            )
            try {
                PayPalLauncher.launch(paypalInternalClient, second as FragmentActivity?, result)
                promise.f(null)
            } catch (jsonException: JSONException) {
                promise.f(jsonException)
            } catch (notFoundException: L_2) {
                promise.f(notFoundException)
            }
        } else {
            promise.f(error)
        }
    }

    /**
     * Pause a message so it won't be fired until it is resumed.
     */
    fun pauseMessage(callback: MessageCallback?) {
        // Only the current record can be paused, and pausing twice is a no-op; the pending timeout
        // is removed so it does not fire while paused.
        synchronized(first!!) {
            if (isCurrent(callback)) {
                val cur = third as MessageRecord
                if (!cur.paused) {
                    cur.paused = true
                    (second as Handler).removeCallbacksAndMessages(cur)
                }
            }
        }
    }

    /**
     * Resuming reschedules with the record's full duration, so time elapsed before the pause is
     * not subtracted.
     */
    fun resumeMessage(callback: MessageCallback?) {
        synchronized(first!!) {
            if (isCurrent(callback)) {
                val cur = third as MessageRecord
                if (cur.paused) {
                    cur.paused = false
                    scheduleMessage(cur)
                }
            }
        }
    }

    /**
     * Schedules the timeout message for the given record.
     */
    fun scheduleMessage(record: MessageRecord) {
        // Delay rules: -2 is never scheduled, -1 becomes 1500 ms, 0 or any other negative becomes
        // 2750 ms, and positive values are used as given; for example, a duration of 0 fires after
        // 2750 ms.
        var delay: Long = record.duration.toLong()
        if (delay == -2L) {
            // A duration of -2 is never scheduled
            return
        }
        if (delay <= 0) {
            delay = (if (delay == -1L) 1500 else 2750).toLong()
        }
        val handler = second as Handler
        // Removing earlier messages for the record first keeps at most one timeout pending per
        // record, so rescheduling restarts the delay instead of adding a second one.
        handler.removeCallbacksAndMessages(record)
        val m = Message.obtain(handler, 0 /* what */, record)
        handler.sendMessageDelayed(m, delay)
    }

    /**
     * Renders [string] and sets the result on [view].
     */
    fun setSpannedText(view: TextView, string: String?) {
        // Plugins in `fourth` see the spannable before it is set and the view after, in list
        // order; `first` supplies the buffer type.
        val spannable: SpannableStringBuilder = renderSpannable(string)
        val plugins = fourth as List<RenderPlugin>
        for (plugin in plugins) {
            plugin.beforeSetText(view, spannable)
        }
        view.setText(spannable, first as TextView.BufferType)
        for (plugin in plugins) {
            plugin.afterSetText(view)
        }
    }

    /**
     * Promotes the pending record to current and asks its callback's target to show it; if the
     * callback is gone, current is cleared again, and the pending slot is emptied either way.
     */
    fun processNextPending() {
        val pending = fourth as MessageRecord?
        if (pending != null) {
            third = pending
            fourth = null
            val callback = pending.callback.get() as MessageCallback?
            if (callback != null) {
                val handler = MessageController.HANDLER
                handler.sendMessage(handler.obtainMessage(0, callback.target))
            } else {
                third = null
            }
        }
    }

    /**
     * Parses the input line by line, parses inlines for each block, renders the document through
     * the node handlers and plugins, and copies the collected spans onto the text.
     */
    fun renderSpannable(input: String?): SpannableStringBuilder {
        val plugins = fourth as List<RenderPlugin>

        val renderContext = second as RenderContext
        // The null check runs before any parsing, so a null input throws before the parser is
        // created.
        if (input == null) {
            throw NullPointerException("input must not be null")
        }
        val blockFactories = renderContext.primary as ArrayList<Any?>
        val inlineFactories = renderContext.secondary as ArrayList<Any?>
        val appearanceMapping = renderContext.state as ParserOptions
        val parser = DocumentParser(blockFactories, appearanceMapping, inlineFactories)

        // Splits on "\n", "\r" or "\r\n", treating the pair as one break. For example, "a\r\nb"
        // yields the lines "a" and "b".
        var tokenStart = 0
        while (true) {
            val n = input.length
            var lf = tokenStart
            while (lf < n) {
                val c: Char = input[lf]
                if (c == '\n' || c == '\r') break
                lf++
            }
            // No break remains, so the rest of the input is the last line; the whole input is
            // parsed before any inline parsing starts.
            if (lf == n) {
                // A trailing segment is parsed only when characters remain: for "a\n", tokenStart
                // reaches 2, equal to the length, so no empty last line is added; an empty input
                // parses nothing.
                if (input.length > 0 && (tokenStart == 0 || tokenStart < input.length)) {
                    parser.parseLine(input.substring(tokenStart))
                }

                // Finalizing the root closes all open blocks, so the block parser list is complete
                // before inline parsing.
                parser.finalizeBlock(parser.rootBlock)

                val definitionMap = parser.definitionMap
                val definitionList = parser.definitionList
                val inlineContext = InlineContext(definitionList, definitionMap)
                val inlineParser = InlineParser(inlineContext)
                // Inline parsing needs the link definitions gathered while the blocks were parsed,
                // so it can only run after every line has been read.
                val iterator = parser.blockParsers.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as BlockParser).parseInlines(inlineParser)
                }

                val document = parser.rootParser.block as Node

                // Any entry in the extras list makes rendering throw here, before the plugins'
                // beforeRender hooks run.
                val postProcessors = (renderContext.extras as ArrayList<*>).iterator()
                if (postProcessors.hasNext()) {
                    throw Failures.unsupported(postProcessors)
                }
                for (plugin in plugins) {
                    plugin.beforeRender()
                }

                // The render configuration in `third` supplies the node-handler map, taken as a
                // read-only copy view, and the shared context for the visitor.
                val renderConfig = third as c_2
                val spanRegistry = SpanRegistry(7)
                val handlerHolder = renderConfig.b as HttpHandler
                val visitorState = VisitorState(5)
                val spannableBuilder = SpannableBuilder()
                val nodeHandlers = Collections.unmodifiableMap(handlerHolder.handlers as HashMap<*, *>)
                val shared = renderConfig.c as SharedContext
                val visitor = RenderContext(shared, spanRegistry, spannableBuilder, nodeHandlers, visitorState)
                visitor.visit(document)
                // Run span callbacks
                for (plugin in plugins) {
                    plugin.afterRender(visitor)
                }
                val text = visitor.state as SpannableBuilder
                val builder: SpannableStringBuilder = RenderedText(text.text)
                // Each recorded span is applied with its stored start, end and flags, in the order
                // it was queued.
                for (span in text.spans as ArrayDeque<SpanEntry>) {
                    builder.setSpan(span.what, span.start, span.end, span.flags)
                }
                // If rendering produced no text but the input was not empty, the plain input is
                // returned without spans so the view never goes blank.
                if (TextUtils.isEmpty(builder) && !TextUtils.isEmpty(input)) {
                    return SpannableStringBuilder(input)
                } else {
                    return builder
                }
            }
            parser.parseLine(input.substring(tokenStart, lf))
            var next = lf + 1
            val c = input[lf]
            // For a "\r\n" pair both characters are skipped; a lone "\r" or "\n" skips one.
            tokenStart = if (next < input.length && c == '\r' && input[next] == '\n') {
                lf += 2
                next = lf
                next
            } else {
                next
            }
        }
    }

    companion object {
        @JvmField
        var instance: PaymentsHelper? = null

        @JvmField
        var handlerInstance: PaymentsHelper? = null

        /**
         * Creates the tag-19 message controller on first access and returns the same instance
         * afterwards.
         */
        @JvmStatic
        val handlerInstance_: PaymentsHelper
            get() {
                if (handlerInstance == null) {
                    handlerInstance = PaymentsHelper(19)
                }
                return handlerInstance!!
            }

        /**
         * Synchronized, so only one instance is built. Later calls return it and ignore their own
         * context and timer. The four helpers are built from the application context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance2(context: Context, timer: TaskExecutor): PaymentsHelper {
            if (instance == null) {
                val newInstance = PaymentsHelper(0, false)
                val appContext = context.applicationContext
                newInstance.first = AppNavigator(appContext, timer)
                newInstance.second = BroadcastHelper(appContext, timer)
                newInstance.third = StatusMonitor(appContext, timer)
                newInstance.fourth = StateObserver(appContext, timer)
                instance = newInstance
            }
            return instance!!
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildAnalyticsPayload(
            authorization: Authorization?,
            events: List<h_2>,
            configuration: f0_2
        ): JSONObject {
            // Fields common to every event in the batch, most of them copied from the
            // configuration.
            val batchParams = JSONObject()
                .put("app_id", configuration.b)
                .put("app_name", configuration.c)
                .put("c_sdk_ver", "4.45.0")
                .put("client_os", configuration.d)
                .put("comp", "braintreeclientsdk")
                .put("device_manufacturer", configuration.e)
                .put("mobile_device_model", configuration.f)
                .put("drop_in_sdk_ver", configuration.g)
                .put("event_source", "mobile-native")
                .put("merchant_sdk_env", configuration.h)
                .put("api_integration_type", configuration.i)
                .put("is_simulator", configuration.a)
                .put("mapv", configuration.j)
                .put("merchant_id", configuration.k)
                .put("platform", "Android")
                .put("session_id", configuration.l)

            // A ClientToken authorization sends its fingerprint, any other kind sends its bearer value, and
            // a null authorization adds neither.
            if (authorization != null) {
                if (authorization is ClientToken) {
                    batchParams.put("authorization_fingerprint", authorization.d)
                } else {
                    batchParams.put("tokenization_key", authorization.bearer())
                }
            }

            // Result shape: {"events": [{"batch_params": {...}, "event_params": [...]}]}, with one
            // event_params entry per input event in list order.
            val metaPayload = JSONObject()
            metaPayload.put("batch_params", batchParams)

            val eventParamsArray = JSONArray()
            // putOpt leaves out paypal_context_id when the event has none; an empty event list
            // still produces an empty event_params array.
            for (event in events) {
                eventParamsArray.put(JSONObject()
                    .put("event_name", event.a)
                    .putOpt("paypal_context_id", event.b)
                    .put("t", event.c)
                    .put("tenant_name", "Braintree"))
            }
            metaPayload.put("event_params", eventParamsArray)

            val payload = JSONArray(arrayOf<Any?>(metaPayload))
            return JSONObject().put("events", payload)
        }
    }

}
