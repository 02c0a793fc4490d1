/*
 * Robolectric tests that drive the browsing screens (all stores, store page, offers, deals,
 * product collections, search) with a signed-in user, mostly starting from the home page that
 * SplashScreen leads to. Each test finds views by the text they show, clicks or taps them, and
 * waits with AppHost.waitFor until the API's answers have run on the main looper. It then follows
 * the intent the screen started into the next activity with nextScreen. Assertions check the texts
 * on screen, the parameters the host's API recorded through host.api.calls, and the URLs the store
 * visits open. The helpers at the bottom share one order: sign in, build the screen, wait for it
 * to settle, then read what it started.
 */
package com.fenlerel.app.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.R;
import com.fenlerel.app.res.pojos.StoreInfoRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.fenlerel.app.AppHost.texts;
import static com.fenlerel.app.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing from the home page a signed-in start reaches. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Before each test the rule starts the API and the content providers, and it shuts the API
     * down after the test; tests reach the recorded calls through host.api.
     */
    @Rule
    public AppHost host = new AppHost();

    /** All stores, popular by priority and all by name, a tap opens the store page. */
    @Test
    public void allStoresShowsPopularAndAllStoresAndOpensAStore() throws Exception {
        HomePageActivity home = home();
        home.findViewById(R.id.home_all_stores).performClick();
        // nextScreen builds the activity that the click started and waits until that activity's
        // first calls are answered.
        FragmentActivity stores = (FragmentActivity) nextScreen(home);
        // Advances the main looper's clock by 100 ms and runs whatever falls due, so delayed work
        // the new screen posted can run before the wait starts.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        waitFor(() -> shows(stores, "Popular Stores"));
        // Only fragments with a view are listed, so index 0 here is the popular tab, the only page
        // the pager has created so far.
        List<String> popular = texts(fragmentViews(stores).get(0));
        assertTrue(popular.indexOf("Upto 6.5% Cashback") < popular.indexOf("Flat Rs 40 Reward"));

        ((androidx.viewpager2.widget.ViewPager2) stores.findViewById(R.id.all_store_view_pager)).setCurrentItem(1, false);
        waitFor(() -> fragmentViews(stores).size() == 2);
        List<String> all = texts(fragmentViews(stores).get(1));
        // The same two offers come in the opposite order from the popular list, because the two
        // lists are sorted differently.
        assertTrue(all.indexOf("Flat Rs 40 Reward") < all.indexOf("Upto 6.5% Cashback"));

        // The offer text sits inside the store row; tap climbs to the nearest parent with a click
        // listener.
        AppHost.tap(fragmentViews(stores).get(1), "Upto 6.5% Cashback");
        Activity store = nextScreen(stores);
        // The store page takes its action bar title from the store that was tapped.
        assertEquals("ShopKart", ((StorePageActivity) store).getSupportActionBar().getTitle());
    }

    /** Paging: the all-stores list asks for the next page once laid out and stops after a short page. */
    @Test
    public void allStoresAsksForTheNextPageUntilAShortPage() throws Exception {
        HomePageActivity home = home();
        home.findViewById(R.id.home_all_stores).performClick();
        FragmentActivity stores = (FragmentActivity) nextScreen(home);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        waitFor(() -> shows(stores, "Popular Stores"));
        ((androidx.viewpager2.widget.ViewPager2) stores.findViewById(R.id.all_store_view_pager)).setCurrentItem(1, false);
        // Waiting for texts on the second fragment also lays out its RecyclerView, because collect
        // measures it and lays it out at 1080 by 20000 pixels, and that layout is what triggers
        // the next-page request.
        waitFor(() -> fragmentViews(stores).size() == 2 && texts(fragmentViews(stores).get(1)).size() > 0);
        // The third getStores call is the next page of the all-stores list.
        waitFor(() -> host.api.calls("getStores").size() == 3);
        // The next page asks from offset 20, sorted by slug.
        assertEquals("20", host.api.calls("getStores").get(2).get("start"));
        assertEquals("slug", host.api.calls("getStores").get(2).get("sortBy"));
        // This lays the list out again now that the short page is in; if paging were still on,
        // this layout would ask for more.
        texts(fragmentViews(stores).get(1));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The count stays at 3 after 500 ms of main looper time, so no fourth page was asked for.
        assertEquals(3, host.api.calls("getStores").size());
    }

    /** A store tapped in all stores, and the screen left before the store's page comes. */
    @Test
    public void allStoresLeftBeforeATappedStoreOpens() throws Exception {
        // The all-stores screen is built directly from its own intent, without going through the
        // splash or home screens.
        AppHost.signIn(true);
        ActivityController<AllStoresPageActivity> stores = Robolectric.buildActivity(AllStoresPageActivity.class,
                new Intent(AppHost.app(), AllStoresPageActivity.class)).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        waitFor(() -> shows(stores.get(), "Popular Stores"));
        // The popular tab is the only fragment with a view at this point, so index 0 is that tab.
        View store = AppHost.find(fragmentViews(stores.get()).get(0), "Upto 6.5% Cashback");
        while (!store.hasOnClickListeners()) store = (View) store.getParent();
        // This is an effectively final copy, so the lambda below can use it.
        View tapped = store;
        // While whileHeld keeps the API's answers back, the tap starts getStoreInfo and the screen
        // is destroyed before that answer can reach it.
        host.whileHeld(() -> {
            tapped.performClick();
            stores.pause().stop().destroy();
        });
        // The store lookup is still made exactly once, even though the screen that asked for it is
        // gone when the answer comes.
        waitFor(() -> host.api.calls("getStoreInfo").size() == 1);
    }

    /** The store page with its offers, the rates popup, the terms and the store visit. */
    @Test
    public void storePageShowsOffersRatesTermsAndVisitsTheStore() throws Exception {
        // storePage builds a fresh home page and opens the store through openStorePage, so the
        // store page has the same intent a real open would give it.
        StorePageActivity store = storePage("shopkart");
        waitFor(() -> shows(store, "Upto 60% off on laptops"));
        // The tab labels carry their offer counts: four in all, split into two coupons and two
        // deals.
        assertTrue(texts(decor(store)).containsAll(List.of("Upto 6.5% Cashback", "All (4)", "Coupons (2)", "Deals (2)")));

        // The rates popup lists each category together with its percentage.
        store.findViewById(R.id.store_cb_info).performClick();
        assertTrue(texts(decor(ShadowDialog.getLatestDialog())).containsAll(List.of("Electronics - new users", "6.5%")));
        store.findViewById(R.id.tnc).performClick();
        List<String> terms = texts(decor(ShadowDialog.getLatestDialog()));
        // The terms are shown as numbered lines in the form "n . text"; printing the list when the
        // check fails makes a mismatch easy to see.
        assertTrue(terms.toString(), terms.contains("2 . Orders must be placed in the same session"));

        store.findViewById(R.id.shop_now_btn).performClick();
        // visitedUrl reads the next intent started on the application; the store's URL comes back
        // with a subid parameter added.
        assertTrue(visitedUrl().startsWith("https://www.shopkart.example/?subid=V"));
        // The visit URL is asked for with the store's slug.
        assertEquals("shopkart", host.api.calls("getStoreVisitUrl").get(0).get("slug"));

        // a fixed rate shows its amount in rupees
        StorePageActivity food = storePage("fooddash");
        // A second home and store page are built in the same test for a store whose rate is a
        // fixed amount.
        food.findViewById(R.id.store_cb_info).performClick();
        // The fixed amount is shown as the rupee string followed by the float value, here "40.0".
        assertTrue(texts(decor(ShadowDialog.getLatestDialog())).contains(food.getString(R.string.rs) + "40.0"));
    }

    /** Facet filter: no facet checked shows the message; checked facets narrow the offers; clearing brings the tabs back. */
    @Test
    public void storePageFiltersOffersByFacets() throws Exception {
        // Each filter check below starts from the store page with its first offers already loaded.
        StorePageActivity store = storePage("shopkart");
        waitFor(() -> shows(store, "Upto 60% off on laptops"));
        // openFilters clicks the filter button and draws frames until the drawer has slid in.
        openFilters(store);
        AppHost.tap(decor(store), "Apply");
        // Applying with no facet checked makes no narrowed request and shows only the toast.
        assertEquals(store.getString(R.string.msg_no_filter_selected), ShadowToast.getTextOfLatestToast());

        // The facet list comes from the StoreInfoRes the page was started with, so these indices
        // match the order the drawer shows.
        StoreInfoRes info = (StoreInfoRes) store.getIntent().getSerializableExtra(StorePageActivity.storeInfoKey);
        int audio = indexOfFacet(info.categoryFacets, "Audio");
        int mobiles = indexOfFacet(info.categoryFacets, "Mobiles");
        openFilters(store);
        // The checks go straight to the activity's callback, with 0 as the first argument and the
        // facet's index as the second.
        store.onFacetChecked(0, audio, true);
        store.onFacetChecked(0, mobiles, true);
        AppHost.tap(decor(store), "Apply");
        // The wait ends only when the old offer is gone and a filtered one is shown, so an answer
        // that is only half handled does not pass.
        waitFor(() -> !texts(store.offersFragment.getView()).contains("Upto 60% off on laptops")
                && texts(store.offersFragment.getView()).contains("10% off on headphones"));
        assertTrue(texts(store.offersFragment.getView()).contains("Smartphones from Rs 6,999"));
        // The most recent getStoreOffers call carries the checked categories joined as
        // "Audio|,Mobiles".
        assertEquals("Audio|,Mobiles", host.api.calls("getStoreOffers").get(host.api.calls("getStoreOffers").size() - 1).get("categories"));
        // The All, Coupons and Deals tabs are hidden while a filter is applied.
        assertEquals(View.GONE, store.findViewById(R.id.store_pager_tab).getVisibility());

        // Clicking the filter control on the page again removes the filter, which shows the full
        // offers and the tabs again.
        store.findViewById(R.id.store_page_filter).performClick();
        waitFor(() -> texts(store.offersFragment.getView()).contains("Upto 60% off on laptops"));
        assertEquals(View.VISIBLE, store.findViewById(R.id.store_pager_tab).getVisibility());
    }

    /** An offer from the home page, its store's cashback rates and the visit to the offer's page. */
    @Test
    public void offerPageShowsOfferRatesAndVisitsTheOffer() throws Exception {
        HomePageActivity home = home();
        // The offer title on the home page is tapped as a user would tap it, through the nearest
        // clickable parent.
        AppHost.tap(decor(home), "Upto 60% off on laptops");
        OfferFullPageActivity offer = (OfferFullPageActivity) nextScreen(home);
        assertTrue(texts(decor(offer)).contains("Top brands at their lowest prices"));

        offer.findViewById(R.id.store_cashback_rates).performClick();
        // The rates are loaded after the click, so the test waits for a dialog that lists a
        // category.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(decor(ShadowDialog.getLatestDialog())).contains("Mobiles"));

        offer.findViewById(R.id.offer_grab_deal_btn).performClick();
        // The grab-deal visit opens the offer's own page at the store, not the store's home page.
        assertTrue(visitedUrl().startsWith("https://www.shopkart.example/laptops?subid=V"));
    }

    /** Coupons: the first tap shows and copies the code, the next visits; a store opened outside goes to the browser. */
    @Test
    public void offerWithCouponShowsTheCodeBeforeTheVisit() throws Exception {
        HomePageActivity home = home();
        AppHost.tap(decor(home), "Rs 800 off on domestic flights");
        OfferFullPageActivity offer = (OfferFullPageActivity) nextScreen(home);
        // On a coupon offer, the first press reveals the code and copies it without asking for a
        // visit URL.
        offer.findViewById(R.id.offer_grab_deal_btn).performClick();
        assertEquals(offer.getString(R.string.msg_coupon_copied), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.offer_coupon_layout_container).getVisibility());
        // The clipboard's first item holds the coupon code as plain text.
        assertEquals("FLYNEST", ((android.content.ClipboardManager) offer.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(host.api.calls("getStoreVisitUrl").isEmpty());

        // The second press is the one that asks for the visit.
        offer.findViewById(R.id.offer_grab_deal_btn).performClick();
        Intent[] browser = {null};
        // The browser intent is read from the application's started intents, the same place
        // visitedUrl reads from.
        waitFor(() -> (browser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The intent names Chrome as its package, so the page opens in that browser rather than
        // through a chooser.
        assertEquals("com.android.chrome", browser[0].getPackage());
        assertTrue(browser[0].getDataString().startsWith("https://www.travelnest.example/?subid=V"));
    }

    /** Events: an event deal opens its page in the app's web screen with the user's session. */
    @Test
    public void eventDealOpensItsPage() throws Exception {
        HomePageActivity home = home();
        // clickViewAllOf finds the section title and clicks the view next to it in the header.
        clickViewAllOf(home, "Top Deals");
        DealsListActivity deals = (DealsListActivity) nextScreen(home);
        waitFor(() -> shows(deals, "Stand-up Comedy Night"));
        AppHost.tap(deals.findViewById(R.id.deals_top_pics), "Stand-up Comedy Night");
        Activity page = nextScreen(deals);
        assertTrue(page instanceof PWWebActivity);
        // The web screen's URL carries the signed-in user's id and auth token, which signIn wrote
        // into the prefs.
        assertTrue(page.getIntent().getStringExtra("url").startsWith("https://www.fenlerel.com/events/comedy-night?userId=U1001&authToken="));
    }

    /** A deal collection with its event top picks and prices in rupees; a tap opens the deal. */
    @Test
    public void dealsListShowsDealsAndEventTopPicks() throws Exception {
        HomePageActivity home = home();
        clickViewAllOf(home, "Top Deals");
        DealsListActivity deals = (DealsListActivity) nextScreen(home);
        assertEquals("Top Deals", deals.getSupportActionBar().getTitle());
        // The event top picks are loaded separately from the list, so the test waits for one of
        // them.
        waitFor(() -> shows(deals, "Sunset Music Festival"));
        List<String> seen = texts(decor(deals));
        assertTrue(seen.contains("Vagator Beach Arena,Vagator,Goa"));
        assertTrue(seen.contains("₹ 2399 Onwards"));
        assertTrue(seen.contains("2 nights, breakfast included"));
        // Exactly one getDeals call started at offset 0, so the first page was not asked for
        // twice; the screen's texts are printed if this fails.
        assertEquals(seen.toString(), 1, host.api.calls("getDeals").stream().filter(p -> "0".equals(p.get("start"))).count());

        AppHost.tap(deals.findViewById(R.id.deals_list), "Zenbook 14 OLED laptop");
        DealInfoActivity deal = (DealInfoActivity) nextScreen(deals);
        // clickContext records that the deal was opened from the deals list.
        assertEquals("DEAL-LIST-PAGE", deal.clickContext);
    }

    /** Prices: a deal without a sub-heading shows its price and MRP in rupees. */
    @Test
    public void dealPricesShowInRupees() throws Exception {
        // The deals list is opened directly with a "dealCat" extra that holds only a slug and a
        // name.
        Intent intent = new Intent(AppHost.app(), DealsListActivity.class);
        AppHost.signIn(true);
        com.fenlerel.app.res.pojos.ProductCollectionCategoryInfo fashion = new com.fenlerel.app.res.pojos.ProductCollectionCategoryInfo();
        fashion.slug = "fashion-deals";
        fashion.name = "Fashion";
        intent.putExtra("dealCat", fashion);
        DealsListActivity deals = Robolectric.buildActivity(DealsListActivity.class, intent).setup().get();
        waitFor(() -> shows(deals, "Cotton kurta set, pack of 2"));
        // When a deal has no sub-heading, both its price and its MRP are shown with the rupee
        // sign.
        assertTrue(texts(decor(deals)).containsAll(List.of("₹ 999", "₹ 2599")));
        // This collection has no event top picks, so that section stays hidden.
        assertEquals(View.GONE, deals.findViewById(R.id.deals_top_pics).getVisibility());
    }

    /** A deal from the home page and the visit to its page at the store. */
    @Test
    public void dealInfoShowsTheDealAndVisitsTheStore() throws Exception {
        HomePageActivity home = home();
        AppHost.tap(decor(home), "Zenbook 14 OLED laptop");
        DealInfoActivity deal = (DealInfoActivity) nextScreen(home);
        assertTrue(texts(decor(deal)).containsAll(List.of("Zenbook 14 OLED laptop", "Lowest price of the season")));
        deal.findViewById(R.id.deal_visit).performClick();
        assertTrue(visitedUrl().startsWith("https://www.shopkart.example/p/zenbook?subid=V"));
        // The visit call is typed DEAL, so the URL returned is the deal's product page.
        assertEquals("DEAL", host.api.calls("getStoreVisitUrl").get(0).get("type"));
    }

    /** A product collection from the home page, its stories with prices in rupees (a tap on the right goes on), the visit and the store's deals. */
    @Test
    public void productCollectionShowsStoriesAndVisitsTheStore() throws Exception {
        HomePageActivity home = home();
        AppHost.tap(decor(home), "Smartphones");
        ProductCollectionActivity products = (ProductCollectionActivity) nextScreen(home);
        waitFor(() -> shows(products, "Nova 5G (8GB, 128GB)"));
        // The discount is shown in two views, so "25" and "% off" are checked separately.
        assertTrue(texts(decor(products)).containsAll(List.of("₹ 14999", "25", "% off")));
        View story = products.findViewById(R.id.linearLayoutPager);
        // A touch at 90% of the screen width lands on the right side of the story.
        float right = products.getResources().getDisplayMetrics().widthPixels * 0.9f;
        // A down and an up at the same point, with no move between them, make a tap, which moves
        // the pager from page 0 to page 1.
        story.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, right, 10, 0));
        story.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, right, 10, 0));
        androidx.viewpager.widget.ViewPager pager = products.findViewById(R.id.container);
        assertEquals(1, pager.getCurrentItem());
        // The adapter is asked for page 1's fragment to reach the view the story shows.
        View shown = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).requireView();
        shown.findViewById(R.id.prod_shop_now).performClick();
        assertTrue(visitedUrl().startsWith("https://www.shopkart.example/p/pixelite-a3?subid=V"));
        shown.findViewById(R.id.prod_store_img).performClick();
        // The store logo opens a deals list filtered to that store, titled with the store's name.
        DealsListActivity deals = (DealsListActivity) nextScreen(products);
        assertEquals("ShopKart Deals", deals.getSupportActionBar().getTitle());
        waitFor(() -> shows(deals, "Wireless earbuds"));
    }

    /** Searching stores by name opens the store found; a query with no store shows the no-result view. */
    @Test
    public void searchFindsStoresAndOpensOne() throws Exception {
        AppHost.signIn(true);
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.query_input)).setText("zzz");
        waitFor(() -> search.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);

        ((EditText) search.findViewById(R.id.query_input)).setText("style");
        waitFor(() -> shows(search, "StyleHub"));
        assertEquals(View.GONE, search.findViewById(R.id.no_result).getVisibility());
        // The result is tapped through its clickable row.
        AppHost.tap(search.findViewById(R.id.search_result), "StyleHub");
        StorePageActivity store = (StorePageActivity) nextScreen(search);
        assertEquals("StyleHub", store.getSupportActionBar().getTitle());
    }

    /** Empty search: clearing the query shows the stores opened before, without asking the API; Back leaves. */
    @Test
    public void emptySearchShowsRecentStoresWithoutAsking() throws Exception {
        AppHost.signIn(true);
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.query_input)).setText("pill");
        // Opening PillBox from the results records it as a recently opened store.
        waitFor(() -> shows(search, "PillBox"));
        AppHost.tap(search.findViewById(R.id.search_result), "PillBox");
        // The started store page is consumed here, so it does not linger as the next started
        // activity.
        nextScreen(search);

        SearchResultActivity again = Robolectric.buildActivity(SearchResultActivity.class).setup().get();
        // A new search screen shows the recent store straight away, with nothing typed.
        assertTrue(shows(again, "PillBox"));
        EditText query = again.findViewById(R.id.query_input);
        query.setText("zzz");
        waitFor(() -> again.findViewById(R.id.no_result).getVisibility() == View.VISIBLE);
        query.setText("");
        waitFor(() -> shows(again, "PillBox") && again.findViewById(R.id.no_result).getVisibility() == View.GONE);
        // The close control is hidden while the query is empty.
        assertEquals(View.GONE, again.findViewById(R.id.close).getVisibility());
        // No getStores call went out with an empty or missing query, so the recent list did not
        // come from the API.
        assertTrue(host.api.calls("getStores").stream().noneMatch(p -> p.get("query") == null || p.get("query").isEmpty()));
        // "Back" is found as a view's text and tapped, which finishes the screen.
        AppHost.tap(again.getWindow().getDecorView(), "Back");
        assertTrue(again.isFinishing());
    }

    /** A failed call shows the code's message: a deal collection the API doesn't know. */
    @Test
    public void unknownDealCollectionShowsTheNetworkMessage() throws Exception {
        HomePageActivity home = home();
        // An unknown slug makes the API call fail.
        home.openDealCollection("no-such-deals");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(R.string.msg_error_network), ShadowToast.getTextOfLatestToast());
        // When the call fails, nothing is started from the home page.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    // ---- helpers ----

    static HomePageActivity home() throws Exception {
        // The user is signed in before the splash starts, so the splash goes on to the home page.
        AppHost.signIn(true);
        Intent launch = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        Activity[] screen = {null};
        waitFor(() -> {
            // Each check advances the main looper by 100 ms, letting the splash's delay run out.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (screen[0] = AppHost.next(splash)) != null;
        });
        // This lets the home page's own first calls finish before the test goes on.
        waitFor(() -> true);
        // the home page asks for the location permission first
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // After the loop above has taken every intent left on the application, later reads see
        // only the intents a test itself starts.
        return (HomePageActivity) screen[0];
    }

    StorePageActivity storePage(String slug) throws Exception {
        HomePageActivity home = home();
        // openStorePage is called on the activity directly, with the slug the test gives.
        home.openStorePage(slug);
        return (StorePageActivity) nextScreen(home);
    }

    /**
     * AppHost.next takes the started intent, so each started screen is returned only once.
     */
    static Activity nextScreen(Activity from) {
        Activity[] screen = {null};
        waitFor(() -> (screen[0] = AppHost.next(from)) != null);
        // The wait with a condition that always holds lets the new screen's calls and callbacks
        // finish.
        waitFor(() -> true);
        return screen[0];
    }

    /** The page a store visit opened: the app's URL (app or browser) or the web screen's. */
    static String visitedUrl() {
        // The array lets the lambda hand back the intent it found.
        Intent[] intent = {null};
        waitFor(() -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // An app or browser intent carries the URL as its data; the web screen carries it as its
        // "url" extra.
        return intent[0].getDataString() != null ? intent[0].getDataString() : intent[0].getStringExtra("url");
    }

    /** The filter button opens the facet drawer. */
    private static void openFilters(StorePageActivity store) {
        // checkedPerformClick fails if the button is not shown or not enabled.
        shadowOf((View) store.findViewById(R.id.fab)).checkedPerformClick();
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms each make 640 ms of main looper time, with each frame drawn to a 1080
        // by 1920 canvas.
        for (int i = 0; i < 40; i++) { // the drawer slides in as frames are drawn
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor(store).draw(frame);
        }
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    static boolean shows(Activity activity, String text) {
        return texts(decor(activity)).contains(text);
    }

    /**
     * Fragments without a view are skipped, so the indices callers use depend on which pages have
     * been created.
     */
    static List<View> fragmentViews(FragmentActivity activity) {
        List<View> views = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) views.add(f.getView());
        }
        return views;
    }

    static void clickViewAllOf(HomePageActivity home, String section) {
        TextView title = (TextView) AppHost.find(decor(home), section);
        // The section title and its view-all control are children of the same header, and child 1
        // is the control.
        ViewGroup header = (ViewGroup) title.getParent();
        header.getChildAt(1).performClick();
    }

    static int indexOfFacet(List<com.fenlerel.app.model.KeyValueItem> facets, String key) {
        // Returns the position in the facet list the store info carries, or fails the test if the
        // key is missing.
        for (int i = 0; i < facets.size(); i++) if (facets.get(i).key.equals(key)) return i;
        throw new AssertionError("no facet " + key);
    }
}
