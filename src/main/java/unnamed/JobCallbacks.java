/*
 * Callbacks for handling an Intent or a JobParameters job, and for checking a start id.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {
   void handleIntent(Intent intent);

   void handleJob(JobParameters jobParameters);

   boolean isStartIdValid(int startId);
}
