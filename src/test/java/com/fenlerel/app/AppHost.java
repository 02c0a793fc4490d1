package com.fenlerel.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.internal.FacebookInitProvider;
import com.fenlerel.app.activities.SplashScreen;
import com.fenlerel.app.model.UserInfo;
import com.squareup.picasso.PicassoProvider;

import org.junit.rules.ExternalResource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
        keepTrafficLocal();
        api = ApiStandIn.start();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.fenlerel.app.com.squareup.picasso");
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.fenlerel.app.FacebookInitProvider");
    }

    @Override
    protected void after() {
        api.shutdown();
    }

    /**
     * Keeps connections on this machine: the SDKs the app starts (Firebase, Crashlytics, Branch, CleverTap) and image
     * loads reach for their hosts; every host but this one goes to a closed local port, unresolved.
     */
    private static void keepTrafficLocal() {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                boolean local = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
                return Collections.singletonList(local ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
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

    /**
     * Runs the main looper (and so the API's callbacks) until the condition holds and no API call has been in flight
     * for 100 ms, which gives a call that a background thread is about to make the time to start.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        boolean held = false;
        while (!held || System.currentTimeMillis() - quietSince < 100) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            held = held || condition.getAsBoolean();
            ShadowLooper.idleMainLooper();
            if (ApiClient.INSTANCE.getOkHttpClient().dispatcher().runningCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the action while the stand-in holds its answers, then waits for them without reading them. */
    public void whileHeld(Runnable action) throws InterruptedException {
        synchronized (api) {
            action.run();
        }
        while (ApiClient.INSTANCE.getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(5);
        }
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

    /**
     * Taps the first view that shows the text, as a user would: it or the nearest view around it that takes the tap;
     * a view that is not shown or not enabled can't be tapped.
     */
    public static void tap(View root, String text) {
        texts(root);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        if (!view.isShown()) {
            throw new AssertionError(text + " is not shown");
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            throw new AssertionError(text + " is not enabled");
        }
        view.performClick();
        waitFor(() -> true);
    }

    /** The first view that shows the text. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The manifest's launcher intent, as the home screen sends it. */
    public static Intent launcher() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** The screen that the launcher's start reaches: for a signed-in user the home page. */
    public static Activity start() {
        return start(launcher());
    }

    /** The screen that SplashScreen, started with this intent, goes on to after its delay. */
    public static Activity start(Intent launch) {
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        Activity[] screen = {null};
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (screen[0] = next(splash)) != null;
        });
        return screen[0];
    }

    /** The texts a user sees on the activity's screen, in order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of a dialog, joined by "|". */
    public static String dialogText(Dialog dialog) {
        return String.join("|", texts(dialog.getWindow().getDecorView()));
    }

    /** The texts of the dialog shown last, joined by "|". */
    public static String dialogText() {
        return dialogText(ShadowDialog.getLatestDialog());
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The row a list shows at this position, laid out as on a screen. */
    public static View item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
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
