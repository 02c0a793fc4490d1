package com.fenlerel.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.fenlerel.app.model.UserInfo;
import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.util.AppUtils;
import standin.ApiStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part for tests and the start command: the API stand-in, the library content providers that Android
 * creates before the app starts, sign-in state, waiting for the API, reading a screen.
 */
public class AppHost extends ExternalResource {
    public ApiStandIn api;

    @Override
    protected void before() {
        api = ApiStandIn.start();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.fenlerel.app.com.squareup.picasso");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.fenlerel.app.FacebookInitProvider");
    }

    @Override
    protected void after() {
        api.shutdown();
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the stand-in's user in the way the app keeps a session: its prefs. */
    public static UserInfo signIn(boolean withPhone) throws Exception {
        UserInfo user = ApiClient.INSTANCE.getService()
                .login("test@fenlerel.com", "secret123", "android", "device-1", null).execute().body();
        AppUtils.setUserPref(app(), "userId", user.id);
        AppUtils.setUserPref(app(), "authToken", user.sessionKey);
        AppUtils.setUserPref(app(), "name", user.name);
        AppUtils.setUserPref(app(), "email", user.email);
        AppUtils.setUserPref(app(), "phoneNo", withPhone ? user.phoneNo : null);
        return user;
    }

    /** Runs the main looper (and so the API's callbacks) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The activity the given one started last, created and shown. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that the launcher's start reaches (for a signed-in user the home page); deepLink as a push passes it. */
    public static Activity start(String deepLink) {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (deepLink != null) {
            launch.putExtra("deepLink", deepLink);
        }
        Activity splash = Robolectric.buildActivity(com.fenlerel.app.activities.SplashScreen.class, launch).setup().get();
        Activity[] screen = {null};
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return (screen[0] = next(splash)) != null;
        });
        return screen[0];
    }

    /**
     * Keeps connections on this machine: the SDKs the app starts (Firebase, Crashlytics, Branch, CleverTap) and image
     * loads reach for their hosts; every host but this one is sent to a closed local port.
     */
    public static void keepTrafficLocal() {
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public List<java.net.Proxy> select(java.net.URI uri) {
                boolean local = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
                return java.util.Collections.singletonList(local ? java.net.Proxy.NO_PROXY
                        : new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
    }

    /** The texts a user sees on the screen, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 20000);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
