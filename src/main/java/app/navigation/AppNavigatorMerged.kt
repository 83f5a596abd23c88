/*
 * Gathers unrelated helpers behind one class that implements many interfaces, so one object can
 * stand for any of those roles. Most methods ignore the constructor's kind; only createFactory
 * branches on it. The helpers cover index shifts around 3, a fresh queue, the wall clock, reading
 * package signatures, wrapping text items, working out an install state, and making key
 * agreements. The companion builds ZipPath values from files or strings through PathBuilder and
 * PathParser.
 */
package app.navigation

// The shrinker merged these roles into AppNavigator; no caller in the first commit builds an
// AppNavigator for them, so they stand here, out of the build.

import android.content.Context
import android.content.pm.PackageManager
import app.support.IntentUtils
import androidx.lifecycle.viewmodel.CreationExtras.Key as ExtrasKey
import app.profile.ProfileFactory
import app.profile.ProfileKey
import app.profile.ProfileService
import app.adapter.text.TextItemWrapper
import app.adapter.text.TextAdapterItem
import java.io.File
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayDeque
import java.util.Queue
import javax.crypto.KeyAgreement
import app.loader.AdditionalDocumentState2
import app.errors.ErrorSource

/**
 * kind is fixed at construction, and createFactory is the only method here that reads it.
 */
class AppNavigatorMerged(@JvmField val kind: Int) : ExtrasKey<Any?>, DateRangeValidatorCreator, TextStyleProvider,
    TextStyleListener, ValueSupplier, ValueProvider, Resettable,
    io.sentry.hints.h_2, Notifier, Navigable, ErrorSource {
    /**
     * Only values above 3 move down, so 4 becomes 3 while 3 stays 3. Both 3 and 4 therefore map to
     * 3.
     */
    override fun decrementAboveThree(v: Int): Int {
        return if (v > 3) v - 1 else v
    }

    /**
     * Only values above 3 move up, so 4 becomes 5 while 3 stays 3, and no input gives 4.
     */
    override fun incrementAboveThree(v: Int): Int {
        return if (v > 3) v + 1 else v
    }

    /**
     * Each call returns a new empty ArrayDeque, which grows as needed and rejects null elements.
     */
    override fun <E> createQueue(): Queue<E> {
        return ArrayDeque()
    }

    override fun currentTime(): Long {
        return System.currentTimeMillis()
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getSignatures(
        manager: PackageManager,
        packageName: String
    ): ArrayList<ByteArray>? {
        val packageInfo =
            manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        @Suppress("DEPRECATION") val signatures = packageInfo.signatures
        val list = ArrayList<ByteArray>(signatures.size)
        for (signature in signatures) {
            // If any signature gives no bytes, the whole result is null rather than a partial
            // list.
            val bytes = signatureBytes(signature) ?: return null
            list.add(bytes)
        }
        return list
    }

    override fun wrapState(result: Any): Any {
        var item = result as TextAdapterItem
        return TextItemWrapper(item)
    }

    override fun resolveInstallState(context: Context, packageName: String, checker: InstallChecker): AdditionalDocumentState2 {
        val state = AdditionalDocumentState2()
        val installedAny = checker.checkInstalled(context, packageName)
        state.installed = installedAny
        // If checkInstalled is non-zero, the state is -1 and the flagged check is skipped, so
        // available is left unset. For example, checkInstalled 0 and a flagged check of 2 give
        // installed 0, available 2 and state 1. A flagged check of 0 keeps the new object's own
        // state.
        state.state = when {
            installedAny != 0 -> -1
            else -> {
                val installedChecker = checker.checkInstalledWithFlag(context, packageName, true)
                state.available = installedChecker
                if (installedChecker != 0) 1 else state.state
            }
        }
        return state
    }

    override fun createFactory(container: BiometricCallbacks): Any {
        // Kind 3 builds a ProfileFactory from the ProfileKey provider. Every other kind wraps the
        // resolved ProfileService, and the cast throws if something else is resolved.
        return when (kind) {
            3 -> ProfileFactory(container.resolveProvider(ProfileKey::class.java))
            else -> ProfileWrapper(container.resolve(ProfileService::class.java) as ProfileService)
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyAgreement(algorithm: String, provider: Provider?): Any {
        // With a null provider, the highest-priority installed provider that supports the
        // algorithm is used. Either branch throws NoSuchAlgorithmException if the algorithm is
        // unsupported.
        return when (provider) {
            null -> KeyAgreement.getInstance(algorithm)
            else -> KeyAgreement.getInstance(algorithm, provider)
        }
    }


    companion object {
        @JvmField
        var instance: AppNavigatorMerged? = null

        /**
         * The file's path string is always parsed as a non-directory entry.
         */
        @JvmStatic
        fun fromFile(file: File): ZipPath {
            return fromString(file.toString(), isDirectory = false)
        }

        @JvmStatic
        fun fromString(text: String, isDirectory: Boolean): ZipPath {
            // The text is written into a PathBuilder first, and PathParser then reads the built
            // path with the given directory flag.
            val pathBuilder = PathBuilder()
            pathBuilder.writeString(text)
            return PathParser.parse(pathBuilder, isDirectory)
        }
    }

}
