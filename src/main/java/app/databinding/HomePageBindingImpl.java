/*
 * Binds the home page layout onto the view fields of MainActivityBinding. The layout holds an app
 * bar, a collapsing toolbar, a banner pager with count dots and a gift card list inside a
 * coordinator. It has no variables and no expressions, so the dirty flags only mark whether the
 * first pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HomePageBindingImpl extends MainActivityBinding  {

    /**
     * Every child in slots 1 to 6 is located by id; slot 0 is the root coordinator.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenlerel.app.R.id.home_page_htab_appbar, 1);
        sViewsWithIds.put(com.fenlerel.app.R.id.home_page_htab_collapse_toolbar, 2);
        sViewsWithIds.put(com.fenlerel.app.R.id.bannersParent, 3);
        sViewsWithIds.put(com.fenlerel.app.R.id.giftCardBanners, 4);
        sViewsWithIds.put(com.fenlerel.app.R.id.banner_slider_count_dots, 5);
        sViewsWithIds.put(com.fenlerel.app.R.id.recyclerViewGiftCards, 6);
    }

    public HomePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in index order: dots 5, banner
        // parent 3, coordinator 0, pager 4, app bar 1, toolbar 2, gift card list 6.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // The binding tag on the root coordinator was only needed to find it, so it is cleared.
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is declared for this layout, so every id is rejected and the method always
        // returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound here, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
