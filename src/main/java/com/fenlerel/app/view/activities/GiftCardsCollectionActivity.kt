/*
 * Lists gift cards along with a banner strip. onCreate gives the view model this activity and the
 * binding, sets up its recycler, loads page 0 and loads the banners. onResume and onPause start
 * and stop the view model's auto scroll, so it follows the activity's foreground lifecycle. The
 * action bar title comes from the launching intent.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.fenlerel.app.R
import app.databinding.MainActivityBinding
import app.viewmodel.GiftCardsCollectionView

import javax.inject.Inject

class GiftCardsCollectionActivity : AbstractPWActivityNew() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: GiftCardsCollectionView

    lateinit var binding: MainActivityBinding

    lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_card_collection)
        viewModel = ViewModelProvider(this, viewModelFactory).get(GiftCardsCollectionView::class.java)

        // A missing "title" extra becomes an empty string. Both a missing and an empty title fall
        // back to the fixed default title below.
        title = intent.getStringExtra("title") ?: ""
        viewModel.activity = this
        viewModel.binding = binding
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        if(!TextUtils.isEmpty(title)){
            supportActionBar!!.setTitle(title)
        }
        else{
            supportActionBar!!.setTitle("Buy Gift Cards on RewardHub")
        }

        // The recycler is set up before the first page and the banners are loaded, once the view
        // model already holds the activity and the binding.
        viewModel.setupRecyclerView()
        viewModel.loadPage(0, true)
        viewModel.loadBanners(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home){
            // Up goes through onBackPressed instead of finish, so any back handling this activity
            // or its base defines also applies.
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startAutoScroll()
    }
}
