/*
 * Hosts the cashback issue form. onCreate binds the layout, attaches the view model from the
 * injected factory, gives it the binding and this activity, and then asks it to fill the spinners.
 * The action bar's Up arrow finishes the activity.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenlerel.app.R
import app.databinding.AbstractOrderFormBinding
import app.viewmodel.CashBackIssueViewModel

import javax.inject.Inject

class CashBackIssueActivity : AbstractPWActivityNew() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: CashBackIssueViewModel

    lateinit var binding: AbstractOrderFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_back_issue)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CashBackIssueViewModel::class.java)
        binding.setViewModel(viewModel)

        // Both fields are assigned before setupSpinners, so the view model already holds them when
        // that call runs.
        viewModel.binding = binding
        viewModel.activity = this
        viewModel.setupSpinners()

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.cashback_issues))

        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
