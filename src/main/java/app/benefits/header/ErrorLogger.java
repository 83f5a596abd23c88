package app.benefits.header;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

public final class ErrorLogger extends cd.j_2 implements Function2 {
   public Object exception;
   
   /**
    * Logs the exception given to create through Timber and returns Unit without suspending.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Exception e = (Exception)this.exception;
      Timber.Forest.e(e);
      return Unit.a;
   }
   
   public ErrorLogger(int arity, ad.a_2 completion) { super(arity, completion); }

   @Override
   public final ad.a_2 create(Object value, ad.a_2 completion) {
      ErrorLogger logger = new ErrorLogger(2, completion);
      logger.exception = value;
      return logger;
   }
   
   /**
    * Each call builds a fresh instance, so each exception gets its own object.
    */
   @Override
   public final Object g(Object e, Object completion) { return ((ErrorLogger)this.create((Exception)e, (ad.a_2)completion)).invokeSuspend(Unit.a); }
}
