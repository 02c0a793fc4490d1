/*
 * Robolectric tests of the race screen reached from the first home section, covering registration
 * through a Facebook share whose result the test feeds back by hand, claiming once the race has
 * started, and the past winners list. openRace, shareToRegister, startRace and claim are steps
 * that the tests call in that order. startRace moves the sale start held by host.api to the
 * present and advances the main looper by SALE_LEAD, so the screen's countdown reaches the start.
 * Before each test the INTERNET permission is granted and the user is signed in.
 */
package com.fenlerel.app.activities;

import static com.fenlerel.app.AppHost.texts;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookOperationCanceledException;
import com.facebook.internal.NativeProtocol;
import com.fenlerel.app.AppHost;
import com.fenlerel.app.R;

import org.junit.Before;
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

import standin.ApiStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cashback race (register through a Facebook share, claim) and its past winners. */
@RunWith(RobolectricTestRunner.class)
public class RaceTest {
    /**
     * The rule is public because JUnit requires it, and tests reach its api field to move the sale
     * start.
     */
    @Rule
    public AppHost host = new AppHost();

    @Before
    public void signIn() throws Exception {
        // a device grants it at install; the Facebook share checks it
        shadowOf((Application) AppHost.app()).grantPermissions(Manifest.permission.INTERNET);
        // Registering and claiming both act for the signed-in user.
        AppHost.signIn(true);
    }

    /** The race, opened from the home page's race banner, with the sale loaded and its countdown running. */
    private static RaceActivity openRace() {
        Activity home = AppHost.start();
        // checkedPerformClick fails unless the view can actually be clicked, so a hidden or
        // disabled banner fails here instead of silently doing nothing.
        shadowOf(((ViewGroup) home.findViewById(R.id.home_sections)).getChildAt(0)).checkedPerformClick();
        RaceActivity race = (RaceActivity) AppHost.next(home);
        // "Hrs" appears once the countdown is running, which means the sale has loaded.
        AppHost.waitFor(() -> texts(race).contains("Hrs"));
        return race;
    }

    /** Register, Share & register, and the Facebook share screen answers with the given result. */
    private static void shareToRegister(RaceActivity race, int resultCode, Bundle posted) {
        AppHost.tap(race.getWindow().getDecorView(), "Register");
        AppHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Share & register");
        // The share dialog starts an activity for a result; the test takes that intent instead of
        // letting a real share screen run.
        Intent share = shadowOf(race).getNextStartedActivityForResult().intent;
        // Facebook's native protocol result intent is built from the posted bundle; a non-OK
        // result carries a cancel exception, so the share counts as cancelled.
        shadowOf(race).receiveResult(share, resultCode,
                NativeProtocol.createProtocolResultIntent(share, posted,
                        resultCode == Activity.RESULT_OK ? null : new FacebookOperationCanceledException()));
    }

    /** The race starts: the stand-in's clock and the screen's countdown reach its start. */
    private void startRace() {
        // The sale start is moved to the present in host.api.
        host.api.moveSaleStart(System.currentTimeMillis());
        // Advancing the main looper by SALE_LEAD milliseconds runs the countdown's posted ticks
        // until the screen reaches the start.
        ShadowLooper.idleMainLooper(ApiStandIn.SALE_LEAD, TimeUnit.MILLISECONDS);
    }

    /** The claim's result popup, shown once the wheels stop. */
    private static Dialog claim(RaceActivity race) {
        // The dialog shown before the tap is remembered, so the wait below can tell when a new one
        // appears.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.tap(race.getWindow().getDecorView(), "Tap to claim");
        AppHost.waitFor(() -> {
            // Each poll moves the main looper on by 100 ms, which lets the wheels run until they
            // stop and the result popup appears.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return ShadowDialog.getLatestDialog() != before;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog popup) {
        // Both the success and the refusal popups show their message in race_msg.
        return ((TextView) popup.findViewById(R.id.race_msg)).getText().toString();
    }

    @Test
    public void registerThenClaimWinsASaleItem() {
        RaceActivity race = openRace();
        // Before registering, the screen shows the item counts, the Register button and a zero
        // countdown field.
        assertTrue(texts(race).containsAll(List.of("x10", "x2", "Register", "00", "Mins")));

        Bundle posted = new Bundle();
        posted.putString("postId", "10001_20002");
        // An OK result with a post id completes the registration.
        shareToRegister(race, Activity.RESULT_OK, posted);
        AppHost.waitFor(() -> texts(race).contains("You are registered"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Registration is successful for BOOM Cashback Race on"));

        startRace();
        Dialog resultPopup = claim(race);
        List<String> result = AppHost.texts(resultPopup.getWindow().getDecorView());
        assertTrue(result.containsAll(List.of("Congratulations!", race.getString(R.string.race_success_msg))));
        // A win takes one unit from one item, so either 10 drops to 9 or 2 drops to 1.
        assertTrue(texts(race).contains("x9") || texts(race).contains("x1"));
        Dialog refused = claim(race);
        // A second claim in the same sale is refused.
        assertEquals("You have already won a reward in this sale", message(refused));

        // A new instance built from the same intent loads the sale again.
        Robolectric.buildActivity(RaceActivity.class, race.getIntent()).setup(); // opened again: the sale remembers the win
        // The wait ends once a dialog other than the refusal appears, which is the won-already
        // message.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != refused);
        assertEquals(race.getString(R.string.race_success_won_already_msg), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void cancellingTheShareOrClaimingUnregisteredKeepsTheUserOut() {
        RaceActivity race = openRace();
        // A cancelled result with no posted bundle must not register the user.
        shareToRegister(race, Activity.RESULT_CANCELED, null);
        AppHost.waitFor(() -> true);
        assertEquals("Please share on facebook to complete the registration", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(race).contains("You are registered"));

        startRace();
        // "Race is live" shows that the countdown reached the start even though the user is not
        // registered.
        assertTrue(texts(race).contains("Race is live"));
        AppHost.tap(race.getWindow().getDecorView(), "Tap to claim");
        // An unregistered claim gives a toast rather than the result popup.
        assertEquals(race.getString(R.string.you_are_not_registered), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pastWinnersListsEachSaleByDate() {
        RaceActivity race = openRace();
        // The winners entry opens a separate screen, read through AppHost.next.
        race.findViewById(R.id.winners_list).performClick();
        Activity winners = AppHost.next(race);
        // Winners load after the screen opens; the first view lists several sales' winners
        // together.
        AppHost.waitFor(() -> texts(winners).contains("Sneha R"));
        assertTrue(texts(winners).containsAll(List.of("1", "Nov", "Rahul K", "Delhi", "Vikram S")));

        RecyclerView dates = winners.findViewById(R.id.date_list);
        // Tapping the first date narrows the list to that sale.
        dates.findViewHolderForAdapterPosition(0).itemView.performClick();
        // One winner from the other sale disappears, which shows the filter was applied.
        AppHost.waitFor(() -> !texts(winners).contains("Rahul K"));
        assertTrue(texts(winners).containsAll(List.of("Sneha R", "Pune", "Vikram S", "Chennai")));
    }
}
