/*
 * One-shot broadcast receiver. The first broadcast it handles unregisters it and runs the callback
 * on the given executor as a CallbackTask, and that task is also handed to taskCompletion.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DirectBootReceiver extends BroadcastReceiver {
   public final TaskCompletion taskCompletion;
   public final Context appContext;
   public final AtomicBoolean receivedOnce;
   public final Executor executor;
   public final Callback callback;

   public DirectBootReceiver(AtomicBoolean receivedOnce, Context appContext, TaskCompletion taskCompletion, Callback callback, Executor executor) {
      super();
      this.receivedOnce = receivedOnce;
      this.appContext = appContext;
      this.taskCompletion = taskCompletion;
      this.callback = callback;
      this.executor = executor;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // The shared flag lets the body run once even if broadcasts arrive again or at the same
      // time; later calls do nothing.
      if (this.receivedOnce.compareAndSet(false, true)) {
         try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is only logged so the callback still runs.
            this.appContext.unregisterReceiver(this);
         } catch (IllegalArgumentException e) {
            Log.w("DirectBootUtils", "Failed to unregister receiver", e);
         }

         CallbackTask task = new CallbackTask();
         // The action wraps both the task and the callback, and it is set before execute hands the
         // task to another thread.
         task.action = new TaskCallback(task, this.callback);
         this.executor.execute(task);
         this.taskCompletion.complete(task);
      }

   }
}
