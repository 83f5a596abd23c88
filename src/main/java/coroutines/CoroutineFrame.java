/*
 * Continuation frame for SuspendingTask.run that carries parent and context fields alongside the
 * result. On resume it records the result, sets the sign bit of flags and re-enters run with
 * itself.
 */
package coroutines;

import state.TaskState;

public final class CoroutineFrame extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public SuspendingTask parent;
   public TaskState context;
   public Object result;
   public int flags;
   public final SuspendingTask stateMachine;
   
   public CoroutineFrame(SuspendingTask stateMachine, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.stateMachine = stateMachine;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.stateMachine.run(this);
   }
}
