/*
 * Declares the views of a filter card (its store list, status label and status spinner) and a
 * GiftcardOrdersViewModel variable whose setter a subclass supplies. The constructor only stores
 * the views passed to it.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.GiftcardOrdersViewModel;

public abstract class FilterBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView filterParent;
    public final TextView statusLabel;
    public final RecyclerView storesList;
    public final Spinner statusSpinner;
    /**
     * Last view model given to setViewModel; it is null until set and is read by the subclass when
     * it rebinds.
     */
    protected GiftcardOrdersViewModel mViewModel;
    protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView filterParent
        , TextView statusLabel
        , RecyclerView storesList
        , Spinner statusSpinner
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterParent = filterParent;
        this.statusLabel = statusLabel;
        this.storesList = storesList;
        this.statusSpinner = statusSpinner;
    }

    public abstract void setViewModel(GiftcardOrdersViewModel viewModel);
}
