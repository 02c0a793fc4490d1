/*
 * Shows one banner image in a slider page and, when it is tapped, opens a web page through the
 * host activity, which must be an AbstractPWActivityNew. newInstance stores the position and
 * banner in the arguments. onCreateView loads the banner image with Picasso and tags the root view
 * with the banner, and onClick reads that tag back.
 */
package app.account;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenlerel.app.R;
import com.fenlerel.app.model.BannerInfo;
import com.fenlerel.app.view.activities.AbstractPWActivityNew;
import com.squareup.picasso.Picasso;

public class NewActivityBannerSliderFragment extends BaseFragment implements View.OnClickListener {

    private String logTag = "ImageSliderFragment";

    public static NewActivityBannerSliderFragment newInstance(int position, BannerInfo banner){

        NewActivityBannerSliderFragment fragment = new NewActivityBannerSliderFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("banner", banner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {

        BannerInfo bannerInfo = (BannerInfo) v.getTag();
        Log.i(logTag, "BannerInfo " + bannerInfo);

        AbstractPWActivityNew activity = (AbstractPWActivityNew) getActivity();
        // There is no type dispatch here; every tap calls openWebPage with the banner's id as the
        // first argument and its title as the second.
        activity.openWebPage(bannerInfo.id,bannerInfo.title);
        // The slide animation is set right after the page is started, so it applies to that
        // transition.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public String getScreenName() {
        return logTag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = (View) inflater.inflate(R.layout.fragment_image_slider_view_pager, container, false);

        Log.i(logTag, "Container " + container + " rootView context " + view.getContext());

        ImageView imageView = (ImageView) view.findViewById(R.id.slider_image);
        BannerInfo bannerInfo = (BannerInfo) getArguments().getSerializable("banner");

        // The default banner image serves as both the placeholder and the error image.
        Picasso.get().load(bannerInfo.imgUrl)
                .placeholder(R.mipmap.banner_default_bg)
                .error(R.mipmap.banner_default_bg)
                .into(imageView);

        // onClick reads this tag back to find the tapped banner.
        view.setTag(bannerInfo);
        view.setOnClickListener(this);

        return view;
    }
}
