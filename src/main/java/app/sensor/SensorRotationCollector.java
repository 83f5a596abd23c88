/*
 * Three-argument coroutine lambdas whose variant is chosen at construction. Each invoke call
 * builds a fresh instance that carries its arguments in L$0 and L$1, then runs invokeSuspend at
 * once. No branch suspends, so invoke returns the branch's result directly. For the logging
 * variants, the FeedbackManager or BooleanFlag given at construction carries over into the fresh
 * instance through L$1.
 */
package app.sensor;

import kotlin.ResultKt;
import app.campaign2.FeedbackManager;
import app.feedback.UsabillaLogger;

import kotlin.coroutines.Continuation;

import coroutinesjvm.SuspendLambda2;

import functions.TriFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jvm.BooleanFlag;

import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.usabilla.sdk.ixrarex.Logger;

import kotlin.Unit;

// Variant 0 turns two sensor readings into roll and pitch; variants 1 and 2 log submission failures.
public final class SensorRotationCollector extends SuspendLambda2 implements TriFunction {
    /**
     * Holds the first sensor event for variant 0 and the Throwable for the logging variants.
     */
    public Object L$0;
    public final int variant;
    /**
     * Holds the second sensor event for variant 0, or the target passed at construction for the
     * logging variants.
     */
    public Object L$1;

    /**
     * Used only for variant 0; the arity is passed through, and invoke passes 3.
     */
    public SensorRotationCollector(int arity, Continuation continuation) {
        super(arity, continuation);
        this.variant = 0;
    }

    public SensorRotationCollector(Object target, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.L$1 = target;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                SensorEvent first = (SensorEvent) p0;
                SensorEvent second = (SensorEvent) p1;
                SensorRotationCollector sensorRotationCollector = new SensorRotationCollector(3, (Continuation) p2);
                sensorRotationCollector.L$0 = first;
                sensorRotationCollector.L$1 = second;
                return sensorRotationCollector.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                // Both logging variants ignore the first argument and keep only the Throwable from
                // the second.
                Throwable error = (Throwable) p1;
                SensorRotationCollector sensorRotationCollector = new SensorRotationCollector((FeedbackManager) this.L$1, (Continuation) p2, 1);
                sensorRotationCollector.L$0 = error;
                return sensorRotationCollector.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                Throwable error = (Throwable) p1;
                SensorRotationCollector sensorRotationCollector = new SensorRotationCollector((BooleanFlag) this.L$1, (Continuation) p2, 2);
                sensorRotationCollector.L$0 = error;
                return sensorRotationCollector.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj is a failed Result; invoke always passes Unit.
                ResultKt.throwOnFailure(obj);
                SensorEvent sensorEvent = (SensorEvent) this.L$0;
                SensorEvent sensorEvent2 = (SensorEvent) this.L$1;
                float[] accelerometerValues = sensorEvent.values;
                float[] magneticValues = sensorEvent2.values;
                float[] rotationMatrix = new float[9];
                Object result;
                // The first event's values are the gravity input and the second's are the
                // geomagnetic input, and the inclination matrix is discarded. When
                // getRotationMatrix returns false, the result is null.
                if (SensorManager.getRotationMatrix(rotationMatrix, new float[9], accelerometerValues, magneticValues)) {
                    float[] orientation = new float[3];
                    SensorManager.getOrientation(rotationMatrix, orientation);
                    // getOrientation fills [azimuth, pitch, roll] in radians, so index 2 is roll
                    // and index 1 is pitch, which matches SensorData(roll, pitch). Azimuth is
                    // dropped.
                    result = new SensorData(orientation[2], orientation[1]);
                } else {
                    result = null;
                }
                return result;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Throwable error = (Throwable) this.L$0;
                Logger.Companion logger = UsabillaLogger.logger;
                String localizedMessage = error.getLocalizedMessage();
                // A null localized message falls back to a text naming the manager's feedbackId.
                logger.logInfo(localizedMessage == null
                        ? "Failure submitting a campaign patch for feedbackId " + ((FeedbackManager) this.L$1).feedbackId
                        : localizedMessage);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Throwable error = (Throwable) this.L$0;
                ((BooleanFlag) this.L$1).value = true;
                UsabillaLogger.logger.logInfo("Submit feedback encountered an error from chunk upload. "
                        + error.getLocalizedMessage());
                return Unit.INSTANCE;
            }
        }
    }
}
