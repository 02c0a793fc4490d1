/*
 * Base activity that subclasses extend to share progress and message dialogs, in-app navigation,
 * analytics forwarding and phone OTP flows. The lifecycle methods keep a stopped flag, which the
 * dialog methods check before showing anything. They also keep the new-version broadcast receiver
 * registered only between onResume and onPause. openStoreDetail and updateProfile show a progress
 * dialog, enqueue a Retrofit call through ApiClient, and hide the dialog through the handler in
 * both callbacks. For OTP, sendOtpToPhone stores the phone number as the phoneNo preference, and
 * verifyOtp later reads it back, while verifyOtpWithCallback takes the number directly.
 */
package com.fenlerel.app.view.activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import app.res.ActionRegistry
import actions.ActionType
import app.api.ApiClient
import chat.ChatStatus
import customtabs.CustomTabActivityHelper
import customtabs.CustomTabFallback
import com.fenlerel.app.request.ProfileUpdateRequest
import com.fenlerel.app.request.RequestOptionsBuilder
import app.util.AppUtils
import app.util.RefreshListener
import app.util.ResultCallback
import io.github.inflationx.viewpump.ViewPumpContextWrapper

import com.google.android.material.textfield.TextInputLayout
import com.fenlerel.app.PWApplication
import com.fenlerel.app.R
import com.fenlerel.app.activities.PWWebActivity
import com.fenlerel.app.activities.StorePageActivity
import com.fenlerel.app.model.StoreInfo
import com.fenlerel.app.res.pojos.SendOtpRes
import com.fenlerel.app.res.pojos.StoreInfoRes
import com.fenlerel.app.res.pojos.UpdateProfileRes
import com.fenlerel.app.res.pojos.VerifyOTPRes

import dagger.android.support.DaggerAppCompatActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class AbstractPWActivityNew : DaggerAppCompatActivity(), CustomTabActivityHelper.ConnectionCallback {

    /**
     * Created in onCreate so that onResume and onPause can register and unregister this one
     * instance.
     */
    private lateinit var mUpdateReceiver: NewAppVersionAvailableBroadCastReceiver
    private lateinit var customTabActivityHelper: CustomTabActivityHelper
    /**
     * True between onStop and the next onStart; while it is true, showMessageDialog,
     * showProgressDialog and showNewVersionDialog return without showing anything.
     */
    private var stopped = false
    /**
     * Holds the most recent dialog created by showProgressDialog, which hideProgressDialogDeferred
     * dismisses.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * onRequestPermissionsResult acts only on results that carry this request code.
     */
    private val permissionRequestCode = 202

    /**
     * Created on the thread that builds the activity; hideProgressDialogDeferred posts its
     * dismissal to that thread's queue.
     */
    private var handler = Handler()

    /**
     * Package that openUrl tries first when preferBrowser is set; it falls back to any handler if
     * this package is not installed.
     */
    private var customTabPackage: String = "com.android.chrome"

    private val logTag = "AbstractPWActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper gets this activity as its connection callback, and openUrl later reads its
        // session for custom tabs.
        customTabActivityHelper = CustomTabActivityHelper()
        customTabActivityHelper.setConnectionCallback(this)
        mUpdateReceiver = NewAppVersionAvailableBroadCastReceiver()

    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver only hears new-version
        // broadcasts while the activity is in the foreground.
        unregisterReceiver(mUpdateReceiver)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                // Any single denied permission shows the toast and finishes the activity, even if
                // the other permissions were granted.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(applicationContext, "Please allow all requested permissions", Toast.LENGTH_LONG).show()
                        finish()
                    }
                }
            } else {
                Toast.makeText(applicationContext, "", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33, RECEIVER_NOT_EXPORTED stops broadcasts from other apps from reaching
            // the receiver.
            registerReceiver(mUpdateReceiver, IntentFilter(newAppVersionAction), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mUpdateReceiver, IntentFilter(newAppVersionAction))
        }
    }

    override fun onStart() {
        super.onStart()
        stopped = false
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so that ViewPump's inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    // Probe payment link, only used to check whether any UPI app can handle it
    open fun isUpiAppAvailable(): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        val dynamicUpiUrl = "upi://pay?pa=example-merchant@paytm&pn=ExampleShop&tr=TEST123&" +
                "tid=TEST123&mc=12345&am=1.00&tn=ExampleShop-OrderId12345"
        intent.data = Uri.parse(dynamicUpiUrl)
        // Returns true when at least one installed activity resolves the probe intent.
        return intent.resolveActivity(packageManager) != null
    }

    fun hideProgressDialogDeferred() {
        // Returns right away if no progress dialog has been created yet.
        if (progressDialog == null) {
            return
        }
        // Dismissal is posted instead of run inline, so it happens on the handler's thread after
        // the current work finishes; any exception it raises is swallowed.
        handler.post {
            try {
                progressDialog?.hide()
                progressDialog?.dismiss()

            } catch (e: Throwable) {

            }
        }
    }


    open fun disableChat() {
        // The chat action is turned off only when the registry reports chat as available; failures
        // are printed and ignored.
        if (ActionRegistry.isChatAvailable()) {
            try {
                ActionRegistry.enable(ActionType.CHAT, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    open fun openStoreDetail(item: StoreInfo, position: Int) {
        // Sends the store name as the action and "COLLECTION STORES" as the fifth argument, with
        // the remaining fields left empty.
        trackDetailedEvent("View Store Detail", item.name, "", "", "COLLECTION STORES", "", "", "", "", "")

        val msg = this.getString(R.string.loading)
        showProgressDialog(msg, true)
        // The store is fetched by its slug, along with the option map built for this activity.
        val planCall = ApiClient.service.getStoreInfo(item.slug, RequestOptionsBuilder().toOptionMap(this))
        planCall.enqueue(object : Callback<StoreInfoRes> {
            override fun onResponse(call: Call<StoreInfoRes>, response: Response<StoreInfoRes>) {
                hideProgressDialogDeferred()
                // On success, the response body is passed to StorePageActivity under its
                // storeInfoKey extra; any other response only hides the progress dialog.
                if (AppUtils.isSuccessfulResponse(response)) {
                    val intent = Intent(this@AbstractPWActivityNew, StorePageActivity::class.java).apply {
                        putExtra(StorePageActivity.storeInfoKey, response.body())
                    }
                    startActivity(intent)
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }

            override fun onFailure(call: Call<StoreInfoRes>, t: Throwable) {
                hideProgressDialogDeferred()
            }
        })
    }

    open fun openWebPage(landingPageUrl: String, title: String?) {
        var landingPageUrl = landingPageUrl
        var queryParamPrefix = "?"
        if (landingPageUrl.contains(queryParamPrefix)) {
            queryParamPrefix = "&"
        }
        // Appends the stored userId and authToken preferences, a fixed version code and the UPI
        // probe result as query parameters; missing preferences are inserted as returned by
        // getUserPref with a null default.
        landingPageUrl += (queryParamPrefix + "userId=" + AppUtils.getUserPref(this, "userId", null)
                + "&authToken=" + AppUtils.getUserPref(this, "authToken", null)
                + "&apkVersionCode=107"
                + "&upiAppsExist=" + isUpiAppAvailable())
        val intent = Intent(this, PWWebActivity::class.java)
        intent.putExtra("url", landingPageUrl)
        // Falls back to the pw_gift_cards string when title is null or empty.
        intent.putExtra("title", if (TextUtils.isEmpty(title)) this.getString(R.string.pw_gift_cards) else title)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

    }

    open fun updateChatStatus() {
        // ChatStatus is updated only when the registry reports chat as available.
        if (ActionRegistry.isChatAvailable()) {
            ChatStatus.update(true)
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
    }


    open fun logEvent(event: String?, channel: String) {

        PWApplication.getInstance().logEventWithChannel(event, channel)
    }

    fun trackEvent(category: String, action: String, label: String) {
        PWApplication.getInstance().logEventPlaceholder(category, action, label)
    }

    /**
     * Forwards all ten arguments, in the same order, to the application's
     * trackEventWithoutChannel.
     */
    open fun trackDetailedEvent(category: String?, action: String?, label: String?, value: String?, `val`: String?, customActionScreen: String?, adsAction: String?, adsScreen: String?, channel: String?,
                                adsSource : String?) {
        PWApplication.getInstance().trackEventWithoutChannel(category, action, label,
                value, `val`, customActionScreen, adsAction, adsScreen, channel, adsSource)

    }

    /**
     * Uses one of three paths: shouldLaunchOs wins and sends a plain view intent to the system;
     * otherwise preferBrowser targets customTabPackage first; otherwise the URL opens in a custom
     * tab.
     */
    fun openUrl(preferBrowser: Boolean, shouldLaunchOs: Boolean, url: String) {
        if (shouldLaunchOs) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        } else {
            if (preferBrowser) {
                val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                openUrlIntent.setPackage(customTabPackage)
                try {
                    startActivity(openUrlIntent)
                } catch (ex: ActivityNotFoundException) {
                    // Clearing the package lets any installed handler take the URL when the
                    // preferred browser is missing.
                    openUrlIntent.setPackage(null)
                    startActivity(openUrlIntent)
                }

            } else {
                // The session may come from the helper's connection; the builder receives it
                // exactly as the helper returns it.
                val session = customTabActivityHelper.session
                val intent = CustomTabsIntent.Builder(session)
                        .setShowTitle(true)
                        .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
                        .setExitAnimations(this, R.anim.slide_in_left, R.anim.slide_out_right)
                        .setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .build()
                try {
                    // CustomTabFallback is given to the helper to handle the URL when no
                    // custom-tab provider can open it; runtime exceptions are logged and not
                    // rethrown.
                    CustomTabActivityHelper
                            .openCustomTab(this, intent, Uri.parse(url), CustomTabFallback())
                } catch (e: RuntimeException) {
                    Log.e(logTag, e.message, e)
                }

            }
        }
    }

    fun updateProfile(profReq: ProfileUpdateRequest, listener: RefreshListener?) {
        val msg = this.getString(R.string.msg_updating_profile)
        showProgressDialog(msg, true)
        // The request body is the option map that ProfileUpdateRequest builds for this activity.
        val request = ApiClient.service.updateProfile(profReq.toOptionMap(this))
        request.enqueue(object : Callback<UpdateProfileRes> {
            override fun onFailure(call: Call<UpdateProfileRes>, t: Throwable) {
                hideProgressDialogDeferred()
            }

            override fun onResponse(call: Call<UpdateProfileRes>, response: Response<UpdateProfileRes>) {
                hideProgressDialogDeferred()
                if (AppUtils.isSuccessfulResponse(response)) {
                    Toast.makeText(applicationContext, R.string.msg_profile_updated, Toast.LENGTH_LONG).show()
                    // Saves the submitted phone number as the phoneNo preference, which verifyOtp
                    // later reads.
                    AppUtils.setUserPref(this@AbstractPWActivityNew.application, "phoneNo", profReq.phoneNo)
                    listener?.onRefresh()
                } else {
                    // With no body, a generic network error toast is shown; otherwise the server's
                    // errorMessage becomes the title of a dialog with no message.
                    if (response.body() == null) {
                        Toast.makeText(applicationContext, R.string.msg_error_network, Toast.LENGTH_LONG).show()
                    } else {
                        showMessageDialog(response.body()!!.errorMessage, null, true)
                    }
                }
            }
        })
    }

    fun showMessageDialog(title: String, message: String?, cancelable: Boolean) {
        if (stopped) {
            return
        }
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(title)
        // A null or empty message leaves the dialog with only a title and the Close button.
        if (!TextUtils.isEmpty(message)) {
            dialogBuilder.setMessage(message)
        }

        dialogBuilder.setCancelable(cancelable)
                .setPositiveButton("Close") { dialog, _ -> dialog.cancel() }

        val alert = dialogBuilder.create()
        alert.show()
    }

    fun showProgressDialog(message: String, cancelable: Boolean) {
        if (stopped) {
            return
        }

        // Each call creates a new dialog and replaces the reference held in progressDialog.
        val dialogBuilder = AlertDialog.Builder(this as Context)
        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_progressbar_layout, null)
        val dialogInfo = dialogView.findViewById<View>(R.id.idTextViewMessage) as TextView
        dialogInfo.text = message
        dialogBuilder.setView(dialogView)
        progressDialog = dialogBuilder.create()
        progressDialog?.setCancelable(cancelable)
        progressDialog?.show()
    }

    fun showNewVersionDialog(versionName: String, versionChanges: String) {
        if (stopped) {
            return
        }
        // Logs the shown, update-now and later events, each with versionName as the label, so the
        // three can be compared.
        trackEvent("NEW_APP_VERSION", "UPDATE_APP_SHOW_BOX", versionName)
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle("New App Version Available")
        dialogBuilder
                .setMessage("New Version :" + versionName + "\n" +
                        "Changes:" + "\n" +
                        HtmlCompat.fromHtml(versionChanges, 0)).setCancelable(true)
                .setPositiveButton("Update Now") { _, _ ->
                    trackEvent("NEW_APP_VERSION", "UPDATE_APP_NOW", versionName)
                    AppUtils.openPlayStore(applicationContext)
                }
                .setNegativeButton("Later") { dialog, _ ->
                    trackEvent("NEW_APP_VERSION", "UPDATE_APP_LATER", versionName)
                    dialog.cancel()
                }

        val alert = dialogBuilder.create()
        alert.show()
    }

    fun verifyOtp(dialog: Dialog?, otp: String, verifierActivity: ResultCallback) {
        if (dialog != null) {
            // Writes the received OTP into the dialog's input field before verifying it.
            val editTextOtp: TextInputLayout = dialog.findViewById<View>(R.id.editTextOtp) as TextInputLayout
            editTextOtp.editText!!.setText(otp)

            // Relies on phoneNo already being stored by sendOtp or updateProfile; without it, the
            // dialog is closed and a toast explains why.
            val phone = AppUtils.getUserPref(application, "phoneNo", null)
            if (phone == null) {
                dialog.dismiss()
                Toast.makeText(applicationContext, R.string.msg_error_missing_phone_no, Toast.LENGTH_LONG).show()
                return
            }
            val dialogInfo = dialog.findViewById<View>(R.id.opt_verify_msg) as TextView
            dialogInfo.text = this.resources.getText(R.string.msg_enter_opt_verifying)
            // Verifies against the stored phone number, not a number passed in by the caller.
            val call = ApiClient.service.verifyOtp(phone, otp)
            call.enqueue(object : Callback<VerifyOTPRes> {
                override fun onFailure(call: Call<VerifyOTPRes>, t: Throwable) {
                    Log.e(logTag, t.message, t)
                    Toast.makeText(applicationContext, R.string.msg_error_network, Toast.LENGTH_LONG).show()

                }

                override fun onResponse(call: Call<VerifyOTPRes>, response: Response<VerifyOTPRes>) {

                    if (response.isSuccessful) {
                        val res = response.body()!!
                        // On success, the number is saved as verifiedPhoneNo and the caller
                        // receives the verificationId; a rejected OTP instead shows an error on
                        // the input field.
                        if (res.success) {
                            AppUtils.setUserPref(application, "verifiedPhoneNo", phone)
                            // Skips the dismissal while the activity is finishing.
                            if (!isFinishing) {
                                dialog.dismiss()
                            }
                            verifierActivity.onResult(phone, response.body()!!.verificationId)
                        } else {
                            editTextOtp.isErrorEnabled = true
                            editTextOtp.error = this@AbstractPWActivityNew.resources.getText(R.string.msg_error_opt_not_valid)
                        }
                    }
                }
            })
        }
    }

    /**
     * Same verification without a dialog; results go to VerifyOtpCallback.
     */
    fun verifyOtpWithCallback(phoneNo: String, otp: String, verifierActivity: ResultCallback) {
        val call = ApiClient.service.verifyOtp(phoneNo, otp)
        call.enqueue(VerifyOtpCallback(verifierActivity, phoneNo, this))
    }

    fun sendOtpToPhone(phoneNo: String) {
        // Sends a null app hash.
        sendOtp(phoneNo, null)
    }

    private fun sendOtp(phone: String, appHash: String?) {
        // The number is stored before the request, so verifyOtp can find it even if the send
        // fails.
        AppUtils.setUserPref(application, "phoneNo", phone)
        val call = ApiClient.service.sendOtpWithCaptcha(phone, appHash)
        call.enqueue(object : Callback<SendOtpRes> {
            override fun onFailure(call: Call<SendOtpRes>, t: Throwable) {
                Log.e(logTag, t.message, t)
            }

            override fun onResponse(call: Call<SendOtpRes>, response: Response<SendOtpRes>) {
                if (response.isSuccessful) {
                    Log.d(logTag, response.message() + ", " + response.body())
                    // A successful HTTP response may still carry a server error message, which is
                    // shown as a toast.
                    if (response.body()!!.errorMessage != null) {
                        Toast.makeText(applicationContext, response.body()!!.errorMessage, Toast.LENGTH_LONG).show()
                    }
                }
            }
        })

    }

    /**
     * A nested class rather than an inner one, so it takes the activity explicitly to reach logTag
     * and the application context.
     */
    class VerifyOtpCallback(private val verifier: ResultCallback,
                            private val phoneNo: String, private val activity: AbstractPWActivityNew) : Callback<VerifyOTPRes> {
        override fun onFailure(call: Call<VerifyOTPRes>, t: Throwable) {
            Log.e(activity.logTag, t.message, t)
            Toast.makeText(activity.applicationContext, R.string.msg_error_network, Toast.LENGTH_LONG).show()
        }

        override fun onResponse(call: Call<VerifyOTPRes>, response: Response<VerifyOTPRes>) {
            if (response.isSuccessful) {
                val res = response.body()!!
                if (res.success) {
                    verifier.onResult(phoneNo, response.body()!!.verificationId)
                } else {
                    // A rejected OTP is reported to the caller as the verificationId "invalid"
                    // rather than through a separate error path.
                    verifier.onResult(phoneNo, "invalid")
                }
            }
        }
    }

    /**
     * An inner class, so it can call the enclosing activity's showNewVersionDialog.
     */
    inner class NewAppVersionAvailableBroadCastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Ignores any broadcast whose action differs from the companion's action string.
            if (action != intent.action) {
                return
            }
            Log.i(logTag, "intent:" + intent)
            val versionName = intent.getStringExtra("versionName")
            // Expects versionChanges to be a serializable ArrayList of strings.
            val versionChanges = intent.getSerializableExtra("versionChanges") as ArrayList<String>
            val changesHtml = StringBuilder()
            // Joins the entries with line breaks; for example, ["Fix A", "New B"] becomes "Fix
            // A<br>New B<br>".
            for (change in versionChanges) {
                changesHtml.append(change)
                changesHtml.append("<br>")

            }
            // No dialog is shown without a version name, and exceptions from showing the dialog
            // are logged instead of propagated.
            if (versionName != null) {
                try {
                    showNewVersionDialog(versionName, changesHtml.toString())
                } catch (e: Throwable) {
                    Log.e(logTag, e.message, e)
                }

            }
        }

    }

    companion object {
        private val newAppVersionAction = "com.fenlerel.app.NEW_APP_VERSION_AVAILABLE"
        /**
         * Exposes the broadcast action string to code that sends or filters the new-version
         * intent.
         */
        val action: String
            get() = AbstractPWActivityNew.newAppVersionAction
    }
}
