/*
 * Robolectric tests that launch the app through AppHost and check which activity the start lands
 * on. They cover a new user, a signed-in user, a user registered without a phone, and push intents
 * carrying deep links. Tests that need a user set up sign-in state before calling start. They then
 * inspect either the returned activity or the next intent it started.
 */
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
import org.robolectric.RobolectricTestRunner;

import app.api.ApiClient;
import app.util.AppUtils;

/** The launcher's SplashScreen sends each kind of user on, after its delay. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public AppHost host = new AppHost();

    @Test
    public void aNewUserIsAskedToSignIn() {
        // With no sign-in set up, the start lands on the login-or-register choice.
        assertEquals(SelectLogRegActivity.class, AppHost.start().getClass());
    }

    @Test
    public void aSignedInUserSeesTheHomePageItems() throws Exception {
        AppHost.signIn(true);
        Activity home = AppHost.start();
        assertEquals(HomePageActivity.class, home.getClass());
        AppHost.waitFor(() -> true);
        assertTrue(AppHost.texts(home.getWindow().getDecorView()).contains("Top Stores"));
    }

    @Test
    public void aSignedInUserWithoutPhoneIsAskedForIt() throws Exception {
        // Registers a fresh user directly through the API rather than via signIn. Its id and
        // session key are then stored under userId and authToken.
        UserInfo user = ApiClient.INSTANCE.getService().register(null, "nophone@fenlerel.com", "No Phone", null,
                "secret123", "MALE", "android", "device-2", null, null, null, null).execute().body();
        AppUtils.setUserPref(AppHost.app(), "userId", user.id);
        AppUtils.setUserPref(AppHost.app(), "authToken", user.sessionKey);
        Activity next = AppHost.start();
        assertEquals(MobileNumberValidationActivity.class, next.getClass());
        // The extra defaults to false, so an intent that lacks postLogin fails here.
        assertTrue(next.getIntent().getBooleanExtra("postLogin", false));
    }

    @Test
    public void aPushDeepLinkOpensItsScreenFromTheHomePage() throws Exception {
        AppHost.signIn(true);
        Intent push = AppHost.launcher().putExtra("pushNotification", true)
                .putExtra("deepLink", "https://www.shopsaver.example/spin-and-win");
        Activity home = AppHost.start(push);
        assertEquals(HomePageActivity.class, home.getClass());
        // The activity that was returned started the deep link's screen itself, so that intent is
        // read from its shadow.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(SpinWheelActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aPushPwUrlGetsTheSessionOnlyForTheAppsOwnPages() throws Exception {
        AppHost.signIn(true);
        Activity home = AppHost.start(AppHost.launcher().putExtra("pushNotification", true)
                .putExtra("deepLink", "shopsaver://pwurl/https://www.shopsaver.example/offers"));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PWWebActivity.class.getName(), opened.getComponent().getClassName());
        // For the app's own host, the opened URL carries the session token as an authToken query
        // parameter.
        assertTrue(opened.getStringExtra("url").contains("&authToken="));
        while (shadowOf(home).getNextStartedActivity() != null) ;

        // The earlier loop drained the first launch's intents. The URL for the other host must
        // then arrive unchanged, with no token.
        home = AppHost.start(AppHost.launcher().putExtra("pushNotification", true)
                .putExtra("deepLink", "shopsaver://pwurl/https://other.example/offers"));
        opened = shadowOf(home).getNextStartedActivity();
        assertEquals("https://other.example/offers", opened.getStringExtra("url"));
    }
}
