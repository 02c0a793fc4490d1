/*
 * Declares the single RecyclerView of the stores collection layout and stores it once at
 * construction; the layout has no data variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StoresCollectionBinding extends ViewDataBinding {

    public final RecyclerView storesList;
    protected StoresCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView storesList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storesList = storesList;
    }

}
