// Stand-in for firebase-jobdispatcher's JobService: a Service that runs a job per start until jobFinished.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    private JobParameters running;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (job == running) running = null;
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobParameters job = new JobParameters(intent == null ? null : intent.getStringExtra("tag"));
        running = job;
        if (!onStartJob(job)) jobFinished(job, false);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (running != null) onStopJob(running);
        super.onDestroy();
    }

    /**
     * Binding gives null in this stub, whereas the library's JobService is run by binding to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
