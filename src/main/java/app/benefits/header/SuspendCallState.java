/*
 * Continuation frame for InstallationIdFetcher.fetchInstallationId: on resume it stores the
 * result, sets the sign bit of flags and calls that method again with itself.
 */
package app.benefits.header;

public final class SuspendCallState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int flags;
   public final InstallationIdFetcher owner;
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.owner.fetchInstallationId(this);
   }
   
   public SuspendCallState(InstallationIdFetcher owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }
}
