/*
 * Supports the refer screen: it shows the stored referral code, copies it to the clipboard and
 * shares an invite text that embeds it. Each share formats the msg_share_app string with the
 * referralCode user preference, and each action logs a Share Refer & Earn event through the
 * activity. activity must be assigned before any method is called.
 */
package app.viewmodel

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.api.MobileApi
import app.databinding.ReferralBinding
import app.util.AppUtils
import com.fenlerel.app.R
import com.fenlerel.app.view.activities.ReferralActivityNew

class ReferralViewModel(private val context: Context, private val appApiService: MobileApi) : ViewModel() {

    /**
     * Tag for the log entry written when the targeted share app is not installed.
     */
    private val logTag="ReferralActivity"

    lateinit var activity: ReferralActivityNew


    lateinit var binding: ReferralBinding
     val copiedCode = ObservableField<String>("")




    /**
     * Tries the app named by shareURIs first; if no activity in that package takes the intent, the
     * package is cleared and the system chooser is shown. The event is logged with chaneel on
     * either path.
     */
    fun shareReferralApp(shareURIs: String, position: Int, chaneel: String) {
        val i = Intent(Intent.ACTION_SEND)
        i.type = "text/plain"
        var whatsappMsg = activity.getString(R.string.msg_share_app)
        whatsappMsg = java.lang.String.format(
                whatsappMsg,
                AppUtils.getUserPref(context, "referralCode", "")
        )

        i.putExtra(Intent.EXTRA_TEXT, whatsappMsg)
        i.setPackage(shareURIs)
        try {
            activity.startActivity(i)
        } catch (ex: ActivityNotFoundException) {
            Log.e(logTag, ex.message, ex)
            // if application is not installed, fallback to chooser
            i.setPackage(null)
            activity.startActivity(
                    Intent.createChooser(
                            i,
                            activity.resources.getString(R.string.share_with)
                    )
            )
        }

        activity.logEvent("Share Refer & Earn", chaneel)
    }

    /**
     * Copies copiedCode, so the clip holds whatever loadReferralCode last set; called before it,
     * the clip holds the initial empty value.
     */
    fun copyReferralCode() {
        // Gets a handle to the clipboard service.
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Creates a new text clip to put on the clipboard.
        val clip = ClipData.newPlainText("Referral Code", copiedCode.get())

        // Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
                context,
                R.string.msg_referral_code_copied,
                Toast.LENGTH_LONG
        )
                .show()

        activity.logEvent("Share Refer & Earn",
                "Referral Code Copy")
    }

    /**
     * A missing preference falls back to an empty code.
     */
    fun loadReferralCode() {
        val referralCode = AppUtils.getUserPref(
                context,
                "referralCode",
                ""
        )

        copiedCode.set(referralCode)
    }



    /**
     * Always goes through the chooser, with no package target.
     */
    fun shareViaChooser() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        var whatsappMsg = context.getString(R.string.msg_share_app)
        whatsappMsg = java.lang.String.format(
                whatsappMsg,
                AppUtils.getUserPref(activity, "referralCode", "")
        )

        shareIntent.putExtra(Intent.EXTRA_TEXT, whatsappMsg)
        activity.startActivity(
                Intent.createChooser(
                        shareIntent,
                        context.resources.getString(R.string.share_with)
                )
        )

        activity.logEvent("Share Refer & Earn",
                "View More Options")
    }
}
