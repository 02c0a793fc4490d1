/*
 * Shows the cashback redeem screen. After binding the layout and wiring RedeemViewModel2 to the
 * binding and this activity, it starts loading account info and cashback history. It also receives
 * banner clicks and opens a banner's url when one is present. It defines RedeemBannerAdapter,
 * which RedeemMethodActivity reuses to page through account banners.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenlerel.app.R
import app.databinding.MainLayoutBinding
import com.fenlerel.app.model.BannerInfo
import com.fenlerel.app.view.fragments.BannerFragment
import app.viewmodel.RedeemViewModel2
import javax.inject.Inject

class RedeemActivity : AbstractPWActivityNew(), BannerFragment.OnBannerClickListener {

    private val tag: String = "RedeemActivity"
    lateinit var binding: MainLayoutBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: RedeemViewModel2

    /**
     * Banners whose url is null are ignored.
     */
    override fun onBannerClicked(bannerInfo: BannerInfo) {
        bannerInfo.url?.let { url ->
            openUrl(true, false, url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem)
        viewModel = ViewModelProvider(this, viewModelFactory)[RedeemViewModel2::class.java]
        binding.setViewModel(viewModel)
        viewModel.binding = binding
        viewModel.activity = this
        viewModel.loadAccountInfo()
        viewModel.loadCashbackHistory()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.redeem_cashback)
        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation is routed through onBackPressed, so it takes the same path as the back
            // key.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds one BannerFragment per banner, on demand, indexed by position in the given list. For
     * example, with three banners getItemCount returns 3 and createFragment(2) builds the fragment
     * for the third banner.
     */
    class RedeemBannerAdapter(fm: FragmentActivity, accountBanners: List<BannerInfo>) :
        FragmentStateAdapter(fm) {

        private val activity: FragmentActivity = fm
        private val banners: List<BannerInfo> = accountBanners

        override fun createFragment(position: Int): Fragment {
            val banner = banners[position]
            return BannerFragment.newInstance(banner)
        }

        override fun getItemCount(): Int {
            return banners.size
        }
    }
}
