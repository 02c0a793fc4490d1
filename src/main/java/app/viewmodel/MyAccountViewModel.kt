/*
 * Backs the account screen: it fills observable fields for name, email and reward totals, sets the
 * profile picture, and opens the related screens. Each open method logs a tracking event through
 * the activity, starts the target screen, then sets a slide animation. loadAccountInfo first fills
 * the fields at once from saved user preferences, then requests account data and sums the pending
 * and approved amounts into display strings. activity and binding are lateinit and must be
 * assigned before any method here is called.
 */
package app.viewmodel

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.api.MobileApi
import app.databinding.ProfileFragmentBinding
import com.fenlerel.app.R
import com.fenlerel.app.activities.HelpAndSupportActivity
import com.fenlerel.app.enums.Gender
import com.fenlerel.app.res.pojos.AccountInfoRes
import com.fenlerel.app.view.activities.CashBackHistoryActivity
import com.fenlerel.app.view.activities.ClickHistoryActivity
import com.fenlerel.app.view.activities.GiftcardOrdersActivity
import com.fenlerel.app.view.activities.MyAccountActivityNew
import com.fenlerel.app.view.activities.MyProfileActivityNew
import com.fenlerel.app.view.activities.RedeemActivity
import com.fenlerel.app.view.activities.RedeemHistoryActivity
import com.fenlerel.app.view.activities.ReferralActivityNew
import io.reactivex.disposables.CompositeDisposable
import com.fenlerel.app.request.RequestOptionsBuilder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.AppUtils
import com.squareup.picasso.Picasso

class MyAccountViewModel(private val compositeDisposable: CompositeDisposable, private val context: Context, private val appApiService: MobileApi) :
        ViewModel() {

    private val tag = "MyAccountActivityViewModel"

    lateinit var binding: ProfileFragmentBinding

    private val loading: ObservableField<Boolean> = ObservableField(false)

    val appName: ObservableField<String> = ObservableField("")
    val email: ObservableField<String> = ObservableField("")

    val pendingRewards: ObservableField<String> = ObservableField("")
    val approvedRewards: ObservableField<String> = ObservableField("")

    lateinit var activity: MyAccountActivityNew
    /**
     * Assigned only inside a successful account-info response; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accInfo: AccountInfoRes;

    fun openClickHistory() {
        // Every open method makes this same ten-argument call, with the menu item's name in the
        // second and sixth places and empty strings elsewhere.
        activity.trackDetailedEvent("My Account Menu Item", "Click History", "", "", "", "Click History", "", "", "", "");
        val historyIntent = Intent(activity, ClickHistoryActivity::class.java)
        activity.startActivity(historyIntent)
        // overridePendingTransition must come right after startActivity to take effect: the new
        // screen slides in from the right as this one slides out to the left.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun openCashbackHistory() {
        activity.trackDetailedEvent("My Account Menu Item", "Cashback History", "", "", "", "Cashback History", "", "", "", "");
        val cashbackIntent = Intent(activity, CashBackHistoryActivity::class.java)
        activity.startActivity(cashbackIntent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun openFaq() {
        activity.trackDetailedEvent("My Account Menu Item", "FAQ", "", "", "", "FAQ", "", "", "", "");
        // The intent is built from context but started from activity, so the activity still owns
        // the transition set below.
        val faqList = Intent(context, HelpAndSupportActivity::class.java)
        // The help screen reads its page address and title from the "url" and "title" extras.
        faqList.putExtra("url", "https://www.rewards-portal.example/static/html/helpandsupport.html?v=5");
        faqList.putExtra("title", context.getString(R.string.help_support))
        activity.startActivity(faqList)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun openReferral() {
        activity.trackDetailedEvent("My Account Menu Item", "Referral", "", "", "", "Referral", "", "", "", "");
        val historyIntent = Intent(activity, ReferralActivityNew::class.java)
        activity.startActivity(historyIntent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun noOp() {

    }

    fun openMyProfile() {
        activity.trackDetailedEvent("My Account Menu Item", "My Profile", "", "", "", "My Profile", "", "", "", "");
        val intent = Intent(activity, MyProfileActivityNew::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun openGiftCardOrders() {
        activity.trackDetailedEvent("My Account Menu Item", "Gift Card Orders", "", "", "", "Gift Card Orders", "", "", "", "");
        val intent = Intent(activity, GiftcardOrdersActivity::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun loadAccountInfo() {
        // With no saved name, the app name is shown; a missing email sets the field to null.
        appName.set(AppUtils.getUserPref(activity, "name", activity.resources.getString(R.string.app_name)));
        email.set(AppUtils.getUserPref(activity, "email", null))
        val pic = AppUtils.getUserPref(activity, "pic", "")
        // Gender defaults to the FEMALE name, so a user with no saved gender gets the female icon.
        val gender = AppUtils.getUserPref(activity, "gender", Gender.FEMALE.name)

        if (TextUtils.isEmpty(pic)) {
            // The compare ignores case, so "male" and "MALE" both pick the male icon, and any
            // other value picks the female one.
            binding.profileImage.setImageResource(if (gender.equals(Gender.MALE.name, ignoreCase = true)) R.drawable.ic_user_male else R.drawable.ic_user_female)
        } else {
            // Picasso loads the saved picture in the background and shows R.mipmap.user until it
            // arrives.
            Picasso.get().load(pic).placeholder(R.mipmap.user).into(binding.profileImage)
        }

        // The fields above are set before this call, so saved values are already on screen while
        // the dialog shows.
        activity.showProgressDialog(context.resources.getString(R.string.loading), true)
        appApiService.getAccountInfo(RequestOptionsBuilder().toOptionMap(activity)).enqueue(object : Callback<AccountInfoRes> {
            override fun onResponse(call: Call<AccountInfoRes>, response: Response<AccountInfoRes>) {
                activity.hideProgressDialogDeferred()
                // On a non-success status the reward fields keep their earlier values, which start
                // as empty strings.
                if (response.isSuccessful) {
                    accInfo = response.body()!!;
                    // Pending adds four amounts and approved adds three, with no referral part in
                    // approved; for example 5 + 2 + 3 + 0 gives 10 as the pending total before
                    // formatting.
                    val pendingRewardString = AppUtils.formatVersion(accInfo.pendingReward + accInfo.pendingReferralBouns + accInfo.pendingCashback  + accInfo.pendingVoucherCash)
                    val approvedRewardString = AppUtils.formatVersion(accInfo.approvedReward + accInfo.approvedCashback + accInfo.approvedVoucherCash)
                    pendingRewards.set(pendingRewardString)
                    approvedRewards.set(approvedRewardString)
                }
            }

            override fun onFailure(call: Call<AccountInfoRes>, t: Throwable) {
                // A failed request only closes the dialog, so the reward fields keep whatever they
                // showed before.
                activity.hideProgressDialogDeferred()
            }

        })
    }

    fun openRedeem() {
        activity.trackDetailedEvent("My Account Menu Item", "Redeem", "", "", "", "Redeem", "", "", "", "");
        val intent = Intent(activity, RedeemActivity::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun openRedeemHistory() {
        activity.trackDetailedEvent("My Account Menu Item", "Redeem History", "", "", "", "Redeem History", "", "", "", "");
        val intent = Intent(activity, RedeemHistoryActivity::class.java)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
