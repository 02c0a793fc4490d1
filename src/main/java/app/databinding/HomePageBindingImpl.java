package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.f_2;

public class HomePageBindingImpl extends MainActivityBinding  {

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

    public HomePageBindingImpl(f_2 bindingComponent, View root) {
        this(bindingComponent, root, D(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HomePageBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.coordinator.setTag(null);
        N(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        J();
    }

    @Override
    protected boolean E(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void m() {
        // nothing is bound here, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean z() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
