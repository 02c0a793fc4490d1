/*
 * Pairs a title text view and a RecyclerView with a ClickHistoryViewModel slot. A subclass
 * supplies both views and implements setViewModel to bind the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ClickHistoryViewModel;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
  @NonNull public final TextView titleText;
  @NonNull public final RecyclerView recyclerList;

  protected ClickHistoryViewModel mViewModel;

  protected AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerList = recyclerList;
  }

  /**
   * Accepts null, so an implementation must handle a missing model when it binds.
   */
  public abstract void setViewModel(@Nullable ClickHistoryViewModel viewModel);
}
