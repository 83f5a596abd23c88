package app.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import au.com.valdevan.domain.model.MailingAddress
import au.com.valdevan.features.memberdetail.ui.editaddress.EditAddressActivity
import au.com.valdevan.features.memberdetail.ui.editaddress.Mode
import io.sentry.Breadcrumb
import io.sentry.SentryLevel
import java.io.Serializable

/**
 * Shorthand for Log.x("class name", "message") -- Map to use Sentry breadcrumbs.
 */
object AppLog {

    /**
     * The breadcrumb is recorded before Log.wtf, which under some system settings can end the
     * process. The other methods use the same order.
     */
    @JvmStatic
    fun logWtf(tag: String?, message: String?, exception: Exception?) {
        recordBreadcrumb(tag, SentryLevel.ERROR, message, exception)
        Log.wtf(tag, message, exception)
    }

    @JvmStatic
    fun logError(tag: String?, message: String?): Int {
        recordBreadcrumb(tag, SentryLevel.ERROR, message, null)
        return Log.e(tag, message)
    }

    @JvmStatic
    fun logWarning(tag: String?, message: String?): Int {
        recordBreadcrumb(tag, SentryLevel.WARNING, message, null)
        return Log.w(tag, message)
    }

    @JvmStatic
    fun logErrorWithThrowable(tag: String?, message: String?, throwable: Throwable?): Int {
        recordBreadcrumb(tag, SentryLevel.ERROR, message, throwable)
        return Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun logWarningWithThrowable(tag: String?, message: String?, throwable: Throwable?) {
        recordBreadcrumb(tag, SentryLevel.WARNING, message, throwable)
        Log.w(tag, message, throwable)
    }

    /**
     * Builds the EditAddressActivity intent under the keys "address", "mode" and "isHolder". A
     * null address is stored as a null extra.
     */
    @JvmStatic
    fun newEditAddressIntent(context: Context, mode: Mode, address: MailingAddress?, isHolder: Boolean): Intent {
        val intent = Intent(context, EditAddressActivity::class.java)
        // Each argument is stored as Parcelable or Serializable, whichever its type implements.
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MailingAddress::class.java)) {
            bundle.putParcelable("address", address as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MailingAddress::class.java)) {
            bundle.putSerializable("address", address as Serializable?)
        }
        // If the address type is neither Parcelable nor Serializable, it is silently left out. A
        // mode type like that fails here with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
            bundle.putParcelable("mode", mode as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Mode::class.java)) {
                throw UnsupportedOperationException(Mode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("mode", mode as Serializable)
        }
        bundle.putBoolean("isHolder", isHolder)
        intent.putExtras(bundle)
        return intent
    }

    /**
     * Tag and throwable message are attached only when non-null. A throwable without a message
     * adds nothing, and no stack trace is kept.
     */
    @JvmStatic
    fun recordBreadcrumb(tag: String?, level: SentryLevel, message: String?, throwable: Throwable?) {
        val breadcrumb = Breadcrumb()
        breadcrumb.category = "Logcat"
        breadcrumb.message = message
        breadcrumb.level = level
        tag?.let { breadcrumb.setData("tag", it) }
        throwable?.message?.let { breadcrumb.setData("throwable", it) }
        io.sentry.Sentry.getCurrentHub().addBreadcrumb(breadcrumb)
    }
}
