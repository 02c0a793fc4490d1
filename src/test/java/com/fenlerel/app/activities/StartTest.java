package com.fenlerel.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.model.UserInfo;
import com.fenlerel.app.view.activities.SpinWheelActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.api.ApiClient;
import app.util.AppUtils;

/** A1: the launcher's SplashScreen sends each kind of user on, after its delay. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public AppHost host = new AppHost();

    private Activity start(Intent launch) {
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        Activity[] next = {null};
        AppHost.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (next[0] = AppHost.next(splash)) != null;
        });
        return next[0];
    }

    private Intent launcher() {
        return AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
    }

    @Test
    public void aNewUserIsAskedToSignIn() {
        assertEquals(SelectLogRegActivity.class, start(launcher()).getClass());
    }

    @Test
    public void aSignedInUserSeesTheHomePageItems() throws Exception {
        AppHost.signIn(true);
        Activity home = start(launcher());
        assertEquals(HomePageActivity.class, home.getClass());
        AppHost.waitFor(() -> true);
        assertTrue(AppHost.texts(home.getWindow().getDecorView()).contains("Top Stores"));
    }

    @Test
    public void aSignedInUserWithoutPhoneIsAskedForIt() throws Exception {
        UserInfo user = ApiClient.INSTANCE.getService().register(null, "nophone@fenlerel.com", "No Phone", null,
                "secret123", "MALE", "android", "device-2", null, null, null, null).execute().body();
        AppUtils.setUserPref(AppHost.app(), "userId", user.id);
        AppUtils.setUserPref(AppHost.app(), "authToken", user.sessionKey);
        Activity next = start(launcher());
        assertEquals(MobileNumberValidationActivity.class, next.getClass());
        assertTrue(next.getIntent().getBooleanExtra("postLogin", false));
    }

    @Test
    public void aPushDeepLinkOpensItsScreenFromTheHomePage() throws Exception {
        AppHost.signIn(true);
        Intent push = launcher().putExtra("pushNotification", true)
                .putExtra("deepLink", "https://www.shopsaver.example/spin-and-win");
        Activity home = start(push);
        assertEquals(HomePageActivity.class, home.getClass());
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SpinWheelActivity.class.getName(), opened.getComponent().getClassName());
    }
}
