/*
 * Shows the redeem history list. It binds the layout, gets RedeemHistoryViewModel from the
 * injected factory, gives it this activity and the binding, then asks it to load the history.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fenlerel.app.R
import app.databinding.TextRecyclerBinding
import app.viewmodel.RedeemHistoryViewModel
import javax.inject.Inject

class RedeemHistoryActivity : AbstractPWActivityNew() {

    lateinit var binding: TextRecyclerBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: RedeemHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_history)
        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[RedeemHistoryViewModel::class.java]
        binding.setViewModel(viewModel)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.redeem_history)
        viewModel.activity = this
        viewModel.binding = binding
        viewModel.loadRedeemHistory()
        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // finish() ends the screen, while the superclass still decides the returned value.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This init block runs once, when the class is first initialized. It turns on AppCompat's
     * process-wide flag for loading vector drawables from resources, before any instance inflates
     * its layout.
     */
    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
