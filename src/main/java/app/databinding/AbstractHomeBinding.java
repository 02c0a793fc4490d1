/*
 * Declares the view-holding base for the home screen layout: a ViewDataBinding subclass whose
 * public final fields give typed access to each header, balance, store-offer, banner, divider,
 * tab, content and footer view. A concrete subclass finds those views and passes them through the
 * protected constructor in the declared parameter order, and the constructor stores each one
 * unchanged. The view model sits in a protected field that implementations of setViewModel fill,
 * so binding logic can read it when it runs. This base class makes no view updates itself; that
 * work belongs to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.DonateOxygenViewModel;

public abstract class AbstractHomeBinding extends ViewDataBinding  {

    /**
     * Each view field is final and assigned once in the constructor, so a view reference never
     * changes for the life of the binding; pointing at a different view means creating a new
     * binding.
     */
    public final ImageView imageViewClose;
    public final ImageView imageViewBell;
    public final ImageView imageViewMenu;
    public final ConstraintLayout layoutHeader;
    public final TextView textViewBalance;
    public final ConstraintLayout layoutBalance;
    public final ImageView imageViewWallet;
    public final ImageView imageViewGift;
    public final ImageView imageViewStar;
    public final ImageView imageViewRefresh;
    public final ConstraintLayout layoutStore;
    public final ImageView imageViewStoreLogo;
    public final ImageView imageViewStoreBadge;
    public final CardView cardStoreOffer;
    public final TextView textViewOfferTitle;
    public final TextView textViewOfferCount;
    public final TextView textViewCashback;
    public final TextView textViewStoreName;
    public final TextView textViewDescription;
    public final CardView cardBanner;
    public final TextView textViewBannerTitle;
    public final View dividerTop;
    public final View dividerBottom;
    public final View dividerMiddle;
    public final View dividerEnd;
    public final TextView textViewLabelOne;
    public final TextView textViewLabelTwo;
    public final LinearLayout layoutTabs;
    public final ConstraintLayout layoutContent;
    public final NestedScrollView scrollContent;
    public final TextView textViewAmount;
    public final TextView textViewHint;
    public final TextView textViewFooter;
    public final TextView textViewSubtitle;
    public final ImageView imageViewIllustration;
    public final ConstraintLayout layoutFooter;
    /**
     * Left null by this constructor; only subclass code assigns it, so anything reading it must
     * handle null.
     */
    protected DonateOxygenViewModel mViewModel;

    /**
     * Views arrive by position, so a subclass must pass them in exactly this order; swapping two
     * neighbouring ImageView or TextView arguments still compiles but wires the wrong view to a
     * field.
     */
    protected AbstractHomeBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageViewClose
        , ImageView imageViewBell
        , ImageView imageViewMenu
        , ConstraintLayout layoutHeader
        , TextView textViewBalance
        , ConstraintLayout layoutBalance
        , ImageView imageViewWallet
        , ImageView imageViewGift
        , ImageView imageViewStar
        , ImageView imageViewRefresh
        , ConstraintLayout layoutStore
        , ImageView imageViewStoreLogo
        , ImageView imageViewStoreBadge
        , CardView cardStoreOffer
        , TextView textViewOfferTitle
        , TextView textViewOfferCount
        , TextView textViewCashback
        , TextView textViewStoreName
        , TextView textViewDescription
        , CardView cardBanner
        , TextView textViewBannerTitle
        , View dividerTop
        , View dividerBottom
        , View dividerMiddle
        , View dividerEnd
        , TextView textViewLabelOne
        , TextView textViewLabelTwo
        , LinearLayout layoutTabs
        , ConstraintLayout layoutContent
        , NestedScrollView scrollContent
        , TextView textViewAmount
        , TextView textViewHint
        , TextView textViewFooter
        , TextView textViewSubtitle
        , ImageView imageViewIllustration
        , ConstraintLayout layoutFooter
    ) {
        // The superclass call must come first, and it receives localFieldCount, which sizes the
        // table of observable registrations the binding can hold; the views themselves are not
        // checked for null here.
        super(bindingComponent, root, localFieldCount);
        this.imageViewClose = imageViewClose;
        this.imageViewBell = imageViewBell;
        this.imageViewMenu = imageViewMenu;
        this.layoutHeader = layoutHeader;
        this.textViewBalance = textViewBalance;
        this.layoutBalance = layoutBalance;
        this.imageViewWallet = imageViewWallet;
        this.imageViewGift = imageViewGift;
        this.imageViewStar = imageViewStar;
        this.imageViewRefresh = imageViewRefresh;
        this.layoutStore = layoutStore;
        this.imageViewStoreLogo = imageViewStoreLogo;
        this.imageViewStoreBadge = imageViewStoreBadge;
        this.cardStoreOffer = cardStoreOffer;
        this.textViewOfferTitle = textViewOfferTitle;
        this.textViewOfferCount = textViewOfferCount;
        this.textViewCashback = textViewCashback;
        this.textViewStoreName = textViewStoreName;
        this.textViewDescription = textViewDescription;
        this.cardBanner = cardBanner;
        this.textViewBannerTitle = textViewBannerTitle;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerMiddle = dividerMiddle;
        this.dividerEnd = dividerEnd;
        this.textViewLabelOne = textViewLabelOne;
        this.textViewLabelTwo = textViewLabelTwo;
        this.layoutTabs = layoutTabs;
        this.layoutContent = layoutContent;
        this.scrollContent = scrollContent;
        this.textViewAmount = textViewAmount;
        this.textViewHint = textViewHint;
        this.textViewFooter = textViewFooter;
        this.textViewSubtitle = textViewSubtitle;
        this.imageViewIllustration = imageViewIllustration;
        this.layoutFooter = layoutFooter;
    }

    /**
     * Subclasses decide how a new view model is stored and whether it triggers a rebind, so views
     * reflect model data only after this has been called.
     */
    public abstract void setViewModel(DonateOxygenViewModel viewModel);
}
