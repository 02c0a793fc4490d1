/*
 * Drives the sign-up path under Robolectric: the mobile-number check with its OTP dialog, the
 * referral code and email entry on the sign-up page, the two registration forms, and the
 * onboarding pager. It reuses SignInTest's static helpers. Some tests call ApiClient directly to
 * register or log in, store userId and authToken in user prefs, and then read the profile or
 * referral list to check what a screen actually sent. Refusals are read from TextInputLayout
 * errors, shown views, toasts or dialog text.
 */
package com.fenlerel.app.activities;

import static com.fenlerel.app.activities.SignInTest.assertStarts;
import static com.fenlerel.app.AppHost.dialogText;
import static com.fenlerel.app.activities.SignInTest.open;
import static com.fenlerel.app.activities.SignInTest.shown;
import static com.fenlerel.app.activities.SignInTest.started;
import static com.fenlerel.app.activities.SignInTest.type;
import static com.fenlerel.app.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.R;
import com.fenlerel.app.model.ReferralInfo;
import com.fenlerel.app.model.UserInfo;
import com.fenlerel.app.request.RequestOptionsBuilder;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiClient;
import app.util.AppUtils;

/** The mobile-number check, sign-up and onboarding. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * JUnit applies this rule around every test, and host.api.lastOtp supplies the code issued for
     * a number.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * An unregistered number, so the check treats it as a new sign-up.
     */
    private static final String NEW_PHONE = "9123400000";

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Returns the error as a String so assertEquals compares text rather than CharSequence types;
     * null means no error is set.
     */
    private static String error(Activity activity, int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Every test of the number check must pass through here first, because started consumes the
     * picker intent; otherwise a later started(check) would return the picker instead of the next
     * screen.
     */
    private MobileNumberValidationActivity numberCheck(Intent intent) {
        MobileNumberValidationActivity check = open(MobileNumberValidationActivity.class, intent);
        // the phone-number hint picker opens; a device without a saved number answers cancelled
        assertEquals("com.google.android.gms.auth.api.credentials.PICKER", started(check).getAction());
        // The request code is passed as it stands, with null data, as a cancelled result carries
        // no chosen number.
        check.onActivityResult(303, Activity.RESULT_CANCELED, null);
        AppHost.tap(screen(check), "No");
        return check;
    }

    /**
     * Returns the latest dialog, taken to be the OTP dialog that enterOtp searches for
     * editTextOtp, once an OTP exists for the number.
     */
    private Dialog sendOtp(MobileNumberValidationActivity check, String phone) {
        AppHost.tap(screen(check), "Send OTP");
        AppHost.waitFor(() -> host.api.lastOtp(phone) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the field so callers can read its error, and can be called again on the same dialog
     * for a second try.
     */
    private TextInputLayout enterOtp(Dialog dialog, String otp) {
        TextInputLayout field = dialog.findViewById(R.id.editTextOtp);
        field.getEditText().setText(otp);
        dialog.findViewById(R.id.buttonConfirm).performClick();
        AppHost.waitFor(() -> true);
        return field;
    }

    @Test
    public void aVerifiedNewNumberGoesOnToSignUp() {
        MobileNumberValidationActivity check = numberCheck(new Intent().putExtra("phoneNo", NEW_PHONE));
        // Opening the check alone stores member_type as NON_STUDENT.
        assertEquals("NON_STUDENT", AppUtils.getUserPref(check, "member_type", null));
        Dialog dialog = sendOtp(check, NEW_PHONE);
        String otp = host.api.lastOtp(NEW_PHONE);
        // Sign-up OTPs have four digits, unlike the six-digit login code.
        assertEquals(4, otp.length());
        enterOtp(dialog, otp);
        Intent next = started(check);
        assertEquals(SignupPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(NEW_PHONE, next.getStringExtra("phoneNo"));
        // The check finishes itself, so going back from sign-up does not return to it.
        assertTrue(check.isFinishing());
    }

    @Test
    public void aSignedInUserWithoutPhoneAddsTheVerifiedNumberAndSeesHome() throws Exception {
        // Registers an account with no phone number directly through ApiClient, then stores its id
        // and session key so the app counts as signed in.
        UserInfo user = ApiClient.INSTANCE.getService().register(null, "nophone@fenlerel.com", "No Phone", null,
                "secret123", "MALE", "android", "device-2", null, null, null, null).execute().body();
        AppUtils.setUserPref(AppHost.app(), "userId", user.id);
        AppUtils.setUserPref(AppHost.app(), "authToken", user.sessionKey);
        // postLogin selects the add-a-phone branch in place of the new-sign-up branch.
        MobileNumberValidationActivity check = numberCheck(new Intent().putExtra("postLogin", true));
        ((TextInputLayout) check.findViewById(R.id.input_layout_mobile)).getEditText().setText(NEW_PHONE);
        enterOtp(sendOtp(check, NEW_PHONE), host.api.lastOtp(NEW_PHONE));
        waitForToast("Profile updated");
        assertStarts(check, HomePageActivity.class);
        // Reads the profile back through the API with the stored session, so the test proves the
        // number was saved on the account and not only shown.
        assertEquals(NEW_PHONE, ApiClient.INSTANCE.getService()
                .getProfileInfo(new RequestOptionsBuilder().toOptionMap(check)).execute().body().phoneNo);
    }

    @Test
    public void anInvalidNumberOrOtpIsRefused() {
        MobileNumberValidationActivity check = numberCheck(new Intent().putExtra("phoneNo", "12345"));
        AppHost.tap(screen(check), "Send OTP");
        // Five digits fail the ten-digit rule, and the error appears without any request.
        assertEquals("Please enter a valid 10 digit Mobile No.", error(check, R.id.input_layout_mobile));

        ((TextInputLayout) check.findViewById(R.id.input_layout_mobile)).getEditText().setText(NEW_PHONE);
        Dialog dialog = sendOtp(check, NEW_PHONE);
        // Two digits are refused locally, before the code is sent.
        assertEquals("Please enter a valid OTP", enterOtp(dialog, "12").getError().toString());
        // Picks a four-digit code that cannot match: 1111 if the real code is 0000, otherwise
        // 0000.
        String wrong = host.api.lastOtp(NEW_PHONE).equals("0000") ? "1111" : "0000";
        TextInputLayout field = enterOtp(dialog, wrong);
        // The server's rejection arrives later, so the test waits for the error text; the dialog
        // must stay open for another try.
        AppHost.waitFor(() -> field.getError() != null && "The OTP is not valid".equals(field.getError().toString()));
        assertTrue(dialog.isShowing());
    }

    /**
     * Assumes the latest dialog is the referral AlertDialog, fills its first text field and
     * presses the positive button.
     */
    private void applyReferralCode(String code) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> true);
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null if the tree
     * has none; a dialog whose only field sits inside nested layouts is still reached.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aReferralCodeAndEmailLeadToTheSignUpForm() {
        SignupPageActivity page = open(SignupPageActivity.class, new Intent().putExtra("phoneNo", NEW_PHONE));
        page.findViewById(R.id.referral_code_box).performClick();
        applyReferralCode("test100");
        AppHost.waitFor(() -> shown(page, R.id.referral_code_success));
        // The success text states the reward of ₹50 for this code.
        assertTrue(AppHost.texts(screen(page)).contains("Referral code applied: you get ₹50 on sign-up"));
        // The code typed as "test100" is stored as "TEST100", so it is upper-cased before it is
        // saved.
        assertEquals("TEST100", AppUtils.getUserPref(page, "signupReferralCode", null));

        ((TextInputLayout) page.findViewById(R.id.input_layout_email)).getEditText().setText("new@fenlerel.com");
        AppHost.tap(screen(page), "Sign up");
        Intent next = started(page);
        assertEquals(SignupWithEmailActivity.class.getName(), next.getComponent().getClassName());
        // The sign-up page passes on both the typed email and the number it was opened with.
        assertEquals("new@fenlerel.com", next.getStringExtra("email"));
        assertEquals(NEW_PHONE, next.getStringExtra("phoneNo"));
    }

    @Test
    public void aWrongOrMissingReferralCodeOrEmailIsRefused() {
        SignupPageActivity page = open(SignupPageActivity.class, new Intent().putExtra("phoneNo", NEW_PHONE));
        page.findViewById(R.id.referral_code_box).performClick();
        // An empty code is refused with a toast; "NOPE1" next is sent and rejected as unknown.
        applyReferralCode("");
        waitForToast("Please enter a referral code");
        page.findViewById(R.id.referral_code_box).performClick();
        applyReferralCode("NOPE1");
        waitForToast("This referral code is not valid");
        ((TextInputLayout) page.findViewById(R.id.input_layout_email)).getEditText().setText("new.fenlerel.com");
        AppHost.tap(screen(page), "Sign up");
        // Without an "@" the email is refused on the layout, and no next screen starts.
        assertEquals("Please enter a valid email address", error(page, R.id.input_layout_email));
    }

    /**
     * Logs in as the referrer, picking the password by the email's prefix, and overwrites the
     * userId and authToken prefs with that session. It then looks for the given name in the
     * referral list returned for arguments 0 and 20; a referral outside that list reads as false.
     */
    private boolean referredBy(String referrerEmail, String name) throws Exception {
        UserInfo referrer = ApiClient.INSTANCE.getService().login(referrerEmail,
                referrerEmail.startsWith("priya") ? "priya@456" : "secret123", "android", "d", null).execute().body();
        AppUtils.setUserPref(AppHost.app(), "userId", referrer.id);
        AppUtils.setUserPref(AppHost.app(), "authToken", referrer.sessionKey);
        for (ReferralInfo referral : ApiClient.INSTANCE.getService()
                .getReferrals(0, 20, new RequestOptionsBuilder().toOptionMap(AppHost.app())).execute().body().list) {
            if (name.equals(referral.name)) return true;
        }
        return false;
    }

    @Test
    public void registeringWithEmailReachesTheNewUsersHomePage() throws Exception {
        // The referral code is seeded as a pref, and referredBy below proves the form sent it with
        // the registration.
        AppUtils.setUserPref(AppHost.app(), "signupReferralCode", "TEST100");
        SignupWithEmailActivity form = open(SignupWithEmailActivity.class, new Intent()
                .putExtra("email", "new@fenlerel.com").putExtra("phoneNo", NEW_PHONE));
        EditText email = ((TextInputLayout) form.findViewById(R.id.user_input_email)).getEditText();
        assertEquals("new@fenlerel.com", email.getText().toString());
        assertFalse(email.isEnabled()); // registered with the email the form was opened for
        ((TextInputLayout) form.findViewById(R.id.user_input_name)).getEditText().setText("Neha Rao");
        ((TextInputLayout) form.findViewById(R.id.user_input_pass)).getEditText().setText("neha@789");
        AppHost.tap(screen(form), "Sign up");
        waitForToast("Registered successfully");
        assertStarts(form, HomePageActivity.class);
        assertEquals("new@fenlerel.com", AppUtils.getUserPref(form, "email", null));
        // The referrer is the account whose code was seeded above.
        assertTrue(referredBy("test@fenlerel.com", "Neha Rao"));
    }

    @Test
    public void theEmailFormNeedsNameAndPasswordAndANewEmail() {
        SignupWithEmailActivity form = open(SignupWithEmailActivity.class, new Intent()
                .putExtra("email", "priya@fenlerel.com").putExtra("phoneNo", NEW_PHONE));
        // Submitting an empty form raises the name and password errors together.
        AppHost.tap(screen(form), "Sign up");
        assertEquals("Please enter your name", error(form, R.id.user_input_name));
        assertEquals("Please enter a valid password", error(form, R.id.user_input_pass));
        ((TextInputLayout) form.findViewById(R.id.user_input_name)).getEditText().setText("Priya");
        ((TextInputLayout) form.findViewById(R.id.user_input_pass)).getEditText().setText("priya@456");
        AppHost.tap(screen(form), "Sign up");
        // This email already has an account, so registering is refused with a prompt to log in.
        waitForToast("Please log in with your account");
    }

    @Test
    public void theRegistrationFormWithAReferralCodeReachesHome() throws Exception {
        RegistrationDetailsActivity form = open(RegistrationDetailsActivity.class, new Intent().putExtra("phoneNo", NEW_PHONE));
        // The form shows the number it was opened with.
        assertTrue(AppHost.texts(screen(form)).contains("Your Mobile Number " + NEW_PHONE));
        AppHost.tap(screen(form), "Have a referral code?");
        // Applies a second account's code so the test can check that this form, too, records the
        // referral.
        applyReferralCode("PRIYA50");
        AppHost.waitFor(() -> shown(form, R.id.referralSuccess));
        type(form, R.id.nameEditText, "Arun Das");
        type(form, R.id.emailEditText, "arun@fenlerel.com");
        type(form, R.id.passwordEditText, "arun@123");
        AppHost.tap(screen(form), "Sign up");
        waitForToast("Registered successfully");
        assertStarts(form, HomePageActivity.class);
        assertTrue(referredBy("priya@fenlerel.com", "Arun Das"));
    }

    @Test
    public void theRegistrationFormFlagsEachEmptyField() {
        RegistrationDetailsActivity form = open(RegistrationDetailsActivity.class, new Intent().putExtra("phoneNo", NEW_PHONE));
        // Each empty field must show its own error view after a single tap.
        AppHost.tap(screen(form), "Sign up");
        assertTrue(shown(form, R.id.provideName));
        assertTrue(shown(form, R.id.provideEmailAddress));
        assertTrue(shown(form, R.id.providePassword));
    }

    @Test
    public void onboardingExplainsCashbackAndSkipsToSignIn() {
        OnboardingPagerActivity pager = open(OnboardingPagerActivity.class, new Intent());
        AppHost.tap(screen(pager), "Know more");
        // "Know more" opens a dialog explaining cashback; Skip then leaves onboarding for the
        // sign-in chooser.
        assertTrue(dialogText().contains("What is FenleRel cashback?"));
        AppHost.tap(screen(pager), "Skip");
        assertStarts(pager, SelectLogRegActivity.class);
    }
}
