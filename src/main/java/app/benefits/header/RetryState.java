/*
 * Continuation frame for RetryViewModel.retryWithBackoff, whose fields hold values kept across a
 * suspension. On resume, invokeSuspend records the result and re-enters that method with this
 * frame.
 */
package app.benefits.header;

import kotlin.jvm.functions.Function1;

public final class RetryState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public RetryViewModel viewModel;
   public Function1 block;
   public Function1 onError;
   public kotlin.jvm.internal.Ref.LongRef delayRef;
   public int maxAttempts;
   public int attempt;
   public long delayMs;
   public double factor;
   public Object result;
   public int flags;
   public final RetryViewModel owner;
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of flags marks the frame as being resumed before retryWithBackoff is
      // called again with zero and null placeholder arguments.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.retryWithBackoff(0, 0L, 0L, 0.0D, null, null, this);
   }
   
   public RetryState(RetryViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }
}
