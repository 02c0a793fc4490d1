/*
 * Shows one home banner image in a slider page and, when it is tapped, sends the user to the
 * banner's destination through the host activity. newInstance packs the position and banner into
 * the arguments. onCreateView reads the banner back, loads its image with Picasso, and sets the
 * banner as the root view's tag with this fragment as click listener. onClick takes the banner
 * from that tag, shows a loading dialog, logs a "Banner Click" event and calls one activity method
 * chosen by the banner type. The host must be an AbstractPWActivity, since onClick casts to it.
 */
package app.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenlerel.app.R;
import com.fenlerel.app.activities.AbstractPWActivity;
import com.fenlerel.app.enums.BannerType;
import com.fenlerel.app.model.BannerInfo;
import com.squareup.picasso.Picasso;

/**
 * Shows a single home banner image and opens the banner's target when it is clicked.
 */
public class BannerSliderFragment extends BaseFragment implements View.OnClickListener {

    /**
     * getScreenName also returns this value, so the log tag and the screen name are the same
     * string.
     */
    private String logTag = "ImageSliderFragment";

    /**
     * The banner must be Serializable to go into the arguments bundle, and the arguments are kept
     * if the fragment is recreated.
     */
    public static BannerSliderFragment newInstance(int position, BannerInfo banner){
    	
    	BannerSliderFragment fragment = new BannerSliderFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putSerializable("banner", banner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        
    	// onCreateView set this tag to the banner, so the click works on the same banner the page
    	// was built from.
    	BannerInfo bannerInfo = (BannerInfo) v.getTag();       
    	Log.i(logTag, "BannerInfo " + bannerInfo);

    	AbstractPWActivity activity = (AbstractPWActivity)getActivity();
        
        if (bannerInfo != null) {
        	    		
    		// Turns the numeric index into text for the event, e.g. index 3 gives "3".
    		String idx = "" + bannerInfo.index;
    		
            // Shown before the type dispatch, and only the URL and PWURL branches hide it here
            // before handing off.
            activity.showProgressDialog(getResources().getString(R.string.loading), true);
        	
        	// banners without a type are treated as offers
        	if(bannerInfo.type == null || BannerType.OFFER == bannerInfo.type) {
        		String id = "";
        		
        		// isEmpty is true for both null and "", so either one falls back to offerId; e.g.
        		// id "" with offerId "42" opens offer "42".
        		if (TextUtils.isEmpty(bannerInfo.id)) {
        			id = bannerInfo.offerId;
        		}
        		else {
        			id = bannerInfo.id;
        		}
        		
                logEvent("Banner Click", bannerInfo.title, id, idx, "MAIN", "Offer", "" , "" , "", "");

        		activity.openOfferPage(id, "HOME-BANNER");
        	}
            else if (BannerType.DEAL.equals(bannerInfo.type)) {

                logEvent("Banner Click", bannerInfo.title, bannerInfo.id, idx, "MAIN", "Deal", "" , "" , "", "");
    			activity.openDealPage(bannerInfo.id, "HOME-BANNER");   			
        	}
              else if (BannerType.DEAL_COLLECTION.equals(bannerInfo.type)) {
                  logEvent("Banner Click", bannerInfo.title, bannerInfo.id, idx, "MAIN", "Deal Collection", "" , "" , "", "");
                  activity.openDealCollection(bannerInfo.id);
            }
            else if (BannerType.PRODUCT_COLLECTION.equals(bannerInfo.type)) {
                logEvent("Banner Click", bannerInfo.title, bannerInfo.id, idx, "MAIN", "Product Collection", "" , "" , "", "");
                activity.openProductCollection(bannerInfo.id, "HOME-BANNER");
            }
            else if (BannerType.STORE.equals(bannerInfo.type)) {
                String id = "";

                if (TextUtils.isEmpty(bannerInfo.id)) {
                    id = bannerInfo.offerId;
                }else {
                    id = bannerInfo.id;
                }

                logEvent("Banner Click", bannerInfo.title, bannerInfo.id, idx, "MAIN", "Store", "" , "" , "", "");
                activity.openStorePage(id);
            }
        	else if (BannerType.URL.equals(bannerInfo.type) && !TextUtils.isEmpty(bannerInfo.url)) {
                logEvent("Banner Click", bannerInfo.title, bannerInfo.id, idx, "MAIN", "URL", "" , "" , "", "");
                activity.hideProgressDialog();
        		((AbstractPWActivity) getActivity()).handleDeepLink(bannerInfo.url);        		
        	}
            else if (BannerType.PWURL.equals(bannerInfo.type) && !TextUtils.isEmpty(bannerInfo.url)) {
                logEvent("Banner Click", bannerInfo.title, bannerInfo.id, idx, "MAIN", "URL", "" , "" , "", "");
                activity.hideProgressDialog();
                ((AbstractPWActivity) getActivity()).openWebPage(bannerInfo.url, bannerInfo.title);
            }
        	
        	// Runs after whichever branch ran, and also when none of them matched.
        	activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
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
				
		// The same default banner image is used as the placeholder while loading and as the error
		// image if the load fails.
		Picasso.get().load(bannerInfo.imgUrl)
        .placeholder(R.mipmap.banner_default_bg)
        .error(R.mipmap.banner_default_bg)
        .into(imageView);		
		
		view.setTag(bannerInfo);
		view.setOnClickListener(this);
		
		return view;
	}
}
