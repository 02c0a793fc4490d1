/*
 * Renders one of three fixed onboarding slides, chosen by the position argument, with its image,
 * heading and subheading taken from app resources. It also applies a font from the app assets to
 * both texts. There is no click handling, and newInstance carries only the position.
 */
package app.account;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlerel.app.R;

public class OnBoardingSliderFragment extends BaseFragment   {

    /**
     * Used only in the log line; getScreenName returns the same text as its own literal.
     */
    public String logTag = "ImageSliderFragmentLogReg";
    private int position;


    public static OnBoardingSliderFragment newInstance(int position){

        OnBoardingSliderFragment fragment = new OnBoardingSliderFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = (View) inflater.inflate(R.layout.fragment_image_slide_log_reg, container, false);

        Log.i(logTag, "Container " + container + " rootView context " + view.getContext());

        // Read when the view is created, so the slide follows the position given to newInstance.
        position = getArguments().getInt("position");

        ImageView imageView = view.findViewById(R.id.image);
        TextView heading = view.findViewById(R.id.heading);
        TextView subHeading = view.findViewById(R.id.subHeading);

        // Positions 0, 1 and 2 map to slides one, two and three. Any other value leaves the image
        // and texts the layout was inflated with, so position 3 shows the layout's defaults.
        if(position ==0){

            imageView.setImageResource(R.drawable.on_boarding_one);
            heading.setText(getResources().getString(R.string.on_boarding_heading_one));
            subHeading.setText(getResources().getString(R.string.on_boarding_sub_heading_one));

        }else if(position ==1){
            imageView.setImageResource(R.drawable.on_boarding_two);
            heading.setText(getResources().getString(R.string.on_boarding_heading_two));
            subHeading.setText(getResources().getString(R.string.on_boarding_sub_heading_two));

        }else if(position ==2){
            imageView.setImageResource(R.drawable.on_boarding_three);
            heading.setText(getResources().getString(R.string.on_boarding_heading_three));
            subHeading.setText(getResources().getString(R.string.on_boarding_sub_heading_three));

        }

        // Any exception while loading or applying the font is swallowed, and the texts then keep
        // their default typeface.
        try {
            Typeface typeface = Typeface.createFromAsset((getActivity()).getAssets(),
                    "worksans_semibold.ttf");
            heading.setTypeface(typeface);
            subHeading.setTypeface(typeface);
        } catch (Exception e){}



        return view;
    }


    @Override
    public String getScreenName() {
        return "ImageSliderFragmentLogReg";
    }
}
