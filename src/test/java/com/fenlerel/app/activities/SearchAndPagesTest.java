/*
 * Robolectric tests of all-in-one search opened from the store search screen, of the store and
 * gift card collections reached from the home page, and of the screens that wrap a WebView. They
 * check the URL each WebView last loaded, the intents that were started, and the calls recorded by
 * host.api. openAios signs in, gives AiosStoreManager fresh preferences, sends the query from
 * SearchResultActivity and waits for the first tab's page; tabView and addTabView find pager
 * fragments by tag or type. loadedUrl, webView and client reach into the WebView shadows, and
 * BrowseTest's static helpers supply the home screen, the next started screen and text checks.
 */
package com.fenlerel.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.R;
import com.fenlerel.app.view.activities.GiftCardsCollectionActivity;
import com.fenlerel.app.view.activities.StoresCollectionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.account.AddNewStoreToTabFragment;
import app.account.NewActivityBannerSliderFragment;
import app.account.SearchResultFragment;
import app.util.AiosStoreManager;
import app.util.StorePreferences;

import static com.fenlerel.app.AppHost.texts;
import static com.fenlerel.app.AppHost.waitFor;
import static com.fenlerel.app.activities.BrowseTest.clickViewAllOf;
import static com.fenlerel.app.activities.BrowseTest.decor;
import static com.fenlerel.app.activities.BrowseTest.home;
import static com.fenlerel.app.activities.BrowseTest.nextScreen;
import static com.fenlerel.app.activities.BrowseTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** All-in-one search, the collections, and the web-page screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndPagesTest {
    /**
     * host.api records each API call by name with its fields, and several tests read those
     * records.
     */
    @Rule
    public AppHost host = new AppHost();

    /** The store search hands its query to all-in-one search, whose tabs search each store; a new query is kept as a suggestion. */
    @Test
    public void allInOneSearchSearchesEachStoreTabAndKeepsSuggestions() throws Exception {
        AllInOneSearchActivity aios = openAios("running shoes");
        // The tab strip lists each store plus the add-tab entry.
        assertTrue(texts(decor(aios)).containsAll(List.of("ShopKart", "FoodDash", "+ Add tab")));
        // The first store joins query words with "+", so "running shoes" becomes running+shoes.
        assertEquals("https://www.shopkart.example/search?q=running+shoes", loadedUrl(tabView(aios, 0)));

        // The search view is expanded before setQuery, and passing true submits the query as a
        // user would.
        aios.searchView.setIconified(false);
        aios.searchView.setQuery("kurta set", true);
        waitFor(() -> "https://www.shopkart.example/search?q=kurta+set".equals(loadedUrl(tabView(aios, 0))));
        // The suggestion provider takes the typed prefix "kur" as its selection argument and
        // returns matching saved queries.
        Cursor suggestions = aios.getContentResolver().query(
                Uri.parse("content://com.fenlerel.app.MySuggestionProvider/search_suggest_query"), null, null,
                new String[]{"kur"}, null);
        assertTrue(suggestions.moveToFirst());
        // suggest_text_1 is the search framework's column for a suggestion's text.
        assertEquals("kurta set", suggestions.getString(suggestions.getColumnIndex("suggest_text_1")));
        // The cursor is closed so the provider's resources are freed.
        suggestions.close();
    }

    /** Without a query each tab shows its store's home page; each store's words are joined its own way. */
    @Test
    public void allInOneSearchWithoutQueryShowsStoreHomePages() throws Exception {
        AllInOneSearchActivity aios = openAios("");
        // With an empty query the first tab loads the store's root page.
        assertEquals("https://www.shopkart.example/", loadedUrl(tabView(aios, 0)));
        aios.searchView.setIconified(false);
        // The double space and capitals show how each store normalises words.
        aios.searchView.setQuery("Blue  Denim Jacket", true);
        // The second store lowercases and joins with "-", and the double space still yields a
        // single hyphen; the test waits because tabs reload after submit.
        waitFor(() -> "https://www.stylehub.example/search?q=blue-denim-jacket".equals(loadedUrl(tabView(aios, 1))));
        // The third store lowercases and joins with %20 under a name parameter.
        assertEquals("https://www.pillbox.example/search?name=blue%20denim%20jacket", loadedUrl(tabView(aios, 2)));
    }

    /** Tabs: a new tab needs a store; with one chosen the tabs are saved and shown. */
    @Test
    public void allInOneSearchAddsAStoreTab() throws Exception {
        AllInOneSearchActivity aios = openAios("lamp");
        // Page 6, the seventh, is the add-tab page here.
        aios.viewPager.setCurrentItem(6, false);
        waitFor(() -> addTabView(aios) != null);
        View edit = addTabView(aios);
        RecyclerView rows = edit.findViewById(R.id.id_add_recycleview);
        // Adding a tab appends a row at index 6 with no store chosen.
        edit.findViewById(R.id.id_add_new_tab).performClick();
        texts(rows);
        // The new row's spinner starts on the placeholder entry.
        assertEquals("Choose..", ((Spinner) rows.getChildAt(6).findViewById(R.id.aios_tab_store_spinner)).getSelectedItem());
        edit.findViewById(R.id.id_save_changes).performClick();
        // The toast counts tabs from 1, so row index 6 is reported as tab 7.
        assertEquals("Please Select A Store at Tab 7", ShadowToast.getTextOfLatestToast());

        Spinner spinner = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.aios_tab_store_spinner);
        // Scans the spinner's items until HomeCraft is found, to get its position.
        int homeCraft = 0;
        while (!"HomeCraft".equals(spinner.getAdapter().getItem(homeCraft))) homeCraft++;
        // The selection listener is called directly, so the choice reaches the fragment at once.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, homeCraft, homeCraft);
        edit.findViewById(R.id.id_save_changes).performClick();
        // Saving restarts all-in-one search: a new instance opens and the old one finishes.
        AllInOneSearchActivity again = (AllInOneSearchActivity) nextScreen(aios);
        waitFor(() -> shows(again, "HomeCraft"));
        assertTrue(aios.isFinishing());
    }

    /** A store collection from the home page lists its stores; a tap opens the store. */
    @Test
    public void storesCollectionListsItsStoresAndOpensOne() throws Exception {
        HomePageActivity home = home();
        clickViewAllOf(home, "Shopping");
        StoresCollectionActivity collection = (StoresCollectionActivity) nextScreen(home);
        // The collection's title is the heading of the home section it came from.
        assertEquals("Shopping", collection.getSupportActionBar().getTitle());
        waitFor(() -> shows(collection, "Upto 5% Cashback"));
        // Stores outside the Shopping collection are not listed.
        assertFalse(shows(collection, "Flat Rs 40 Reward"));
        // Tapping a store's offer text opens that store's page.
        AppHost.tap(decor(collection), "Flat 8% Cashback");
        StorePageActivity store = (StorePageActivity) nextScreen(collection);
        assertEquals("StyleHub", store.getSupportActionBar().getTitle());
    }

    /** The gift cards from the home page; a tap on a card or a banner opens its page with the user's session. */
    @Test
    public void giftCardsCollectionListsCardsAndOpensOne() throws Exception {
        HomePageActivity home = home();
        clickViewAllOf(home, "Gift Cards");
        GiftCardsCollectionActivity cards = (GiftCardsCollectionActivity) nextScreen(home);
        waitFor(() -> shows(cards, "FoodDash Gift Card"));
        // The list shows several cards and an offer line.
        assertTrue(texts(decor(cards)).containsAll(List.of("ShopKart Gift Card", "Extra 5% off")));
        AppHost.tap(decor(cards), "StyleHub Gift Card");
        Activity page = nextScreen(cards);
        assertTrue(page instanceof PWWebActivity);
        // The card's page URL carries the signed-in user's id and auth token.
        assertTrue(page.getIntent().getStringExtra("url")
                .startsWith("https://www.fenlerel.com/m/giftcards/stylehub-gift-card?userId=U1001&authToken="));
        // The first banner slider fragment that has a view is clicked, which opens the banner's
        // page.
        cards.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewActivityBannerSliderFragment && f.getView() != null)
                .findFirst().get().requireView().performClick();
        // The banner link differs from the card link by path, but it still carries the user's
        // session.
        assertTrue(nextScreen(cards).getIntent().getStringExtra("url")
                .matches("https://www\\.fenlerel\\.com/giftcards/\\w+-gift-card\\?userId=U1001&authToken=.*"));
    }

    /** Google Pay isn't ready, so a UPI link goes to a UPI app; its reply leads to the order's status page. */
    @Test
    public void webPagePaysWithAUpiAppAndShowsTheOrderStatus() throws Exception {
        AppHost.signIn(true);
        Intent intent = new Intent(AppHost.app(), PWWebActivity.class)
                .putExtra("url", "https://www.fenlerel.com/giftcards/shopkart-gift-card").putExtra("title", "Gift Cards");
        PWWebActivity web = Robolectric.buildActivity(PWWebActivity.class, intent).setup().get();
        // A pause lets the Google Pay readiness check finish before its flag is read.
        waitFor(() -> true);
        assertFalse(web.gpayReady);

        // The link is a UPI payment URI whose tr value names the order.
        String upi = "upi://pay?pa=fenlerel@upi&pn=Fenlerel&tr=GC4001&am=500.00&cu=INR&app=com.google.android.apps.nbu.paisa.user";
        Intent pay = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(upi));
        // Registers a made-up app that handles the payment intent, so the package manager finds a
        // UPI app to start.
        ResolveInfo upiApp = new ResolveInfo();
        upiApp.activityInfo = new ActivityInfo();
        upiApp.activityInfo.packageName = "in.upi.app";
        upiApp.activityInfo.name = "in.upi.app.Pay";
        shadowOf(web.getPackageManager()).addResolveInfoForIntent(pay, upiApp);
        // Returning true means the WebView does not load the link itself, because the screen has
        // handed it to the UPI app.
        assertTrue(client(web).shouldOverrideUrlLoading(webView(web), upi));

        // The payment app is started for a result, and its intent carries the same URI.
        Intent started = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(upi, started.getDataString());
        // A reply with Status=SUCCESS and txnRef GC4001 makes the screen check that order and then
        // load its status page.
        shadowOf(web).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("response", "txnId=T1&txnRef=GC4001&Status=SUCCESS"));
        waitFor(() -> "https://www.fenlerel.com/giftcard-orders/GC4001".equals(shadowOf(webView(web)).getLastLoadedUrl()));
        // The recorded checkOrderStatus call is made with the order id taken from the reply.
        assertEquals("GC4001", host.api.calls("checkOrderStatus").get(0).get("orderId"));

        // A reply with no response extra counts as a failed payment.
        shadowOf(web).receiveResult(started, Activity.RESULT_OK, new Intent());
        assertEquals("Transaction Failed", ShadowToast.getTextOfLatestToast());
    }

    /** The help page's form sends a support ticket; an empty one is not sent. */
    @Test
    public void helpAndSupportSendsATicket() throws Exception {
        AppHost.signIn(true);
        Intent intent = new Intent(AppHost.app(), HelpAndSupportActivity.class)
                .putExtra("url", "https://www.fenlerel.com/help").putExtra("title", "Help");
        // The help screen loads the page given in its intent's url extra.
        HelpAndSupportActivity help = Robolectric.buildActivity(HelpAndSupportActivity.class, intent).setup().get();
        waitFor(() -> true);
        assertEquals("https://www.fenlerel.com/help", shadowOf(webView(help)).getLastLoadedUrl());
        // The page's script bridge is registered under the name Android.
        HelpAndSupportActivity.SupportJsBridge bridge =
                (HelpAndSupportActivity.SupportJsBridge) shadowOf(webView(help)).getJavascriptInterface("Android");
        // Three incDepth calls move the title to the contact-us string, as the check below shows.
        bridge.incDepth();
        bridge.incDepth();
        bridge.incDepth();
        waitFor(() -> true);
        assertEquals(help.getString(R.string.contact_us), help.getSupportActionBar().getTitle());

        // An empty message sends no ticket, so no submitSupportTicket call is recorded.
        bridge.submitTicket("");
        waitFor(() -> true);
        assertTrue(host.api.calls("submitSupportTicket").isEmpty());
        bridge.submitTicket("My cashback for order 123 is missing");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The success toast appears only after the request returns.
        assertEquals(help.getString(R.string.msg_support_req_success), ShadowToast.getTextOfLatestToast());
        // The ticket carries the message text exactly as the page passed it.
        assertEquals("My cashback for order 123 is missing", host.api.calls("submitSupportTicket").get(0).get("message"));
    }

    /** The web-page screens load their page with the user's session; links from their page open outside. */
    @Test
    public void webPageScreensLoadTheirPages() throws Exception {
        AppHost.signIn(true);
        HowFenleRelWorksActivity how = Robolectric.buildActivity(HowFenleRelWorksActivity.class).setup().get();
        // Each screen's URL carries its path plus the user's id and, for some, the auth token.
        assertTrue(shadowOf(webView(how)).getLastLoadedUrl().contains("apphw-how-it-works?v=2&userId=U1001&authToken="));
        // Links passed through the bridge start an outside activity whose data is the link.
        how.bridge.openExternalLink("https://www.shop-rewards.example/faq");
        waitFor(() -> true);
        assertEquals("https://www.shop-rewards.example/faq", shadowOf(how).getNextStartedActivity().getDataString());

        MissingCashbackActivity missing = Robolectric.buildActivity(MissingCashbackActivity.class).setup().get();
        assertTrue(shadowOf(webView(missing)).getLastLoadedUrl().contains("appcb-cashback?v=2&userId=U1001"));
        missing.jsBridge.openExternalLink("https://www.shopkart.example/orders");
        waitFor(() -> true);
        assertEquals("https://www.shopkart.example/orders", shadowOf(missing).getNextStartedActivity().getDataString());

        TelegramSubscribeActivity telegram = Robolectric.buildActivity(TelegramSubscribeActivity.class).setup().get();
        assertTrue(shadowOf(webView(telegram)).getLastLoadedUrl().contains("appt-telegram?userId=U1001"));
        WhatsAppSubscribeActivity whatsApp = Robolectric.buildActivity(WhatsAppSubscribeActivity.class).setup().get();
        assertTrue(shadowOf(webView(whatsApp)).getLastLoadedUrl().contains("appwb-whatsapp?v=2&userId=U1001"));
        ICICIApathonActivity apathon = Robolectric.buildActivity(ICICIApathonActivity.class).setup().get();
        // This screen loads a fixed URL from resources without the user's session.
        assertEquals(apathon.getString(R.string.icici_apathon_url), shadowOf(webView(apathon)).getLastLoadedUrl());
        // Makes a live HTTP request to that URL, so this step needs network access.
        okhttp3.Response page = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(apathon.getString(R.string.icici_apathon_url)).build()).execute();
        assertEquals(200, page.code());
        assertTrue(page.body().string().contains("ICICI Apathon"));
    }

    /** Reliance order validation sends the orders page to the API and shows its answer. */
    @Test
    public void relianceOrderValidationValidatesTheOrdersPage() throws Exception {
        AppHost.signIn(true);
        RelianceOrderValidationWebViewActivity reliance =
                Robolectric.buildActivity(RelianceOrderValidationWebViewActivity.class).setup().get();
        // The validate button loads the orders page with pwvalord=true appended.
        reliance.findViewById(R.id.reliance_ord_validate).performClick();
        String orders = shadowOf(webView(reliance)).getLastLoadedUrl();
        assertTrue(orders.endsWith("pwvalord=true"));
        // onPageFinished is called by hand, because Robolectric's WebView loads no page and would
        // never call it.
        client(reliance).onPageFinished(webView(reliance), orders);
        // The page's HTML reaches the screen through showHTML; it holds one order id.
        reliance.jsBridge.showHTML("<html><div>Order ID: RT20240601 placed</div></html>");
        // The wait ends once the dialog holds more than one text, which means the result text has
        // arrived.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(decor(ShadowDialog.getLatestDialog())).size() > 1);
        assertTrue(texts(decor(ShadowDialog.getLatestDialog()))
                .contains("1 new order(s) validated, cashback will be tracked soon"));

        // The same order sent again is not counted as new.
        reliance.jsBridge.showHTML("<html><div>Order ID: RT20240601 placed</div></html>");
        waitFor(() -> texts(decor(ShadowDialog.getLatestDialog())).contains("No new orders found to validate"));
    }

    // ---- helpers ----

    AllInOneSearchActivity openAios(String query) throws Exception {
        AppHost.signIn(true);
        // the manager outlives the app between tests: give it this app's fresh preferences
        AiosStoreManager.instance.preferences = new StorePreferences();
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.query_input)).setText(query);
        // The try-all-in-one button passes the typed query to AllInOneSearchActivity.
        search.findViewById(R.id.try_aios).performClick();
        AllInOneSearchActivity aios = (AllInOneSearchActivity) nextScreen(search);
        // The wait ends once the pager's adapter exists and the first tab's fragment has a view.
        waitFor(() -> aios.adapter != null && tabView(aios, 0) != null);
        texts(decor(aios));
        return aios;
    }

    /**
     * ViewPager2's fragment adapter tags each page's fragment "f" plus its position, which is how
     * a tab's fragment is found.
     */
    static View tabView(AllInOneSearchActivity aios, int position) {
        for (Fragment f : aios.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchResultFragment && ("f" + position).equals(f.getTag())) return f.getView();
        }
        return null;
    }

    /**
     * Returns the view of the first add-tab fragment, or null while it has not been created.
     */
    static View addTabView(AllInOneSearchActivity aios) {
        texts(decor(aios));
        for (Fragment f : aios.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddNewStoreToTabFragment) return f.getView();
        }
        return null;
    }

    /**
     * A null tab gives a null URL, so wait conditions can poll before the tab exists.
     */
    static String loadedUrl(View tab) {
        return tab == null ? null : shadowOf((WebView) tab.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Screens use web_view, while all-in-one search tabs use webview inside their fragment.
     */
    static WebView webView(Activity activity) {
        return activity.findViewById(R.id.web_view);
    }

    /**
     * Returns the client the screen set on its WebView, so tests can call its callbacks directly.
     */
    static WebViewClient client(Activity activity) {
        return shadowOf(webView(activity)).getWebViewClient();
    }
}
