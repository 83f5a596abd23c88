/*
 * Countdown timer that ticks every second and writes a formatted retry message with the seconds
 * left into the owning RetryViewModel's state LiveData; finishing does nothing.
 */
package app.benefits.header;

import android.os.CountDownTimer;

public final class CountdownLabelTimer extends CountDownTimer {
   public final RetryViewModel owner;
   
   @Override
   public final void onFinish() {
   }
   
   @Override
   public final void onTick(long millisUntilFinished) {
      Object[] args = new Object[1];
      // Integer division plus one rounds up: 4500 ms left shows 5, 999 ms shows 1, and exactly
      // 3000 ms shows 4.
      long seconds = millisUntilFinished / 1000L + 1L;
      RetryViewModel viewModel = this.owner;
      androidx.lifecycle.MutableLiveData state = viewModel.getState();
      args[0] = seconds;
      state.setValue(viewModel.getAndroidResource().getFormattedString(R.string.app_hops_retry_message, args));
   }
   
   public CountdownLabelTimer(kotlin.jvm.internal.Ref.LongRef delay, RetryViewModel owner) {
      // Total duration is the LongRef's element as read at construction; later changes to the ref
      // don't affect this timer.
      super(delay.element, 1000L);
      this.owner = owner;
   }
}
