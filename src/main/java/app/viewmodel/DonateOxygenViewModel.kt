/*
 * Drives a donation screen: fetchDonation asks the API for the user's contribution to a fixed
 * campaign, and the observer routes the response either into the bound progress fields or into a
 * success or error dialog. The isRefreshed flag splits two paths: false stops the activity's
 * loading animation and shows dialogs, while true only updates donorsCount, targetProgress and the
 * four tier flags, without any message. Results are observed on the main thread, so dialogs and
 * bound fields are touched there. The activity property must be assigned before fetchDonation,
 * showDialog or shareDonation run, and onCleared disposes every pending request.
 */
package app.viewmodel

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.fenlerel.app.R
import app.api.MobileApi
import com.fenlerel.app.request.RequestOptionsBuilder
import app.databinding.AbstractHomeBinding
import com.fenlerel.app.model.apiResponse.DonateUserContributionRes
import com.fenlerel.app.view.activities.DonateOxygenActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class DonateOxygenViewModel(
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val rxJavaObservableAppApiService: MobileApi
): ViewModel() {

    /**
     * Must be set by the owning activity before any method that opens a dialog, shares or fetches;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activity: DonateOxygenActivity
    lateinit var binding: AbstractHomeBinding
    /**
     * Holds the most recently created dialog so the close button can dismiss it.
     */
    private var dialog: AlertDialog? =null

    val donorsCount = ObservableField("0")
    val targetProgress = ObservableField("0")
    /**
     * Integer copy of the progress used for tier selection, while targetProgress holds the text
     * form for binding.
     */
    private val targetProgressValue = ObservableField(0)

    /**
     * Sent as the campaign identifier on every fetch.
     */
    private val campaignSlug = "covid-o2-contribution"

    /**
     * After updateTierVisibility, exactly one of these four flags is true when progress is between
     * 5 and 100; otherwise all are false.
     */
    val lowTierVisible = ObservableField(false)
    val midTierVisible = ObservableField(false)
    val highTierVisible = ObservableField(false)
    val topTierVisible = ObservableField(false)

    /**
     * Builds a plain-text ACTION_SEND intent with the donated amount and the given url, and starts
     * it from the activity so the system picks the target app.
     */
    fun shareDonation(donationText: String, url: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            val s = "Hey, \n " +
                    "\nI have just contributed $donationText liters of Oxygen via cashbackhub.example for India.\nYou can donate Oxygen just in one Click via cashbackhub.example  \n" +
                    " \nCashbackHub will donate the Oxygen on our behalf to Swasthgram NGO. \n \n" +
                    "Help us achieve the target of 500 Million liters of Oxygen, You can also donate\n" +
                    url +
                    "\n\n#ThankYou #HelpIndiaBreathe \n #StayHome #MaskUp #StaySafe\n #Vaccinate"
            putExtra(Intent.EXTRA_TEXT, s)
            type = "text/plain"
        }
        activity.startActivity(sendIntent)
    }

    // Shows only the tier that matches the current target progress.
    fun updateTierVisibility() {
        // A null value leaves the flags as they were.
        val progress = targetProgressValue.get() ?: return
        // All flags are cleared first so a tier from an earlier progress value does not stay
        // visible.
        lowTierVisible.set(false)
        midTierVisible.set(false)
        highTierVisible.set(false)
        topTierVisible.set(false)
        // For example, progress 42 falls in 31..50 and shows only the mid tier; 3 or 120 match no
        // branch and leave every tier hidden.
        when (progress) {
            in 5..30 -> lowTierVisible.set(true)
            in 31..50 -> midTierVisible.set(true)
            in 51..70 -> highTierVisible.set(true)
            in 71..100 -> topTierVisible.set(true)
        }
    }

    /**
     * Inflates a new dialog layout on each call and shows either its success or its error section;
     * empty strings leave the matching text views at their layout defaults.
     */
    fun showDialog(nameText: String, donationText: String, errorMessageText: String, isSuccess: Boolean) {
        val dialogBuilder = AlertDialog.Builder(activity)
        val inflater: LayoutInflater = activity.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.alert_dialog_donate_oxygen, null)

        val successView: View = dialogView.findViewById(R.id.onSuccess)
        val errorView: View = dialogView.findViewById(R.id.onError)
        val nameView: TextView = dialogView.findViewById(R.id.name)
        val donatedAmountView: TextView = dialogView.findViewById(R.id.donatedValue)
        val okBtn: View = dialogView.findViewById(R.id.closeBtn)
        val donateMoreBtn: View = dialogView.findViewById(R.id.donateMoreOxygen)
        val socialIconsParent: View = dialogView.findViewById(R.id.socialIconsParent)
        val errorMessageView: TextView = dialogView.findViewById(R.id.errorMessage)

        // Sharing reuses the donated amount and the activity's donation url.
        socialIconsParent.setOnClickListener { shareDonation(donationText, activity.donateUrl) }
        donateMoreBtn.setOnClickListener { activity.openDonationPage(false) }
        okBtn.setOnClickListener {
            dialog?.dismiss()
        }

        if(isSuccess) {
            successView.visibility = View.VISIBLE
            errorView.visibility = View.GONE
        }else{
            successView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(nameText)) {
            nameView.setText(nameText)
        }
        if (!TextUtils.isEmpty(donationText)) {
            donatedAmountView.setText("$donationText liters of Oxygen")
        }
        if (!TextUtils.isEmpty(errorMessageText)) {
            errorMessageView.setText(errorMessageText)

        }
        dialogBuilder.setView(dialogView)
        // Overwrites the stored dialog, so the close button dismisses this newest one.
        dialog  = dialogBuilder.create()
        // Not cancelable, so back or an outside tap does not close it; only the close button does.
        dialog?.setCancelable(false)
        dialog?.show()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the shared container cancels in-flight requests so no callback reaches the
        // activity after the view model is cleared.
        compositeDisposable.dispose()
    }

    /**
     * isRefreshed is also passed to the API; when false the user sees loading stop and a dialog,
     * when true failures pass without a message and only progress fields change.
     */
    fun fetchDonation(isRefreshed: Boolean) {
        compositeDisposable.add(
            rxJavaObservableAppApiService.donateUserContribution(
                campaignSlug,
                isRefreshed,
                RequestOptionsBuilder().toOptionMap(activity)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<DonateUserContributionRes>() {
                    override fun onNext(data: DonateUserContributionRes) {
                        stopLoading(isRefreshed)
                        // An empty errorCode marks a usable response; then fundRaiserLive decides
                        // between showing results and leaving the screen.
                        if (TextUtils.isEmpty(data.errorCode)) {
                            if (data.fundRaiserLive) {
                                if (isRefreshed) {
                                    updateProgress(data)
                                } else {
                                    showDonationSuccess(data)
                                }
                            } else {
                                Toast.makeText(
                                    activity,
                                    "There is no cause currently live for donation, We will let you know once a cause is live.",
                                    Toast.LENGTH_LONG
                                ).show()
                                // With no live campaign the user is told so and the screen is
                                // closed.
                                activity.onBackPressed()
                            }
                        } else if (TextUtils.isEmpty(data.errorMessage)) {
                            handleError("Something went wrong....",isRefreshed)
                        } else {
                            handleError(data.errorMessage!!,isRefreshed)
                        }
                    }

                    override fun onError(e: Throwable) {
                        stopLoading(isRefreshed)
                        handleError("Something went wrong....",isRefreshed)
                    }

                    override fun onComplete() {
                        stopLoading(isRefreshed)
                    }
                })
        )

    }

    fun showDonationSuccess(data: DonateUserContributionRes) {
        // Shows the dialog before binding the new counts and tier.
        showSuccessDialog(data.userInfo.name, data.value.toString())
        updateProgress(data)
    }

    fun updateProgress(data: DonateUserContributionRes){
        donorsCount.set(data.donorsCount.toString())
        targetProgress.set(data.targetProgress.toString())
        targetProgressValue.set(data.targetProgress)
        updateTierVisibility()
    }

    /**
     * Only the non-refresh path stops the activity's animation.
     */
    fun stopLoading(isRefreshed: Boolean) {
        if (!isRefreshed) {
            activity.stopAnimation()
        }
    }

    fun showErrorDialog(errorMessage: String) {
        showDialog("", "", errorMessage, false)
    }

    /**
     * Refresh failures are dropped without any message.
     */
    fun handleError(errorMessage: String, isRefreshed: Boolean) {
        if (!isRefreshed) {
            showErrorDialog(errorMessage)
        }
    }

    fun showSuccessDialog(nameText: String, donationText: String) {
        showDialog(nameText, donationText, "", true)
    }

}
