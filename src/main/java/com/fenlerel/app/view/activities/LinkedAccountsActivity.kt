/*
 * Shows the user's linked accounts. onCreate binds the layout, gets the view model from the
 * injected factory, and sets the title and Up arrow. It then gives the view model the binding and
 * this activity and asks it to load the accounts. The Up arrow finishes the activity.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenlerel.app.R
import app.databinding.ContentDetailBinding
import app.viewmodel.LinkedAccountsViewModel

import javax.inject.Inject

class LinkedAccountsActivity : AbstractPWActivityNew() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: LinkedAccountsViewModel
    lateinit var binding: ContentDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_linked_accounts)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LinkedAccountsViewModel::class.java)
        binding.setViewModel(viewModel)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.linked_accounts))

        // Both fields are assigned before loadAccounts, so the view model already holds them when
        // loading starts.
        viewModel.binding = binding
        viewModel.activity = this
        viewModel.loadAccounts()
        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
