/*
 * Shows the referral screen. It binds the layout, wires ReferralViewModel to the binding and this
 * activity, asks it to load the referral code, and logs a page-view event every time onCreate
 * runs.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenlerel.app.R
import app.databinding.ReferralBinding
import app.viewmodel.ReferralViewModel
import javax.inject.Inject

class ReferralActivityNew : AbstractPWActivityNew() {

    private val tag: String = "ReferralActivityNew"
    lateinit var binding: ReferralBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: ReferralViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referral_new)
        // viewModelFactory must already be injected at this point, because reading the lateinit
        // field before that throws.
        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[ReferralViewModel::class.java]
        binding.setViewModel(viewModel)
        viewModel.binding = binding
        viewModel.activity = this
        viewModel.loadReferralCode()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.referral)
        binding.executePendingBindings()
        logEvent("Share Refer & Earn", "Page Viewed")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation goes through onBackPressed, the same path as the back key.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
