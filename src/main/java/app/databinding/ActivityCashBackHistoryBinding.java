/*
 * Base binding for the cash-back history layout. It exposes the emptyText and recyclerView views
 * and holds the view model, which a subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CashBackHistoryViewModel;

public abstract class ActivityCashBackHistoryBinding extends ViewDataBinding {
  @NonNull public final TextView emptyText;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Written only by subclasses; getViewModel returns it as is, and it is null until one is set.
   */
  protected CashBackHistoryViewModel mViewModel;

  protected ActivityCashBackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable CashBackHistoryViewModel viewModel);

  @Nullable
  public CashBackHistoryViewModel getViewModel() {
    return mViewModel;
  }
}
