/*
 * Runs a donation screen with two targets: tapping the main card plays an animation, and tapping
 * the banner opens a donation web page. A card tap marks the card pressed, disables it, and shows
 * and spins a close icon. When that spin ends, the wallet frame animation starts, and three
 * seconds later the view model is asked to fetch the donation again. onCreate fetches once with
 * true, and the later fetch passes false. stopAnimation is public and undoes the visual state that
 * startAnimation sets, but nothing in this class calls it.
 */
package com.fenlerel.app.view.activities

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenlerel.app.R
import app.databinding.AbstractHomeBinding
import app.viewmodel.DonateOxygenViewModel

import javax.inject.Inject

class DonateOxygenActivity : AbstractPWActivityNew() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: DonateOxygenViewModel

    lateinit var binding: AbstractHomeBinding

    private val tag = "DonateOxygenActivity"

    /**
     * Set from the wallet image's drawable in onCreate. The cast there throws if the layout gives
     * that image a drawable of another type.
     */
    private var animationDrawable: AnimationDrawable? = null
    /**
     * The end angle in degrees for the close icon. 2160 is six full turns, played over the 2000 ms
     * animation below.
     */
    private var rotationDegrees = 2160f
    /**
     * The page that openDonationPage hands to openUrl.
     */
    val donateUrl = "https://milaap.org/fundraisers/support-swasthgram-trust"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_donate_oxygen)
        viewModel = ViewModelProvider(this, viewModelFactory).get(DonateOxygenViewModel::class.java)
        binding.setViewModel(viewModel)

        viewModel.activity = this
        viewModel.binding = binding

        animationDrawable = binding.imageViewWallet.drawable as AnimationDrawable

        binding.cardStoreOffer.setOnClickListener { v -> onDonateButtonClick(v) }
        binding.cardBanner.setOnClickListener { v -> onDonationLinkClick( v) }
        viewModel.fetchDonation(true)
    }

    private fun onDonateButtonClick(view: View) {
        startAnimation()
    }

    private fun onDonationLinkClick(view: View) {
        openDonationPage(false)
    }

    private fun startAnimation() {

        binding.imageViewWallet.visibility = View.VISIBLE
        // Scrolls so that the card's top edge sits at the top of the scroll view.
        binding.scrollContent.smoothScrollTo(0, binding.cardStoreOffer.top)
        binding.cardStoreOffer.setCardBackgroundColor(ContextCompat.getColor(this, R.color.donate_btn_click))
        // With clicks turned off, a second tap cannot start the spin again until stopAnimation
        // turns them back on.
        binding.cardStoreOffer.isClickable = false
        binding.imageViewClose.visibility = View.VISIBLE
        binding.imageViewBell.visibility = View.GONE

        binding.imageViewClose.animation = createRotateAnimation(rotationDegrees)
    }

    private fun createRotateAnimation(degrees: Float): RotateAnimation {
        // The pivot is the view's centre (0.5 of its own width and height), so the icon turns in
        // place from 0 up to the given degrees.
        val rotateAnimation = RotateAnimation(
            0f, degrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)

        rotateAnimation.startOffset = 0
        rotateAnimation.duration = 2000
        // fillAfter keeps the final angle after the spin ends instead of snapping back. The
        // decelerate interpolator slows the turn toward its end.
        rotateAnimation.fillAfter = true
        rotateAnimation.setInterpolator(this, android.R.anim.decelerate_interpolator)
        rotateAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            // The end of the spin is the only thing that starts the wallet animation and the
            // delayed refetch.
            override fun onAnimationEnd(animation: Animation) {
                onRotationEnd()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        return rotateAnimation
    }

    fun onRotationEnd() {
        // Posting to the wallet view's queue runs the loop on the main thread after the current
        // animation callback returns.
        binding.imageViewWallet.post { startAnimationLoop(this) }
    }

    // Plays the wallet animation, then reloads the donation data after 3 seconds.
    private fun startAnimationLoop(activity: DonateOxygenActivity) {
        if (activity.animationDrawable != null) {
            activity.animationDrawable!!.start()
        }
        Handler(Looper.getMainLooper()).postDelayed({ hideLoader(activity) }, 3000)
    }

    private fun hideLoader(activity: DonateOxygenActivity) {

        // Refetches with false, unlike the true passed from onCreate. What the flag changes is
        // decided inside the view model.
        activity.viewModel.fetchDonation(false)
    }

    fun stopAnimation() {
        if (animationDrawable != null) {
            animationDrawable!!.stop()
        }
        binding.cardStoreOffer.setCardBackgroundColor(ContextCompat.getColor(this, R.color.donate_btn_click_default))
        binding.cardStoreOffer.isClickable = true
        binding.imageViewClose.visibility = View.GONE
        binding.imageViewBell.visibility = View.VISIBLE
        binding.imageViewWallet.visibility = View.GONE
        binding.scrollContent.smoothScrollTo(0, binding.scrollContent.top)
    }

    /**
     * Calls openUrl with true, the fixed donation page and the caller's flag. The banner tap
     * passes false.
     */
    fun openDonationPage(fromOpen: Boolean) {
        openUrl(true, fromOpen, donateUrl)
    }
}
