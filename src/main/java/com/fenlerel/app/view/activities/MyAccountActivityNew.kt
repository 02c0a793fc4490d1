/*
 * Shows the account screen. onCreate binds the layout, gets the view model from the injected
 * factory, and sets the title and Up arrow. It then gives the view model this activity and the
 * binding and asks it to load the account info.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenlerel.app.R
import app.databinding.ProfileFragmentBinding
import app.viewmodel.MyAccountViewModel

import javax.inject.Inject

class MyAccountActivityNew : AbstractPWActivityNew() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ProfileFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_account_new)
        // The view model is kept only as a local. After onCreate, this activity reaches it only
        // through the binding or another ViewModelProvider lookup.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(MyAccountViewModel::class.java)
        binding.setViewModel(viewModel)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.my_account))

        viewModel.activity = this
        viewModel.binding = binding
        viewModel.loadAccountInfo()

        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through onBackPressed instead of finish. The super call still runs for every
        // item.
        if(item.itemId == android.R.id.home)
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }
}
