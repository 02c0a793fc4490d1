/*
 * Runs a gift card screen with two parts: a banner carousel that advances on its own, shows dot
 * indicators and wraps at its ends, and a two-column grid of gift cards that loads page by page
 * from MobileApi through RxJava. Both requests run on the io scheduler and deliver on the main
 * thread, and every callback hides the progress dialog. The carousel logic shares
 * selectedPosition, scrollState, the Timer and the indicator list. The binding and activity must
 * be assigned first, and setupRecyclerView must run before loadPage because loadPage writes to the
 * adapter it creates. onCleared stops the timer, drops posted work and disposes every
 * subscription.
 */
package app.viewmodel

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fenlerel.app.R
import app.account.NewActivityBannerSliderFragment
import adapters.GiftCardAdapter
import app.api.MobileApi
import app.databinding.MainActivityBinding
import com.fenlerel.app.model.BannerInfo
import com.fenlerel.app.model.GiftCardHomeInfo
import com.fenlerel.app.model.StoreInfo
import com.fenlerel.app.res.pojos.GiftCardBannersRes
import com.fenlerel.app.res.pojos.GiftCardDetailsRes
import com.fenlerel.app.res.pojos.IHomeItemInfo
import app.util.EndlessScrollListener
import app.util.GridSpacingDecoration
import app.util.PaginationConstants
import com.fenlerel.app.view.activities.GiftCardsCollectionActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.fenlerel.app.request.RequestOptionsBuilder
import io.reactivex.observers.DisposableObserver
import java.util.Timer
import java.util.TimerTask

/**
 * Only onCleared disposes compositeDisposable, and after that RxJava disposes at once anything
 * added to it, so later loads do nothing.
 */
class GiftCardsCollectionView(
    private val compositeDisposable: CompositeDisposable,
    private val context: Context,
    private val rxJavaObservableAppApiService: MobileApi

) : ViewModel(), GiftCardAdapter.GiftCardClickListener {
    /**
     * Both lateinit properties must be assigned before any load or setup call, or the first access
     * throws.
     */
    lateinit var binding: MainActivityBinding
    lateinit var activity: GiftCardsCollectionActivity


    lateinit var giftCardDetails: GiftCardDetailsRes
    /**
     * Becomes true when a page comes back empty or shorter than pageSize; once set, onLoadMore
     * stops asking for pages.
     */
    var reachedEnd = false
    lateinit var adapter: GiftCardAdapter

    /**
     * Stays null until banners arrive, and startAutoScroll returns early while it is null.
     */
    var pagerAdapter: BannerPagerAdapter? = null
        private set

    lateinit var giftCardBannersRes: GiftCardBannersRes


    private var selectedPosition = 0
    /**
     * Holds the last ViewPager2 scroll state, which the timer tick and isDragging read.
     */
    private var scrollState = 0


    private var autoScrollTimer: Timer? = null

    val TAG = "GiftCardsCollectionActivityView"
    private var stores: List<StoreInfo> = ArrayList()
    /**
     * Handler() binds to the looper of the thread that builds this object, so Timer ticks posted
     * here run the pager changes on that thread.
     */
    protected val handler = Handler()
    private var indicators: MutableList<ImageView>? = null


    private fun setupBannerPager() {
        pagerAdapter = BannerPagerAdapter(activity, giftCardBannersRes.giftCardBanners)
        binding.viewPager.adapter = pagerAdapter


        // onPageSelected updates the dots before it records the new position.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
                selectedPosition = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

                // handleScrollState runs before scrollState is updated, so isDragging inside it
                // sees the state from before this change.
                handleScrollState(state)
                scrollState = state
            }
        })
    }

    /**
     * When the pager goes idle, the timer is restarted so the next auto-advance comes a full 5000
     * ms later.
     */
    private fun handleScrollState(value: Int) {
        if (value == ViewPager2.SCROLL_STATE_IDLE) {
            wrapIfNeeded() // we wrap after user scroll
            stopAutoScroll()
            startAutoScroll()
        }

    }

    private fun wrapIfNeeded() {
        // Here we wrap the ViewPager if the user scrolled pass the first
        // or the last item in the list.
        if (!isDragging()) jumpToEdge()
    }

    /**
     * size is the last index. With 4 banners, resting on 0 jumps to 3 and resting on 3 jumps to 0,
     * with no animation.
     */
    private fun jumpToEdge() {
        val size = pagerAdapter!!.itemCount - 1
        if (selectedPosition == 0) binding.viewPager.setCurrentItem(
            size,
            false
        ) else if (selectedPosition == size) binding.viewPager.setCurrentItem(0, false)
    }

    /**
     * Returns true only for SETTLING, never for DRAGGING.
     */
    private fun isDragging(): Boolean {
        return scrollState == ViewPager2.SCROLL_STATE_SETTLING
    }

    fun loadBanners(showLoading: Boolean) {
        if (showLoading)
            activity.showProgressDialog(context.resources.getString(R.string.loading), true)

        compositeDisposable.add(
            rxJavaObservableAppApiService.getGiftCardBanners(RequestOptionsBuilder().toOptionMap(activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<GiftCardBannersRes>() {
                    // A null banner list hides the footer and builds no pager, so pagerAdapter
                    // stays null and auto-scroll never starts.
                    override fun onNext(data: GiftCardBannersRes) {
                        giftCardBannersRes = data
                        activity.hideProgressDialogDeferred()

                        Log.i(TAG, "GiftCardBannersRes  $data")
                        if (giftCardBannersRes.giftCardBanners != null) {
                            binding.footerLayout.visibility = View.VISIBLE
                            setupBannerPager()
                            addIndicatorViews()
                            startAutoScroll()
                        } else
                            binding.footerLayout.visibility = View.GONE
                    }

                    override fun onError(e: Throwable) {
                        activity.hideProgressDialogDeferred()
                        Log.i(TAG, "GiftCardBannersRes Error ${e.message}")
                    }

                    override fun onComplete() {
                        activity.hideProgressDialogDeferred()
                    }
                })
        )
    }

    /**
     * Any existing timer is cancelled first, so only one runs. The first tick comes after 5000 ms
     * and the rest every 5000 ms. Each tick posts to the handler, skips while the pager is not
     * idle, and smooth-scrolls to the next page or back to page 0 from the last one.
     */
    fun startAutoScroll() {
        if (pagerAdapter == null) return
        stopAutoScroll()
        autoScrollTimer = Timer()
        autoScrollTimer!!.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    // When user scrolling do not perform auto scrolling.
                    if (scrollState != ViewPager2.SCROLL_STATE_IDLE) return@post
                    if (selectedPosition == pagerAdapter!!.itemCount - 1)
                        binding.viewPager.setCurrentItem(0)
                    else {
                        binding.viewPager.setCurrentItem(selectedPosition + 1)

                    }
                }
            }
        }, 5000, 5000)
    }

    /**
     * Cancels the timer and clears the reference, so a second call does nothing.
     */
    fun stopAutoScroll() {
        if (autoScrollTimer != null) {
            autoScrollTimer!!.cancel()
            autoScrollTimer = null
        }
    }




    /**
     * Inflates one ImageView per banner with attachToRoot false, adds it to the container by hand
     * and marks only the first as selected. It reads the banner list before any null check, so it
     * relies on loadBanners calling it only when that list is non-null.
     */
    private fun addIndicatorViews() {
        val inflater = activity.layoutInflater
        indicators = ArrayList()
        val indicatorsContainer = binding.bannerSliderCountDots


        for (i in giftCardBannersRes.giftCardBanners
            .indices) {
            val indicator =
                inflater.inflate(R.layout.image_indicator_layout, indicatorsContainer, false) as ImageView
            indicators!!.add(indicator)
            indicatorsContainer.addView(indicator)
        }

        if (giftCardBannersRes.giftCardBanners != null && giftCardBannersRes.giftCardBanners.size > 0)
            indicators!![0].setBackgroundResource(R.drawable.indicator_selected)
    }

    /**
     * Marks the dot at position as selected and all others as unselected, and does nothing before
     * the indicators exist.
     */
    private fun updateIndicators(position: Int) {
        if (indicators == null) return
        for (i in indicators!!.indices) {
            val bg =
                if (i == position) R.drawable.indicator_selected else R.drawable.indicator_unselected
            indicators!![i].setBackgroundResource(bg)
        }
    }

    /**
     * page is turned into an offset: with a pageSize of 10, page 2 requests 10 items starting at
     * 20.
     */
    fun loadPage(page: Int, showLoading: Boolean) {
        if (showLoading)
            activity.showProgressDialog(context.resources.getString(R.string.loading), true)

        Log.i(TAG, "Page $page ShowLoading $showLoading")
        compositeDisposable.add(
            rxJavaObservableAppApiService.getGiftCardDetails(
                page * PaginationConstants.pageSize,
                PaginationConstants.pageSize,
                RequestOptionsBuilder().toOptionMap(activity)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<GiftCardDetailsRes>() {
                    override fun onNext(data: GiftCardDetailsRes) {
                        activity.hideProgressDialogDeferred()
                        if (data.giftCards != null && data.giftCards!!.size > 0) {
                            Log.i(TAG, "getCollectionStores stores ${data.giftCards}")
                            // With a pageSize of 10, a reply of 7 cards sets reachedEnd, while a
                            // reply of exactly 10 leaves it false and allows one more request.
                            reachedEnd =
                                data.giftCards!!.size < PaginationConstants.pageSize
                            giftCardDetails = data
                            // New cards are appended to the adapter's list and the whole grid is
                            // redrawn.
                            adapter.addItems(data.giftCards!! as List<IHomeItemInfo>)
                            adapter.notifyDataSetChanged()
                        } else {
                            reachedEnd = true
                        }
                    }

                    override fun onError(e: Throwable) {
                        activity.hideProgressDialogDeferred()
                        Log.i(TAG, "getCollectionStores Error ${e.message}")
                    }

                    override fun onComplete() {
                        activity.hideProgressDialogDeferred()
                    }
                })
        )
    }

    /**
     * The spacing decoration is given the same span count of 2 as the grid. The adapter starts
     * empty and fills only through loadPage.
     */
    fun setupRecyclerView() {
        // Prepare grid layout manager
        val gridLayout = GridLayoutManager(activity, 2)

        binding.recyclerView.layoutManager = gridLayout
        adapter = GiftCardAdapter(ArrayList(), this, false)
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                2,
                30,
                true
            )
        )
        binding.recyclerView.setAdapter(adapter)

        binding.recyclerView.addOnScrollListener(object : EndlessScrollListener(gridLayout) {
            // The reachedEnd guard keeps scrolling from requesting pages after the last short or
            // empty reply.
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                Log.i(TAG, "Page $page")
                if (!reachedEnd) {
                    loadPage(page, false)
                }
            }
        })
    }

    override fun onItemClick(giftCardHomeInfo: GiftCardHomeInfo?, position: Int) {
        Log.i(TAG, "GiftCardHomeInfo mobilePathUrl ${giftCardHomeInfo?.mobilePathUrl}")
        // TextUtils.isEmpty is true for null, so a null item or missing URL opens nothing.
        if (!TextUtils.isEmpty(giftCardHomeInfo?.mobilePathUrl))
            activity.openWebPage(giftCardHomeInfo?.mobilePathUrl!!, giftCardHomeInfo.name)
    }


    override fun onCleared() {
        super.onCleared()
        stopAutoScroll()
        // Removes any tick runnables already posted, so none touch the pager after clearing.
        handler.removeCallbacksAndMessages(null)
        compositeDisposable.dispose()
    }

    /**
     * activity!! throws when no activity is passed.
     */
    class BannerPagerAdapter(activity: FragmentActivity?, giftCardBanners: ArrayList<BannerInfo>) :
        FragmentStateAdapter(activity!!) {
        private var giftCardBanners: ArrayList<BannerInfo>? = null

        init {
            this.giftCardBanners = giftCardBanners
        }

        /**
         * Writes the position into the shared BannerInfo before building that page's fragment.
         */
        override fun createFragment(position: Int): Fragment {
            val bannerInfo = giftCardBanners!![position]
            bannerInfo.index = position
            return NewActivityBannerSliderFragment.newInstance(position, bannerInfo)
        }

        override fun getItemCount(): Int {
            // A null banner list reports zero pages.
            return if (giftCardBanners == null) 0 else giftCardBanners!!.size
        }
    }


}
