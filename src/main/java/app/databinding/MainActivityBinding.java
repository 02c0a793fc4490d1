/*
 * Holds seven view references for a screen built around a CoordinatorLayout with an AppBarLayout,
 * a CollapsingToolbarLayout, a ViewPager2, a RecyclerView and two LinearLayouts. It declares no
 * variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final LinearLayout bannerSliderCountDots;

  public final LinearLayout footerLayout;

  public final CoordinatorLayout coordinator;

  public final ViewPager2 viewPager;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final RecyclerView recyclerView;

  /**
   * The views arrive in this fixed parameter order, which any subclass must follow when casting
   * its mapped slots. _localFieldCount goes to ViewDataBinding as the number of listener slots.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerSliderCountDots, LinearLayout footerLayout, CoordinatorLayout coordinator,
      ViewPager2 viewPager, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerSliderCountDots = bannerSliderCountDots;
    this.footerLayout = footerLayout;
    this.coordinator = coordinator;
    this.viewPager = viewPager;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.recyclerView = recyclerView;
  }
}
