/*
 * Abstract data-binding class for a screen layout that includes a TabLayout and a ViewPager2. It
 * stores public final references to fifty-three views handed over by a subclass, plus storage for
 * a RedeemViewModel2 variable. All view references are fixed once in the constructor. The only
 * member left to implementations is setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.viewmodel.RedeemViewModel2;

public abstract class MainLayoutBinding extends ViewDataBinding {
    /**
     * Storage for the bound view model; this class never reads or writes it, so its value depends
     * entirely on the implementing subclass.
     */
    protected RedeemViewModel2 mViewModel;
    /**
     * Every view field is public final and assigned once in the constructor, so callers reach the
     * views directly and can never replace one.
     */
    public final TextView titleText;
    public final ImageView iconImage;
    public final LinearLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final TextView amazonPayExtraText;
    public final TextView headerSubtitleText;
    public final TextView menuIcon;
    public final TextView notificationIcon;
    public final TextView searchIcon;
    public final TextView profileIcon;
    public final ImageView backIcon;
    public final LinearLayout bottomLayout;
    public final ConstraintLayout drawerLayout;
    public final TextView iwalletName;
    public final TextView bankExtraText;
    public final ConstraintLayout iwallet;
    public final ConstraintLayout cashback;
    public final ConstraintLayout referral;
    public final TextView giftCardExtraText;
    public final ImageView shareIcon;
    public final LinearLayout headerAdLayout;
    public final ConstraintLayout navLayout;
    public final TextView footerText;
    public final Guideline guideline1;
    public final ConstraintLayout bannerLayout;
    public final TextView paytmExtraText;
    public final ImageView bannerIcon;
    public final LinearLayout sectionLayout;
    public final ConstraintLayout sectionContentLayout;
    public final TextView sectionTitleText;
    public final TextView phonePeExtraText;
    public final TextView sectionMoreText;
    public final TabLayout tabLayout;
    public final TextView firstTabText;
    public final TextView secondTabText;
    public final TextView thirdTabText;
    public final TextView fourthTabText;
    public final TextView fifthTabText;
    public final TextView sixthTabText;
    public final TextView balanceText;
    public final TextView balanceAmountText;
    public final LinearLayout balanceInfoLayout;
    public final TextView withdrawText;
    public final TextView withdrawAmountText;
    public final TextView depositText;
    public final TextView depositAmountText;
    public final TextView historyText;
    public final TextView historyAmountText;
    public final ImageView footerIcon;
    public final LinearLayout footerLayout;
    public final ConstraintLayout footerContentLayout;
    public final TextView footerLabelText;
    public final ViewPager2 pager;

    /**
     * Takes the binding component, root view and local-field count for ViewDataBinding, then every
     * view by position. Many neighbouring parameters share a type, so a subclass that passes two
     * TextViews or two ConstraintLayouts in swapped order still compiles but wires each field to
     * the wrong view. The argument order must match this list exactly.
     */
    protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleText, ImageView iconImage, LinearLayout headerLayout,
                                ConstraintLayout contentLayout, TextView amazonPayExtraText, TextView headerSubtitleText,
                                TextView menuIcon, TextView notificationIcon, TextView searchIcon, TextView profileIcon,
                                ImageView backIcon, LinearLayout bottomLayout, ConstraintLayout drawerLayout,
                                TextView iwalletName, TextView bankExtraText, ConstraintLayout iwallet,
                                ConstraintLayout cashback, ConstraintLayout referral, TextView giftCardExtraText,
                                ImageView shareIcon, LinearLayout headerAdLayout, ConstraintLayout navLayout,
                                TextView footerText, Guideline guideline,
                                ConstraintLayout bannerLayout, TextView paytmExtraText, ImageView bannerIcon,
                                LinearLayout sectionLayout, ConstraintLayout sectionContentLayout,
                                TextView sectionTitleText, TextView phonePeExtraText, TextView sectionMoreText,
                                TabLayout tabLayout, TextView firstTabText, TextView secondTabText, TextView thirdTabText,
                                TextView fourthTabText, TextView fifthTabText, TextView sixthTabText,
                                TextView balanceText, TextView balanceAmountText, LinearLayout balanceInfoLayout,
                                TextView withdrawText, TextView withdrawAmountText, TextView depositText,
                                TextView depositAmountText, TextView historyText, TextView historyAmountText,
                                ImageView footerIcon,  LinearLayout footerLayout, ConstraintLayout footerContentLayout,
                                TextView footerLabelText, ViewPager2  pager) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve for
        // registrations the subclass makes later.
        super( _bindingComponent, _root, _localFieldCount);
        // Arguments are stored as given with no null checks, so a null view fails only when a
        // caller dereferences its field.
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.amazonPayExtraText = amazonPayExtraText;
        this.headerSubtitleText = headerSubtitleText;
        this.menuIcon = menuIcon;
        this.notificationIcon = notificationIcon;
        this.searchIcon = searchIcon;
        this.profileIcon = profileIcon;
        this.backIcon = backIcon;
        this.bottomLayout = bottomLayout;
        this.drawerLayout = drawerLayout;
        this.iwalletName = iwalletName;
        this.bankExtraText = bankExtraText;
        this.iwallet = iwallet;
        this.cashback = cashback;
        this.referral = referral;
        this.giftCardExtraText = giftCardExtraText;
        this.shareIcon = shareIcon;
        this.headerAdLayout = headerAdLayout;
        this.navLayout = navLayout;
        this.footerText = footerText;
        // The one field whose name differs from its parameter: the Guideline argument lands in
        // guideline1.
        this.guideline1 = guideline;
        this.bannerLayout = bannerLayout;
        this.paytmExtraText = paytmExtraText;
        this.bannerIcon = bannerIcon;
        this.sectionLayout = sectionLayout;
        this.sectionContentLayout = sectionContentLayout;
        this.sectionTitleText = sectionTitleText;
        this.phonePeExtraText = phonePeExtraText;
        this.sectionMoreText = sectionMoreText;
        this.tabLayout = tabLayout;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
        this.thirdTabText = thirdTabText;
        this.fourthTabText = fourthTabText;
        this.fifthTabText = fifthTabText;
        this.sixthTabText = sixthTabText;
        this.balanceText = balanceText;
        this.balanceAmountText = balanceAmountText;
        this.balanceInfoLayout = balanceInfoLayout;
        this.withdrawText = withdrawText;
        this.withdrawAmountText = withdrawAmountText;
        this.depositText = depositText;
        this.depositAmountText = depositAmountText;
        this.historyText = historyText;
        this.historyAmountText = historyAmountText;
        this.footerIcon = footerIcon;
        this.footerLayout = footerLayout;
        this.footerContentLayout = footerContentLayout;
        this.footerLabelText = footerLabelText;
        this.pager = pager;
    }

    /**
     * Declared abstract so the implementing subclass decides how a new view model is stored and
     * which bindings it marks dirty.
     */
    public abstract void setViewModel(RedeemViewModel2 viewModel);
}
