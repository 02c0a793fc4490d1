/*
 * Loads the spin wheel's settings from a remote service, requests a spin prize, and pushes the
 * results into a data binding and observable fields. loadSpinWheel fetches the settings on an IO
 * thread, then on the main thread fills in the counters, the wins and terms lists, the images and
 * the colors. The result colors and background it stores are read later by showResultDialog.
 * fetchSpinPrize blocks clicks on the spin button for the length of one request and passes the
 * prize to the activity. binding and activity must both be assigned before any of these methods
 * runs, and onCleared disposes the one CompositeDisposable that every subscription shares.
 */
package app.viewmodel

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SpinnerWinsAdapter
import app.adapter.TermsAdapter
import app.api.MobileApi
import app.databinding.SpinFragmentBinding
import com.fenlerel.app.R
import com.fenlerel.app.model.apiResponse.AddAndGetSpinWheelPrizeRes
import com.fenlerel.app.model.apiResponse.GetSpinWheelRes
import com.fenlerel.app.model.apiResponse.SpinWheelUserPrizeBasicInfo
import com.fenlerel.app.view.activities.SpinWheelActivity
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.fenlerel.app.request.RequestOptionsBuilder
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * context is used only to read string resources; network calls go through the injected MobileApi,
 * and each subscription is added to compositeDisposable.
 */
class SpinWheelViewModel(
    private val context: Context,
    private val compositeDisposable: CompositeDisposable,
    private val rxJavaObservableAppApiService: MobileApi
) : ViewModel() {

    /**
     * The owner must assign this before loadSpinWheel, fetchSpinPrize or showResultDialog runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SpinFragmentBinding

    /**
     * Stays 0f until a response with more than one wheel item arrives; a later load with fewer
     * items keeps the previous value.
     */
    var sliceAngle: Float = 0f
    /**
     * Supplies the progress dialog, the context for the option map, the inflater for the result
     * dialog and the spin callbacks, so it must be set before any request starts.
     */
    lateinit var activity: SpinWheelActivity
    /**
     * Each loadSpinWheel call recreates these adapters and layout managers; adapterTnc is assigned
     * only when the response carries terms, so reading it before then throws.
     */
    lateinit var adater: SpinnerWinsAdapter
    lateinit var adapterTnc: TermsAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var layoutManagerTnc: LinearLayoutManager

    /**
     * Holds only the most recently created result dialog; each showResultDialog call replaces it,
     * and the close button dismisses whatever this field points to at that moment.
     */
    private var dialog: AlertDialog? = null

    /**
     * The layout reads these fields through data binding; most are overwritten only when the
     * response supplies a usable value, so earlier values otherwise persist across reloads.
     */
    val spinActive = ObservableField(false)
    val spinsLeft = ObservableField(0)
    val hasUserWins = ObservableField(false)
    /**
     * showMessageToast displays this; it is set only for the out-of-spins and inactive-wheel
     * cases, and a later load never clears it.
     */
    val spinMessage = ObservableField("")
    val totalSpins = ObservableField(0)
    /**
     * Starts true so that the no-terms placeholder shows until a response with terms arrives.
     */
    val showNoTnc = ObservableField(true)
    /**
     * These four fields are not applied to the screen here; showResultDialog reads them to style
     * the result popup, so they take effect only after a load has set them.
     */
    val resultBgUrl = ObservableField("")
    val resultTopColor = ObservableField("")
    val resultBottomColor = ObservableField("")
    val resultCenterColor = ObservableField("")
    val occasionText = ObservableField("")

    /**
     * Replaces the wins list with an empty adapter before the request, so old wins are gone while
     * loading; showProgress false lets a quiet refresh skip the progress dialog.
     */
    fun loadSpinWheel(showProgress: Boolean) {
        layoutManager = LinearLayoutManager(activity)
        binding.wins.layoutManager = layoutManager
        adater = SpinnerWinsAdapter(
            ArrayList<SpinWheelUserPrizeBasicInfo>(), activity
        )
        binding.wins.adapter = adater

        layoutManagerTnc = LinearLayoutManager(activity)
        binding.tncs.layoutManager = layoutManagerTnc

        if (showProgress) {
            activity.showProgressDialog(context.resources.getString(R.string.loading), true)
        }
        // The option map is built from the activity on the calling thread, before the request is
        // subscribed.
        val options = RequestOptionsBuilder().toOptionMap(activity)
        // The request runs on the IO scheduler, and every callback below runs on the main thread,
        // which they need because they touch views and the binding directly.
        compositeDisposable.add(
            rxJavaObservableAppApiService.getSpinWheel(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<GetSpinWheelRes>() {
                    override fun onNext(data: GetSpinWheelRes) {
                        // onNext, onComplete and onError all hide the progress dialog, so it
                        // closes on whichever path the stream ends by.
                        activity.hideProgressDialogDeferred()
                        // A null or empty errorCode counts as success; any other code skips every
                        // screen update and shows the generic failure popup instead.
                        if (TextUtils.isEmpty(data.errorCode)) {
                            if (data.isSpinWheelActive) {
                                spinActive.set(true)
                                // A null spin count leaves spinsLeft unchanged; for example,
                                // userSpinsLeft = 0 sets spinsLeft to 0 and also sets the
                                // out-of-spins message.
                                if (data.userSpinsLeft != null) {
                                    spinsLeft.set(data.userSpinsLeft)
                                }
                                data.userSpinsLeft?.let {
                                    if (it <= 0) {
                                        spinMessage.set("You are out of Spins for Today, Come back again tomorrow to Win!")
                                    }
                                }
                            } else {
                                spinActive.set(false)
                                spinMessage.set("Spin & Win is not Live, Please come back after sometime to Play!")
                            }
                            // Wins are pushed only when the list is non-empty; otherwise the
                            // adapter stays empty from the reset above and hasUserWins keeps its
                            // previous value.
                            if (data.userSpinWins != null && data.userSpinWins!!.size > 0) {
                                adater.updateItems(data.userSpinWins!!)
                                hasUserWins.set(true)
                            }
                            // activity.baseRotation changes only when the server sends a count.
                            if (data.rotationAnimCount != null) {
                                activity.baseRotation = data.rotationAnimCount!!
                            }
                            totalSpins.set(data.userTotalSpins)
                            // Each image load uses a bundled drawable as both placeholder and
                            // error image, so a failed download still shows the default art.
                            if (data.spinAndWinContest != null && !TextUtils.isEmpty(
                                    data.spinAndWinContest!!.spinWheelLogo
                                )
                            ) {
                                Picasso.get().load(data.spinAndWinContest!!.spinWheelLogo)
                                    .placeholder(R.drawable.spinwheel_new)
                                    .error(R.drawable.spinwheel_new).into(binding.spinLogo)
                            }
                            // At least two items are required. For example, 6 items gives 360 / 6
                            // = 60, then 60 / 2 = 30, so sliceAngle becomes 30f.
                            if (data.spinAndWinContest != null && data.spinAndWinContest!!.spinWheelItems != null && data.spinAndWinContest!!.spinWheelItems!!.size > 1) {
                                // half of the angle covered by one wheel slice
                                sliceAngle =
                                    (360 / data.spinAndWinContest!!.spinWheelItems!!.size / 2).toFloat()
                            }
                            if (!TextUtils.isEmpty(data.spinMainBgUrl)) {
                                Picasso.get().load(data.spinMainBgUrl)
                                    .placeholder(R.drawable.spinwheel_bg_main)
                                    .error(R.drawable.spinwheel_bg_main)
                                    .fit().into(binding.spinMainBg)
                            }
                            if (!TextUtils.isEmpty(data.spinTopBgUrl)) {
                                Picasso.get().load(data.spinTopBgUrl)
                                    .placeholder(R.drawable.spinwheel_bg_top)
                                    .error(R.drawable.spinwheel_bg_top)
                                    .fit().into(binding.toptxt3)
                            }
                            if (!TextUtils.isEmpty(data.spinCenterCircleUrl)) {
                                Picasso.get().load(data.spinCenterCircleUrl)
                                    .placeholder(R.drawable.spin_center)
                                    .error(R.drawable.spin_center).into(binding.centerCircle)
                            }
                            // Each color string is passed to Color.parseColor unchanged, so the
                            // server is expected to send values it accepts, such as #RRGGBB.
                            if (!TextUtils.isEmpty(data.spinStatusTextColor)) {
                                binding.spinStatusText.setTextColor(Color.parseColor(data.spinStatusTextColor))
                            }
                            if (!TextUtils.isEmpty(data.spinStatusTextBackgroundColor)) {
                                binding.spinStatusTextCard.setCardBackgroundColor(
                                    Color.parseColor(
                                        data.spinStatusTextBackgroundColor
                                    )
                                )
                            }
                            // One color is applied to all four spin counter labels.
                            if (!TextUtils.isEmpty(data.spinLeftColor)) {
                                binding.myspins.setTextColor(Color.parseColor(data.spinLeftColor))
                                binding.spinsLeft.setTextColor(Color.parseColor(data.spinLeftColor))
                                binding.myspins2.setTextColor(Color.parseColor(data.spinLeftColor))
                                binding.totalSpins.setTextColor(Color.parseColor(data.spinLeftColor))
                            }
                            if (!TextUtils.isEmpty(data.spinBtnBackgroundColor)) {
                                binding.spinButtonCard.setCardBackgroundColor(
                                    Color.parseColor(
                                        data.spinBtnBackgroundColor
                                    )
                                )
                            }
                            if (!TextUtils.isEmpty(data.spinBtnTextColor)) {
                                binding.spinButton.setTextColor(Color.parseColor(data.spinBtnTextColor))
                            }
                            if (!TextUtils.isEmpty(data.spinResultBgUrl)) {
                                resultBgUrl.set(data.spinResultBgUrl)
                            }
                            // Terms are shown when both the contest object and its tncs list are
                            // present; even an empty list hides the placeholder.
                            if (data.spinAndWinContest != null && data.spinAndWinContest!!.tncs != null) {
                                adapterTnc =
                                    TermsAdapter(data.spinAndWinContest!!.tncs!!)
                                binding.tncs.adapter = adapterTnc
                                showNoTnc.set(false)
                            } else {
                                showNoTnc.set(true)
                            }
                            if (!TextUtils.isEmpty(data.spinResultTextTopColor)) {
                                resultTopColor.set(data.spinResultTextTopColor)
                            }
                            if (!TextUtils.isEmpty(data.spinResultTextBottomColor)) {
                                resultBottomColor.set(data.spinResultTextBottomColor)
                            }
                            if (!TextUtils.isEmpty(data.spinResultCenterBackgroundColor)) {
                                resultCenterColor.set(data.spinResultCenterBackgroundColor)
                            }
                            if (!TextUtils.isEmpty(data.specialOccasionText)) {
                                occasionText.set(data.specialOccasionText)
                            }
                        } else {
                            // The popup is cancelable and gets no prize image, details or
                            // description, so those parts of it are hidden.
                            showResultDialog(
                                "Something went wrong. Please try again later!",
                                true,
                                "",
                                "",
                                ""
                            )
                        }
                    }

                    override fun onComplete() {
                        activity.hideProgressDialogDeferred()
                    }

                    override fun onError(e: Throwable) {
                        activity.hideProgressDialogDeferred()
                    }
                })
        )
    }

    /**
     * Builds and shows a popup from alert_dialog_spinner_response. An empty desc, moreDetailText
     * or prizeImg hides the matching view. The text colors, center color and background come from
     * the result fields set by loadSpinWheel, and are applied only if those fields are non-empty.
     * cancelable decides whether back press and outside touches dismiss it.
     */
    fun showResultDialog(
        message: String,
        cancelable: Boolean,
        prizeImg: String,
        moreDetailText: String,
        desc: String
    ) {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val dialogView = inflater.inflate(R.layout.alert_dialog_spinner_response, null)
        val text = dialogView.findViewById<View>(R.id.text) as TextView
        val imgVwPrize = dialogView.findViewById<View>(R.id.imgVwPrize) as ImageView
        val imgVwPrizeParent = dialogView.findViewById<View>(R.id.imgVwPrizeParent)
        val spinCenter = dialogView.findViewById<View>(R.id.spinResultCenterBgColor) as CardView
        val close = dialogView.findViewById<View>(R.id.closeBtn)
        val descView = dialogView.findViewById<View>(R.id.desc) as TextView
        if (!TextUtils.isEmpty(desc)) {
            descView.text = desc
            descView.visibility = View.VISIBLE
        } else {
            descView.visibility = View.GONE
        }
        text.text = message
        if (!TextUtils.isEmpty(resultTopColor.get())) {
            text.setTextColor(Color.parseColor(resultTopColor.get()))
        }
        val spinnerBg = dialogView.findViewById<View>(R.id.spinnerResultBg) as ImageView
        if (!TextUtils.isEmpty(resultBgUrl.get())) {
            Picasso.get().load(resultBgUrl.get())
                .placeholder(R.drawable.spinwheel_result)
                .error(R.drawable.spinwheel_result)
                .fit()
                .into(spinnerBg)
        }
        val extraDetails = dialogView.findViewById<View>(R.id.moreDetails) as TextView
        if (!TextUtils.isEmpty(moreDetailText)) {
            extraDetails.visibility = View.VISIBLE
            extraDetails.text = moreDetailText
        } else {
            extraDetails.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(resultBottomColor.get())) {
            extraDetails.setTextColor(Color.parseColor(resultBottomColor.get()))
        }
        if (!TextUtils.isEmpty(resultCenterColor.get())) {
            spinCenter.setCardBackgroundColor(Color.parseColor(resultCenterColor.get()))
        }
        // The prize image container keeps the visibility set in the layout until Picasso reports
        // success; a failed load changes nothing.
        if (!TextUtils.isEmpty(prizeImg)) {
            Picasso.get().load(prizeImg).into(imgVwPrize, object : Callback {
                override fun onSuccess() {
                    imgVwPrizeParent.visibility = View.VISIBLE
                }

                override fun onError(e: java.lang.Exception) {}
            })
        } else {
            imgVwPrizeParent.visibility = View.GONE
        }
        builder.setView(dialogView)
        // Stored in the field so that the close button listener, attached after show, can dismiss
        // this dialog.
        dialog = builder.create()
        dialog?.setCancelable(cancelable)
        dialog?.show()
        // Inside this lambda this is the ViewModel, so dismissDialog closes the dialog held in the
        // field, which is the most recently shown one.
        close.setOnClickListener {
            dismissDialog(this)
        }
    }

    /**
     * Disposing cancels requests still in flight; subscriptions added to a disposed
     * CompositeDisposable are disposed at once, so no later load delivers results.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Turning off clicks on the spin button before the request stops a second spin from starting;
     * each of the three callbacks below turns clicks back on.
     */
    fun fetchSpinPrize() {
        binding.spinButtonCard.isClickable = false
        val options = RequestOptionsBuilder().toOptionMap(activity)
        compositeDisposable.add(
            rxJavaObservableAppApiService.getUserSpinWheelResult(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<AddAndGetSpinWheelPrizeRes>() {
                    override fun onNext(data: AddAndGetSpinWheelPrizeRes) {
                        binding.spinButtonCard.isClickable = true
                        if (TextUtils.isEmpty(data.errorCode)) {
                            // On success the prize object is passed to the activity, which decides
                            // how it is animated and presented.
                            activity.onSpinResult(data.userSpinWin!!)
                        } else {
                            // An error code with no message changes nothing on screen apart from
                            // re-enabling the button.
                            if (!TextUtils.isEmpty(data.errorMessage)) {
                                showResultDialog(data.errorMessage!!, true, "", "", "")
                            }
                        }
                    }

                    // Any stream error, such as a network failure, shows the generic failure
                    // popup.
                    override fun onError(e: Throwable) {
                        binding.spinButtonCard.isClickable = true
                        showResultDialog(
                            "Something went wrong. Please try again later!",
                            true,
                            "",
                            "",
                            ""
                        )
                    }

                    override fun onComplete() {
                        binding.spinButtonCard.isClickable = true
                    }
                })
        )
    }

    /**
     * Takes the ViewModel as an argument and dismisses its current dialog; if no dialog exists,
     * nothing happens.
     */
    private fun dismissDialog(spinWheelViewModel: SpinWheelViewModel) {
        spinWheelViewModel.dialog?.dismiss()
    }

    /**
     * Takes the clicked View so it can serve as a binding click handler; it uses that view's
     * context and shows whatever message was set last.
     */
    fun showMessageToast(view: View) {
        Toast.makeText(view.context, spinMessage.get(), Toast.LENGTH_LONG).show()
    }

}
