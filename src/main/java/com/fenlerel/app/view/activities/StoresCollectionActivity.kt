/*
 * Screen listing one store collection, with the view model doing the work. onCreate binds the
 * layout, gets the view model from the injected factory, hands it this activity, the binding and
 * the collection slug, then sets up the list and loads the first page.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenlerel.app.R
import app.databinding.StoresCollectionBinding
import app.viewmodel.StoresCollectionViewModel

import javax.inject.Inject

class StoresCollectionActivity : AbstractPWActivityNew() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: StoresCollectionViewModel

    lateinit var binding: StoresCollectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stores_collection)
        // viewModelFactory must be injected before this line, or the lateinit access throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StoresCollectionViewModel::class.java)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(intent.getStringExtra("title"))

        viewModel.activity = this
        viewModel.binding = binding
        // A missing slug becomes an empty string.
        viewModel.collectionSlug = intent.getStringExtra("slug") ?: ""
        viewModel.setupRecyclerView()
        viewModel.loadPage(0, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
