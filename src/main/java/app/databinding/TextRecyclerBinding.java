/*
 * Declares the binding base for a layout with a title text and a RecyclerView, holding a
 * RedeemHistoryViewModel slot that stays null until a subclass's setViewModel stores one.
 * getViewModel returns that slot as is, so callers must handle null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.RedeemHistoryViewModel;

public abstract class TextRecyclerBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView itemList;
    @Nullable
    protected RedeemHistoryViewModel mViewModel;

    protected TextRecyclerBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView titleText, RecyclerView itemListView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.itemList = itemListView;
    }

    public abstract void setViewModel(@Nullable RedeemHistoryViewModel viewModel);

    @Nullable
    public RedeemHistoryViewModel getViewModel() {
        return mViewModel;
    }
}
