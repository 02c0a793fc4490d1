/*
 * Drives the sign-in screens under Robolectric. It covers the chooser that routes a typed login or
 * new phone number onward, email and password login, phone and OTP login, the forgot-password
 * dialog, and the two SMS paths that deliver an OTP. Each test builds a screen with open and acts
 * on it through AppHost helpers that tap by visible text. It then checks shown views, toasts,
 * dialog text, saved user preferences or the intent of the next started activity. The static
 * helpers here are shared with SignUpTest, and host.api.lastOtp gives the OTP issued for a phone
 * number so tests can type the real code or pick a wrong one.
 */
package com.fenlerel.app.activities;

import static com.fenlerel.app.AppHost.dialogText;
import static com.fenlerel.app.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.util.AppUtils;

/** The sign-in chooser, login by email or phone, and the OTP read from the SMS. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * JUnit applies this rule around every test, and the tests read its api field to look up
     * issued OTPs.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * Points the caller's intent at screen, since setClass changes and returns that same Intent
     * object. It then runs Robolectric's setup (create, start, resume, visible) and settles once
     * before handing back the live activity.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(AppHost.app(), screen)).setup().get();
        // The condition holds from the start, so this adds no wait condition of its own; any
        // settling comes from waitFor itself.
        AppHost.waitFor(() -> true);
        return activity;
    }

    /** Waits for the screen to start another and returns that one's intent. */
    static Intent started(Activity from) {
        // A one-element array is used because the lambda may only capture effectively final
        // locals, and each poll writes the next started intent into it. getNextStartedActivity
        // removes the intent from the shadow's queue, so a second call on the same activity
        // returns a later start, never this one again.
        Intent[] next = {null};
        AppHost.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Compares class names because the started intent records its component as a string.
     */
    static void assertStarts(Activity from, Class<?> screen) {
        assertEquals(screen.getName(), started(from).getComponent().getClassName());
    }

    /**
     * Sets the text directly, with no key events; the cast fails if the id is not an EditText.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both give false.
     */
    static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void smsArrives(String message) {
        // Builds the intent Play services' SMS retriever sends for a matched message, with a
        // SUCCESS status, so any receiver registered for SMS_RETRIEVED_ACTION gets the message
        // text.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        AppHost.app().sendBroadcast(sms);
        AppHost.waitFor(() -> true);
    }

    /**
     * Opens the login screen in email mode with an email extra; forgotPasswordSendsTheResetLink
     * relies on that email reaching the email field, since it types none.
     */
    private LoginEmailPhoneActivity emailLogin() {
        return open(LoginEmailPhoneActivity.class, new Intent().putExtra("isEmailLogin", true)
                .putExtra("email", "test@fenlerel.com"));
    }

    @Test
    public void theChooserSendsALoginPhoneToOtpLoginAndANewPhoneToTheNumberCheck() {
        SelectLogRegActivity chooser = open(SelectLogRegActivity.class, new Intent());
        View screen = chooser.getWindow().getDecorView();
        AppHost.tap(screen, "Login");
        type(chooser, R.id.emailOrPhoneLoginEditText, "9876543210");
        AppHost.tap(screen, "Continue");
        // started consumes this intent, so the later started(chooser) sees only the intent from
        // the register path.
        Intent login = started(chooser);
        assertEquals(LoginEmailPhoneActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("9876543210", login.getStringExtra("phoneNo"));

        AppHost.tap(screen, "Join us");
        // This typed value must arrive as phoneNo "9123400000": the "+91" prefix and the space are
        // dropped, leaving ten digits.
        type(chooser, R.id.mobileNoRegEditText, "+91 9123400000");
        AppHost.tap(screen, "Register");
        Intent check = started(chooser);
        assertEquals(MobileNumberValidationActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("9123400000", check.getStringExtra("phoneNo"));
    }

    @Test
    public void theChooserFlagsAnInvalidEmailOrPhone() {
        SelectLogRegActivity chooser = open(SelectLogRegActivity.class, new Intent());
        View screen = chooser.getWindow().getDecorView();
        // "test@" has no domain, so the login error view must show; below, "12345" has only five
        // digits and must raise the phone error.
        type(chooser, R.id.emailOrPhoneLoginEditText, "test@");
        AppHost.tap(screen, "Continue");
        assertTrue(shown(chooser, R.id.validEmailOrPhoneNumber));
        AppHost.tap(screen, "Join us");
        type(chooser, R.id.mobileNoRegEditText, "12345");
        AppHost.tap(screen, "Register");
        assertTrue(shown(chooser, R.id.validPhoneNumber));
    }

    @Test
    public void googleSignInReachesTheHomePage() {
        SelectLogRegActivity chooser = open(SelectLogRegActivity.class, new Intent());
        AppHost.tap(chooser.getWindow().getDecorView(), "Continue with Google");
        assertStarts(chooser, HomePageActivity.class);
        // Google sign-in must also save the account's email under the "email" user pref.
        assertEquals("test@fenlerel.com", AppUtils.getUserPref(chooser, "email", null));
    }

    @Test
    public void emailAndPasswordLoginFromTheAppsStartReachesTheHomePage() {
        // Starts from the launcher intent the package manager reports for this app, so the splash
        // runs as it would on a real launch.
        Intent launcher = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        Activity[] chooser = {null};
        AppHost.waitFor(() -> {
            // Each poll advances the main looper by 100 ms so the splash's delayed hand-off can
            // fire; the loop ends once AppHost.next returns the activity the splash started.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (chooser[0] = AppHost.next(splash)) != null;
        });
        AppHost.tap(chooser[0].getWindow().getDecorView(), "Login");
        type(chooser[0], R.id.emailOrPhoneLoginEditText, "test@fenlerel.com");
        AppHost.tap(chooser[0].getWindow().getDecorView(), "Continue");
        // Read without waiting, since tapping Continue has already started the login screen.
        Activity login = AppHost.next(chooser[0]);
        type(login, R.id.passwordEditText, "secret123");
        AppHost.tap(login.getWindow().getDecorView(), "Login");
        waitForToast("Logged in successfully");
        assertStarts(login, HomePageActivity.class);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginEmailPhoneActivity login = emailLogin();
        type(login, R.id.passwordEditText, "wrong-pass");
        AppHost.tap(login.getWindow().getDecorView(), "Login");
        waitForToast("Invalid email/phone or password");
        // A refused login must leave no authToken stored.
        assertEquals(null, AppUtils.getUserPref(login, "authToken", null));
    }

    @Test
    public void anInvalidEmailOrEmptyPasswordIsFlagged() {
        LoginEmailPhoneActivity login = emailLogin();
        // With no "@" the email error shows; after a valid email the empty password must raise its
        // own error on the next tap.
        type(login, R.id.emailEditText, "test.fenlerel.com");
        AppHost.tap(login.getWindow().getDecorView(), "Login");
        assertTrue(shown(login, R.id.validEmailId));
        type(login, R.id.emailEditText, "test@fenlerel.com");
        AppHost.tap(login.getWindow().getDecorView(), "Login");
        assertTrue(shown(login, R.id.validPassword));
    }

    @Test
    public void forgotPasswordSendsTheResetLink() {
        LoginEmailPhoneActivity login = emailLogin();
        AppHost.tap(login.getWindow().getDecorView(), "Forgot password?");
        // The test has no assert and rests on this wait for the dialog to show the success text.
        AppHost.waitFor(() -> dialogText().contains("A link to reset your password has been sent to your email"));
    }

    @Test
    public void forgotPasswordNeedsAnEmailThatHasAnAccount() {
        LoginEmailPhoneActivity login = emailLogin();
        // An empty email is answered at once with a dialog, checked without waiting, while an
        // unknown email needs a round trip and is answered by a toast.
        type(login, R.id.emailEditText, "");
        AppHost.tap(login.getWindow().getDecorView(), "Forgot password?");
        assertTrue(dialogText().contains("Please enter your email address to reset the password"));
        type(login, R.id.emailEditText, "nobody@fenlerel.com");
        AppHost.tap(login.getWindow().getDecorView(), "Forgot password?");
        waitForToast("No account found with this email");
    }

    /**
     * Opens phone mode and waits until an OTP exists for the number, so callers can read it right
     * away.
     */
    private LoginEmailPhoneActivity phoneLogin() {
        LoginEmailPhoneActivity login = open(LoginEmailPhoneActivity.class, new Intent()
                .putExtra("isEmailLogin", false).putExtra("phoneNo", "9876543210"));
        AppHost.waitFor(() -> host.api.lastOtp("9876543210") != null);
        return login;
    }

    /**
     * Puts one character in each of the six boxes and leaves the rest empty. For example "123"
     * fills the first three boxes and clears the last three; characters past the sixth are
     * ignored.
     */
    private void enterOtp(LoginEmailPhoneActivity login, String otp) {
        int[] ids = {R.id.otpOne, R.id.otpTwo, R.id.otpThree, R.id.otpFour, R.id.otpFive, R.id.otpSix};
        for (int i = 0; i < ids.length; i++) {
            type(login, ids[i], i < otp.length() ? String.valueOf(otp.charAt(i)) : "");
        }
        AppHost.tap(login.getWindow().getDecorView(), "Verify");
    }

    @Test
    public void phoneAndOtpLoginReachesTheHomePage() {
        LoginEmailPhoneActivity login = phoneLogin();
        assertTrue(AppHost.texts(login.getWindow().getDecorView()).contains("OTP sent to 9876543210"));
        String otp = host.api.lastOtp("9876543210");
        // Login OTPs have six digits, while the sign-up check uses four.
        assertEquals(6, otp.length());
        enterOtp(login, otp);
        waitForToast("Logged in successfully");
        assertStarts(login, HomePageActivity.class);
    }

    @Test
    public void aWrongOrShortOtpIsRefused() {
        LoginEmailPhoneActivity login = phoneLogin();
        enterOtp(login, "123");
        // "123" fills only three boxes, so the screen refuses it locally without sending it.
        assertTrue(AppHost.texts(login.getWindow().getDecorView()).contains("Please provide a valid OTP"));
        String otp = host.api.lastOtp("9876543210");
        // Picks a code that cannot match: 111111 if the real code is 000000, otherwise 000000.
        enterOtp(login, otp.equals("000000") ? "111111" : "000000");
        waitForToast("The OTP entered is not valid");
    }

    @Test
    public void theResendLinkShowsAfterTheCountdownThoughTheScreenWasPaused() {
        // Uses the controller rather than open so the test can pause and resume the same activity.
        ActivityController<LoginEmailPhoneActivity> login = Robolectric.buildActivity(LoginEmailPhoneActivity.class,
                new Intent(AppHost.app(), LoginEmailPhoneActivity.class).putExtra("isEmailLogin", false).putExtra("phoneNo", "9876543210")).setup();
        AppHost.waitFor(() -> host.api.lastOtp("9876543210") != null);
        login.pause().resume();
        // Runs main-looper tasks due within the next 41 seconds; the resend link must be showing
        // by then, so the countdown has to finish within that time even after the pause and resume
        // above.
        ShadowLooper.idleMainLooper(41, TimeUnit.SECONDS);
        assertTrue(shown(login.get(), R.id.otpResend));
    }

    @Test
    public void anUnknownPhoneIsToldToSignUp() {
        // There is no OTP wait here: an unregistered number gets the sign-up toast instead of an
        // OTP.
        open(LoginEmailPhoneActivity.class, new Intent().putExtra("isEmailLogin", false).putExtra("phoneNo", "9000000001"));
        waitForToast("No account found with this phone number, please sign up");
    }

    @Test
    public void theOtpSmsLogsThePhoneUserIn() {
        LoginEmailPhoneActivity login = phoneLogin();
        // The app must pull the code out of the message body. For example, if the issued OTP is
        // 482913 the message is "<#> 482913 is your OTP", and logging in proves 482913 was
        // extracted and sent.
        smsArrives("<#> " + host.api.lastOtp("9876543210") + " is your OTP");
        waitForToast("Logged in successfully");
        assertStarts(login, HomePageActivity.class);
    }

    @Test
    public void anOtpSmsFromTheSenderIsHandedOnToTheWaitingScreen() {
        String[] otp = {null};
        // Listens on the app-local bus for the "otpmgs" action, through which the app is expected
        // to pass the code on as the "otp" extra.
        LocalBroadcastManager.getInstance(AppHost.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                otp[0] = intent.getStringExtra("otp");
            }
        }, new IntentFilter("otpmgs"));
        // an SMS-DELIVER from "PWAPAS" reading "1234 is your FenleRel OTP"
        String hex = "00040BD0D06B101A9C0200006221012143000019"
                + "31D98C064ACF41F9775D0E3296DDECB2B4CC063DA950";
        // Turns each pair of hex characters into one byte, parsed base 16; for example "FF" gives
        // 255, which the byte cast stores as -1.
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // Carries the pdus and format extras that the platform's SMS_RECEIVED intent holds, with a
        // single PDU in the array.
        AppHost.app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp"));
        AppHost.waitFor(() -> otp[0] != null);
        // Only the digits of the code are handed on, not the whole message text.
        assertEquals("1234", otp[0]);
    }
}
