/*
 * Runs a three-page onboarding pager with page indicators, a next button, a skip button and a
 * finish button shown only on the last page. The currentPage field and the pager's page-change
 * callback keep the indicators and button visibility in step with the page shown, whether the user
 * swipes or taps next. Skip opens SelectLogRegActivity without recording anything, while finish
 * stores the "seen-on-boarding" preference before opening MobileNumberValidationActivity; both
 * close this activity. The adapter builds one fragment per page, and each fragment shows only the
 * section matching its 1-based number.
 */
package com.fenlerel.app.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlerel.app.R;

import app.account.KnowMorePopupFragment;
import app.util.AppUtils;

public class OnboardingPagerActivity extends AbstractPWActivity
{
    /**
     * The adapter that provides the fragments for each onboarding page.
     */
    private OnboardingPagerAdapter pagerAdapter;

    /**
     * The {@link ViewPager2} that will host the section contents.
     */
    private  ViewPager2 viewPager;



    ImageButton nextButton;

    Button skipButton;

    Button finishButton;

    ImageView firstIndicator;

    ImageView secondIndicator;

    ImageView thirdIndicator;

    ImageView[]indicators;

    /**
     * Index of the page shown, starting at 0. The page callback sets it on every selection, and
     * the next button increments it before moving the pager.
     */
    int currentPage=0;
    /**
     * Gives the indicator at index page the selected drawable and every other indicator the
     * unselected one; for page 1, indicator 1 is selected and indicators 0 and 2 are not. Relies
     * on the indicators array having one entry per pager page.
     */
    void updateIndicators(int page){

        for(int i=0;i< indicators.length;i++)
        {
            indicators[i].setBackgroundResource(i==page?R.drawable.indicator_selected_onboarding:R.drawable.indicator_unselected_onboarding);
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Makes the window fullscreen. On API 21 and above the content is also laid out with the
        // stable and fullscreen layout flags, and the status bar gets the black_trans80 color.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
               WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black_trans80));
        }
        setContentView(R.layout.activity_onboarding_pager);
        pagerAdapter = new OnboardingPagerAdapter(this);
        nextButton=(ImageButton)findViewById(R.id.intro_btn_next);
        skipButton=(Button)findViewById(R.id.intro_btn_skip);
        finishButton=(Button)findViewById(R.id.intro_btn_finish);

        firstIndicator=(ImageView)findViewById(R.id.intro_indicator_0);
        secondIndicator=(ImageView)findViewById(R.id.intro_indicator_1);
        thirdIndicator=(ImageView)findViewById(R.id.intro_indicator_2);
        // The array order must match the page order, since updateIndicators uses the page index as
        // the array index.
        indicators=new ImageView[] {firstIndicator,secondIndicator,thirdIndicator};
        // Set up the ViewPager with the sections adapter.
       viewPager = (ViewPager2) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPage);


        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and next-button moves both pass through here, so currentPage is kept
                // correct even when the user swipes instead of tapping next.
                currentPage=position;
                updateIndicators(position);
                trackEvent("ON BOARDING","SWIPE", "", "", "ONBOARDING PAGE" , "", "", "", "", "");
                // Index 2 is the last of the adapter's three pages, so there the next button is
                // hidden and finish is shown; on pages 0 and 1 it is the reverse. These checks and
                // getItemCount must change together.
                nextButton.setVisibility(position==2?View.GONE:View.VISIBLE);
                finishButton.setVisibility(position==2?View.VISIBLE:View.GONE);
            }
        });
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next is hidden on the last page, so the increment stays within 0 to 2 through
                // normal use. The callback then sets currentPage to the page actually selected.
                currentPage++;
                viewPager.setCurrentItem(currentPage,true);
                trackEvent("ON BOARDING","NEXT", "", "", "ONBOARDING PAGE" , "", "", "", "", "");

            }
        });
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent("ON BOARDING","SKIP", "", "", "ONBOARDING PAGE" , "", "", "", "", "");
                // Skipping does not write the "seen-on-boarding" preference, unlike finish.
                Intent intent=new Intent(OnboardingPagerActivity.this,SelectLogRegActivity.class);
                startActivity(intent);
                OnboardingPagerActivity.this.finish();
            }
        });
        finishButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                trackEvent("ON BOARDING","FINISH", "", "", "ONBOARDING PAGE" , "", "", "", "", "");

                // The preference is written as the string "true" before the next activity starts.
                AppUtils.setAppPref(OnboardingPagerActivity.this, "seen-on-boarding", "true");
                Intent intent=new Intent(OnboardingPagerActivity.this,MobileNumberValidationActivity.class);
                startActivity(intent);
                OnboardingPagerActivity.this.finish();

            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_view_pager, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings)
        {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        disableChatWidget();
    }

    /**
     * A {@link FragmentStateAdapter} that returns a fragment corresponding to
     * one of the onboarding pages.
     */
    public class OnboardingPagerAdapter extends FragmentStateAdapter
    {

        public OnboardingPagerAdapter(FragmentActivity fa)
        {
            super(fa);
        }

        @Override
        @NonNull
        public Fragment createFragment(int position)
        {
            // Section numbers start at 1.
            return OnboardingFragment.newInstance(position + 1);
        }

        @Override
        public int getItemCount() {
            // Show 3 total pages.
            return 3;
        }
    }

    /**
     * A fragment showing one onboarding page.
     */
    public static class OnboardingFragment extends Fragment
    {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * Fragments need a public no-argument constructor so the framework can recreate them; the
         * section number travels in the arguments set by newInstance.
         */
        public OnboardingFragment()
        {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static OnboardingFragment newInstance(int sectionNumber)
        {
            OnboardingFragment fragment = new OnboardingFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState)
        {
            // attachToRoot is false because the pager itself adds the returned view to its
            // container.
            View rootView = inflater.inflate(R.layout.fragment_view_pager, container, false);
            int sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
            // The intro section is hidden first and then shown again only for section 1. Sections
            // 2 and 3 only set their own view visible, so those views' starting visibility comes
            // from the layout, and any other number shows none of the three.
            rootView.findViewById(R.id.onboarding_cb_intro).setVisibility(View.GONE);
            switch (sectionNumber)
            {
                case 1:
                    rootView.findViewById(R.id.onboarding_cb_intro).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    rootView.findViewById(R.id.onboarding_cb_steps).setVisibility(View.VISIBLE);
                    break;
                case 3:
                    rootView.findViewById(R.id.onboarding_cb_redeem).setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            rootView.findViewById(R.id.tvKnowMore).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the popup through the host activity's fragment manager under the tag
                    // "know_more", with the same title and message on every page.
                    KnowMorePopupFragment.newInstance(R.string.what_is_pw_cb ,R.string.msg_pw_cb).show(getActivity().getSupportFragmentManager(),"know_more");
                }
            });
            return rootView;
        }
    }
}
