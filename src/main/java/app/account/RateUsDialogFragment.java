/*
 * Shows a rate-us dialog whose rating bar, on any change, calls AppUtils.openPlayStore and then
 * closes the dialog; it takes no arguments.
 */
package app.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.fenlerel.app.R;

import app.util.AppUtils;

public class RateUsDialogFragment extends BaseProgressFragment {


    public static RateUsDialogFragment newInstance() {
        RateUsDialogFragment dialogFragment = new RateUsDialogFragment();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent because the AlertDialog builder attaches the view itself.
        View dialogView = inflater.inflate(R.layout.popup_layout_rate_us, null);
        builder.setView(dialogView);
        RatingBar ratingbar = dialogView.findViewById(R.id.rating_bar);
        // Fires for any rating value, including changes where fromUser is false, so the chosen
        // star count is never read.
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                AppUtils.openPlayStore(getContext());
                dismiss();
            }
        });
        return builder.create();
    }

    @Override
    public String getScreenName() {
        return "RateUsPopupFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
