/*
 * Two-argument coroutine lambda that logs an exception through Timber and completes with Unit.
 * invoke creates a new ErrorLogger through create, which stores the exception on that copy, then
 * runs the copy's invokeSuspend immediately.
 */
package app.benefits.header;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

public final class ErrorLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public Object exception;
   
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failure result before anything is logged.
      ResultKt.throwOnFailure(result);
      // invoke has already cast the argument to Exception on entry, so this cast only repeats that
      // check.
      Exception e = (Exception)this.exception;
      Timber.Forest.e(e);
      return Unit.INSTANCE;
   }
   
   public ErrorLogger(int arity, kotlin.coroutines.Continuation completion) { super(arity, completion); }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      // Always passes arity 2, matching invoke's exception and continuation arguments.
      ErrorLogger logger = new ErrorLogger(2, completion);
      logger.exception = value;
      return logger;
   }
   
   @Override
   public final Object invoke(Object e, Object completion) { return ((ErrorLogger)this.create((Exception)e, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE); }
}
