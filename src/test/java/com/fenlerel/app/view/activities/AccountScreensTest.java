/*
 * Walks the account and money screens as a user would, starting from the home page or from the
 * intent each screen is opened with. It checks both what the screens show and what the API behind
 * ApiClient holds afterwards. The helpers open an activity and let its delayed main-looper work
 * run, tap or touch views, select list rows through their data bindings, and read the account or
 * profile back from the API synchronously. Amounts read from AccountInfoRes are in hundredths of a
 * rupee, so a balance shown as Rs.480 reads as 48000. Each test signs in first.
 */
package com.fenlerel.app.view.activities;

import static com.fenlerel.app.AppHost.dialogText;
import static com.fenlerel.app.AppHost.item;
import static com.fenlerel.app.AppHost.texts;
import static com.fenlerel.app.AppHost.waitForToast;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.R;
import com.fenlerel.app.activities.HomePageActivity;
import com.fenlerel.app.activities.SplashScreen;
import com.fenlerel.app.res.pojos.AccountInfoRes;
import com.fenlerel.app.res.pojos.ProfileInfoRes;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiClient;
import app.viewmodel.CashBackIssueViewModel;
import com.fenlerel.app.request.RequestOptionsBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account and money screens (Kotlin), from the home page or the intent their caller sends. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Rule
    public AppHost host = new AppHost();

    // ---- helpers ----

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() creates, starts and resumes the activity and makes it visible; the waitFor body
        // then idles the main looper for 300 ms, so delayed posts have run before the test reads
        // the screen.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppHost.waitFor(() -> {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            return true;
        });
        return activity;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(AppHost.app(), cls));
    }

    private static RedeemMethodActivity method(String method) {
        // The method extra names the payout kind the way its callers pass it; here that is "Bank
        // Transfer" or "Amazon Pay".
        return open(RedeemMethodActivity.class, new Intent(AppHost.app(), RedeemMethodActivity.class).putExtra("method", method));
    }

    /** A finger's tap at the middle of the view: whatever lies on top of it there takes the tap. */
    private static void touch(Activity activity, View at) {
        int[] xy = new int[2];
        at.getLocationInWindow(xy);
        // Aims at the view's centre in window coordinates: a 200x50 view at (40, 100) gives x =
        // 140 and y = 125.
        float x = xy[0] + at.getWidth() / 2f, y = xy[1] + at.getHeight() / 2f;
        // DOWN at time 0 and UP at 10 ms go through the decor view, so the touch is routed by hit
        // testing as a real one would be, unlike performClick on the view itself.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.waitFor(() -> true);
    }

    private static void waitForText(Activity activity, String text) {
        AppHost.waitFor(() -> texts(activity).contains(text));
    }

    private static Dialog dialog() {
        // The most recently created dialog; tests compare it against a saved reference to see when
        // a new dialog has replaced it.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the row's root layout through the row's data binding, which is how a linked account
     * is picked before Redeem is tapped.
     */
    private static void select(RedeemMethodActivity screen, int position) {
        ((app.databinding.AdapterRedeemLinkedAccountsBinding) DataBindingUtil.getBinding(item(screen.binding.paymentRecycler, position))).rootLayout.performClick();
    }

    private static AccountInfoRes account() {
        try {
            // A synchronous Retrofit call on the test thread; IOException is rethrown unchecked so
            // that the call can sit inside waitFor lambdas, as the linked-accounts test uses it.
            return ApiClient.INSTANCE.getService().getAccountInfo(new RequestOptionsBuilder().toOptionMap(AppHost.app())).execute().body();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static ProfileInfoRes profile() throws java.io.IOException {
        // Unlike account, this lets IOException escape, so it is only called directly in test
        // bodies that declare throws Exception.
        return ApiClient.INSTANCE.getService().getProfileInfo(new RequestOptionsBuilder().toOptionMap(AppHost.app())).execute().body();
    }

    // ---- my account from the home page ----

    @Test
    public void myAccountShowsBalancesAndOpensItsMenu() throws Exception {
        AppHost.signIn(true);
        // Starts from the launcher intent, so the splash screen runs as it does on a real launch.
        Intent launch = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        // A one-slot array, because the lambda below cannot assign a local variable; it holds
        // whatever AppHost.next(splash) yields.
        Activity[] home = {null};
        AppHost.waitFor(() -> {
            // Each check idles 100 ms of main-looper time, which gives the splash its delay before
            // the next activity appears.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (home[0] = AppHost.next(splash)) != null;
        });
        assertTrue(home[0] instanceof HomePageActivity);
        home[0].findViewById(R.id.home_my_account).performClick();
        MyAccountActivityNew account = (MyAccountActivityNew) AppHost.next(home[0]);
        // pending 125.50 + 20 + 50 + 0, approved 480 + 50 + 25
        waitForText(account, "Rs.555");
        // The pending parts sum to 125.50 + 20 + 50 + 0 = 195.50, and the approved ones to 480 +
        // 50 + 25 = 555, the amount waited for above.
        assertTrue(texts(account).containsAll(List.of("Test User", "test@fenlerel.com", "Pending", "Rs.195.50", "Approved")));

        // Each entry pairs a menu label with the activity its tap must start; the label doubles as
        // the assertion message, so a failure names the entry.
        Object[][] menu = {{"My profile", MyProfileActivityNew.class}, {"Click history", ClickHistoryActivity.class},
                {"Giftcard orders", GiftcardOrdersActivity.class}, {"Referral", ReferralActivityNew.class},
                {"Help & Support", com.fenlerel.app.activities.HelpAndSupportActivity.class}, {"Redeem cashback", RedeemActivity.class},
                {"Cash back history", CashBackHistoryActivity.class}, {"Redeem history", RedeemHistoryActivity.class}};
        for (Object[] entry : menu) {
            AppHost.tap(account.getWindow().getDecorView(), (String) entry[0]);
            assertTrue((String) entry[0], ((Class<?>) entry[1]).isInstance(AppHost.next(account)));
        }
    }

    // ---- my profile ----

    @Test
    public void profileEditIsReadBack() throws Exception {
        AppHost.signIn(true);
        MyProfileActivityNew screen = open(MyProfileActivityNew.class);
        assertTrue(texts(screen).containsAll(List.of("Test User", "test@fenlerel.com", "9876543210", "15-May-1990", "Change password", "Male", "Female", "Save")));

        // Edits the bound input directly; Save must send the change, profile() confirms that the
        // API stored it, and a freshly opened screen then shows it.
        screen.binding.nameInput.setText("Asha Rao");
        AppHost.tap(screen.getWindow().getDecorView(), "Save");
        waitForToast("Profile updated");
        assertEquals("Asha Rao", profile().name);
        assertTrue(texts(open(MyProfileActivityNew.class)).contains("Asha Rao"));
    }

    @Test
    public void phoneChangeNeedsTheFourDigitOtp() throws Exception {
        AppHost.signIn(true);
        MyProfileActivityNew screen = open(MyProfileActivityNew.class);
        // the screen's phone value (the layout shows it as text); a new number asks for an OTP first
        screen.viewModel.getPhone().set("9000011111");
        // A changed number makes Save open an OTP dialog instead of saving at once.
        AppHost.tap(screen.getWindow().getDecorView(), "Save");
        // Waits both for the dialog's editTextOtp field and for the OTP that the rule's api
        // recorded for the new number.
        AppHost.waitFor(() -> dialog() != null && dialog().findViewById(R.id.editTextOtp) != null
                && host.api.lastOtp("9000011111") != null);
        Dialog otp = dialog();
        TextInputLayout field = otp.findViewById(R.id.editTextOtp);
        String sent = host.api.lastOtp("9000011111");
        // The OTP sent is four digits long, so the six-digit "123456" below must be rejected with
        // a field error.
        assertEquals(4, sent.length());

        field.getEditText().setText("123456");
        otp.findViewById(R.id.buttonConfirm).performClick();
        assertEquals("Please enter a valid OTP", String.valueOf(field.getError()));

        // The recorded OTP confirms the change, and the email must stay as it was.
        field.getEditText().setText(sent);
        otp.findViewById(R.id.buttonConfirm).performClick();
        waitForToast("Profile updated");
        assertEquals("9000011111", profile().phoneNo);
        assertEquals("test@fenlerel.com", profile().email);
    }

    // ---- change password ----

    @Test
    public void changePasswordChecksTheCurrentOne() throws Exception {
        AppHost.signIn(true);
        MyProfileActivityNew screen = open(MyProfileActivityNew.class);
        // In this layout, clicking phoneInput opens the change-password dialog with its curr_pass
        // and new_pass fields.
        screen.binding.phoneInput.performClick();
        AppHost.waitFor(() -> dialog() != null && dialog().findViewById(R.id.curr_pass) != null);
        Dialog change = dialog();
        EditText current = change.findViewById(R.id.curr_pass);
        EditText fresh = change.findViewById(R.id.new_pass);

        // The checks run in order: an empty current password gives a field error, an unchanged
        // password gives a toast, and a wrong current one gives a message dialog.
        change.findViewById(R.id.change).performClick();
        assertEquals("Please enter a valid password", String.valueOf(current.getError()));
        current.setText("secret123");
        fresh.setText("secret123");
        change.findViewById(R.id.change).performClick();
        assertEquals("The new password must differ from the current one", ShadowToast.getTextOfLatestToast());

        current.setText("wrong-one");
        fresh.setText("secret456");
        change.findViewById(R.id.change).performClick();
        // The error comes in a new dialog, so this waits until dialog() no longer returns change;
        // dialogText gives the dialog's texts joined with |, here the message and its OK button.
        AppHost.waitFor(() -> dialog() != change);
        assertEquals("The current password is not correct|OK", dialogText(dialog()));

        // The change dialog is still usable, and fresh still holds secret456, so only the current
        // password is corrected.
        current.setText("secret123");
        change.findViewById(R.id.change).performClick();
        AppHost.waitFor(() -> dialogText(dialog()).startsWith("Your password has been changed"));
        // A null errorCode when logging in with secret456 shows that the API now holds the new
        // password.
        assertTrue(ApiClient.INSTANCE.getService().login("test@fenlerel.com", "secret456", "android", "device-1", null)
                .execute().body().errorCode == null);
    }

    // ---- click and cashback history ----

    @Test
    public void clickHistoryListsStoreVisits() throws Exception {
        AppHost.signIn(true);
        Activity screen = open(ClickHistoryActivity.class);
        List<String> shown = texts(screen);
        // Store names must appear with their visit IDs, and the empty-list text must not.
        assertTrue(shown.containsAll(List.of("TravelNest", "V2004", "ShopKart", "V2001")) && !shown.contains("No store visits yet"));
    }

    @Test
    public void cashbackHistoryListsTransactionsWithState() throws Exception {
        AppHost.signIn(true);
        Activity screen = open(CashBackHistoryActivity.class);
        List<String> shown = texts(screen);
        // Passing shown.toString() as the message prints every text on the screen if the check
        // fails.
        assertTrue(shown.toString(), shown.containsAll(List.of("ShopKart (03/06/24)", "Cashback : ₹1624", "( APPROVED )", "( CANCELLED )", "( PENDING )")));
        assertTrue(!shown.contains("No transactions yet"));
    }

    // ---- report a missing cashback ----

    @Test
    public void cashbackIssueListsTheStoresVisitedOnTheDay() throws Exception {
        AppHost.signIn(true);
        CashBackIssueActivity screen = open(CashBackIssueActivity.class);
        assertTrue(texts(screen).containsAll(List.of("Issue type", "Store", "Order ID", "Submit")));
        // DatePicker months start at 0, so month 6 is July: picking (2024, 6, 14) reads back as
        // 14/07/2024.
        pickDate(screen, 2024, 6, 14);
        assertEquals("14/07/2024", screen.viewModel.getDateText().get());
        // The store spinner then lists the stores visited on that day, with TravelNest first.
        assertEquals("TravelNest", screen.binding.storeSpinner.getAdapter().getItem(0));
        // another day lists only its own stores
        pickDate(screen, 2024, 5, 3);
        // Month 5 is June, so this is 03/06/2024, the day of the ShopKart transaction shown in the
        // cashback history.
        assertEquals(1, screen.binding.storeSpinner.getAdapter().getCount());
        assertEquals("ShopKart", screen.binding.storeSpinner.getAdapter().getItem(0));
    }

    private static void pickDate(CashBackIssueActivity screen, int year, int month, int day) {
        // imageView2 opens the DatePickerDialog, which is then taken as the latest dialog.
        screen.binding.imageView2.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) dialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the spinner to have an adapter after the date is confirmed.
        AppHost.waitFor(() -> screen.binding.storeSpinner.getAdapter() != null);
    }

    // ---- redeem ----

    @Test
    public void redeemToBankLowersBalanceAndCanBeCancelled() throws Exception {
        AppHost.signIn(true);
        RedeemActivity redeem = open(RedeemActivity.class);
        // Rs.555 is the approved total, 480 + 50 + 25, shown alongside the separate balances.
        waitForText(redeem, "Rs.555");
        assertTrue(texts(redeem).containsAll(List.of("Rs.480", "Rs.50", "Rs.100", "Rs.25")));
        AppHost.tap(redeem.getWindow().getDecorView(), "Bank transfer");
        RedeemMethodActivity bank = (RedeemMethodActivity) AppHost.next(redeem);
        AppHost.waitFor(() -> bank.binding.paymentRecycler.getAdapter() != null);

        // Picks the first linked bank account; Redeem then opens the amount popup.
        select(bank, 0);
        AppHost.tap(bank.getWindow().getDecorView(), "Redeem");
        Dialog popup = dialog();
        EditText amount = popup.findViewById(R.id.amount_to_redeem);
        // The popup offers the 480 of approved cashback for a bank payout.
        assertEquals("480.0", ((TextView) popup.findViewById(R.id.available_amount)).getText().toString());
        // 500 is above the 480 available, so the popup refuses it with a toast and stays open.
        amount.setText("500");
        popup.findViewById(R.id.redeem).performClick();
        assertEquals("Amount is higher than your available balance", ShadowToast.getTextOfLatestToast());
        amount.setText("100");
        popup.findViewById(R.id.redeem).performClick();
        AppHost.waitFor(() -> dialog() != popup);
        assertEquals("Your request to redeem Rs 100 has been received|OK", dialogText(dialog()));
        // Rs 100 is 10000 in hundredths, so approved cashback drops from 48000 to 38000.
        assertEquals(38000, account().approvedCashback);

        RedeemActivity again = open(RedeemActivity.class);
        waitForText(again, "Pending");
        // The reopened screen shows the pending request for Rs.100, the bank account it pays to,
        // and a control to cancel it.
        assertTrue(texts(again).containsAll(List.of("Rs.100", "Active request", "Bank HDFC Bank", "50100123456789", "Cancel request")));
        AppHost.tap(again.getWindow().getDecorView(), "Cancel request");
        // The test treats the screen's redeemable flag turning true again as the sign that the
        // cancel has gone through.
        AppHost.waitFor(() -> again.viewModel.getRedeemable().get());
        // Cancelling returns the 10000, bringing approved cashback back to 48000.
        assertEquals(48000, account().approvedCashback);
        // the cancelled request R5001 and its cancel control are gone from the screen
        List<String> shown = texts(again);
        assertTrue(shown.toString(), shown.containsAll(List.of("Rs.100", "Bank transfer")) && !shown.contains("Bank HDFC Bank")
                && !shown.contains("50100123456789") && !shown.contains("Cancel request"));
        // The request stays in the redeem history with the Cancelled state.
        assertTrue(texts(open(RedeemHistoryActivity.class)).contains("Cancelled"));
    }

    @Test
    public void redeemNeedsAnAmountAndTheMinimumBalance() throws Exception {
        AppHost.signIn(true);
        RedeemMethodActivity bank = method("Bank Transfer");
        AppHost.waitFor(() -> bank.binding.paymentRecycler.getAdapter() != null);
        select(bank, 0);
        AppHost.tap(bank.getWindow().getDecorView(), "Redeem");
        Dialog popup = dialog();
        ((EditText) popup.findViewById(R.id.amount_to_redeem)).setText("");
        // An empty amount is ignored: no message dialog appears and the popup stays open.
        popup.findViewById(R.id.redeem).performClick();
        assertTrue(popup.isShowing());
        ((EditText) popup.findViewById(R.id.amount_to_redeem)).setText("0");
        // A zero amount, unlike an empty one, yields a message dialog.
        popup.findViewById(R.id.redeem).performClick();
        AppHost.waitFor(() -> dialog() != popup);
        assertEquals("Please enter an amount to redeem|OK", dialogText(dialog()));

        ((EditText) popup.findViewById(R.id.amount_to_redeem)).setText("450");
        // The same popup is still in use after the message dialog, and 450 of the 480 is redeemed.
        popup.findViewById(R.id.redeem).performClick();
        AppHost.waitFor(() -> dialogText(dialog()).startsWith("Your request to redeem Rs 450"));
        RedeemMethodActivity again = method("Bank Transfer");
        AppHost.waitFor(() -> again.binding.paymentRecycler.getAdapter() != null);
        select(again, 0);
        AppHost.tap(again.getWindow().getDecorView(), "Redeem");
        // With 480 - 450 = 30 left for a bank payout, below the 100 minimum, Redeem answers with a
        // toast.
        assertEquals("Minimum redeemable amount is ₹100", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addBankAccountChecksTheIfsc() throws Exception {
        AppHost.signIn(true);
        RedeemMethodActivity bank = method("Bank Transfer");
        AppHost.waitFor(() -> bank.binding.paymentRecycler.getAdapter() != null);
        assertEquals(0, bank.binding.tncAmazon.getHeight()); // no T&C: nothing to tap
        AppHost.tap(bank.getWindow().getDecorView(), "Add Account");
        Dialog add = dialog();
        ((EditText) add.findViewById(R.id.acc_no_et)).setText("11112222333344");
        ((EditText) add.findViewById(R.id.holder_name_et)).setText("Test User");
        ((EditText) add.findViewById(R.id.ifsc_et)).setText("HDFC123");
        // HDFC123 has 7 characters, short of the 11 that an IFSC code has, so it is rejected.
        add.findViewById(R.id.add_button).performClick();
        waitForToast("Invalid IFSC code");

        ((EditText) add.findViewById(R.id.ifsc_et)).setText("icic0000104");
        // The 11-character code passes even in lower case, and the list grows from one account to
        // two.
        add.findViewById(R.id.add_button).performClick();
        waitForToast("Account saved");
        assertEquals(2, bank.binding.paymentRecycler.getAdapter().getItemCount());
        assertTrue(String.join("\n", texts(bank)).contains("A/C No : 11112222333344"));
    }

    @Test
    public void addWalletWithItsOtp() throws Exception {
        AppHost.signIn(true);
        RedeemMethodActivity amazon = method("Amazon Pay");
        AppHost.waitFor(() -> amazon.binding.paymentRecycler.getAdapter() != null);
        // Amazon Pay starts with no accounts, so the empty text and the T&C line show.
        assertEquals(0, amazon.binding.paymentRecycler.getAdapter().getItemCount());
        assertTrue(texts(amazon).contains("No payment account added yet"));
        assertTrue(texts(amazon).contains("*T&C Apply"));
        // tncText is hit with a real touch rather than performClick, and the touch must start an
        // activity whose data is the T&C page.
        touch(amazon, amazon.binding.tncText);
        assertEquals("https://www.rewardhub.example/amazon-pay-gift-card-tnc", shadowOf(amazon).getNextStartedActivity().getDataString());
        AppHost.tap(amazon.getWindow().getDecorView(), "Add Account");
        Dialog add = dialog();
        ((EditText) add.findViewById(R.id.acc_no_et)).setText("9000011111");
        // The wallet number goes in acc_no_et; sending the OTP makes the rule's api record one for
        // that number, and it is then typed back into otp_et.
        add.findViewById(R.id.send_otp_button).performClick();
        AppHost.waitFor(() -> host.api.lastOtp("9000011111") != null);
        ((EditText) add.findViewById(R.id.otp_et)).setText(host.api.lastOtp("9000011111"));
        add.findViewById(R.id.add_button).performClick();
        waitForToast("Account saved");
        assertEquals(1, amazon.binding.paymentRecycler.getAdapter().getItemCount());
    }

    @Test
    public void giftCardRedeemTakesAVariant() throws Exception {
        AppHost.signIn(true);
        RedeemActivity redeem = open(RedeemActivity.class);
        waitForText(redeem, "Rs.555");
        AppHost.tap(redeem.getWindow().getDecorView(), "Gift cards");
        RedeemMethodActivity gift = (RedeemMethodActivity) AppHost.next(redeem);
        waitForText(gift, "ShopKart Gift Card");
        // Taps the card by its name inside the gift-card list, which opens the variant popup.
        AppHost.tap(gift.binding.giftCardRecycler, "ShopKart Gift Card");
        Dialog popup = dialog();
        // Redeeming before a variant is chosen only gives a toast.
        popup.findViewById(R.id.redeem).performClick();
        assertEquals("Please select a price variant", ShadowToast.getTextOfLatestToast());
        // the card lists 100 twice, and the grid shows it once
        android.widget.GridLayout variants = popup.findViewById(R.id.giftcard_variants);
        // With the duplicate collapsed, index 1 is ₹250 rather than a second ₹100.
        assertEquals("₹250", ((TextView) variants.getChildAt(1)).getText().toString());
        variants.getChildAt(1).performClick();
        popup.findViewById(R.id.redeem).performClick();
        waitForToast("Redeem request sent");
        AccountInfoRes after = account();
        // The three approved balances start at 55500 in hundredths (Rs.555), and the ₹250 card
        // takes 25000 of them, leaving 30500, whichever balances it came from.
        assertEquals(55500 - 25000, after.approvedCashback + after.approvedReward + after.approvedVoucherCash);
    }

    @Test
    public void redeemHistoryListsRequests() throws Exception {
        AppHost.signIn(true);
        // A pending voucher request for 10000 (Rs 100) is created through the API before the
        // screen opens, so the list has a request that can be cancelled.
        ApiClient.INSTANCE.getService().redeemCashback(10000, "amazon", new com.fenlerel.app.model.PaymentInfo(com.fenlerel.app.enums.AccountType.VOUCHER,
                "amazon", null, null, null, null, null, null).toOptionMap(AppHost.app())).execute();
        RedeemHistoryActivity screen = open(RedeemHistoryActivity.class);
        List<String> shown = texts(screen);
        assertTrue(shown.containsAll(List.of("Cancel", "Pending", "Voucher amazon", "Cancelled", "₹500", "Paid", "Bank HDFC Bank", "₹1000", "Reference No : NEFT240425001")));
        // Taps Cancel inside item 0, and the Pending state must then disappear.
        AppHost.tap(item(screen.binding.itemList, 0), "Cancel");
        AppHost.waitFor(() -> !texts(screen).contains("Pending"));
        // The request stays listed, but without its Cancel control.
        assertTrue(!texts(screen).contains("Cancel") && texts(screen).contains("Voucher amazon"));
    }

    @Test
    public void linkedAccountsRedeemAndRemove() throws Exception {
        AppHost.signIn(true);
        LinkedAccountsActivity screen = open(LinkedAccountsActivity.class);
        assertTrue(texts(screen).containsAll(List.of("Wallet", "Bank", "BANK : HDFC Bank", "Redeem", "WALLET : PayTM")));
        RecyclerView list = screen.binding.recyclerView;
        AppHost.tap(list, "Redeem");
        Dialog popup = dialog();
        EditText amount = popup.findViewById(R.id.amount_to_redeem);
        // to a bank: cashback + referral bonus
        assertEquals("580", ((TextView) popup.findViewById(R.id.available_amount)).getText().toString());
        amount.setText("600");
        popup.findViewById(R.id.redeem).performClick();
        assertEquals("Amount is higher than your available balance", ShadowToast.getTextOfLatestToast());
        amount.setText("80");
        popup.findViewById(R.id.redeem).performClick();
        waitForToast("Redeem request sent");
        // The 80 comes out of cashback: 48000 - 8000 = 40000.
        assertEquals(40000, account().approvedCashback);

        ((app.databinding.LinkedAccountItemBinding) DataBindingUtil.getBinding(item(list, 1))).deleteButton.performClick();
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting row 1, the PayTM wallet, and confirming leaves one payment detail in the API
        // and removes the row from the screen.
        AppHost.waitFor(() -> account().paymentDetails.size() == 1);
        AppHost.waitFor(() -> !texts(screen).contains("WALLET : PayTM"));
    }

    @Test
    public void giftcardOrdersResendDetails() throws Exception {
        AppHost.signIn(true);
        GiftcardOrdersActivity screen = open(GiftcardOrdersActivity.class);
        assertTrue(texts(screen).containsAll(List.of("ShopKart Gift Card", "GC4001", "COMPLETE", "PayTM Gift Balance", "Code", "PIN", "Issued on", "Valid till")));
        AppHost.tap(screen.getWindow().getDecorView(), "ShopKart Gift Card");
        Dialog details = dialog();
        // Tapping an order opens a dialog that shows its gift card code.
        assertTrue(dialogText(details).contains("SKGC-7731-2290-1184"));
        AppHost.tap(details.getWindow().getDecorView(), "Resend gift card details");
        // The toast names the card, its order ID and the account's email.
        waitForToast("Details of ShopKart Gift Card (GC4001) have been sent to test@fenlerel.com");

        // the completed filter lists the complete order only
        screen.binding.statusSpinner.setSelection(2);
        // The list updates after the selection changes, so this waits until GC4001 remains and
        // GC4002 is gone.
        AppHost.waitFor(() -> texts(screen).contains("GC4001") && !texts(screen).contains("GC4002"));
    }
}
