/*
 * Robolectric tests that drive the referral, spin-wheel and oxygen-donation screens through their
 * views and check what they show, copy and send. Each test signs in through the AppHost rule. It
 * then opens a screen either from HomePageActivity or directly with Robolectric.buildActivity,
 * taps views by their visible text and waits for the result. nextDialog lets a test wait for a
 * result dialog that appears later than the tap. The spin tests read counters from the screen's
 * binding and accept either kind of spin result, since the test does not choose the prize.
 */
package com.fenlerel.app.view.activities;

import static com.fenlerel.app.AppHost.texts;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.R;
import com.fenlerel.app.activities.HomePageActivity;
import com.fenlerel.app.model.UserInfo;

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

import app.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Referral, the spin wheel and donate oxygen. */
@RunWith(RobolectricTestRunner.class)
public class EngageTest {
    @Rule
    public AppHost host = new AppHost();

    /** Runs the screen's clock until a dialog other than the given one shows. */
    private static Dialog nextDialog(Dialog before) {
        // Each check idles the main looper by 100 ms so that delayed work can run. The dialog is
        // compared with before by identity, so a caller can wait for a second dialog while the
        // first is still the latest one.
        AppHost.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void referralShowsTheCodeCopiesItAndShares() throws Exception {
        UserInfo user = AppHost.signIn(true);
        AppUtils.setUserPref(AppHost.app(), "referralCode", user.referralCode); // as saveUserInfo keeps it at login
        HomePageActivity home = (HomePageActivity) AppHost.start();
        home.openReferral();
        Activity referral = AppHost.next(home);
        assertTrue(texts(referral).containsAll(List.of("Your referral code", "TEST100")));

        // The copy icon is clicked through the binding because it is an image with no text for
        // AppHost.tap to match.
        ReferralActivityNew screen = (ReferralActivityNew) referral;
        screen.binding.copyImage.performClick();
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TEST100", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(referral.getString(R.string.msg_referral_code_copied), ShadowToast.getTextOfLatestToast());

        // getNextStartedActivity removes the intent it returns, so the later "More options" check
        // sees only the chooser started by that tap.
        AppHost.tap(referral.getWindow().getDecorView(), "WhatsApp");
        Intent share = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("TEST100"));

        AppHost.tap(referral.getWindow().getDecorView(), "More options");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(referral).getNextStartedActivity().getAction());
    }

    @Test
    public void aSpinShowsThePrizeAndRecordsItInTheWins() throws Exception {
        AppHost.signIn(true);
        HomePageActivity home = (HomePageActivity) AppHost.start();
        home.openSpinWheel();
        SpinWheelActivity spin = (SpinWheelActivity) AppHost.next(home);
        // The counters fill in after the screen starts, so the test waits for a total of 5 before
        // it reads spins left (3) and the single earlier win.
        AppHost.waitFor(() -> "5".contentEquals(spin.binding.totalSpins.getText()));
        assertEquals("3", spin.binding.spinsLeft.getText().toString());
        assertTrue(texts(spin).contains("Rs 10 Cashback"));
        assertTrue(texts(spin).containsAll(List.of("Spins left today", "Your prizes", "1. 3 spins per day")));

        AppHost.tap(spin.getWindow().getDecorView(), "Spin");
        // A before value of null means that any showing dialog counts as the result.
        Dialog result = nextDialog(null);
        String title = ((TextView) result.findViewById(R.id.text)).getText().toString();
        // The total moving from 5 to 6 shows that the spin has reached the screen before the wins
        // list is counted.
        AppHost.waitFor(() -> "6".contentEquals(spin.binding.totalSpins.getText()));
        int wins = spin.binding.wins.getAdapter().getItemCount();
        // A title starting with "Oops" means the spin added no win, so the list keeps its one
        // earlier entry. Any other title adds one row.
        if (title.startsWith("Oops")) {
            assertEquals(1, wins);
        } else {
            // Captures the prize name from the title. For example, "Congratulations, You have Won
            // Rs 5 Cashback for this Spin!" gives "Rs 5 Cashback".
            String prize = title.replaceFirst("Congratulations, You have Won (.*) for this Spin.*", "$1");
            assertEquals(2, wins);
            assertEquals(List.of("1", prize, "2", "Rs 10 Cashback"), AppHost.texts(spin.binding.wins)); // newest first
        }
    }

    @Test
    public void outOfSpinsHidesTheSpinAndSaysSo() throws Exception {
        AppHost.signIn(true);
        HomePageActivity home = (HomePageActivity) AppHost.start();
        home.openSpinWheel();
        SpinWheelActivity spin = (SpinWheelActivity) AppHost.next(home);
        AppHost.waitFor(() -> "3".contentEquals(spin.binding.spinsLeft.getText()));
        Dialog result = null;
        // spins is the total expected after this round, starting at 6 because the total is 5
        // before the first spin. The cap of 30 ends the loop even if spins left never reaches "0",
        // and the asserts below then fail.
        for (int spins = 6; spins < 30 && !"0".contentEquals(spin.binding.spinsLeft.getText()); spins++) {
            AppHost.tap(spin.getWindow().getDecorView(), "Spin");
            // Passing the previous dialog makes each round wait for a new one. The dialog is
            // closed before the next tap on Spin.
            result = nextDialog(result);
            result.findViewById(R.id.closeBtn).performClick();
            String total = String.valueOf(spins);
            // The total is copied into a local because the lambda needs an effectively final
            // value.
            AppHost.waitFor(() -> total.contentEquals(spin.binding.totalSpins.getText()));
        }
        assertEquals("0", spin.binding.spinsLeft.getText().toString());
        assertEquals(View.INVISIBLE, spin.binding.spinButtonCard.getVisibility());
        assertEquals("You are out of Spins for Today, Come back again tomorrow to Win!", spin.binding.spinStatusText.getText().toString());
    }

    @Test
    public void aDonationIsCounted() throws Exception {
        AppHost.signIn(true);
        DonateOxygenActivity donate = Robolectric.buildActivity(DonateOxygenActivity.class,
                new Intent(AppHost.app(), DonateOxygenActivity.class)).setup().get();
        // The figures load after setup, so the test waits for them. The text has two spaces
        // between the number and the label, as the screen formats it.
        AppHost.waitFor(() -> texts(donate).contains("6425  Users Donated"));
        assertTrue(texts(donate).contains("64 %  Achieved"));

        AppHost.tap(donate.getWindow().getDecorView(), "Donate Oxygen");
        // The thank-you dialog must show its success panel with the user's name and the amount
        // given.
        Dialog thanks = nextDialog(null);
        assertEquals(View.VISIBLE, thanks.findViewById(R.id.onSuccess).getVisibility());
        assertTrue(AppHost.texts(thanks.getWindow().getDecorView()).containsAll(List.of("Test User", "10 liters of Oxygen")));
        // A donation raises the donor count by one, from 6425 to 6426.
        assertTrue(texts(donate).contains("6426  Users Donated"));
    }

    @Test
    public void aSecondDonationShowsTheMessage() throws Exception {
        AppHost.signIn(true);
        DonateOxygenActivity donate = Robolectric.buildActivity(DonateOxygenActivity.class,
                new Intent(AppHost.app(), DonateOxygenActivity.class)).setup().get();
        AppHost.tap(donate.getWindow().getDecorView(), "Donate Oxygen");
        Dialog first = nextDialog(null);
        // The first dialog is closed before the second tap, and it is passed to nextDialog below
        // so it is not returned again.
        first.findViewById(R.id.closeBtn).performClick();

        AppHost.tap(donate.getWindow().getDecorView(), "Donate Oxygen");
        Dialog second = nextDialog(first);
        assertEquals(View.VISIBLE, second.findViewById(R.id.onError).getVisibility());
        assertEquals("You have already contributed to this cause",
                ((TextView) second.findViewById(R.id.errorMessage)).getText().toString());
        // The first donation took the count to 6426, and the repeat must not raise it further.
        assertFalse(texts(donate).contains("6427  Users Donated"));
    }
}
