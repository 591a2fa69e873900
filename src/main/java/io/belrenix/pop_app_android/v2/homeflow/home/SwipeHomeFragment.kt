/*
 * Shows each account's map list as a swipeable page in a ViewPager2 and forwards the page
 * adapter's button clicks, keyed by item uid, to the view model. Each debounced change of
 * accountsPopMapItems detaches the page callback and submits the new list. After DELAY the saved
 * page position is restored and the callback is reattached, so page moves caused by the
 * resubmission never reach switchAccountPage. Progress updates are pushed into every laid-out
 * page's inner list by walking the pager's child views.
 */
package io.belrenix.pop_app_android.v2.homeflow.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.debounce
import androidx.lifecycle.distinctUntilChanged

class SwipeHomeFragment: HomeFragment() {
    // Makes the selected page's account the current one and remembers the page, so it can be
    // restored after the list is resubmitted.
    private var pageCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            homeViewModel.switchAccountPage(position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_swipe_home, container, false)
    }

    /**
     * Detaches the callback that setupAdapters registered; a delayed block still pending
     * afterwards returns early once the view is null or the lifecycle is DESTROYED.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val pager: ViewPager2 = this.view!!.findViewById(R.id.pagerView)
        pager.unregisterOnPageChangeCallback(pageCallback)
    }

    override fun setupAdapters() {
        val pager: ViewPager2 = this.view!!.findViewById(R.id.pagerView)
        val adapter = PopMapPagerListAdapter()
        // Every listener receives the uid of the clicked item; the update and go-full buttons
        // share one handler and differ only in the boolean flag.
        adapter.setDownloadClickListener { uid ->
            homeViewModel.choosePopMap(uid)
        }
        adapter.setOpenClickListener { uid ->
            homeViewModel.openPopMap(uid)
        }
        adapter.setStopClickListener { uid ->
            homeViewModel.stopDownloading(uid)
        }

        adapter.setClearCacheListener { uid ->
            homeViewModel.clearCacheToLight(uid)
        }

        adapter.setUpdateClickListener { uid ->
            homeViewModel.handlePopMapUpdate(uid)
        }

        adapter.setGoFullClickListener { uid ->
            homeViewModel.handlePopMapUpdate(uid, true)
        }

        pager.adapter = adapter
        // Keeps up to three pages on each side of the current one laid out, so their inner lists
        // exist when observeInstallProgress walks the pager's children.
        pager.offscreenPageLimit = 3
        pager.registerOnPageChangeCallback(pageCallback)
        // distinctUntilChanged drops an emission equal to the previous one, so an unchanged list
        // causes no resubmit and no page reset.
        homeViewModel.accountsPopMapItems.distinctUntilChanged().debounce().observe(viewLifecycleOwner) {
            val pager: ViewPager2 = this.view!!.findViewById(R.id.pagerView)
            // Without this, page changes caused by the new list would call switchAccountPage with
            // positions the user never chose.
            pager.unregisterOnPageChangeCallback(pageCallback)
            (pager.adapter as? PopMapPagerListAdapter)?.submitList(it)
            // Restoring waits 400 ms after submitList; the block rechecks the view and lifecycle
            // because the fragment may have been torn down meanwhile.
            pager.postDelayed({
                if (view == null) return@postDelayed
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@postDelayed
                // The position is restored only when the view is at least STARTED, but the
                // callback is reattached in both cases.
                if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    pager.currentItem = homeViewModel.accountsPopMapItemsPagePosition
                }
                pager.registerOnPageChangeCallback(pageCallback)
            }, DELAY)
        }
    }

    override fun observeInstallProgress() {
        this.homeViewModel.progressUpdateLiveData.observe(this.viewLifecycleOwner) {
            val pager: ViewPager2 = this.view!!.findViewById(R.id.pagerView)
            (pager.getChildAt(0) as? RecyclerView)?.apply {
                for (i in 0 until this.childCount) {
                    (getChildAt(i) as? RecyclerView)?.apply {
                        (adapter as? PopMapListAdapter)?.apply {
                            updateProgress(it.first, it.second)
                        }
                    }
                }
            }
        }

        // This walks the pages the same way as above, but for indeterminate progress.
        this.homeViewModel.progressInfiniteLiveData.observe(this.viewLifecycleOwner) {
            val pager: ViewPager2 = this.view!!.findViewById(R.id.pagerView)
            (pager.getChildAt(0) as? RecyclerView)?.apply {
                for (i in 0 until this.childCount) {
                    (getChildAt(i) as? RecyclerView)?.apply {
                        (adapter as? PopMapListAdapter)?.apply {
                            updateInfiniteProgress(it.first, it.second)
                        }
                    }
                }
            }
        }
    }

    /**
     * The override has an empty body, so nothing is set up for swipe refresh on this screen.
     */
    override fun setupSwipeRefresh() {}

    companion object {
        /**
         * This is the delay in milliseconds before the page position is restored.
         */
        private const val DELAY = 400L
    }

}
