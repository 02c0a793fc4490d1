/*
 * Shows gift card orders with a status filter. onCreate binds the layout, attaches the view model
 * from the injected factory, and gives it this activity and the binding. It then asks the view
 * model to set up the status spinner and then the list. The Up arrow finishes the activity.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenlerel.app.R
import app.databinding.FilterBinding
import app.viewmodel.GiftcardOrdersViewModel

import javax.inject.Inject

class GiftcardOrdersActivity : AbstractPWActivityNew() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GiftcardOrdersViewModel

    lateinit var binding: FilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_giftcard_orders)
        viewModel = ViewModelProvider(this, viewModelFactory).get(GiftcardOrdersViewModel::class.java)
        binding.setViewModel(viewModel)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.giftcard_orders))

        viewModel.activity = this
        viewModel.binding = binding
        // The spinner is set up before the recycler view. Both calls run after the activity and
        // binding are assigned, so the view model holds them in either call.
        viewModel.setupStatusSpinner()
        viewModel.setupRecyclerView()

        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
