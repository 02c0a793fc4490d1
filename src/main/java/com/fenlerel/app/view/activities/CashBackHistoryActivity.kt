/*
 * Shows a paged list of cashback history entries. onCreate binds the layout, gets the view model
 * from the injected factory, and gives it the adapter, this activity and the binding before it
 * asks for page 0. When the scroll listener reports that the list is nearing its end, it asks the
 * view model for the next page, so the view model fills the same adapter for the first page and
 * every later one.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenlerel.app.R
import app.adapter.CashBackHistoryAdapter
import app.databinding.ActivityCashBackHistoryBinding
import app.util.EndlessScrollListener
import app.viewmodel.CashBackHistoryViewModel

import javax.inject.Inject

class CashBackHistoryActivity : AbstractPWActivityNew() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: CashBackHistoryViewModel

    lateinit var binding: ActivityCashBackHistoryBinding
    lateinit var adapter: CashBackHistoryAdapter
    private lateinit var endlessRecyclerViewScrollListener: EndlessScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_back_history)

        viewModel = ViewModelProvider(this, viewModelFactory).get(CashBackHistoryViewModel::class.java)
        binding.setViewModel(viewModel)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.cash_back_history))

        val layoutManager = LinearLayoutManager(this)

        // The adapter starts with an empty list, so rows appear only after the view model loads
        // data into it.
        adapter = CashBackHistoryAdapter(ArrayList(), this)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // These three fields are set before loadPage(0), so the view model already holds the
        // adapter and binding when the first page loads.
        viewModel.adapter = adapter
        viewModel.activity = this
        viewModel.binding = binding
        viewModel.loadPage(0)

        // The listener is built on the same layout manager the recycler uses. Each onLoadMore
        // passes its page, item count and view straight to the view model's loadNextPage.
        endlessRecyclerViewScrollListener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                viewModel.loadNextPage(page, totalItemsCount, view)
            }
        }

        binding.recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener)
        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes the screen. The super call still runs and its result is returned for
        // every item, home included.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}
