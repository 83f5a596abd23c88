/*
 * One class fills many callback and evaluator roles, and create and transform pick their behaviour
 * by kind. It logs image-load errors, builds component-backed objects through a lazily created
 * shared UpdateController, and converts values between sRGB encoding and linear light. It also
 * builds a fixed map of zeroed counters for every reason and category pair, and logs the outcome
 * of a Firebase task under a "Firebase" tag.
 */
package io.sentry.clientreport

import androidx.lifecycle.m0_2
import app.colorspace.ColorSpaceEvaluator
import app.feed.ui.MultiCallback
import app.feedback.UsabillaLogger
import app.splash.ViewCondition
import au.com.valdevan.features.main.MainActivity
import au.com.valdevan.features.splash.SplashScreen
import biometrics.BiometricCallbacks
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import components.Classes
import components.ColorTransform
import io.sentry.M0_2
import io.sentry.N0_2
import io.sentry.i_2
import messaging.ButtonData
import messaging.MessageEvent
import timber.log.Timber
import updates.FloatCallback
import updates.UpdateController
import updates.UpdateQueue
import wallet.DigitalCardPersistence
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

public class a_2(val kind: Int) : io.sentry.util.LazyEvaluator.Evaluator<Any>, N0_2, ColorTransform, ViewCondition, ButtonData, OnCompleteListener<Any>, ColorSpaceEvaluator, DigitalCardPersistence {
    public final override fun onImageLoadError(reason: MessageEvent) {
        UsabillaLogger.instance.logError("error loading image " + reason.localizedMessage)
    }

    /**
     * Kind 2 delegates to FirebaseInstallationsRegistrar.a. Any other kind pairs the injector's
     * FloatCallback components with the shared controller.
     */
    public final override fun create(injector: BiometricCallbacks): Any {
        return when (kind) {
            2 -> FirebaseInstallationsRegistrar.a(injector)
            else -> {
                val set = injector.getComponents(Classes.of(FloatCallback::class.java))
                var controller = UpdateController.instance
                if (controller == null) {
                    // The instance is read again inside the lock, so two threads that both saw
                    // null create only one controller.
                    synchronized(UpdateController::class.java) {
                        controller = UpdateController.instance
                        if (controller == null) {
                            controller = UpdateController(0)
                            UpdateController.instance = controller
                        }
                    }
                }
                UpdateQueue(set, controller)
            }
        }
    }

    /**
     * Always reports ready.
     */
    public final override fun isReady(): Boolean {
        val initState = SplashScreen.initState
        return true
    }

    /**
     * Kind 8 decodes and kind 7 encodes, while other kinds return the input unchanged. copySign
     * mirrors negative inputs, so the curve is odd-symmetric. For example, kind 8 maps 0.5 to
     * (0.5/1.055 + 0.055/1.055)^2.4, which is about 0.214.
     */
    public final override fun transform(luminance: Double): Double {
        return when (kind) {
            // sRGB-encoded value to linear
            8 -> {
                val magnitude = if (luminance < 0.0) -luminance else luminance
                // Inputs below 0.04045 use the linear segment, dividing by 12.92.
                Math.copySign(if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4) else magnitude * 0.07739938080495357, luminance)
            }
            // linear value to sRGB-encoded
            7 -> {
                var magnitude = if (luminance < 0.0) -luminance else luminance
                val divisor: Double
                // Above the threshold the result is 1.055·x^(1/2.4) − 0.055, computed here as a
                // subtraction followed by a division by 1/1.055. Below it the value is multiplied
                // by 12.92.
                if (magnitude >= 0.0031308049535603718) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    divisor = 0.07739938080495357
                }
                Math.copySign(magnitude / divisor, luminance)
            }
            else -> luminance
        }
    }

    /**
     * The map is unmodifiable, so its key set stays fixed, yet each AtomicLong value can still be
     * incremented in place.
     */
    public final override fun evaluate(): Any {
        val map = ConcurrentHashMap<d_2, AtomicLong>()
        for (reason in e_2.values()) {
            for (category in i_2.values()) {
                map.put(d_2(reason.reason, category.category), AtomicLong(0L))
            }
        }
        return Collections.unmodifiableMap(map)
    }

    public final override fun i(and: M0_2) {
        // The MultiCallback is built with kind 9 around the same argument and then handed back to
        // that argument.
        and.e(MultiCallback(9, and))
    }

    public final override fun onComplete(task: Task<Any>) {
        val isActive = MainActivity.isActive
        // When task.m() is true, the logged message is built from task.i() and the "Token: "
        // prefix.
        if (task.m()) {
            val logger = Timber.a
            logger.tag("Firebase")
            logger.info(m0_2.h(task.i(), "Token: "))
        }
        else {
            val logger = Timber.a
            logger.tag("Firebase")
            logger.info("firebase token is null")
        }
    }
}
