package com.fenlerel.app.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.api.ApiClient;

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient;
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet;
import com.google.android.apps.nbu.paisa.inapp.client.api.WalletUtils;

import com.fenlerel.app.R;
import com.fenlerel.app.res.pojos.CheckOrderStatusRes;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.json.JSONException;
import org.json.JSONObject;

import com.fenlerel.app.request.RequestOptionsBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.GooglePayRequests;

public class PWWebActivity extends AbstractPWActivity {
    private WebView webView;
    private ProgressBar progressBar;
    private String pageUrl;
    private String pageTitle;

    /**
     * Maps the errorCode extra of a failed payment result to a toast. Any code other than 412, 10
     * and 409 gets the generic message, including the default of 8 that onActivityResult uses when
     * the extra is absent.
     */
    private void showErrorForStatus(int statusCode) {
        switch (statusCode) {
            case 412:
                showMessageAndGoBack("UNSUPPORTED API VERSION");
                break;
            case 10:
                showMessageAndGoBack("Developer Error");
                break;
            case 409:
                showMessageAndGoBack("Account payment error. Please retry with a different payment method.");
                break;
            default:
                showMessageAndGoBack("Error starting a payment in Tez");
        }
    }

    /**
     * Wallet payments client created in onCreate; it serves both the readiness check and the
     * launch of the payment sheet.
     */
    PaymentsClient tezClient;
    /**
     * Written only from the isReadyToPay callback, so it stays false until that task completes
     * with true, and it is left unchanged if the task throws.
     */
    public boolean gpayReady;
    /**
     * True on Lollipop and later; together with gpayReady it gates the payments-client path for
     * UPI links.
     */
    public boolean payApiSupported;
    public String tezPackageName = "com.google.android.apps.nbu.paisa.user";
    private final int alternateRequestCode = 9187;
    /**
     * Request code passed to loadPaymentData; onActivityResult acts only on results carrying this
     * code.
     */
    private final int paymentRequestCode = 9999;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy; it launches the UPI intents
     * that do not go through the payments client.
     */
    ActivityResultLauncher<Intent> upiResultLauncher;
    private String logTag = "PWWebActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_support);
        // The client must exist before checkGpayReadiness, which calls isReadyToPay on it.
        tezClient = Wallet.getPaymentsClient();
        checkGpayReadiness();
        checkPayApiSupport();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pageUrl = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(pageTitle);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebChromeClient(new PWChromeClient());
        // The client holds this activity so loadPaymentData can deliver its result to
        // onActivityResult here.
        webView.setWebViewClient(new PWWebViewClient(this));
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setMax(100);
        webView.loadUrl(pageUrl);
        progressBar.setProgress(0);
        // registerForActivityResult must be called before the activity is started, which is why
        // registration happens in onCreate rather than when a UPI link is tapped.
        registerUpiResultLauncher();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before onCreate reached registration.
        if(upiResultLauncher != null) upiResultLauncher.unregister();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView's own history first; only when there is no earlier page does the
        // key reach the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the activity, and super is still called afterwards.
        if(id == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with disableChatWidget in onResume, so the two widget calls alternate with each
        // pause and resume.
        initChatWidget();
    }

    @Override
    protected void onResume() {
        super.onResume();
        disableChatWidget();
    }

    /**
     * Decides for each URL whether the WebView loads it itself (returns false) or the activity
     * handles it (returns true).
     */
    public class PWWebViewClient extends WebViewClient {
        PWWebActivity webActivity;

        public PWWebViewClient(PWWebActivity webActivity) {
            this.webActivity = webActivity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("whatsapp://")) {
                openExternalUrl(true, true, url);
                return true;
            } else if (url.startsWith("tg:")) {
                // The catch handles an ActivityNotFoundException from openExternalUrl: the user
                // gets a toast and is sent to the store listing through the com.android.vending
                // package.
                try {
                    openExternalUrl(true, true, url);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Please install Telegram to continue", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=org.telegram.messenger"));
                    i.setPackage("com.android.vending");
                    startActivity(i);
                }
                return true;
            } else if (url.startsWith("pw://")) {

                handleDeepLink(url);
                return true;

            } else if (url.startsWith("upi://pay")) {

                String packageName = null;
                int indexOfApp = TextUtils.indexOf(url, "app=");
                if(indexOfApp > 0){
                    packageName = TextUtils.substring(url, indexOfApp + 4, url.length());
                }
                // The payments-client path needs the exact tezPackageName and both readiness
                // flags. Otherwise, or if a field below is empty or building the request throws,
                // control falls through to the plain intent.
                if(!TextUtils.isEmpty(packageName) && packageName.equals(tezPackageName) && gpayReady && payApiSupported){
                    // skip the "upi://pay?" prefix before reading the query parameters
                    Map<String, String> map = AppUtils.parseQueryString(url.substring(10));
                    String payee_name = map.get("pn");
                    String payee_vpa = map.get("pa");
                    String transaction_id = map.get("tr");
                    String transaction_amt = map.get("am");
                    String currency_code = map.get("cu");

                    if(!TextUtils.isEmpty(payee_vpa)
                            && !TextUtils.isEmpty(payee_name)
                            && !TextUtils.isEmpty(transaction_id)
                            && !TextUtils.isEmpty(transaction_amt)
                            && !TextUtils.isEmpty(currency_code)){

                        try {
                            String paymentDataRequest = GooglePayRequests.buildPaymentDataRequest(payee_vpa, payee_name, transaction_id, transaction_amt, currency_code);
                            // The result comes back in onActivityResult with paymentRequestCode.
                            tezClient.loadPaymentData(webActivity, paymentDataRequest, paymentRequestCode);
                            return true;
                        } catch (JSONException e) {
                            Log.e(logTag, "Unable to create Tez Payment request.", e);
                        } catch (NoSuchAlgorithmException e) {
                            Log.e(logTag, "Unable to check Tez signature.", e);
                        }
                    }
                }

                    // Fallback path: the raw upi URL as a VIEW intent, pinned to the named package
                    // only when that package is installed, so that otherwise any app resolving the
                    // URL can take it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));

                    if (!TextUtils.isEmpty(packageName) && isPackageInstalled(packageName, getPackageManager())) {
                        intent.setPackage(packageName);
                    }

                // If nothing resolves the intent, the link is still consumed and nothing opens.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    upiResultLauncher.launch(intent);
                }

                return true;
            }

            return false;
        }
    }

    private class PWChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            updateProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Called from PWChromeClient with the page-load percentage, which fits the bar's max of 100
     * set in onCreate.
     */
    public void updateProgress(int progress){
        progressBar.setProgress(progress);
    }

    /**
     * Asks the payments client whether the device can pay with the methods from
     * buildAllowedPaymentMethods; the answer arrives later in the completion listener.
     */
    private void checkGpayReadiness() {
        try {
            String isReadyToPayRequest = GooglePayRequests.buildAllowedPaymentMethods();
            tezClient.isReadyToPay(this, isReadyToPayRequest).addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    try {
                        // getResult rethrows a task failure as a RuntimeException, which the catch
                        // below absorbs.
                        boolean result = task.getResult(RuntimeException.class);
                        if (result) {
                            gpayReady = true;
                        } else {
                            gpayReady = false;
                        }
                    } catch (RuntimeException exception) {
                        // readiness check failed; gpayReady stays unchanged
                    }
                }
            });
        } catch (NoSuchAlgorithmException | JSONException e1) {
            // Tez is not available
        }
    }

    private void checkPayApiSupport() {
        // LOLLIPOP is API 21, so older devices always take the plain intent path.
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            payApiSupported = true;
        } else {
            payApiSupported = false;
        }
    }

    /**
     * Walks paymentMethodData, tokenizationData and token, then parses the token as JSON, then its
     * signedMessage as JSON again, to reach paymentMethodDetails.transactionReferenceId for
     * checkOrderStatus. Any missing key throws JSONException, and the status check is then
     * skipped.
     */
    private void parseGpayResponse(String response) {
        try {
            JSONObject data = new JSONObject(response);
            JSONObject payData = data.getJSONObject("paymentMethodData");
            JSONObject tokData = payData.getJSONObject("tokenizationData");
            String base64EncodedString = tokData.getString("token");

            String token = new String(base64EncodedString.getBytes(), "UTF-8");
            JSONObject tokenObject = new JSONObject(token);
            String signedMessage = tokenObject.getString("signedMessage");
            String tokenstr = new String(signedMessage.getBytes(), "UTF-8");
            JSONObject signedObj = new JSONObject(tokenstr);
            JSONObject paymentObj = signedObj.getJSONObject("paymentMethodDetails");
            String transactionReferenceId = paymentObj.getString("transactionReferenceId");
            checkOrderStatus(transactionReferenceId);

        } catch (JSONException e) {
            // malformed payment response; nothing to check
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported
        }

    }

    /**
     * Asks the server for the order status of txnId. Both callbacks hide the progress dialog,
     * which the UPI launcher shows before calling here.
     */
    protected void checkOrderStatus(String txnId) {
        Call<CheckOrderStatusRes> statusReq = ApiClient.INSTANCE.getService().checkOrderStatus(txnId, new RequestOptionsBuilder().toOptionMap(this));
        statusReq.enqueue(new Callback<CheckOrderStatusRes>() {
            @Override
            public void onResponse(Call<CheckOrderStatusRes> call, Response<CheckOrderStatusRes> response) {
                hideProgressDialog();

                // A missing body or an empty redirectUrl ends the flow with a toast and a back
                // step instead of a page load.
                if(response == null || response.body() == null || TextUtils.isEmpty(response.body().redirectUrl))
                {
                    showMessageAndGoBack("Please wait .Your transaction is successful...");
                    return;
                }

                // History is cleared before the redirect page loads, which limits what the back
                // key in onKeyDown can return to.
                webView.clearHistory();
                webView.loadUrl(response.body().redirectUrl);
            }

            @Override
            public void onFailure(Call<CheckOrderStatusRes> call, Throwable t) {
                // A network failure only hides the dialog; no message is shown and the page stays
                // as it is.
                hideProgressDialog();
            }
        });
    }

    /**
     * Steps the WebView back one page, hides any progress dialog and shows the message as a toast.
     * The empty-string prefix turns a null msg into the text "null".
     */
    public void showMessageAndGoBack(String msg) {
        webView.goBack();
        hideProgressDialog();
        Toast.makeText(PWWebActivity.this, ""+msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only payments-client results are handled here; results of UPI intents come through
        // upiResultLauncher instead.
        if (requestCode == paymentRequestCode) {
            switch (resultCode) {
                case RESULT_OK :
                    String paymentData = WalletUtils.getPaymentDataFromIntent(data);
                    parseGpayResponse(paymentData);
                    break;
                case RESULT_CANCELED:
                    showMessageAndGoBack("Transaction Cancelled");
                    break;
                case RESULT_FIRST_USER:
                    // A missing errorCode extra defaults to 8, which showErrorForStatus maps to
                    // its generic message.
                    int statusCode = data.getIntExtra("errorCode", 8);
                    showErrorForStatus(statusCode);
                    break;
            }
        }
    }

    /**
     * Handles results of UPI apps started by the fallback path. On RESULT_OK, the response extra
     * is parsed as a query string and its txnRef goes to checkOrderStatus; other result codes are
     * only logged.
     */
    public void registerUpiResultLauncher() {
        upiResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                Log.i(logTag, "result.getResultCode() " + result.getResultCode());
                if (result.getResultCode() == RESULT_OK) {
                    Intent intent = result.getData();
                    // Missing result data gives an empty response, which leads to the Transaction
                    // Failed branch.
                    String response = intent == null ? "" : intent.getStringExtra("response");

                    // The dialog shown here is later hidden either by checkOrderStatus's callbacks
                    // or by showMessageAndGoBack.
                    showProgressDialog(getString(R.string.msg_verifying_txn_status), false);

                    if(!TextUtils.isEmpty(response)) {
                        Map<String, String> params = AppUtils.parseQueryString(response);
                        String txnId = params.get("txnRef");
                        checkOrderStatus(txnId);
                    } else {
                        showMessageAndGoBack("Transaction Failed");
                    }

                }
            }
        });
    }
}
