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
      // Adding one keeps the label at 1 or above. onFinish sets nothing, so the last tick's text
      // stays.
      long seconds = millisUntilFinished / 1000L + 1L;
      RetryViewModel viewModel = this.owner;
      androidx.lifecycle.MutableLiveData state = viewModel.mutableState;
      args[0] = seconds;
      state.k(viewModel.resources.getString(2132017218, args));
   }
   
   public CountdownLabelTimer(ld.G_2 delay, RetryViewModel owner) {
      super(delay.a, 1000L);
      this.owner = owner;
   }
}
