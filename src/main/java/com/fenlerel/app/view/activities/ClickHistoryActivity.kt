/*
 * Shows the click history screen and leaves the list to its view model. onCreate binds the layout,
 * gets the view model from the injected factory, and sets the title and Up arrow. It then gives
 * the view model this activity and the binding and calls setupRecycler.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenlerel.app.R
import app.databinding.AbstractRecyclerBinding
import app.viewmodel.ClickHistoryViewModel

import javax.inject.Inject

class ClickHistoryActivity : AbstractPWActivityNew() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: ClickHistoryViewModel

    lateinit var binding: AbstractRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_click_history)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ClickHistoryViewModel::class.java)
        binding.setViewModel(viewModel)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.click_history))

        // Both fields are set before setupRecycler, so the view model already holds them when it
        // builds the list.
        viewModel.activity = this
        viewModel.binding = binding
        viewModel.setupRecycler()

        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
