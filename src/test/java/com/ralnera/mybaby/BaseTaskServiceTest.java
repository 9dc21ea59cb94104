/*
 * Checks the task counting of BaseTaskService: each startTask is matched by a finishTask, and the
 * service calls stopSelf once the number of running tasks returns to zero.
 */
package com.ralnera.mybaby;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Background tasks: the service stops itself once every started task has finished. */
@RunWith(RobolectricTestRunner.class)
public class BaseTaskServiceTest {

    /**
     * A concrete subclass whose onBind returns null, so the service can be built without any
     * binding.
     */
    public static class TaskService extends BaseTaskService {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void stopsWhenTheLastTaskFinishes() {
        TaskService service = Robolectric.buildService(TaskService.class).create().get();
        service.startTask();
        service.startTask();
        service.finishTask();
        assertFalse(shadowOf(service).isStoppedBySelf());
        service.finishTask();
        assertTrue(shadowOf(service).isStoppedBySelf());

        TaskService unmatched = Robolectric.buildService(TaskService.class).create().get();
        // A finish with no prior start also stops the service rather than failing.
        unmatched.finishTask();
        assertTrue(shadowOf(unmatched).isStoppedBySelf());
    }
}
