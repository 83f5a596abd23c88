/*
 * Gathers many unrelated interface implementations in one class, plus static helpers in its
 * companion. They cover colour blending, key factories, preference summaries, session handling,
 * service creation, JSON number decoding, digit-grouping text transformation, link opening and tab
 * indicator geometry. The id passed at construction matters only to create(). updateIndicator()
 * computes both tabs' rectangles through tabIndicatorBounds(), and encodeProtocols() relies on
 * protocolNames() for its filtering.
 */
package app.campaign2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.google.android.material.tabs.TabLayout
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import org.json.JSONArray
import app.base2.ClaimCloseEvent
import app.dispatch.BundleArgs
import app.support.AppLog
import app.data.store.ValueGetter
import app.core.LinkOpener
import app.dispatch2.CleanerTask
import app.profile.CleanerRef
import app.profile.CleanerToken
import app.profile.ModelResolver
import app.profile.ProfileCleaner
import model.ModelService
import model.ModelServiceImpl
import http.HttpMethod
import request.BiometricCallbacks
import request.PhoneCallHelper
import request.RequestBase
import request.RequestDefaults
import buffer.Buffer
import text.ListState
import transform.OffsetMappings
import transform.TextTransformation
import transform.TransformedText
import metrics.WindowMetricsUtil
import anim.Interpolator
import tabs.SizedTabView
import protocol.HttpProtocol
import color.ColorMath
import color.ColorProvider
import color.ColorResult
import security.KeyFactoryProvider
import prefs.PreferenceSummaryProvider
import callbacks.SessionCallbacks
import factory.EmptyListFactory
import service.ServiceFactory
import sessions.Session
import sessions.SessionManager
import errors.ErrorSource

class ProtocolAndUiHelper(val id: Int) : ColorProvider,
    KeyFactoryProvider, PreferenceSummaryProvider, SessionCallbacks, EmptyListFactory,
    ServiceFactory, TextTransformation, ValueGetter, LinkOpener, SessionManager, ErrorSource {
    override fun colorFor(fraction: Float, start: Float, end: Float): ColorResult {
        val c = ColorMath.blend(start, end, fraction, 0, 255)
        // Alpha is fixed at 255 and the flag at true, so only the middle value depends on the
        // arguments.
        return ColorResult(255, c, true)
    }

    override fun release(session: Session) {
        session.close()
    }

    /**
     * With id 3, returns a new cleaner whose queue is drained by a background thread. Any other id
     * builds a ModelServiceImpl from two services looked up in the container.
     */
    override fun create(container: BiometricCallbacks): Any {
        when (id) {
            3 -> {
                val cleaner = ProfileCleaner()
                val token = CleanerToken(0)

                val queue = cleaner.queue

                val references = cleaner.references
                // The reference registers the cleaner itself, with its own queue and reference
                // list, so the task below has an entry to process.
                references.add(CleanerRef(cleaner, queue, references, token))
                val task = CleanerTask(queue, 5, references)
                val thread = Thread(task, "MlKitCleaner")
                // As a daemon thread, it does not keep the JVM alive once the other threads
                // finish.
                thread.isDaemon = true
                thread.start()
                return cleaner
            }

            else ->{
                val service = container.getService(ModelService::class.java)
                val resolver = container.getService(ModelResolver::class.java)
                return ModelServiceImpl(service, resolver)
            }
        }
    }

    companion object {
        /**
         * Shared nullable slot; nothing in this class assigns it.
         */
        var instance: ProtocolAndUiHelper? = null
        fun protocolNames(protocols: List<HttpProtocol>): List<String> {
            // Drops HTTP_1_0 and turns every remaining protocol into its string form, keeping the
            // input order.
            return protocols.filter{it != HttpProtocol.HTTP_1_0}.map(HttpProtocol::toString)
        }

        /**
         * A null view gives an empty RectF. A view that is not a SizedTabView gives its full
         * frame. Otherwise the result is a rectangle of the content's size centred in the view.
         */
        fun tabIndicatorBounds(layout: TabLayout, tabView: View?): RectF {
            if (tabView == null) {
                return RectF()
            } else if (layout.D || tabView !is SizedTabView) {
                return RectF(
                    tabView.left.toFloat(),
                    tabView.top.toFloat(),
                    tabView.right.toFloat(),
                    tabView.bottom.toFloat()
                )
            } else {
                var tabViewContentWidth = tabView.contentWidth
                val tabViewContentHeight = tabView.contentHeight
                // The width is at least 24dp. At density 2, content 40px wide is raised to 48px.
                val minOffset = WindowMetricsUtil.dpToPx(tabView.context, 24).toInt()
                if (tabViewContentWidth < minOffset) {
                    tabViewContentWidth = minOffset
                }
                // Integer halves: a view spanning 100..300 with a width of 48 gives a centre of
                // 200 and an extent of 176..224.
                val left = (tabView.left + tabView.right) / 2
                val top = (tabView.top + tabView.bottom) / 2
                val width = tabViewContentWidth / 2
                val height = tabViewContentHeight / 2
                return RectF(
                    (left - width).toFloat(),
                    (top - height).toFloat(),
                    (left + width).toFloat(),
                    (top + height).toFloat()
                )
            }
        }

        /**
         * Builds a length-prefixed list in which each name is written as one length byte followed
         * by its UTF-8 text, so a two-character name takes three bytes.
         */
        fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray {
            val result = Buffer()
            for (protocol in protocolNames(protocols)) {
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray(result.size)
        }

        /**
         * GET returns a PhoneCallHelper with a null body and an empty header map, and
         * RequestDefaults.initialize() is called before the headers are set. POST and every other
         * method return a BiometricCallbacks.
         */
        fun createRequest(method: HttpMethod): RequestBase {
            return when (method) {
                HttpMethod.GET -> {
                    val request = PhoneCallHelper(0, false)
                    request.body = null
                    RequestDefaults.initialize()
                    request.headers = HashMap()
                    request
                }
                HttpMethod.POST -> BiometricCallbacks(0)
                else -> BiometricCallbacks(0)
            }
        }

        fun isDalvik(): Boolean {
            val vmName = System.getProperty("java.vm.name")
            // Comparing in this order gives false when the property is missing, rather than
            // throwing.
            return "Dalvik" == vmName
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getKeyFactory(algorithm: String, provider: Provider?): Any {
        // A null provider uses the platform's default lookup; an unknown algorithm throws
        // NoSuchAlgorithmException.
        return if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
    }

    override fun getSummary(preference: Preference): CharSequence {
        // Any preference other than an EditTextPreference fails this cast with ClassCastException.
        val editTextPreference = preference as EditTextPreference
        val text = editTextPreference.text
        // Null and empty text both show the placeholder string resource instead.
        return if (text.isNullOrEmpty()) {
            editTextPreference.context.getString(2132017876)
        } else {
            text
        }
    }

    override fun createEmpty(): Any {
        return ArrayList<Any>()
    }

    /**
     * Parses a JSON array into an Array<Double>. Malformed JSON throws JSONException, and a string
     * that is not numeric throws NumberFormatException.
     */
    override fun decode(value: String): Any {
        val json = JSONArray(value)
        val arrayList = ArrayList<Double>()

        for (i in 0 until json.length()) {
            // Elements of any other type, such as booleans, nested objects or nulls, are skipped,
            // so the result can be shorter than the input.
            when (val jsonElem: Any = json.get(i)) {
                is Double -> arrayList.add(json.get(i) as Double)
                is Long -> arrayList.add((json.get(i) as Long).toDouble())
                is Int ->  arrayList.add((json.get(i) as Int).toDouble())
                is String -> arrayList.add(json.get(i).toString().toDouble())
            }
        }
        return arrayList.toTypedArray()
    }

    /**
     * Empty input maps to empty text with the identity offset mapping. Any other input gets comma
     * grouping and the "$" prefix.
     */
    override fun transform(text: ListState): TransformedText {
        return if (text.value.isEmpty()) {
            TransformedText(ListState("", null, 6), OffsetMappings.identity)
        } else {
            val originalText = text.value
            // Inserts a comma before each run of three digits that ends the digit sequence, so
            // "1234567" becomes "1,234,567".
            val numberWithSeparators = "\\B(?=(?:\\d{3})+(?!\\d))".toRegex().replace(originalText, ",")
            // Built from the length of the text before the first '.': "1234.5" gives 4.
            val fractionDigits = ClaimCloseEvent(originalText.split('.')[0].length, 1)

            TransformedText(ListState(BundleArgs.withPrefix("$", numberWithSeparators), null, 6), fractionDigits)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when no package has that name; the returned array may be
        // null.
        val packageInfo = manager.getPackageInfo(packageName, 64)
        return packageInfo.signatures
    }

    override fun onReleased(session: Session) {

    }

    override fun openLink(view: View, link: String) {
        val uri = Uri.parse(link)
        // A link with no scheme gets "https" as its scheme before it is opened.
        val uri_fin = if (TextUtils.isEmpty(uri
                        .scheme)) uri
        .buildUpon().scheme("https").build() else uri
        val context = view.context

        val intent = Intent("android.intent.action.VIEW", uri_fin)
        intent.putExtra("com.android.browser.application_id", context.packageName)

        try {
            // If no activity can handle the intent, a warning is logged and nothing is rethrown.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AppLog.logWarning("LinkResolverDef",
                "Actvity was not found for the link: '$link'")
        }
    }

    fun getScale(scaleX: Float, scaleY: Float): Float {
        // Returns 1 whatever scale values are passed in.
        return 1.0f
    }

    /**
     * Moves the indicator horizontally between two tabs while keeping its current top and bottom.
     */
    fun updateIndicator(
        layout: TabLayout,
        tabView: View?,
        nextTab: View?,
        positionOffset: Float,
        indicator: Drawable
    ) {
        val currentIndicatorBounds = tabIndicatorBounds(layout, tabView)
        val nextIndicatorBounds = tabIndicatorBounds(layout, nextTab)

        // Each horizontal edge is interpolated from the current tab's rectangle toward the next
        // tab's by positionOffset, and a null tab contributes an empty rectangle.
        val left = Interpolator.lerp(currentIndicatorBounds.left.toInt(),
            positionOffset, nextIndicatorBounds.left.toInt())
        val right = Interpolator.lerp(currentIndicatorBounds.right.toInt(),
            positionOffset, nextIndicatorBounds.right.toInt())
        indicator.setBounds(left, indicator.bounds.top, right, indicator.bounds.bottom)
    }


}
