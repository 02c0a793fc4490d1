/*
 * Shows a change-password pop-up that checks two password fields and submits them to the account
 * service. onCreateDialog builds the dialog and wires the change button. The button's handler runs
 * the checks and, when they pass, shows progress and sends the request. The async callbacks then
 * hide the progress and report the result, either in an alert, in a toast, or by closing the
 * dialog. Both EditText fields are set when the dialog is built and read later by the click
 * handler.
 */
package app.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenlerel.app.R;
import app.api.ApiClient;
import com.fenlerel.app.res.pojos.ForgotOrChangePassowrdRes;

import com.fenlerel.app.request.RequestOptionsBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pop up for password change
 */
public class ChangePasswordDialogFragment extends BaseProgressFragment {


    /**
     * Set in onCreateDialog and read by the click handler each time the button is pressed, so they
     * always hold the current input.
     */
    EditText currentPassword;
    EditText newPassword;

    public ChangePasswordDialogFragment() {
    }

    /**
     * No arguments are needed, so an empty Bundle is attached.
     */
    public static ChangePasswordDialogFragment newInstance() {
        ChangePasswordDialogFragment fragment = new ChangePasswordDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = null;
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog becomes the view's container through
        // setView.
        view = inflater.inflate(R.layout.popup_layout_change_password, null);

        currentPassword = (EditText) view.findViewById(R.id.curr_pass);
        newPassword = (EditText)view.findViewById(R.id.new_pass);

        dialog.setView(view);


        // The listener is on the layout's own button, not on a dialog button, so the dialog stays
        // open after failed checks until the handler calls dismiss().
        view.findViewById(R.id.change).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The checks run in order and only the first failure is flagged. Input made only
                // of spaces counts as empty because it is trimmed first.
                if (currentPassword.getText().toString().trim().isEmpty()) {

                    currentPassword.setEnabled(true);
                    currentPassword.setError(getString(R.string.msg_error_invalid_password));
                }
                else if (newPassword.getText().toString().trim().isEmpty()) {
                    newPassword.setEnabled(true);
                    newPassword.setError(getString(R.string.msg_error_invalid_password));
                }
                else if(currentPassword.getText().toString().equals(newPassword.getText().toString())){
                    Toast.makeText(getActivity(), R.string.msg_error_same_pass, Toast.LENGTH_LONG).show();

                }else {
                    // The progress indicator is shown first so that each callback below can hide
                    // it. The passwords are sent trimmed.
                    showProgress(getString(R.string.msg_changing_password), true);
                    ApiClient.INSTANCE.getService().changePassword(currentPassword.getText().toString().trim(), newPassword.getText().toString().trim(),new RequestOptionsBuilder().toOptionMap(getContext())).enqueue(new Callback<ForgotOrChangePassowrdRes>() {
                        @Override
                        public void onFailure(Call<ForgotOrChangePassowrdRes> call, Throwable t) {
                            // On a network failure the progress and the pop-up both close and no
                            // message is shown.
                            dismissProgress();
                           dismiss();
                        }

                        @Override
                        public void onResponse(Call<ForgotOrChangePassowrdRes> call, Response<ForgotOrChangePassowrdRes> response) {
                            dismissProgress();
                            // Stops once the fragment is detached, because getString and
                            // AlertDialog.Builder below need a live activity.
                            if (getActivity() == null) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                // On an HTTP success, an empty errorMessage means the change went
                                // through: the pop-up closes and a success alert appears.
                                // Otherwise the server's message is shown and the pop-up stays
                                // open so the user can retry.
                                boolean res=TextUtils.isEmpty(response.body().errorMessage);
                                String msg=res?getString(R.string.msg_change_password_success):response.body().errorMessage;
                                if(res){
                                    dismiss();
                                }
                                new AlertDialog.Builder(getActivity()).setMessage(msg).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).show();

                            } else {

                                // On a non-2xx status, a generic toast is shown and the pop-up
                                // closes.
                                Toast.makeText(getContext(), R.string.msg_error_unable_to_complete_action, Toast.LENGTH_LONG).show();
                              dismiss();

                            }
                        }

                    });
                }
            }
        });


        AlertDialog dia = dialog.create();

        return dia;


    }

    @Override
    public String getScreenName() {
        return "ChangePasswordFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
