/*
 * Calls the process's default uncaught-exception handler directly with a named thread and an
 * exception. It then checks that the handler started ApplitionCrashActivity and killed its own
 * process, and that the recorded intent lets the crash screen show that thread name and message.
 */
package com.calrovex.dms;

import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An uncaught exception opens the crash screen, which records the thread and message. */
public class ApplitionCrashActivityTest extends ServerTest {

    @Test
    public void aCrashOpensTheCrashScreen() {
        // The thread is never started; only its name reaches the handler.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker-7"), new IllegalStateException("boom"));

        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApplitionCrashActivity.class.getName(), crash.getComponent().getClassName());
        // Under Robolectric, ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The screen is built from the very intent the handler sent, so the two field checks test
        // what the handler put into it.
        ApplitionCrashActivity screen = Robolectric.buildActivity(ApplitionCrashActivity.class, crash).setup().get();
        assertEquals("worker-7", ReflectionHelpers.getField(screen, "crashThreadName"));
        assertEquals("boom", ReflectionHelpers.getField(screen, "crashException"));
    }
}
