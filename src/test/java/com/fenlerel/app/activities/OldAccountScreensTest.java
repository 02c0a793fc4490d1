/*
 * Robolectric tests of account screens that are built directly from a bare intent: cashback
 * vouchers, the old my-account screen with its tabs, redeeming, adding payment accounts, and the
 * old profile. Each test signs in, opens the screen with open() or myAccount(), clicks its
 * controls, and checks texts, dialogs and toasts. It then reads the account back from the API with
 * account() to confirm that a change was stored. Several tests use host.whileHeld to hold the
 * API's answers while a screen is destroyed or dialogs are cancelled, or they shut the API down so
 * that later calls fail.
 */
package com.fenlerel.app.activities;

import static com.fenlerel.app.AppHost.dialogText;
import static com.fenlerel.app.AppHost.item;
import static com.fenlerel.app.AppHost.texts;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.R;
import com.fenlerel.app.request.RequestOptionsBuilder;
import com.fenlerel.app.res.pojos.AccountInfoRes;
import com.fenlerel.app.view.activities.RedeemMethodActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.RecentActivityFragment;
import app.api.ApiClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens that no menu starts, from the intent their caller sends. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountScreensTest {
    /**
     * Before each test the rule starts the API and the content providers, and it shuts the API
     * down after.
     */
    @Rule
    public AppHost host = new AppHost();

    /**
     * The screen is built with setup, which runs create, start and resume, and then the main
     * looper is advanced by 300 ms so delayed work and first answers settle.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent(AppHost.app(), cls)).setup().get();
        AppHost.waitFor(() -> {
            // waitFor stops asking once the condition has held, so this 300 ms advance runs only
            // once.
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return true;
        });
        return activity;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The API is called synchronously with the options built from the app's prefs, so the check
     * sees stored state rather than what a screen shows; an IOException is rethrown unchecked.
     */
    private static AccountInfoRes account() {
        try {
            return ApiClient.INSTANCE.getService().getAccountInfo(new RequestOptionsBuilder().toOptionMap(AppHost.app())).execute().body();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The text is typed into the EditText inside the TextInputLayout with the given id.
     */
    private static void type(Activity activity, int inputId, String text) {
        ((TextInputLayout) activity.findViewById(inputId)).getEditText().setText(text);
    }

    // ---- cashback vouchers ----

    @Test
    public void applyListAndRemoveVouchers() throws Exception {
        AppHost.signIn(true);
        ApplyCashbackVoucherActivity screen = open(ApplyCashbackVoucherActivity.class);
        // The account starts with one applied voucher, STYLE10.
        assertTrue(texts(screen).containsAll(List.of("Extra 10% cashback on StyleHub", "STYLE10")));

        screen.findViewById(R.id.cb_voucher_apply).performClick();
        // Applying with an empty code sets the error on the layout without a call to the API.
        assertEquals("Please enter a voucher code", String.valueOf(((TextInputLayout) screen.findViewById(R.id.input_cb_voucher_code)).getError()));
        // The code is typed in lower case; the expired answer is shown in a dialog.
        type(screen, R.id.input_cb_voucher_code, "newyear23");
        screen.findViewById(R.id.cb_voucher_apply).performClick();
        AppHost.waitFor(() -> dialog() != null && dialogText().contains("This voucher has expired"));

        type(screen, R.id.input_cb_voucher_code, "bonus50");
        screen.findViewById(R.id.cb_voucher_apply).performClick();
        // The lower-case code comes back in capitals in the applied message.
        AppHost.waitFor(() -> dialogText().contains("Voucher BONUS50 applied"));
        RecyclerView list = screen.findViewById(R.id.applied_vouchers);
        // The list now holds STYLE10 and BONUS50.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Row 0 is STYLE10; its remove button asks for confirmation before removing it.
        item(list, 0).findViewById(R.id.remove_voucher).performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> dialogText().contains("Voucher STYLE10 removed"));
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(screen).contains("BONUS50"));
    }

    // ---- old my account, its fragments, delete payment, add accounts ----

    @Test
    public void oldMyAccountShowsOverviewTabsAndDeletesAPayment() throws Exception {
        AppHost.signIn(true);
        MyAccountActivity screen = open(MyAccountActivity.class);
        List<String> overview = texts(screen);
        // The overview shows the profile, the balances and the payment details, with the bank
        // entry given as "BANK: HDFC Bank".
        assertTrue(overview.containsAll(List.of("Test User", "test@fenlerel.com", "Pending", "195.50", "Approved", "655", "125.50", "BANK: HDFC Bank")));

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        AppHost.waitFor(() -> texts(screen).contains("TravelNest (14 Jul, 2024)"));
        tabs.getTabAt(2).select();
        AppHost.waitFor(() -> texts(screen).contains("Invite your friends to FenleRel and earn a bonus when they shop."));
        tabs.getTabAt(0).select();
        // After going back to the first tab, this waits for its view to be ready before using it.
        AppHost.waitFor(() -> true);

        RecyclerView details = screen.findViewById(R.id.details_list);
        item(details, 0).findViewById(R.id.delete_payment_option).performClick();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The first payment entry is deleted after the confirmation.
        AppHost.waitFor(() -> details.getAdapter().getItemCount() == 1);
        // The API's account also has one payment left, so the delete was stored.
        assertEquals(1, account().paymentDetails.size());

        screen.findViewById(R.id.add_banking).performClick();
        // Add banking starts AddBankAccountActivity; only the intent is checked, and the activity
        // is not built.
        assertEquals(AddBankAccountActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds the screen without waiting, so a caller can destroy it before its answers arrive.
     */
    private static ActivityController<MyAccountActivity> myAccount() {
        return Robolectric.buildActivity(MyAccountActivity.class, new Intent(AppHost.app(), MyAccountActivity.class)).setup();
    }

    @Test
    public void accountTabsLeftBeforeTheyLoadOrWithoutStoreVisits() throws Exception {
        AppHost.signIn(true);
        List<ActivityController<MyAccountActivity>> screens = new ArrayList<>();
        // left while the tabs' first answers are on their way
        host.whileHeld(() -> screens.add(myAccount()));
        // The clock advances 100 ms and the first screen is destroyed while its answers are still
        // held.
        host.whileHeld(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            screens.get(0).pause().stop().destroy();
        });
        // The held answers now reach the destroyed screen.
        AppHost.waitFor(() -> true);
        // left while the store visits' answer is on its way
        host.whileHeld(() -> screens.add(myAccount()));
        // With the answers no longer held, this runs the tabs' callbacks, which start the
        // store-visits call, and that call is held.
        host.whileHeld(() -> ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS));
        // The second screen is destroyed before the store-visits answer is handled.
        host.whileHeld(() -> {
            ShadowLooper.idleMainLooper();
            screens.get(1).pause().stop().destroy();
        });
        AppHost.waitFor(() -> true);
        // the store visits can't be had, the transactions are shown
        host.whileHeld(() -> screens.add(myAccount()));
        host.whileHeld(() -> ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS));
        // Shutting the API down makes the held store-visits call fail.
        host.api.shutdown();
        MyAccountActivity screen = screens.get(2).get();
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppHost.waitFor(() -> texts(screen).contains("TravelNest (14 Jul, 2024)"));
        // The transactions are still shown, and the failed store visits show the network toast.
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountTabsSayWhenTheyCantLoad() throws Exception {
        AppHost.signIn(true);
        List<ActivityController<MyAccountActivity>> screens = new ArrayList<>();
        // All of the screen's first calls are started while they are held, so all of them fail
        // when the API is shut down.
        host.whileHeld(() -> screens.add(myAccount()));
        host.api.shutdown();
        // Two network-error toasts are shown before the test goes on.
        AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
        Fragment recent = screens.get(0).get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RecentActivityFragment).findFirst().get();
        // After the failure, the recent-activity tab hides its progress bar.
        assertEquals(View.GONE, recent.requireView().findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void overviewRedeemPopupChecksTheAmount() throws Exception {
        AppHost.signIn(true);
        MyAccountActivity screen = open(MyAccountActivity.class);
        screen.findViewById(R.id.redeem_voucher_amazon).performClick();
        Dialog popup = dialog();
        EditText amount = popup.findViewById(R.id.amount_to_redeem);
        // cashback + referral bonus + reward + voucher cash
        assertEquals("655", ((TextView) popup.findViewById(R.id.available_amount)).getText().toString());
        // 700 is more than the 655 available, so the popup refuses it.
        amount.setText("700");
        popup.findViewById(R.id.redeem).performClick();
        assertEquals("Amount is higher than your available balance", ShadowToast.getTextOfLatestToast());
        amount.setText("155");
        popup.findViewById(R.id.redeem).performClick();
        AppHost.waitFor(() -> "Redeem request sent".equals(ShadowToast.getTextOfLatestToast()));
        AccountInfoRes after = account();
        // The balances are kept in hundredths: 655 shown is 65500, and redeeming 155 takes 15500,
        // which leaves 50000.
        assertEquals(65500 - 15500, after.approvedCashback + after.approvedReferralBouns + after.approvedReward + after.approvedVoucherCash);
    }

    @Test
    public void addAccountsCheckFieldsAndIfsc() throws Exception {
        AppHost.signIn(true);
        AddBankAccountActivity bank = open(AddBankAccountActivity.class);
        bank.findViewById(R.id.save_account).performClick();
        // Saving with empty fields marks the account name as required.
        assertEquals("This field is required", String.valueOf(((TextInputLayout) bank.findViewById(R.id.input_account_type_name)).getError()));
        type(bank, R.id.input_account_type_name, "ICICI Bank");
        type(bank, R.id.input_account_number, "000401234567");
        // "ICIC12" is rejected as an IFSC; the error is set after the save, which is why the test
        // waits for it.
        type(bank, R.id.input_ifsc, "ICIC12");
        type(bank, R.id.input_holder_name, "Test User");
        type(bank, R.id.input_branch, "Andheri");
        bank.findViewById(R.id.save_account).performClick();
        AppHost.waitFor(() -> ((TextInputLayout) bank.findViewById(R.id.input_ifsc)).getError() != null);
        assertEquals("The IFSC code is not valid", String.valueOf(((TextInputLayout) bank.findViewById(R.id.input_ifsc)).getError()));
        // An 11-character code is accepted, and the screen finishes once the account is saved.
        type(bank, R.id.input_ifsc, "ICIC0000104");
        bank.findViewById(R.id.save_account).performClick();
        AppHost.waitFor(bank::isFinishing);
        assertEquals("Account saved", ShadowToast.getTextOfLatestToast());

        // Spinner position 1 selects the wallet type before the number is typed.
        AddWalletAccountActivity wallet = open(AddWalletAccountActivity.class);
        ((android.widget.Spinner) wallet.findViewById(R.id.account_type_spinner)).setSelection(1);
        type(wallet, R.id.input_account_number, "9000011111");
        wallet.findViewById(R.id.save_account).performClick();
        AppHost.waitFor(wallet::isFinishing);
        // the PayTM redeem screen lists it beside the user's first PayTM wallet
        RedeemMethodActivity paytm = Robolectric.buildActivity(RedeemMethodActivity.class,
                new Intent(AppHost.app(), RedeemMethodActivity.class).putExtra("method", "PayTM")).setup().get();
        // The redeem screen sets its adapter only after its accounts are loaded.
        AppHost.waitFor(() -> paytm.binding.paymentRecycler.getAdapter() != null);
        assertEquals(2, paytm.binding.paymentRecycler.getAdapter().getItemCount());

        AddDthAccountActivity dth = open(AddDthAccountActivity.class);
        type(dth, R.id.input_account_type_name, "Tata Play");
        type(dth, R.id.input_account_number, "1122334455");
        dth.findViewById(R.id.save_account).performClick();
        AppHost.waitFor(dth::isFinishing);

        AddMobileServiceProviderActivity mobile = open(AddMobileServiceProviderActivity.class);
        type(mobile, R.id.input_account_type_name, "Jio");
        type(mobile, R.id.input_account_number, "9000022222");
        mobile.findViewById(R.id.save_account).performClick();
        AppHost.waitFor(mobile::isFinishing);
        // With the bank, wallet, DTH and mobile accounts added above, the account holds six
        // payment details.
        assertEquals(6, account().paymentDetails.size());
    }

    // ---- old my profile ----

    @Test
    public void oldProfileEditAndChangePassword() throws Exception {
        AppHost.signIn(true);
        MyProfileActivity screen = open(MyProfileActivity.class);
        // The screen shows the profile's name, email, phone, birth date and gender.
        assertTrue(texts(screen).containsAll(List.of("Test User", "test@fenlerel.com", "9876543210", "15-May-1990", "MALE")));
        ((EditText) screen.findViewById(R.id.user_name)).setText("Asha Rao");
        screen.findViewById(R.id.save_acc_info).performClick();
        AppHost.waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        // A newly opened profile screen shows the new name, so the change was stored.
        assertTrue(texts(open(MyProfileActivity.class)).contains("Asha Rao"));

        screen.findViewById(R.id.change_password).performClick();
        AppHost.waitFor(() -> dialog() != null && dialog().findViewById(R.id.curr_pass) != null);
        Dialog change = dialog();
        ((EditText) change.findViewById(R.id.curr_pass)).setText("secret123");
        ((EditText) change.findViewById(R.id.new_pass)).setText("secret456");
        change.findViewById(R.id.change).performClick();
        // A dialog whose text starts with the success message confirms the password change.
        AppHost.waitFor(() -> dialogText().startsWith("Your password has been changed"));

        // the progress is cancelled and the popup closed before the answer comes
        screen.findViewById(R.id.change_password).performClick();
        // The latest dialog is the password popup once it has its current-password field.
        AppHost.waitFor(() -> dialog().findViewById(R.id.curr_pass) != null);
        Dialog again = dialog();
        ((EditText) again.findViewById(R.id.curr_pass)).setText("secret456");
        ((EditText) again.findViewById(R.id.new_pass)).setText("secret789");
        // Inside the hold, the click starts the call, the progress dialog and the popup are
        // cancelled, and the looper is run, all before the answer comes.
        host.whileHeld(() -> {
            again.findViewById(R.id.change).performClick();
            dialog().cancel();
            again.cancel();
            ShadowLooper.idleMainLooper();
        });
        // The second change is still sent, so changePassword has been called twice.
        AppHost.waitFor(() -> host.api.calls("changePassword").size() == 2);
    }
}
