/*
 * Frame holding the fields of a suspended ListFactory.doWork call. invokeSuspend stores the
 * resumed value in result, sets the top bit of flags, and calls doWork again with this frame.
 */
package unnamed;

import unnamed.state.ModelRepository;

public final class CoroutineStateMachine extends ContinuationFrame {
   public ChatSession session;
   public ModelRepository repository;
   public long savedLong;
   public SessionState state;
   public int flags;
   public Object result;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.flags |= Integer.MIN_VALUE;
      return ListFactory.doWork(null, null, null, 0, this);
   }

   public CoroutineStateMachine(ContinuationHandle continuation) {
      super(continuation);
   }
}
