/*
 * Entry screen that combines an auto-advancing three-page onboarding slider with a bottom sheet
 * holding either a login form or a phone-number registration form. onCreate wires things in order:
 * the binding and sheet behavior, then the pager and its page callback, the dot indicators, fonts,
 * and the click and text listeners. The pager callback and the auto-slide timer share currentPage
 * and scrollState. The timer advances only while the pager is idle, and every return to idle
 * restarts it. Checked input is handed to the inherited login, phone-validation and social-login
 * methods.
 */
package com.fenlerel.app.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.fenlerel.app.R;

import app.account.OnBoardingSliderFragment;
import app.databinding.LoginActivityBindingImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.util.AppUtils;

public class SelectLogRegActivity extends com.fenlerel.app.activities.AbstractSocialLoginActivity implements
    View.OnClickListener, View.OnFocusChangeListener, TextWatcher {
  private String logTag12 = "SelectLogRegActivity";
  /**
   * Request code matched in onActivityResult to pick up a phone-number hint credential.
   */
  private int hintRequestCode = 303;
  LoginActivityBindingImpl binding;
  BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
  SelectLogRegActivity.SliderAdapter pagerAdapter;
  /**
   * One dot per slider page, added by setupIndicators in page order so index i matches pager
   * position i.
   */
  private List<ImageView> indicatorViews;
  /**
   * Null while auto-slide is stopped; startAutoSlide replaces it and cancelAutoSlide clears it.
   */
  private Timer autoSlideTimer;
  /**
   * Last state reported by the pager callback; read by the timer tick and by the edge-jump check.
   */
  private int scrollState;
  private int currentPage;

  private void setupIndicators() {
    LayoutInflater inflater = getLayoutInflater();
    indicatorViews = new ArrayList<>();
    LinearLayout parent = findViewById(R.id.banner_slider_count_dots);

    // Must equal SliderAdapter.getItemCount (3), or updateIndicators would mark the wrong number
    // of dots.
    int pageCount = 3;
    for (int i = 0; i < pageCount; i++) {
      ImageView indicator = (ImageView)
          inflater.inflate(R.layout.image_indicator_layout_log_reg, parent, false);
      indicatorViews.add(indicator);
      parent.addView(indicator);
    }

    // Only the first dot starts selected; later changes come through updateIndicators.
    indicatorViews.get(0).setBackgroundResource(R.drawable.image_indicator_selected_log_reg);
  }

  /**
   * Does nothing when no timer is running, so it can be called before every start.
   */
  private void cancelAutoSlide() {
    if (autoSlideTimer != null) {
      autoSlideTimer.cancel();
      autoSlideTimer = null;
    }
  }

  /**
   * Fires first after 4000 ms and then every 4000 ms until cancelled. The field is overwritten
   * without cancelling a running timer, so each start follows a cancel: onPause before onResume,
   * and cancelAutoSlide in handleScrollState.
   */
  private void startAutoSlide() {
    autoSlideTimer = new Timer();
    autoSlideTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        // Timer runs this on its own background thread, so the page change is posted through
        // handler instead of touching the pager here.
        handler.post(new Runnable() {
          @Override
          public void run() {
            // Skips the tick while the user drags or a page is settling, so auto-slide never
            // fights a swipe.
            if (scrollState != ViewPager2.SCROLL_STATE_IDLE) return;
            // Wraps around: with 3 pages, page 2 goes to 0, otherwise 0 goes to 1 and 1 goes to 2,
            // animated.
            if (currentPage == pagerAdapter.getItemCount() - 1) {
              binding.viewPager.setCurrentItem(0);
            } else {
              binding.viewPager.setCurrentItem(currentPage + 1);
            }
          }
        });
      }
    }, 4000, 4000);
  }

  private void setupViewPager() {
    pagerAdapter = new SelectLogRegActivity.SliderAdapter(this);
    binding.viewPager.setAdapter(pagerAdapter);
    binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

      @Override
      public void onPageScrollStateChanged(int state) {
        // handleScrollState runs before scrollState is updated, so isSettling sees the previous
        // state, not the new one.
        handleScrollState(state);
        scrollState = state;
      }

      @Override
      public void onPageScrolled(int position, float v, int i1) {}

      @Override
      public void onPageSelected(int position) {
        // setCurrentItem calls from the timer and from jumpToEdgePage also arrive here, so the
        // dots follow every page change.
        updateIndicators(position);
        currentPage = position;
      }

      private void handleScrollState(int state) {
        // Each return to idle restarts the timer, so the next auto-slide comes a full 4 s after
        // the pager came to rest.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
          resetEdgeIfNeeded();
          cancelAutoSlide();
          startAutoSlide();
        }
      }

      private void resetEdgeIfNeeded() {
        // Reaching idle straight from dragging, with no settling phase, means the drag did not
        // change the page, for example pulling past the first or last page.
        if (!isSettling()) {
          jumpToEdgePage();
        }
      }

      private boolean isSettling() {
        return scrollState == ViewPager2.SCROLL_STATE_SETTLING;
      }

      // Jumps to the opposite end when resting on the first or last page
      private void jumpToEdgePage() {
        // Example: pulling right on page 0 ends idle on 0 and jumps without animation to page 2;
        // pulling left on page 2 jumps to 0. Middle pages are left alone.
        int lastIndex = pagerAdapter.getItemCount() - 1;
        if (currentPage == 0) {
          binding.viewPager.setCurrentItem(lastIndex, false);
        } else if (currentPage == lastIndex) {
          binding.viewPager.setCurrentItem(0, false);
        }
      }
    });
  }

  private void updateIndicators(int position) {
    // Sets every dot, the selected one and all the rest, so no earlier selection lingers.
    for (int i = 0; i < indicatorViews.size(); i++) {
      indicatorViews.get(i).setBackgroundResource(i == position ? R.drawable.image_indicator_selected_log_reg : R.drawable.indicator_unselected);
    }
  }

  /**
   * The text is trimmed and a leading +91 removed before checking. Email is tried before phone, so
   * text that passes both is treated as an email. Invalid or null text only shows the inline
   * error, which the focus and text listeners hide again.
   */
  public void loginWithEmailOrPhone() {
    if (binding.emailOrPhoneLoginEditText.getText() != null) {
      String emailOrPhone = binding.emailOrPhoneLoginEditText.getText().toString().trim();
      if(emailOrPhone.startsWith("+91")){
        emailOrPhone = emailOrPhone.replace("+91","").trim();
      }
      if (isValidEmailAddress(emailOrPhone)) {
        openLoginScreen(true, emailOrPhone);
      } else if (isValidPhoneNumber(emailOrPhone)) {
        openLoginScreen(false, emailOrPhone);
      } else {
        binding.validEmailOrPhoneNumber.setVisibility(View.VISIBLE);
      }
    } else {
      binding.validEmailOrPhoneNumber.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Same input handling as loginWithEmailOrPhone but phone-only; a valid number goes to
   * openMobileNumberValidation, otherwise the phone error label is shown.
   */
  public void registerWithPhone() {
    if (binding.mobileNoRegEditText.getText() != null) {
      String registerNumber = binding.mobileNoRegEditText.getText().toString().trim();
      if(registerNumber.startsWith("+91")){
        registerNumber = registerNumber.replace("+91","").trim();
      }
      if (isValidPhoneNumber(registerNumber)) {
        openMobileNumberValidation(registerNumber);
      } else {
        binding.validPhoneNumber.setVisibility(View.VISIBLE);
      }

    } else {
      binding.validPhoneNumber.setVisibility(View.VISIBLE);
    }
  }

  /**
   * This activity is the focus and text listener for both inputs; the callbacks act on whichever
   * view fired.
   */
  public void setupTextListeners() {
    binding.emailOrPhoneLoginEditText.setOnFocusChangeListener(this);
    binding.mobileNoRegEditText.setOnFocusChangeListener(this);

    binding.emailOrPhoneLoginEditText.addTextChangedListener(this);
    binding.mobileNoRegEditText.addTextChangedListener(this);
  }

  /**
   * Loads the asset font once and applies it to each listed view; any exception, such as a missing
   * asset, is caught and leaves the default fonts.
   */
  public void applyTypeface(){
    try{
      Typeface sourceSansFont = Typeface.createFromAsset(
          getAssets(), "prompt_semibold_ttf.ttf");
      binding.loginBtn.setTypeface(sourceSansFont);
      binding.joinUsBtn.setTypeface(sourceSansFont);
      binding.welcomeBackTextView.setTypeface(sourceSansFont);
      binding.orText.setTypeface(sourceSansFont);
      binding.emailOrPhoneLoginBtn.setTypeface(sourceSansFont);
      binding.googleTextView.setTypeface(sourceSansFont);
      binding.facebookTextView.setTypeface(sourceSansFont);
      binding.joinUsTextView.setTypeface(sourceSansFont);
      binding.earnCbTextView.setTypeface(sourceSansFont);
      binding.emailOrPhoneLoginEditText.setTypeface(sourceSansFont);
      binding.mobileNoRegEditText.setTypeface(sourceSansFont);
      binding.registerBtn.setTypeface(sourceSansFont);
    }catch (Exception e){
    }
  }
  public void setupClickListeners() {
    // Needs bottomSheetBehavior to be set already, which onCreate does before calling this.
    bottomSheetBehavior.addBottomSheetCallback(new SelectLogRegActivity.SheetCallback());
    binding.loginBtn.setOnClickListener(this);
    binding.joinUsBtn.setOnClickListener(this);
    binding.registerBtn.setOnClickListener(this);
    binding.emailOrPhoneLoginBtn.setOnClickListener(this);
    binding.fbLoginBtn.setOnClickListener(this);
    binding.googleLoginBtn.setOnClickListener(this);

  }

  @Override
  public void onBackPressed() {
    // An expanded sheet is collapsed first; back leaves the screen only when the sheet is not
    // expanded.
    if(bottomSheetBehavior!=null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }else {
      super.onBackPressed();
    }
  }
  public void expandBottomSheet() {
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  /**
   * Only one of the two form containers is visible at a time; the sheet is expanded to show it.
   */
  public void showSignupForm() {
    binding.joinUsViewParent.setVisibility(View.VISIBLE);
    binding.loginViewParent.setVisibility(View.GONE);
    expandBottomSheet();
  }

  public void showLoginForm() {
    binding.joinUsViewParent.setVisibility(View.GONE);
    binding.loginViewParent.setVisibility(View.VISIBLE);
    expandBottomSheet();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the hint request is handled; any other request code does nothing beyond the superclass
    // call.
    if (requestCode == hintRequestCode) {
      new StringBuilder().append("requestCode").append(requestCode).append(" ResultCode ").append(resultCode)
          .append(" data ").append(data);
      if (resultCode == RESULT_OK) {
        // Obtain the phone number from the result
        Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
        new StringBuilder().append("phone no:").append(credential.getId());
        // The credential id is placed in the registration field with +91 removed, so
        // registerWithPhone receives the bare number.
        binding.mobileNoRegEditText.setText(credential.getId().replace("+91", ""));
      }
    }
  }

  @Override
  public void onClick(View v) {
    // loginBtn and joinUsBtn only switch the sheet's form, while the submit and social buttons
    // start the flows; the social buttons log an analytics event first.
    switch (v.getId()) {
      case R.id.loginBtn: { // Open login screen
        showLoginForm();
        break;
      }
      case R.id.joinUsBtn: { // Open signup screen
        showSignupForm();
        break;
      }
      case R.id.registerBtn: {
        registerWithPhone();
        break;
      }
      case R.id.emailOrPhoneLoginBtn: {
        loginWithEmailOrPhone();
        break;
      }
      case R.id.fb_login_btn: { // Facebook Login
        trackEvent("LOGIN", "FACEBOOK LOGIN", "", "", "LOGIN PAGE", "", "", "", "", "");
        startFacebookLogin();
        break;
      }
      case R.id.google_login_btn: { // Google Login
        trackEvent("LOGIN", "GOOGLE LOGIN", "", "", "LOGIN PAGE", "", "", "", "", "");
        startGoogleLogin();
        break;
      }
    }
  }
  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    // Order matters here: the binding must exist before the sheet behavior is read, and the
    // behavior must exist before setupClickListeners registers its callback.
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_select_log_reg);
    bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
    setupViewPager();
    setupIndicators();
    applyTypeface();
    setupClickListeners();
    setupTextListeners();
    // Device info is saved only when no deviceId preference is stored yet.
    if (TextUtils.isEmpty(AppUtils.getUserPref(this, "deviceId", null))) {
      saveDeviceInfo();
    }
  }

  @Override protected void onPause() {
    super.onPause();
    // Stops ticks while the screen is hidden; onResume starts a fresh timer.
    cancelAutoSlide();
  }

  @Override protected void onResume() {
    super.onResume();
    startAutoSlide();
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Focusing either input clears both error labels; an unfocused input returns to the plain
    // background.
    if(hasFocus){
      v.setBackgroundResource(R.drawable.login_email_phone_email_selected_bg);
    binding.validPhoneNumber.setVisibility(View.GONE);
    binding.validEmailOrPhoneNumber.setVisibility(View.GONE);
    }else{
      v.setBackgroundResource(R.drawable.login_email_phone_email_bg);
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Any edit clears both error labels, whichever field changed.
    binding.validPhoneNumber.setVisibility(View.GONE);
    binding.validEmailOrPhoneNumber.setVisibility(View.GONE);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  /**
   * Dims the screen behind the sheet only once it is fully expanded. The overlay is hidden as soon
   * as the sheet slides and stays hidden until it expands again.
   */
  class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override public void onStateChanged(@NonNull View view, int newState) {
      if (newState == BottomSheetBehavior.STATE_EXPANDED) {
        binding.transparency.setVisibility(View.VISIBLE);
      }
    }

    @Override public void onSlide(@NonNull View view, float offset) {
      binding.transparency.setVisibility(View.GONE);
    }
  }

  /**
   * Supplies one onboarding fragment per position; FragmentStateAdapter creates them on demand.
   */
  public class SliderAdapter extends FragmentStateAdapter {

    public SliderAdapter(@NonNull FragmentActivity fragmentActivity) {
      super(fragmentActivity);
    }

    @NonNull @Override public Fragment createFragment(int position) {
      return OnBoardingSliderFragment.newInstance(position);
    }

    @Override public int getItemCount() {
      // Must match pageCount in setupIndicators.
      return 3;
    }
  }
}
