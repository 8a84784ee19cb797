/*
 * Stand-in for the phone's job scheduler (compiled for tests and runs, not into the app): it keeps
 * the work the app enqueues for its JobIntentServices, and the device runs it as the system would,
 * one service instance per work item, the work on a background thread, the items of a service one
 * after another.
 */
package london.secondscreen.device;

import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class DeviceJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    private static final List<Intent> sQueue = new ArrayList<>();
    private static final Map<String, Thread> sRunning = new HashMap<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (sQueue) {
            sQueue.add(new Intent(work.getIntent()).setComponent(job.getService()));
        }
        return super.enqueue(job, work);
    }

    /**
     * Starts the queued work, one item of a service at a time in the order enqueued, as a
     * JobIntentService takes it; true while any work was started, still waits or still runs.
     */
    static boolean runQueued(Application app) {
        boolean started = false;
        synchronized (sQueue) {
            sRunning.values().removeIf(thread -> !thread.isAlive());
            for (Iterator<Intent> it = sQueue.iterator(); it.hasNext(); ) {
                Intent intent = it.next();
                String name = intent.getComponent().getClassName();
                if (sRunning.containsKey(name)) {
                    continue;
                }
                it.remove();
                Class<? extends Service> type;
                try {
                    type = Class.forName(name).asSubclass(Service.class);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException("The app names a missing service", e);
                }
                ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
                Thread thread = new Thread(() -> {
                    try {
                        Device.handleWork(controller.get(), intent);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("The job failed: " + intent, e);
                    }
                }, "job " + type.getSimpleName());
                thread.start();
                sRunning.put(name, thread);
                started = true;
            }
            return started || !sQueue.isEmpty() || !sRunning.isEmpty();
        }
    }

    static void reset() {
        synchronized (sQueue) {
            sQueue.clear();
            sRunning.clear();
        }
    }
}
