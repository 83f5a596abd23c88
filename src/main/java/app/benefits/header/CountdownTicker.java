package app.benefits.header;

import android.os.CountDownTimer;
import app.directdebit4.SwitchLambda;
import kotlin.jvm.functions.Function0;

public final class CountdownTicker extends CountDownTimer {
   public final RetryPolicy owner;
   
   @Override
   public final void onTick(long millisUntilFinished) {
      // Truncates and adds one: 4500 ms gives 5, and exactly 3000 gives 4. maxDelayMs receives
      // this seconds count.
      long seconds = millisUntilFinished / 1000L + 1L;
      this.owner.maxDelayMs = seconds;
      Long boxedSeconds = seconds;
      this.onTickCallback.invoke(boxedSeconds);
   }
   
   @Override
   public final void onFinish() {
      RetryPolicy policy = this.owner;
      // delayMs is doubled and passed with 60000 to rd.k.d.
      policy.delayMs = rd.k.d(policy.delayMs * 2, 60000L);
      // timer is cleared before onFinishCallback runs, so the callback sees no timer.
      policy.timer = null;
      this.onFinishCallback.invoke();
   }
   
   public final Function0 onFinishCallback;
   public final SwitchLambda onTickCallback;

   public CountdownTicker(RetryPolicy owner, Function0 onFinish, SwitchLambda onTick, long millisInFuture) {
      // Ticks every 1000 ms.
      super(millisInFuture, 1000L);
      this.owner = owner;
      this.onFinishCallback = onFinish;
      this.onTickCallback = onTick;
   }
}
