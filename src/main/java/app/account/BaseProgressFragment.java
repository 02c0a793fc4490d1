/*
 * Gives DialogFragment subclasses the same helpers that BaseFragment gives plain fragments.
 * showProgress creates a spinner ProgressDialog once and reuses it. dismissProgress posts the
 * dismissal through a Handler, and onResume reports getScreenName to PWApplication's screen
 * tracking.
 */
package app.account;

import android.app.ProgressDialog;
import android.os.Handler;

import androidx.fragment.app.DialogFragment;

import com.fenlerel.app.PWApplication;

public abstract class BaseProgressFragment extends DialogFragment {
    protected ProgressDialog progressDialog;
    protected Handler handler = new Handler();

    protected void dismissProgress() {
        if (progressDialog == null) {
            return;
        }
        // Posting defers the dismiss to the handler's looper instead of running it on the calling
        // thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });
    }

    protected void showProgress(String message, boolean cancellable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(cancellable);
        progressDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        PWApplication.getInstance().trackScreen(getActivity(), getScreenName());
    }

    public abstract String getScreenName();
}
