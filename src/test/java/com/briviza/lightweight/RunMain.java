package com.briviza.lightweight;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The README's start command: runs {@link LaunchApp} (the app under Robolectric) outside surefire, in a
 * forked JVM (mvn -q -DskipTests test-compile exec:exec@run-app).
 */
public final class RunMain {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(Request.aClass(LaunchApp.class));
        for (Failure f : r.getFailures()) {
            System.out.println("FAILED: " + f + "\n" + f.getTrace());
        }
        // Robolectric leaves non-daemon threads (its main looper thread): end the JVM here.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
