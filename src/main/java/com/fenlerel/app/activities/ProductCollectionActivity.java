/*
 * Shows the products passed in a serializable extra as full-screen swipeable pages, one
 * ProductStoryFragment per product, or a message when the list is missing or empty. The fragments
 * call back through StoryListener to move to a page, open a product's store visit or open a
 * store's deal collection. Asking for a page past the last one closes the activity. Pages turn
 * with a rotating transform.
 */
package com.fenlerel.app.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlerel.app.R;
import com.fenlerel.app.enums.ContextType;
import com.fenlerel.app.model.ProductInfo;

import app.account.ProductStoryFragment;

import java.util.ArrayList;

public class ProductCollectionActivity extends AbstractPWActivity implements ProductStoryFragment.StoryListener {

    private ViewPager viewPager;
    ArrayList<ProductInfo> products;
    String icon;
    String slug;
    String clickContext;
    private PagerAdapter pagerAdapter;
    private TextView noProductsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and before the content view is installed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_collection);

        // Without extras, products stays null and the empty-state branch below runs.
        if(getIntent().getExtras() != null){
            products = (ArrayList<ProductInfo>) getIntent().getExtras().getSerializable("products");
            slug =  getIntent().getExtras().getString("slug");
            icon = getIntent().getStringExtra("icon");
            clickContext = getIntent().getStringExtra("clickContext");
        }
        noProductsText = (TextView) findViewById(R.id.no_products_text);
        viewPager = (ViewPager) findViewById(R.id.container);
        if(products == null || products.isEmpty()){
           viewPager.setVisibility(View.GONE);
           noProductsText.setVisibility(View.VISIBLE);
           noProductsText.setText(R.string.msg_no_products_available);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            noProductsText.setVisibility(View.GONE);
            pagerAdapter = new ProductPagerAdapter(getSupportFragmentManager(), products);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setPageTransformer(true, new RotatePageTransformer());
        }
    }

    @Override
    public void onPageRequested(int pos) {
        if(pos < products.size()){
            viewPager.setCurrentItem(pos);
        }  else {
            finish();
        }
    }

    @Override
    public void onProductClick(ProductInfo productInfo, int index) {

        trackEvent("Visit Merchant Store", productInfo.cashbackTitle, "", "", "Offer Detail Page", "", productInfo.storeName, "", "", "");
        showProgressDialog(getString(R.string.loading), false);
        openStoreVisitUrl(productInfo.storeSlug, productInfo.id, ContextType.PRODUCT, "PRODUCT-PAGE");
        // Replaces the default transition with a slide from bottom to top for the store visit.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
    }

    @Override
    public void onStoreClick(String slug, int index) {

        openDealCollection(slug);
    }


    private class ProductPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<ProductInfo> products;

        public ProductPagerAdapter(FragmentManager fm, ArrayList<ProductInfo> products) {
            super(fm);
            this.products = products;
        }

        @Override
        public Fragment getItem(int index) {
            // getCount returns the same size, so the pager never asks for an index that reaches
            // the null branch.
            if(index >= products.size()){
                return null;
            } else {
                ProductStoryFragment fragment = ProductStoryFragment.newInstance(products.get(index), icon, index);
                // Each fragment reports back to this activity through the StoryListener methods
                // above.
                fragment.setListener(ProductCollectionActivity.this);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            return products.size();
        }
    }

    private class RotatePageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {

            float pos = position;
            // position runs about -1 to 1 for pages on screen, and rotation grows with its square:
            // 0.5 gives 22.5 degrees and ±1 gives 90. A page to the left pivots on its right edge
            // and turns negative, a page to the right pivots on its left edge and turns positive,
            // so two pages meet at their shared edge.
            float rotation = 90 * pos * pos;
            page.setPivotX(pos < 0 ? page.getWidth() : 0);
            page.setPivotY(page.getHeight() * 0.5f);
            page.setRotationY(pos > 0 ? rotation : -rotation);
        }

        public boolean isPagingEnabled() {
            return true;
        }
    }


}
