package app.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlerel.app.R;

/**
 * Dialog fragment that shows a header string and a body string from resources, and closes through
 * its own OK button.
 */
public class KnowMorePopupFragment extends BaseProgressFragment {

    private int headerResId;
    private int bodyResId;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param headerResId string resource shown as the popup header
     * @param bodyResId string resource shown as the popup body
     * @return A new instance of fragment KnowMorePopupFragment.
     */
    public static KnowMorePopupFragment newInstance(int headerResId, int bodyResId) {

        KnowMorePopupFragment fragment = new KnowMorePopupFragment();
        Bundle args = new Bundle();
        args.putInt("header", headerResId);
        args.putInt("body", bodyResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both ids stay 0, which names no string resource.
        if (getArguments() != null) {
            headerResId = getArguments().getInt("header");
            bodyResId = getArguments().getInt("body");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with no parent, because the builder attaches this view to the dialog.
        View dialogLayout = inflater.inflate(R.layout.popup_layout_know_more, null);

        TextView header = (TextView) dialogLayout.findViewById(R.id.popup_header);
        header.setText(headerResId);

        TextView body = (TextView) dialogLayout.findViewById(R.id.popup_desc);
        body.setText(bodyResId);

        dialogBuilder.setView(dialogLayout);

        // The builder adds no buttons, so this layout button is what dismisses the popup.
        dialogLayout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
		    }
		});

        return dialogBuilder.create();
    }
    
    @Override
    public String getScreenName() {
        return "KnowMorePopupFragment";
    }
    
}
