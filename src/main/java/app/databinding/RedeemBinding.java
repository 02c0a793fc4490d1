/*
 * Abstract holder for the redeem screen's views and its RedeemViewModel. The constructor only
 * stores the views handed over by a concrete binding subclass and passes the local field count to
 * ViewDataBinding. The subclass implements setViewModel and does the actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.viewmodel.RedeemViewModel;

public abstract class RedeemBinding extends ViewDataBinding {
  @NonNull public final TextView addAccountText;
  @NonNull public final ConstraintLayout bannerLayout;
  @NonNull public final ViewPager2 bannerPager;
  @NonNull public final TextView emptyText;
  @NonNull public final RecyclerView giftCardRecycler;
  @NonNull public final ConstraintLayout methodBackground;
  @NonNull public final ImageView methodIcon;
  @NonNull public final LinearLayout methodLayout;
  @NonNull public final RecyclerView paymentRecycler;
  @NonNull public final TextView redeemText;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final TextView tncAmazon;
  @NonNull public final TextView tncText;

  /**
   * Written by the subclass's setViewModel. Until then, getViewModel returns null.
   */
  protected RedeemViewModel mViewModel;

  /**
   * The subclass passes views positionally. Several parameters share a type (five TextViews, two
   * RecyclerViews, two ConstraintLayouts), so swapping them would still compile but would wire the
   * wrong view to a field.
   */
  protected RedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addAccountText, ConstraintLayout bannerLayout, ViewPager2 bannerPager,
      TextView emptyText, RecyclerView giftCardRecycler, ConstraintLayout methodBackground,
      ImageView methodIcon, LinearLayout methodLayout, RecyclerView paymentRecycler,
      TextView redeemText, TabLayout tabLayout, TextView tncAmazon, TextView tncText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAccountText = addAccountText;
    this.bannerLayout = bannerLayout;
    this.bannerPager = bannerPager;
    this.emptyText = emptyText;
    this.giftCardRecycler = giftCardRecycler;
    this.methodBackground = methodBackground;
    this.methodIcon = methodIcon;
    this.methodLayout = methodLayout;
    this.paymentRecycler = paymentRecycler;
    this.redeemText = redeemText;
    this.tabLayout = tabLayout;
    this.tncAmazon = tncAmazon;
    this.tncText = tncText;
  }

  /**
   * Implemented by the concrete binding, which is expected to store the model in mViewModel and
   * schedule a rebind.
   */
  public abstract void setViewModel(@Nullable RedeemViewModel viewModel);

  @Nullable
  public RedeemViewModel getViewModel() {
    return mViewModel;
  }
}
