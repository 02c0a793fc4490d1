/*
 * Shows the signed-in user's account screen: a header filled from stored user preferences, a
 * banner made from a blurred copy of the profile image, a three-page tabbed pager, and a floating
 * menu that opens one of four add-account screens. onCreate sends an asynchronous account-info
 * request, and only a successful response stores the result in accountInfo and builds the pager,
 * so the first page is created from data already fetched. The pager, tabs and floating menu are
 * kept in step: scrolling or changing page collapses the menu, and choosing a tab moves the pager
 * and hides the menu on every tab but the first. Opening the menu dims the header and pager, and
 * resetMenuState restores them.
 */
package com.fenlerel.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenlerel.app.R;
import com.fenlerel.app.enums.Gender;
import com.fenlerel.app.res.pojos.AccountInfoRes;
import com.squareup.picasso.Picasso;

import app.account.AccountOverviewFragment;
import app.account.RecentActivityFragment;
import app.account.ReferralFragment;

import app.api.ApiClient;

import com.fenlerel.app.request.RequestOptionsBuilder;

import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAccountActivity extends AbstractPWActivity {

  private AccountPagerAdapter pagerAdapter;

  /**
   * Stays null until the account-info request succeeds, which is why the menu code checks it
   * before changing its alpha.
   */
  private ViewPager2 pager;

  private TabLayout tabLayout;
  /**
   * Set only from a successful account-info response, just before setupViewPager runs, and passed
   * to the first page's fragment.
   */
  private AccountInfoRes accountInfo;

  private LinearLayout bannerLayout;

  /**
   * Header that drops to 0.3 alpha while the floating menu is open; while dimmed, a touch on it
   * collapses the menu.
   */
  private AppBarLayout imgLayout;

  /**
   * Shown only while the first tab is selected; collapsed on a page scroll, a page change, a tab
   * change or a back press whenever it is expanded.
   */
  private FloatingActionsMenu addMenu;
  private FloatingActionButton addBankingButton;

  private FloatingActionButton addWalletButton;
  private FloatingActionButton addMobileButton;
  private FloatingActionButton addDthButton;

  /**
   * Labels a tab with the entry at the same index, so the string array needs at least as many
   * entries as the pager's three pages.
   */
  private static void setTabText(final String[] tabs, final TabLayout.Tab tab,
                                 int position) {
    tab.setText(tabs[position]);
  }

  /**
   * Runs from the account-info success callback, which Retrofit delivers after onCreate has
   * returned, so addMenu is already assigned when these listeners use it.
   */
  private void setupViewPager() {
    // The error paths in onCreate also hide this indicator, so it goes away however the request
    // ends.
    findViewById(R.id.progress_bar_main).setVisibility(View.GONE);
    pager = (ViewPager2) findViewById(R.id.my_account_pager);
    pagerAdapter = new AccountPagerAdapter(this);
    pager.setAdapter(pagerAdapter);
    // With three pages and a limit of two, every page stays alive once it has been created,
    // whichever page is showing.
    pager.setOffscreenPageLimit(2);

    tabLayout = (TabLayout) findViewById(R.id.tab_layout);

    final String[] tabText = getResources().getStringArray(R.array.my_account_tabs);

    // The mediator creates one tab per adapter item and names it through setTabText; attach must
    // come after setAdapter, because the mediator needs the adapter.
    new TabLayoutMediator(tabLayout, pager, (tab, position) -> setTabText(tabText, tab, position))
        .attach();


    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

      @Override
      public void onPageScrollStateChanged(final int state) {
      }

      @Override

      public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // Collapses the menu as soon as a drag between pages starts, not only when a new page
        // settles.
        if (addMenu.isExpanded()) {
          addMenu.collapse();
        }
      }

      @Override
      public void onPageSelected(final int position) {
        if (addMenu.isExpanded()) {
          addMenu.collapse();
        }
        // Keeps the tab strip matched to the page; selecting a different tab runs onTabSelected
        // below, which also sets the menu's visibility.
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        tab.select();
      }

    });

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(final TabLayout.Tab tab) {
        if (addMenu.isExpanded()) {
          addMenu.collapse();
        }
        pager.setCurrentItem(tab.getPosition());
        // The add menu belongs to the first page only, so it is hidden on pages 1 and 2.
        if (tab.getPosition() != 0) {
          addMenu.setVisibility(View.GONE);
        } else {
          addMenu.setVisibility(View.VISIBLE);
        }

      }

      @Override
      public void onTabUnselected(final TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(final TabLayout.Tab tab) {
      }
    });
  }

  /**
   * Undoes what onMenuExpanded changes: full alpha again and no collapse-on-touch listener on the
   * header. onMenuCollapsed calls it, and so does each add button after starting its screen.
   */
  public void resetMenuState() {
    addMenu.collapse();
    imgLayout.setAlpha(1f);
    if (pager != null) {
      pager.setAlpha(1f);
    }
    imgLayout.setOnTouchListener(null);
  }

  /**
   * When the menu is open, back only closes it and the user stays on this screen; the next press
   * leaves.
   */
  @Override
  public void onBackPressed() {
    if (addMenu.isExpanded()) {
      addMenu.collapse();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_account);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitleMarginTop(32);
    setSupportActionBar(toolbar);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getResources().getString(R.string.my_account));

    TextView nameTextView = (TextView) findViewById(R.id.name);
    // Fills the header from stored preferences; the app name is shown when no name is stored.
    nameTextView.setText(AppUtils.getUserPref(this, "name", getResources().getString(R.string.app_name)));

    TextView emailTextView = (TextView) findViewById(R.id.email);
    emailTextView.setText(AppUtils.getUserPref(this, "email", null));

    // The callback runs later, so the rest of onCreate finishes before any response is handled.
    Call<AccountInfoRes> call = ApiClient.INSTANCE.getService().getAccountInfo(
        (new RequestOptionsBuilder()).toOptionMap(this));
    call.enqueue(new Callback<AccountInfoRes>() {

      @Override
      public void onResponse(final Call<AccountInfoRes> call, final Response<AccountInfoRes> response) {
        if (response.isSuccessful()) {
          AccountInfoRes body = response.body();
          accountInfo = body;
          setupViewPager();
        } else {
          // On an error status the pager is never built, so the screen shows only the header and
          // the menu.
          Log.i("Error", "Account info request returned code " + response.code());
          findViewById(R.id.progress_bar_main).setVisibility(View.GONE);
        }
      }

      @Override
      public void onFailure(final Call<AccountInfoRes> call, final Throwable error) {
        Log.i("Error", String.valueOf(error.getMessage()), error);
        findViewById(R.id.progress_bar_main).setVisibility(View.GONE);
      }
    });

    bannerLayout = (LinearLayout) findViewById(R.id.my_accont_banner_img);
    String imgUrl = AppUtils.getUserPref(this, "pic", "");
    // With no stored picture URL, the icon follows the stored gender: only MALE, in any letter
    // case, gives the male icon; any other value, including the FEMALE default, gives the female
    // one.
    String gender = AppUtils.getUserPref(this, "gender", Gender.FEMALE.name());

    ImageView imageView = (ImageView) bannerLayout.findViewById(R.id.profile_img);

    if (TextUtils.isEmpty(imgUrl)) {
      if (Gender.MALE.name().equalsIgnoreCase(gender)) {
        imageView.setImageResource(R.drawable.ic_user_male);
      } else {
        imageView.setImageResource(R.drawable.ic_user_female);
      }
    } else {
      Picasso.get().load(imgUrl).placeholder(R.mipmap.user).into(imageView);
    }
    // The banner blurs whatever drawable the image view holds at this point.
    Drawable drawable = imageView.getDrawable();

    Bitmap bitmap = AppUtils.blurBitmap(this, AppUtils.drawableToBitmap(drawable));
    Drawable newDrawable = new BitmapDrawable(getResources(), bitmap);
    bannerLayout.setBackground(newDrawable);

    imgLayout = (AppBarLayout) findViewById(R.id.img_layout);
    addMenu = (FloatingActionsMenu) findViewById(R.id.add_menu);

    // While the menu is open, the header and pager drop to 0.3 alpha and any touch on the header
    // is consumed to collapse the menu.
    addMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
      @Override
      public void onMenuExpanded() {
        imgLayout.setAlpha(0.3f);
        if (pager != null) {
          pager.setAlpha(0.3f);
        }
        imgLayout.setOnTouchListener(new View.OnTouchListener() {
          @Override
          public boolean onTouch(View v, MotionEvent event) {
            addMenu.collapse();
            return true;
          }
        });
      }

      @Override
      public void onMenuCollapsed() {
        resetMenuState();
      }
    });

    // Each of the four add buttons starts its own screen and then clears the dimmed menu state.
    addBankingButton = (FloatingActionButton) findViewById(R.id.add_banking);
    addBankingButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent myIntent = new Intent(MyAccountActivity.this, AddBankAccountActivity.class);
        startActivity(myIntent);
        resetMenuState();
      }
    });

    addWalletButton = (FloatingActionButton) findViewById(R.id.add_wallet);
    addWalletButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent myIntent = new Intent(MyAccountActivity.this, AddWalletAccountActivity.class);
        startActivity(myIntent);
        resetMenuState();
      }
    });

    addMobileButton = (FloatingActionButton) findViewById(R.id.add_mobile);
    addMobileButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent myIntent = new Intent(MyAccountActivity.this, AddMobileServiceProviderActivity.class);
        startActivity(myIntent);
        resetMenuState();
      }
    });
    addDthButton = (FloatingActionButton) findViewById(R.id.add_dth);
    addDthButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent myIntent = new Intent(MyAccountActivity.this, AddDthAccountActivity.class);
        startActivity(myIntent);
        resetMenuState();
      }
    });

  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  /**
   * Supplies three fixed pages, and only the first one receives accountInfo; this is why the
   * adapter is created only after that field is set.
   */
  private class AccountPagerAdapter extends FragmentStateAdapter {

    public AccountPagerAdapter(final FragmentActivity fa) {
      super(fa);
    }

    @Override
    public Fragment createFragment(final int position) {
      Fragment fragment;
      switch (position) {
        case 0:
          fragment = AccountOverviewFragment.newInstance(accountInfo);
          break;
        case 1:
          fragment = new RecentActivityFragment();
          break;
        case 2:
          fragment = new ReferralFragment();
          break;
        default:
          fragment = null;
          break;
      }
      return fragment;
    }

    @Override
    public int getItemCount() {
      // Must match the cases handled in createFragment and the labels used from the tab string
      // array.
      return 3;
    }
  }

}
