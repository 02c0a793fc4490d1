/*
 * Shows one product-collection banner in a slider page using its mobileBanner image. When tapped,
 * it opens the banner's url in a web view page through the host AbstractPWActivity. newInstance
 * stores the position and banner in the arguments. onCreateView reads the banner, loads its image
 * and sets the banner as the root view's tag, and onClick reads that tag back.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenlerel.app.R;
import com.fenlerel.app.activities.AbstractPWActivity;
import com.fenlerel.app.model.ProductCollectionBannerInfo;
import com.squareup.picasso.Picasso;

public class ProductCollectionSliderFragment extends BaseFragment implements View.OnClickListener {

    public static ProductCollectionSliderFragment newInstance(int position, ProductCollectionBannerInfo banner){

        ProductCollectionSliderFragment fragment = new ProductCollectionSliderFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("banner", banner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

        ProductCollectionBannerInfo bannerInfo = (ProductCollectionBannerInfo) v.getTag();
        AbstractPWActivity activity = (AbstractPWActivity)getActivity();

        // A null tag makes the tap do nothing, and no dialog is shown.
        if (bannerInfo != null) {

            // The loading dialog is shown before the page opens and is not hidden here.
            activity.showProgressDialog(getResources().getString(R.string.loading), true);
            // Passes the banner url, with its name as the title and both flags set to true.
            activity.openWebViewPage(bannerInfo.url, bannerInfo.name, true, true);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }


    @Override
    public String getScreenName() {
        return "MultiBannerImageSliderFragment";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = (View) inflater.inflate(R.layout.fragment_image_slider_view_pager, container, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.slider_image);
        ProductCollectionBannerInfo bannerInfo = (ProductCollectionBannerInfo) getArguments().getSerializable("banner");

        // mobileBanner is the image address loaded here, and the default banner image is used both
        // while loading and if the load fails.
        Picasso.get().load(bannerInfo.mobileBanner)
                .placeholder(R.mipmap.banner_default_bg)
                .error(R.mipmap.banner_default_bg)
                .into(imageView);

        view.setTag(bannerInfo);
        view.setOnClickListener(this);

        return view;
    }
}
