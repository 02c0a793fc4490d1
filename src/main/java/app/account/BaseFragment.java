/*
 * Base class for the app's fragments. It supplies a spinner ProgressDialog that is created on the
 * first showProgress call and reused after that. On each resume it reports the name a subclass
 * returns from getScreenName to PWApplication's screen tracking. It also forwards analytics events
 * that carry up to seven extra fields.
 */
package app.account;

import android.app.ProgressDialog;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.fenlerel.app.PWApplication;

public abstract class BaseFragment extends Fragment{
    protected ProgressDialog progressDialog;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * dismissProgress posts its work there.
     */
    protected Handler handler = new Handler();

    /**
     * Returns quietly if showProgress was never called; otherwise the dismiss is posted rather
     * than run inline, so it can be called from network callbacks.
     */
    protected void dismissProgress() {
        if(progressDialog == null){
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
            }
        });
    }

    protected void showProgress(String message, boolean cancellable) {
        // Only the first call creates the dialog; later calls just update the message and
        // cancellable flag on the same instance.
        if(progressDialog == null){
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
        PWApplication.getInstance().trackScreen(getActivity(),getScreenName());
    }

    public abstract String getScreenName();

    /**
     * The arguments are passed to trackEventWithoutChannel unchanged and in the same order.
     */
    public void logEvent(final String category, final String action, final String label, final String extra1, final String extra2,
                         final String extra3,final String extra4,final String extra5,final String extra6,final String extra7){
        PWApplication.getInstance().trackEventWithoutChannel(category, action, label, extra1, extra2, extra3, extra4, extra5,extra6,extra7);
    }

}
