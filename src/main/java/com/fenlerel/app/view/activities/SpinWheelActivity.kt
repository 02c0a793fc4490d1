package com.fenlerel.app.view.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenlerel.app.R
import app.databinding.SpinFragmentBinding
import com.fenlerel.app.model.apiResponse.SpinWheelItem
import app.util.AppUtils
import app.viewmodel.SpinWheelViewModel
import javax.inject.Inject

class SpinWheelActivity : AbstractPWActivityNew() {

    /**
     * it will automatically bind activity views that has viewmodel variable using Android data binding
     */
    lateinit var binding: SpinFragmentBinding


    /**
     * Factory instance that is used to create the viewmodel instance
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Viewmodel reference of this activity
     * if you want to do any action in this viewmodel then call it from your event listeners
     */
    lateinit var viewModel: SpinWheelViewModel

    /**
     * This will be the spinning wheel image
     */
    lateinit var imgView: ImageView

    /**
     * this will be the spin result
     * when the spin completes the result will be parsed and used in setting up success alert message while showing it to user
     */
    var spinItem: SpinWheelItem? = null

    /**
     * Base rotation in degrees added before the result angle
     */
    var baseRotation: Float = 2160f

    /**
     * The activity Tag
     */
    private var tag: String = "SpinWheelActivity"

    var name = ""

    /**
     * this will create rotation animation for spinning
     */
    fun createSpinAnimation(rotationTo: Float): RotateAnimation {
        // Each spin starts from 0 degrees and pivots on the centre of the image. This replaces the
        // angle held from the previous spin.
        val rotate = RotateAnimation(
            0f, rotationTo, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.startOffset = 0
        rotate.duration = 2000
        // fillAfter keeps the wheel at its final angle once the 2000 ms spin ends. Otherwise it
        // would snap back to 0.
        rotate.fillAfter = true
        rotate.setInterpolator(this, android.R.anim.decelerate_interpolator)
        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Nothing is shown if no result was stored before the animation ended.
                if (spinItem == null) {
                    return
                }
                val image = if (!TextUtils.isEmpty(spinItem?.saleItemImg)) spinItem?.saleItemImg!! else ""
                val prizeName = if (!TextUtils.isEmpty(spinItem?.name)) spinItem?.name!! else ""
                var title = prizeName
                var desc = ""
                var subDesc = ""
                var isWin = false
                // Outcomes are checked in order, ignoring case. A name containing "Better Luck" is
                // a loss. A name containing the occasion text shows the name alone and is not a
                // win. Anything else is a win with its description.
                if (prizeName.contains("Better Luck", true)) {
                    title = "Oops, You have not won anything for this Spin, $prizeName"
                } else if (!TextUtils.isEmpty(viewModel.occasionText.get()) && prizeName.contains(
                        viewModel.occasionText.get()!!, true
                    )
                ) {
                    // special occasion item: the name is shown as it is
                } else {
                    isWin = true
                    title = "Congratulations, You have Won $prizeName for this Spin, Keep Playing to win more!"
                    desc = if (!TextUtils.isEmpty(spinItem?.desc) && spinItem?.desc != null) spinItem?.desc!! else ""
                    subDesc = "For More details of Prize Won by You, Check your RewardHub registered Email!"
                }
                viewModel.showResultDialog(title, true, image, subDesc, desc)
                // The wheel is reloaded after every result, whether it is a win or not.
                viewModel.loadSpinWheel(false)
                // A win event carries the prize and user name. Any other outcome is logged as a
                // click with all other fields empty.
                if (isWin) trackDetailedEvent("SpinWheel", "SPIN WHEEL WIN", "", "", "SPIN WHEEL", prizeName, "", "", name, "") else trackDetailedEvent(
                    "SpinWheel",
                    "SPIN WHEEL CLICK",
                    "",
                    "",
                    "SPIN WHEEL",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            }
        })
        return rotate
    }

    /**
     * this will start spin animation
     */
    fun onSpinResult(userSpinWin: SpinWheelItem) {
        spinItem = userSpinWin
        // With no rotationDegree, the item is kept but no animation runs. So no result dialog is
        // shown and no event is tracked.
        if (userSpinWin.rotationDegree == null) {
            return
        }
        // Worked example: with rotationDegree 90 and sliceAngle 30, degree is 360 − 90 + 30 = 300.
        // rotationTo is then 2160 + 300 = 2460, which is six full turns plus 300 degrees. toInt()
        // drops any fraction of rotationDegree.
        val degree = 360 - userSpinWin.rotationDegree?.toInt()!! + viewModel.sliceAngle
        val rotationTo = baseRotation + degree
        imgView.startAnimation(createSpinAnimation(rotationTo))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spin_wheel)
        viewModel = ViewModelProvider(this, viewModelFactory)[SpinWheelViewModel::class.java]
        binding.setViewModel(viewModel)
        viewModel.activity = this
        viewModel.binding = binding
        imgView = findViewById(R.id.spinWheel)
        this.findViewById<View>(R.id.spinBtn).setOnClickListener { viewModel.fetchSpinPrize() }
        viewModel.loadSpinWheel(true)
        // The user name falls back to an empty string when the preference is missing.
        name = AppUtils.getUserPref(this, "name", "")
    }

    override fun onResume() {
        super.onResume()
        // Chat stays disabled while the wheel is in the foreground.
        disableChat()
    }

    override fun onPause() {
        super.onPause()
        // On leaving the screen, the chat status is updated and any pending progress dialog is
        // hidden, so neither is left over from a spin.
        updateChatStatus()
        hideProgressDialogDeferred()
    }
}
