/*
 * Shows the redeem form for one method. The "method" extra goes to the view model's selectMethod
 * and into the toolbar title. When the intent carries an AccountInfoRes under "accountInfoRes",
 * its banners are paged through RedeemActivity's RedeemBannerAdapter with a TabLayout attached.
 * Banner clicks and the terms link both open through openUrl.
 */
package com.fenlerel.app.view.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlerel.app.R
import app.databinding.RedeemBinding
import com.fenlerel.app.model.BannerInfo
import com.fenlerel.app.res.pojos.AccountInfoRes
import com.fenlerel.app.view.fragments.BannerFragment
import app.viewmodel.RedeemViewModel
import javax.inject.Inject

class RedeemMethodActivity : AbstractPWActivityNew(), View.OnClickListener,
    BannerFragment.OnBannerClickListener {


    lateinit var binding: RedeemBinding
    lateinit var viewModel: RedeemViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val tag: String = "RedeemMethodActivity"
    private var bannerAdapter: RedeemActivity.RedeemBannerAdapter? = null
    private var accountInfo: AccountInfoRes? = null

    /**
     * Needs binding and accountInfo to be set first, so onCreate calls it only after both are
     * assigned. If the banner list is null or empty, the banner views stay as the layout declares
     * them.
     */
    fun setupBanners() {

        val banners = accountInfo?.accountBanners
        if (banners == null || banners.isEmpty()) {
            return
        }

        // With a single banner the tab strip is hidden, since there is nothing to switch between.
        // With two or more banners the pager is made visible and the tabs stay as laid out.
        if (banners.size == 1) {
            binding.bannerLayout.visibility = View.VISIBLE
            binding.tabLayout.visibility = View.GONE
        } else {
            binding.bannerLayout.visibility = View.VISIBLE
            binding.bannerPager.visibility = View.VISIBLE
        }

        bannerAdapter = RedeemActivity.RedeemBannerAdapter(this, banners)

        binding.bannerPager.adapter = bannerAdapter

        // The mediator builds one tab per adapter page and keeps tab selection and pager position
        // in sync. attach() must run after the pager's adapter is set.
        TabLayoutMediator(binding.tabLayout, binding.bannerPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {}

    override fun onBannerClicked(bannerInfo: BannerInfo) {
        bannerInfo.url?.let { url ->
            openUrl(true, false, url)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tnc_amazon -> {
                openUrl(true, false, "https://www.rewardhub.example/amazon-pay-gift-card-tnc")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_method)
        viewModel = ViewModelProvider(this, viewModelFactory)[RedeemViewModel::class.java]
        binding.setViewModel(viewModel)
        viewModel.binding = binding
        viewModel.activity = this
        val method = intent.getStringExtra("method")
        if (method != null) {
            viewModel.selectMethod(method)
        }
        // The cast throws ClassCastException if the extra holds a different Serializable type.
        if (intent.getSerializableExtra("accountInfoRes") != null) {
            accountInfo =
                intent.getSerializableExtra("accountInfoRes") as AccountInfoRes
            setupBanners()
        }

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "$method Redeem"
        binding.tncAmazon.setOnClickListener(this)
        binding.executePendingBindings()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
