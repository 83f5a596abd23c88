/*
 * Per-second countdown that reports the rounded-up seconds left to a RetryPolicy and to an onTick
 * callback. When it finishes, it doubles the policy's delay, clears the policy's timer and runs
 * the onFinish callback, in that order.
 */
package app.benefits.header;

import android.os.CountDownTimer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountdownTicker extends CountDownTimer {
   public final RetryPolicy owner;
   
   @Override
   public final void onTick(long millisUntilFinished) {
      // 1500 ms left gives 1 + 1 = 2 seconds.
      long seconds = millisUntilFinished / 1000L + 1L;
      // Stores seconds, not milliseconds, despite the setter's name.
      this.owner.setMaxDelayMs(seconds);
      Long boxedSeconds = seconds;
      this.onTickCallback.invoke(boxedSeconds);
   }
   
   @Override
   public final void onFinish() {
      RetryPolicy policy = this.owner;
      // delayMs is doubled, at most 60000.
      policy.setDelayMs(kotlin.ranges.RangesKt.coerceAtMost(policy.getDelayMs() * 2, 60000L));
      // Cleared before the callback runs, so code in onFinishCallback sees no timer set on the
      // policy; e.g. a delay of 40000 is stored as 60000 by this point.
      policy.setTimer(null);
      this.onFinishCallback.invoke();
   }
   
   public final Function0 onFinishCallback;
   public final Function1 onTickCallback;

   public CountdownTicker(RetryPolicy owner, Function0 onFinish, Function1 onTick, long millisInFuture) {
      super(millisInFuture, 1000L);
      this.owner = owner;
      this.onFinishCallback = onFinish;
      this.onTickCallback = onTick;
   }
}
