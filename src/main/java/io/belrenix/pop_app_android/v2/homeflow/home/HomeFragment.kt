/*
 * Builds the home screen as one RecyclerView whose ConcatAdapter stacks pop map, product and
 * destination sections, with toolbar buttons and a logo taken from branding data. All data and
 * actions go through an activity-scoped HomeViewModel: clicks call view-model methods, and
 * LiveData observers push lists, refresh state, dialogs and location-permission requests back into
 * the views. onViewCreated registers the listeners and observers against the inflated view.
 * onResume asks the view model to reload pop maps, products and branding each time the screen
 * returns. A counting idling resource is incremented before the pop map reload and the
 * open-pop-map call and decremented in their completion callbacks.
 */
package io.belrenix.pop_app_android.v2.homeflow.home

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.AppColorUtils
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.marketplaceflow.DestinationsAdapter
import io.belrenix.pop_app_android.v2.marketplaceflow.ProductsAdapter
import kt.belrenix.common.helpers.ImageUtils
import kt.belrenix.common.utils.CountingIdlingResourceSingleton
import kt.belrenix.common.utils.Utility
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Open so that subclasses can override any setup or observe step while keeping the same view-model
 * wiring.
 */
open class HomeFragment : BaseFragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Scoped to the host activity, so the instance and its saved list state outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    protected val homeViewModel: HomeViewModel by activityViewModels()

    override fun getViewModel(): BaseViewModel {
        return homeViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * Every step looks views up through requireView, so it can only run after onCreateView has
     * returned the layout; observers bound to viewLifecycleOwner are dropped when the view is
     * destroyed and registered again for the next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupActions()
        setupSwipeRefresh()
        setupAdapters()
        observeInstallProgress()
        observeBrandingData()
        observeDialogs()
        observerPermissions()
    }

    open fun observeInstallProgress() {
        // Both pair values are passed unchanged to the adapter, and only when the list's current
        // adapter is itself a PopMapListAdapter.
        homeViewModel.progressUpdateLiveData.observe(viewLifecycleOwner) {
            val adapter =
                requireView().findViewById<RecyclerView>(R.id.HA_PopMapsRecyclerView).adapter

            if (adapter is PopMapListAdapter) {
                adapter.updateProgress(
                    it.first,
                    it.second
                )
            }
        }

        homeViewModel.progressInfiniteLiveData.observe(viewLifecycleOwner) {
            val adapter =
                requireView().findViewById<RecyclerView>(R.id.HA_PopMapsRecyclerView).adapter

            if (adapter is PopMapListAdapter) {
                adapter.updateInfiniteProgress(
                    it.first,
                    it.second
                )
            }
        }
    }

    open fun setupSwipeRefresh() {
        // Pulling to refresh restarts the server handshake; the spinner is not turned off here,
        // only when progressEvent emits false.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            homeViewModel.initServerHandshake()
        }
        homeViewModel.progressEvent.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).apply {
                isRefreshing = it
            }
        }
    }

    open fun setupActions() {
        requireView().findViewById<ImageView>(R.id.action_button_settings).setOnClickListener {
            homeViewModel.openSettings()
        }

        requireView().findViewById<ImageView>(R.id.action_button_accounts).setOnClickListener {
            // Counts the screen as busy before the accounts screen is opened.
            CountingIdlingResourceSingleton.increment()
            homeViewModel.openAccounts()
        }

        requireView().findViewById<ImageView>(R.id.toolbar_logo_view).setOnClickListener {
            homeViewModel.openInfoPage()
        }

        requireView().findViewById<ImageView>(R.id.action_button_login)
            .setOnClickListener { }
    }


    open fun setupAdapters() {

        // When a pop map row is recycled, its cover image is cleared through ImageUtils, but only
        // while the fragment is added and visible, so no clear call is made for a detached or
        // hidden fragment.
        requireView()
            .findViewById<RecyclerView>(R.id.HA_PopMapsRecyclerView)
            .addRecyclerListener { holder ->
                if (isAdded && isVisible && holder is PopMapListAdapter.ItemViewHolder) {
                    holder.itemView?.findViewById<ImageView>(R.id.pop_map_item_cover)?.let {
                        ImageUtils.clear(this, it)
                    }
                }
            }
        requireView()
            .findViewById<RecyclerView>(R.id.HA_PopMapsRecyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Layout manager state is saved only when scrolling comes to rest, once per
                    // gesture rather than on every scroll frame; the accountPopMapItems observer
                    // below restores it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lm = recyclerView.layoutManager
                        homeViewModel.saveListState(lm?.onSaveInstanceState())
                    }
                }
            })
        val popmapAdapter = PopMapListAdapter()
        popmapAdapter.setDownloadClickListener { uid ->
            homeViewModel.choosePopMap(uid)
        }
        popmapAdapter.setOpenClickListener { uid ->
            CountingIdlingResourceSingleton.increment()
            homeViewModel.openPopMap(uid) {
                CountingIdlingResourceSingleton.decrement()
            }
        }
        popmapAdapter.setStopClickListener {
            homeViewModel.stopDownloading(it)
        }
        popmapAdapter.setClearCacheListener {
            homeViewModel.clearCacheToLight(it)
        }
        popmapAdapter.setUpdateClickListener {
            homeViewModel.handlePopMapUpdate(it)
        }
        // Same handler as the update button, with true as the second argument to choose the full
        // variant.
        popmapAdapter.setGoFullClickListener {
            homeViewModel.handlePopMapUpdate(it, true)
        }

        val productsAdapter = ProductsAdapter()
        productsAdapter.setClickListener { it ->
            homeViewModel.openProductDetails(it)
        }
        productsAdapter.setClickViewAllListener {
            homeViewModel.openDestinationsDetails(it)
        }

        val destinationsAdapter = DestinationsAdapter()
        destinationsAdapter.setClickListener { it ->
            homeViewModel.openDestinationsDetails(it)
        }
        destinationsAdapter.setClickViewAllListener {
            homeViewModel.openAllDestinations()
        }

        // The section order here is the on-screen order: pop maps first, then products, then
        // destinations.
        val concatAdapter = ConcatAdapter(
            popmapAdapter, productsAdapter, destinationsAdapter
        )
        requireView().findViewById<RecyclerView>(R.id.HA_PopMapsRecyclerView).adapter = concatAdapter

        homeViewModel.productItemsLiveData.observe(viewLifecycleOwner) { items ->
            productsAdapter.submitList(items)
        }

        homeViewModel.locationItemsLiveData.observe(viewLifecycleOwner) { items ->
            destinationsAdapter.submitList(items)
        }

        homeViewModel.accountPopMapItems.observe(viewLifecycleOwner) { items ->
            val popMapsList = requireView().findViewById<RecyclerView>(R.id.HA_PopMapsRecyclerView)
            popMapsList.apply {
                // Saved scroll state is applied to the layout manager before the new items are
                // handed to the adapter; when the view model returns null, the current position is
                // left as it is.
                homeViewModel.restoreListState()?.let { listState ->
                    layoutManager?.onRestoreInstanceState(listState)
                }
            }
            popmapAdapter.update(items)
        }
    }

    open fun observerPermissions() {
        homeViewModel.gpsPermissionEvent.observe(viewLifecycleOwner) {
            // A request is made only while fine location is not yet granted, using request code 0
            // and the location rationale text; a grant reaches onPermissionsGranted.
            if (!EasyPermissions.hasPermissions(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                EasyPermissions.requestPermissions(
                    PermissionRequest
                        .Builder(
                            this,
                            0,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        .setRationale(R.string.AlertDesc_LocationServiceError_Back_Descr)
                        .setPositiveButtonText(R.string.BtnTitle_Allow)
                        .setNegativeButtonText(R.string.BtnTitle_Cancel)
                        .build()
                )
            }
        }
    }

    open fun observeDialogs() {
        // Each event is destructured into uid, name and size; only the name and size reach the
        // dialog, and uid is captured for the confirm action.
        homeViewModel.showUpdateDialog.observe(viewLifecycleOwner) { (uid, popMapName, installSize) ->
            showUpdateDialog(popMapName, installSize, {
                homeViewModel.startUpdatingPopmap(uid)
            })
        }
        // Uses the same dialog as a plain update, but confirming starts a download with true
        // instead of startUpdatingPopmap.
        homeViewModel.showUpdateToFullDialog.observe(viewLifecycleOwner) { (uid, popMapName, installSize) ->
            showUpdateDialog(popMapName, installSize, {
                homeViewModel.startDownloadingPopmap(uid, true)
            })
        }
        homeViewModel.showImmediateDialog.observe(viewLifecycleOwner) { (uid, popMapName, installSize) ->
            showImmediateDownloadDialog(popMapName, installSize, {
                homeViewModel.startDownloadingPopmap(uid, true)

            })
        }
    }

    open fun observeBrandingData() {
        homeViewModel.brandingLiveData.observe(viewLifecycleOwner) {
            // mutate gives each button its own drawable state, so the tint does not spread to
            // other views that share the same drawable resource.
            requireView()
                .findViewById<ImageView>(R.id.action_button_login).also { imageView ->
                    imageView.drawable?.mutate()?.setTint(AppColorUtils.getPrimaryColor(it))
                }
            requireView()
                .findViewById<ImageView>(R.id.action_button_settings).also { imageView ->
                    imageView.drawable?.mutate()?.setTint(AppColorUtils.getPrimaryColor(it))
                }
            requireView()
                .findViewById<ImageView>(R.id.action_button_accounts).also { imageView ->
                    imageView?.drawable?.mutate()?.setTint(AppColorUtils.getPrimaryColor(it))
                }
            // The logo is loaded only when a local file is returned and exists on disk; otherwise
            // the toolbar keeps whatever image it already shows.
            it.getLocalLogo(requireContext())?.let { logoFile ->
                if (logoFile.exists()) {
                    requireView()
                        .findViewById<ImageView>(R.id.toolbar_logo_view).also { imageView ->
                            ImageUtils.loadCenterInside(
                                imageView,
                                logoFile,
                                R.drawable.logo_nav_bar
                            )
                        }
                }
            }
        }
    }

    /**
     * Runs on every return to the screen, not only the first, so pop maps, products and branding
     * are requested again each time.
     */
    override fun onResume() {
        super.onResume()
        CountingIdlingResourceSingleton.increment()
        homeViewModel.initPopMapsList {
            CountingIdlingResourceSingleton.decrement()
        }
        homeViewModel.initProductList()
        homeViewModel.initBranding()
    }

    protected fun showUpdateDialog(
        popMapName: String,
        installSizeMB: Long,
        onClickOk: () -> Unit,
        onClickCancel: (() -> Unit)? = null
    ) {

        AlertDialog.Builder(requireContext())
            .apply {

                setTitle(R.string.AlertTitle_Attention)
                setMessage(R.string.AlertDesc_PackageUpdate)

                // A size of zero or less keeps the generic update text; a size of 120, for
                // example, replaces it with the download-size text holding the name and
                // Utility.getStringSizeFile(120).
                if (installSizeMB > 0) {
                    val message = java.lang.String.format(
                        resources.getString(R.string.AlertDesc_PopMapDownloadSize),
                        popMapName,
                        Utility.getStringSizeFile(installSizeMB)
                    )
                    setMessage(message)
                }

                setPositiveButton(getString(R.string.BtnTitle_Yes)) { dialog, _ ->
                    onClickOk()
                }
                // With no onClickCancel given, No just closes the dialog and nothing else runs.
                setNegativeButton(getString(R.string.BtnTitle_No)) { dialog, _ ->
                    onClickCancel?.let {
                        it()
                    }
                }
                // Back and outside taps do not close the dialog, so it ends only through Yes or
                // No.
                setCancelable(false)
            }
            .show()
    }

    /**
     * Unlike showUpdateDialog, the size message is always shown here, even when installSizeMB is
     * zero or negative.
     */
    protected fun showImmediateDownloadDialog(
        popMapName: String,
        installSizeMB: Long,
        onClickOk: () -> Unit,
        onClickCancel: (() -> Unit)? = null
    ) {

        AlertDialog.Builder(requireContext())
            .apply {

                setTitle(R.string.AlertTitle_Attention)

                val message = java.lang.String.format(
                    resources.getString(R.string.AlertDesc_PopMapDownloadSize),
                    popMapName,
                    Utility.getStringSizeFile(installSizeMB)
                )
                setMessage(message)

                setPositiveButton(getString(R.string.BtnTitle_Yes)) { dialog, _ ->
                    onClickOk()
                }
                setNegativeButton(getString(R.string.BtnTitle_No)) { dialog, _ ->
                    onClickCancel?.let {
                        it()
                    }
                }
                // As with the update dialog, only the two buttons can close it.
                setCancelable(false)
            }
            .show()
    }

    /**
     * Any grant reloads the product list, whatever the request code or permissions; the only
     * request made here is for fine location with code 0.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        homeViewModel.initProductList()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // ignore
    }
}
