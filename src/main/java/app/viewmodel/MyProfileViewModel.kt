/*
 * Backs an editable profile screen: fetchProfile loads the profile through the API into observable
 * fields for the binding, and saveProfile builds an update request from those fields. If the phone
 * field is empty or equals originalPhone, the update is sent at once. Otherwise a reCAPTCHA check
 * must pass, an OTP is sent, and a dialog collects the code, which an SMS receiver can fill in.
 * onResult, the callback handed to verifyOtp, puts the phone and email it receives into the stored
 * request and sends it. activity and binding are lateinit, so they must be assigned before any
 * method that uses them.
 */
package app.viewmodel

import app.account.ChangePasswordDialogFragment
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.api.MobileApi
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.material.textfield.TextInputLayout
import com.fenlerel.app.R
import com.fenlerel.app.receivers.MySMSBroadcastReceiver
import com.fenlerel.app.res.pojos.ProfileInfoRes
import com.fenlerel.app.view.activities.MyProfileActivityNew
import app.databinding.EditProfileBinding
import com.fenlerel.app.request.ProfileUpdateRequest
import com.fenlerel.app.request.RequestOptionsBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppUtils
import app.util.CleverTapHelper
import app.util.RefreshListener
import app.util.ResultCallback
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MyProfileViewModel(
    private val context: Context,
    private val appApiService: MobileApi
) : ViewModel(),
    ResultCallback,
    RefreshListener {

    /**
     * Set from outside; reading activity, binding or mReq before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: MyProfileActivityNew
    lateinit var binding: EditProfileBinding
    /**
     * Assigned only by saveProfile, so onResult must not run before a save has started.
     */
    lateinit var mReq: ProfileUpdateRequest
    private val tag: String = "MyProfileActivityViewModel"
    /**
     * Built once on first use, then reused for every later OTP request.
     */
    private var otpDialog: Dialog? = null
    /**
     * Holds the one currently registered receiver so it can be unregistered before a new one is
     * registered or when the model is cleared.
     */
    private var smsReceiver: MySMSBroadcastReceiver? = null
    /**
     * day, month and year stay 0 until a date is parsed or picked; month is zero-based like
     * Calendar.MONTH, so 0 is January.
     */
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0
    /**
     * Used both to parse and to format dates, for example "05-Mar-1990".
     */
    private val dateFormat: String = "dd-MMM-yyyy"
    private val loading = ObservableField(false)
    val name = ObservableField("")
    val email = ObservableField("")
    val phone = ObservableField("")
    /**
     * Phone last loaded from the server or passed to onResult; saveProfile asks for an OTP only
     * when the edited phone differs from it.
     */
    private val originalPhone = ObservableField("")
    val gender = ObservableField("")
    /**
     * saveProfile sends this placeholder as a null dob.
     */
    val dob = ObservableField("DD-MMM-YYYY")

    /**
     * Only writes the retrieved code into the field; the user still presses confirm to verify it.
     */
    class SmsRetrieveCallback(private val mUserOtp: TextInputLayout) : MySMSBroadcastReceiver.SmsRetrieveListener {
        override fun onOtpReceived(otp: String) {
            mUserOtp.editText!!.setText(otp)
        }

        override fun onSmsTimeout() {
            Toast.makeText(FacebookSdk.getApplicationContext(), "Time out", Toast.LENGTH_LONG).show()
        }
    }

    // A reCAPTCHA check has to pass before an OTP is sent to the new number
    private fun requestOtp(phoneNo: String) {
        // A non-empty token sends the OTP and opens the dialog; an empty token or a failed check
        // shows a try-again dialog whose button does nothing.
        SafetyNet.getClient(context).verifyWithRecaptcha(context.resources.getString(R.string.captcha_site_key))
            .addOnSuccessListener { response ->
                if (!TextUtils.isEmpty(response.tokenResult)) {
                    activity.sendOtpToPhone(phoneNo)
                    showOtpDialog()
                } else {
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.try_again).setPositiveButton(R.string.yes) { _, _ -> }.show()
                }
            }
            .addOnFailureListener { _ ->
                AlertDialog.Builder(activity)
                    .setTitle(R.string.try_again)
                        .setPositiveButton(R.string.yes) { _, _ -> }.show()
            }

    }

    /**
     * Fills day, month and year so the date picker opens on the stored date. For example,
     * "05-Mar-1990" gives 5, 2, 1990. On a ParseException the old values stay and the error is
     * only logged.
     */
    private fun parseDob(dob: String) {
        val sdf = SimpleDateFormat(dateFormat, Locale.US)
        try {
            val parsedDate = sdf.parse(dob)
            val calendar = Calendar.getInstance()
            calendar.time = parsedDate!!
            day = calendar.get(Calendar.DAY_OF_MONTH)
            month = calendar.get(Calendar.MONTH)
            year = calendar.get(Calendar.YEAR)
        } catch (e: ParseException) {
            Log.e(tag, e.message, e)
        }

    }

    private fun populateProfile(profileInfoRes: ProfileInfoRes) {
        name.set(profileInfoRes!!.name)
        email.set(profileInfoRes!!.email)
        phone.set(profileInfoRes!!.phoneNo)
        // Setting both fields means an unchanged number skips the OTP step on save.
        originalPhone.set(profileInfoRes!!.phoneNo)
        gender.set(profileInfoRes!!.gender)
        // An empty dob leaves the placeholder and the date fields untouched.
        if (TextUtils.isEmpty(profileInfoRes.dob)) {
            return
        }
        dob.set(profileInfoRes.dob)
        parseDob(profileInfoRes.dob)
    }

    /**
     * Each call clears the OTP field and hides the progress bar. It also rebinds the confirm
     * button, restarts the SMS retriever and replaces the receiver before showing the dialog.
     */
    private fun showOtpDialog() {
        if (otpDialog == null) {
            otpDialog = Dialog(activity)
            otpDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            otpDialog!!.setCancelable(false)
            otpDialog!!.setContentView(R.layout.dialog_confirm)
            // The back key still dismisses the dialog, even though setCancelable(false) is set.
            // Returning false lets the event continue as normal.
            otpDialog!!.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    otpDialog!!.dismiss()
                }
                return@OnKeyListener false
            })
        }
        val mUserOtp = otpDialog!!.findViewById<TextInputLayout>(R.id.editTextOtp)
        mUserOtp!!.editText!!.setText("")
        val progressBar = otpDialog!!.findViewById<View>(R.id.progressBar)
        progressBar.visibility = View.GONE

        otpDialog!!.findViewById<View>(R.id.buttonConfirm).setOnClickListener { v ->
            val otp = mUserOtp.editText!!.text.toString()
            // Only a code of exactly four characters gets through. Anything else shows the
            // invalid-OTP error and nothing is verified.
            if (otp.length == 0 || otp.length != 4) {
                mUserOtp.isErrorEnabled = true
                mUserOtp.error = activity.resources.getText(R.string.msg_error_invalid_otp)
                return@setOnClickListener
            }
            // Passing this model as the callback makes onResult run with the verification result.
            activity.verifyOtp(otpDialog, otp, this@MyProfileViewModel)
        }

        val client = SmsRetriever.getClient(activity)
        val task = client.startSmsRetriever()
        // A failure to start the retriever only hides the progress bar; the dialog still opens for
        // manual entry.
        task.addOnFailureListener { e -> progressBar.visibility = View.GONE }
        val receiver = MySMSBroadcastReceiver()
        receiver.setListener(SmsRetrieveCallback(mUserOtp))

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // The previous receiver is removed first, so reopening the dialog never leaves two
        // receivers registered.
        unregisterSmsReceiver()
        context.registerReceiver(receiver, intentFilter)
        smsReceiver = receiver
        otpDialog!!.show()
    }

    private fun unregisterSmsReceiver() {
        smsReceiver?.let { context.unregisterReceiver(it) }
        smsReceiver = null
    }

    /**
     * Updating originalPhone lets a later save with the same number skip the OTP.
     */
    override fun onResult(phone: String?, email: String?) {
        mReq?.let {
            it!!.phoneNo = phone
            originalPhone.set(phone)
            mReq.email = email
            activity.updateProfile(mReq, this)
        }
    }

    /**
     * Shows a progress dialog and locks the email field, then fetches the profile. Success fills
     * the fields. An error toasts the body's errorMessage if there is one, else the generic
     * network message. The progress dialog is hidden on every path.
     */
    fun fetchProfile() {
        activity.showProgressDialog(context.resources.getString(R.string.loading), true)
        binding.emailInput.isEnabled = false
        val options = RequestOptionsBuilder().toOptionMap(activity)
        appApiService.getProfileInfo(options).enqueue(object : Callback<ProfileInfoRes> {
            override fun onResponse(call: Call<ProfileInfoRes>, response: Response<ProfileInfoRes>) {
                if (AppUtils.isSuccessfulResponse(response)) {
                    activity.hideProgressDialogDeferred()
                    populateProfile(response.body()!!)
                } else {
                    var msg = activity.getString(R.string.msg_error_network)
                    if (response.body() != null && response.body()!!.errorMessage != null) {
                        msg = response.body()!!.errorMessage
                    }
                    Toast.makeText(FacebookSdk.getApplicationContext(), msg, Toast.LENGTH_LONG).show()
                    activity.hideProgressDialogDeferred()
                }
            }

            override fun onFailure(call: Call<ProfileInfoRes>, t: Throwable) {
                activity.hideProgressDialogDeferred()
                Toast.makeText(FacebookSdk.getApplicationContext(), activity.getString(R.string.msg_error_network), Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Only an intent with action "otpmgs" (case-insensitive) and an "otp" extra triggers
     * verification. That path skips the four-character check on the confirm button.
     */
    fun onSmsReceived(context: Context, intent: Intent) {
        val action = intent.action
        if (action!!.equals("otpmgs", true)) {
            var otp = intent.getStringExtra("otp")
            otp?.let {
                activity?.verifyOtp(otpDialog, it!!, this)
            }

        }
    }

    /**
     * Builds a new request on each call. Email is not set here; only onResult fills it. With
     * "9876543210" loaded and left unchanged, the update goes out at once. Any other non-empty
     * number goes to requestOtp instead.
     */
    fun saveProfile() {
        mReq = ProfileUpdateRequest()
        mReq!!.name = name.get()
        mReq!!.dob = dob.get().takeUnless { it == "DD-MMM-YYYY" }
        mReq!!.gender = gender.get()
        val phone: String? = this.phone.get()
        if (TextUtils.isEmpty(phone) ||
            phone.equals(originalPhone.get())
        ) {
            activity.updateProfile(mReq, this)
            // Only the direct path pushes the fields to CleverTapHelper; the OTP path sends just
            // the server update.
            submitProfileUpdate()
        } else {
            phone?.let { requestOtp(it) }
        }
    }

    /**
     * Formats the stored fields without zero-padding the day. For example, 5, 2, 1990 gives
     * "5-Mar-1990", which parseDob and submitProfileUpdate still parse with "dd".
     */
    fun updateDobText() {
        val display: String?
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        display = calendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.US)
        val dob = String.format("%s-%s-%s", day.toString(), display, year.toString())
        this.dob.set(dob)
    }

    fun showChangePassword() {
        val changePasswordDialogFragment = ChangePasswordDialogFragment.newInstance()
        changePasswordDialogFragment.isCancelable = true
        changePasswordDialogFragment.show(
            activity.supportFragmentManager,
            "changePass"
        )
    }

    /**
     * Gets the identity from the "userId" entry of the request options and parses dob in the IST
     * zone. If anything throws, as parsing the placeholder text does, the catch discards it and
     * updateProfile is not called.
     */
    fun submitProfileUpdate() {
        val options = RequestOptionsBuilder().toOptionMap(activity)
        val name: String? = this.name.get()
        val mobileNo: String? = this.phone.get()
        val dob: String? = this.dob.get()
        val gender: String? = this.gender.get()
        val identity = options["userId"]
        try {
            val date: Date?
            if (!TextUtils.isEmpty(dob)) {
                Log.i(tag, "dob $dob")
                val formatter = SimpleDateFormat(dateFormat, Locale.US)
                formatter.timeZone = TimeZone.getTimeZone("IST")
                date = formatter.parse(dob)
            } else {
                date = null
            }
            CleverTapHelper.instance.updateProfile(false, name, identity, "", mobileNo, gender, date, "")
        } catch (e: Exception) {
        }

    }

    /**
     * Opens on the stored day, month and year. The chosen date is written back and the displayed
     * text rebuilt.
     */
    fun showDatePicker() {
        val dialog = DatePickerDialog(
            activity,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                this.year = year
                this.month = month
                day = dayOfMonth
                updateDobText()
            },
            year,
            month,
            day
        )
        dialog.show()
    }

    fun selectFemale() {
        // Gender is stored as the uppercase string that the update request sends.
        this.gender.set("FEMALE")
    }

    fun selectMale() {
        this.gender.set("MALE")
    }

    /**
     * Only logs; no state changes on refresh.
     */
    override fun onRefresh() {
        Log.i(tag, "updated profile")
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the SMS receiver so it does not outlive this model.
        unregisterSmsReceiver()
    }

}
