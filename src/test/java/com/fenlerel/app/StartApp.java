package com.fenlerel.app;

import android.app.Activity;
import android.content.Intent;

import com.fenlerel.app.activities.SplashScreen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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
        if (Boolean.getBoolean("signedIn")) {
            AppHost.signIn(true);
        }
        Intent launch = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        Activity[] screen = {null};
        AppHost.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (screen[0] = AppHost.next(splash)) != null;
        });
        AppHost.waitFor(() -> true);
        System.out.println("Screen: " + screen[0].getClass().getSimpleName());
        for (String text : AppHost.texts(screen[0].getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
