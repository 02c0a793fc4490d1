/*
 * Robolectric tests that fetch the home page data through the API service, pass it to
 * HomePageActivity as the "home_page_res" extra, and check what the screen shows and which
 * activity a tap starts. The @Before step signs in before the fetch, so the request options are
 * built for the signed-in user. It keeps the activity and its decor view in fields that every test
 * reads. Taps and text collection go through AppHost helpers, and started activities are read back
 * from the shadow's queue or from AppHost.next.
 */
package com.fenlerel.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlerel.app.AppHost;
import com.fenlerel.app.R;
import com.fenlerel.app.request.RequestOptionsBuilder;
import com.fenlerel.app.res.pojos.MobileHomePageInfoRes;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.ApiClient;

/** The home page shows the API's home items, and a tap opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @Rule
    public AppHost host = new AppHost();

    /**
     * Rebuilt by openHome before each test, so no test sees another's taps.
     */
    private Activity home;
    private View screen;

    @Before
    public void openHome() throws Exception {
        AppHost.signIn(true);
        // execute() runs the call on the test thread and body() takes the parsed result, so the
        // activity starts with data already in its intent.
        MobileHomePageInfoRes pageInfo = ApiClient.INSTANCE.getService()
                .getHomePageInfo(new RequestOptionsBuilder().toOptionMap(AppHost.app())).execute().body();
        // setup() drives the activity through create, start and resume, so its views exist when
        // the tests read them.
        home = Robolectric.buildActivity(HomePageActivity.class,
                new Intent(AppHost.app(), HomePageActivity.class).putExtra("home_page_res", pageInfo)).setup().get();
        // The decor view covers the whole window, so text searches and taps reach every section.
        screen = home.getWindow().getDecorView();
    }

    @Test
    public void showsEachKindOfHomeItem() {
        List<String> texts = AppHost.texts(screen);
        // Each assertion below picks a text from a different kind of home item, so one missing
        // section fails on its own line.
        assertTrue(texts.contains("Exclusive Offers"));
        assertTrue(texts.contains("Zenbook 14 OLED laptop"));
        assertTrue(texts.contains("ShopKart Gift Card"));
    }

    @Test
    public void aTappedOfferOpensTheOfferPage() {
        AppHost.tap(screen, "Upto 60% off on laptops");
        // getNextStartedActivity takes the intent from the shadow's queue, and only its target
        // class name is compared.
        assertEquals(OfferFullPageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedBannerOpensItsOfferStoreOrDealCollection() {
        ViewPager2 slider = home.findViewById(R.id.viewPager);
        // The two arrays run in parallel: banner i must open screens[i], and that screen must show
        // shown[i].
        Class<?>[] screens = {OfferFullPageActivity.class, StorePageActivity.class, DealsListActivity.class};
        String[] shown = {"Top brands at their lowest prices", "StyleHub", "Top Deals"};
        for (int i = 0; i < screens.length; i++) {
            // Passing false skips the smooth scroll, so the page changes at once.
            slider.setCurrentItem(i, false);
            // An always-true wait serves as a pause so the page switch is handled; ViewPager2's
            // fragment adapter tags each page's fragment "f" plus its item id, which here is the
            // position i.
            AppHost.waitFor(() -> true);
            ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("f" + i).requireView().performClick();
            AppHost.waitFor(() -> true);
            // AppHost.next yields the started screen as an activity, so its class and texts can be
            // checked, not just its intent.
            Activity screen = AppHost.next(home);
            assertEquals(screens[i], screen.getClass());
            // The message argument prints every text on the screen when the assertion fails.
            assertTrue(AppHost.texts(screen).toString(), AppHost.texts(screen).contains(shown[i]));
        }
    }

    @Test
    public void allStoresOpensTheStoreList() {
        AppHost.tap(screen, "All stores");
        assertEquals(AllStoresPageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
