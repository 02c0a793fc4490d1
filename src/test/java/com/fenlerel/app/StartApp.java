package com.fenlerel.app;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, on Robolectric, with the API stand-in running, and prints the screen it reaches.
 * mvn -B -q test -Dtest=StartApp [-DsignedIn=true]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void start() throws Exception {
        // Boolean.getBoolean reads a JVM system property, so -DsignedIn=true on the mvn line signs
        // in before start. Any other value or no flag starts signed out.
        if (Boolean.getBoolean("signedIn")) {
            AppHost.signIn(true);
        }
        Activity screen = AppHost.start();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : AppHost.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
