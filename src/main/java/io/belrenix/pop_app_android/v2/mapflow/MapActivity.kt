/*
 * Hosts the map screen: two navigation hosts (one for the map itself, one for a details pane),
 * bottom sheets, card views and popups, all driven by LiveData from MapViewModel. onCreate
 * subscribes every observer first, then wires clicks, search input and bottom-sheet callbacks to
 * view-model methods, and only then calls initBranding and initMap, so state emitted during setup
 * has observers waiting for it. UI events flow into the view model, and view-model state flows
 * back out to views, navigation and the autoplay location service. onBackPressed and onDestroy use
 * the same view model and the backstackLevels list.
 */
package io.belrenix.pop_app_android.v2.mapflow

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import com.jakewharton.rxbinding4.view.clicks
import dagger.android.AndroidInjection
import io.syvefen.popguidecameratf.utils.showKeyboard
import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.AppColorUtils
import io.belrenix.pop_app_android.apputils.combineWith
import io.belrenix.pop_app_android.apputils.debounce
import androidx.lifecycle.distinctUntilChanged
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.modeladapters.MapSdk
import io.belrenix.pop_app_android.v2.BaseActivity
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.detailsflow.DetailsEmptyFragmentDirections
import io.belrenix.pop_app_android.v2.mapflow.autoplay.AutoPlayLocationService
import io.belrenix.pop_app_android.v2.mapflow.model.MarkerEnum
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceViewType
import io.belrenix.pop_app_android.views.custom.CustomPopupConfirm
import io.belrenix.pop_app_android.views.custom.CustomPopupNumPad
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_pop_map_v2.*
import kt.belrenix.common.utils.CountingIdlingResourceSingleton

/**
 * The layout resource goes to BaseActivity, and the synthetic PMA_* view references used below
 * resolve against that layout.
 */
class MapActivity : BaseActivity(R.layout.activity_pop_map_v2) {

    /**
     * Supplies BaseActivity with the same lazily created MapViewModel that this class uses, so
     * both work on one instance.
     */
    override fun getViewModel(): BaseViewModel = mapViewModel

    /**
     * Public so helper classes built with this activity can reach the popup; it is created in
     * onCreate, so it is null before then.
     */
    var popupNumPud: CustomPopupNumPad? = null

    var joinTourPopupConfirm: CustomPopupConfirm? = null

    /**
     * Collects every RxBinding subscription made in onCreate so that onDestroy can dispose them in
     * one call.
     */
    private var rxBindindingDisposable: CompositeDisposable = CompositeDisposable()

    private var popupAutoPlayConfirm: CustomPopupConfirm? = null

    val args: MapActivityArgs by navArgs()

    /**
     * Levels the user has moved through, oldest first. onBackPressed drops the last entry and
     * returns to the one before it, and onDestroy clears the list.
     */
    var backstackLevels = mutableListOf<Int>()

    /**
     * Created on first access through the injected viewModelFactory, so nothing may read it before
     * AndroidInjection.inject has run.
     */
    val mapViewModel: MapViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MapViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so viewModelFactory is already set when
        // BaseActivity or the lazy view model first asks for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)


        // Both hosts are looked up once here and captured by the observers below; the casts throw
        // if the layout ids point to anything other than a NavHostFragment.
        val mapNavHostFragment = supportFragmentManager.findFragmentById(R.id.PMA_map_nav_host_fragment) as NavHostFragment
        val detailsNavHostFragment = supportFragmentManager.findFragmentById(R.id.PMA_map_nav_details_host_fragment) as NavHostFragment

        popupAutoPlayConfirm = CustomPopupConfirm(this)
        popupNumPud = CustomPopupNumPad(this)
        joinTourPopupConfirm = CustomPopupConfirm(this)

        // distinctUntilChanged drops emissions equal to the previous value, so a repeated map
        // state does not retitle or re-navigate.
        mapViewModel.mapState.distinctUntilChanged().observe(this, {


            PMA_BottomSheet_PopmapTitle.text = it.mapTitle

            PMA_Title.text = it.levelTitle
            // The level title shows only on the indoor map and only when it is non-empty; an
            // outdoor state hides it even when a title is set.
            PMA_Title.visibility = if (it.levelTitle.isNotEmpty() && it.mapSdk == MapSdk.INDOOR)
                View.VISIBLE
            else View.GONE


            when (it.mapSdk) {
                MapSdk.INDOOR -> {

                    // Returning early when the map host is already at the target destination stops
                    // a second navigate call from stacking a duplicate copy of the same map
                    // fragment.
                    if (mapNavHostFragment.navController.currentDestination?.id == R.id.fragment_indoor)
                        return@observe

                    mapNavHostFragment.navController.navigate(
                            R.id.action_global_fragment_indoor
                    )
                }
                MapSdk.HERE -> {
                    if (mapNavHostFragment.navController.currentDestination?.id == R.id.fragment_outdoor_here)
                        return@observe
                    mapNavHostFragment.navController.navigate(
                            R.id.action_global_fragment_outdoor_here
                    )
                }
                MapSdk.OTHER -> {
                    if (mapNavHostFragment.navController.currentDestination?.id == R.id.fragment_outdoor_mapbox)
                        return@observe
                    mapNavHostFragment.navController.navigate(
                            R.id.action_global_fragment_outdoor_mapbox
                    )
                }
            }
        })

        // Each open event sends products into the marketplace flow, sends marketplace products to
        // an external web view with the event's link, and sends every other marker type to the
        // details fragment inside the details host.
        mapViewModel.openDetailsPageEvent.observe(this, {


            when (it.type) {
                MarkerEnum.PRODUCT -> {

                    // The product id is turned into a string for this marketplace action, which
                    // takes string arguments.
                    detailsNavHostFragment.navController.navigate(DetailsEmptyFragmentDirections
                            .actionFragmentDetailsEmptyToActivityMarketplace(
                                    it.id.toString(),
                                    "-1",
                                    MarketPlaceViewType.DESTINATION_PRODUCT_DETAILS
                            )
                    )
                }
                MarkerEnum.MARKETPLACE_PRODUCT -> {

                    IntentHelper.openWebView(
                            this,
                            it.link
                    )
                }
                else -> {

                    detailsNavHostFragment.navController.navigate(DetailsEmptyFragmentDirections
                            .actionFragmentDetailsEmptyToDetailsFragment(
                                    it.uid,
                                    it.id,
                                    it.type
                            )
                    )
                }
            }
        })


        mapViewModel.brandingLiveData.observe(this, {


            // The brand's primary colour is computed once, and the run block then applies it as
            // "this" to every themed view and to all three popups.
            AppColorUtils.getPrimaryColor(it).run {

                // mutate() gives this view its own drawable state, so the tint does not carry over
                // to other views that load the same drawable resource.
                PMA_Action_button_back.drawable?.mutate()?.setTint(this)
                PMA_Action_button_search.drawable?.mutate()?.setTint(this)

                // The search field's magnifier and close icons are internal children of the search
                // view, looked up by id; the safe calls skip any that are missing.
                PMA_BottomSheet_ListSearch.findViewById<ImageView>(R.id.search_mag_icon)
                        ?.drawable?.mutate()?.setTint(this)

                PMA_BottomSheet_ListSearch.findViewById<ImageView>(R.id.search_close_btn)
                        ?.drawable?.mutate()?.setTint(this)

                PMA_BottomBar.setColors(this)
                PMA_Walks.background.setTint(this)
                PMA_Explore.background.setTint(this)
                PMA_Action_button_info.drawable?.mutate()?.setTint(this)
                PMA_WalkInfo_Apply_Button.background.setTint(this)
                PMA_WalkInfo_image_a.drawable?.mutate()?.setTint(this)
                PMA_WalkInfo_image_3.drawable?.mutate()?.setTint(this)
                PMA_WalkInfo_Image.drawable?.mutate()?.setTint(this)


                PMA_MessageBox_Image.drawable?.mutate()?.setTint(this)
                PMA_MessageBox_Apply_Button.background.setTint(this)

                PMA_Walk_BottomBar_Button_Icon.drawable?.mutate()?.setTint(this)
                PMA_BottomSheet_LevelsView.setColor(this)

                PMA_Right_SwipeView.setColors(this)
                PMA_BottomSheet_ListHeaderPlayButton.drawable?.mutate()?.setTint(this)

                popupAutoPlayConfirm?.setPrimaryColor(this)
                popupNumPud?.setPrimaryColor(this)
                joinTourPopupConfirm?.setPrimaryColor(this)

            }

        })
        mapViewModel.listModeState.observe(this, ListModeObserver(this))
        mapViewModel.levelsState.observe(this, LevelsObserver(this))
        mapViewModel.walkListModeState.observe(this, WalkListModeObserver(this))
        mapViewModel.cardsState.observe(this, CardsObserver(this))
        mapViewModel.forceCardRefreshState.observe(this, {
            PMA_DetailsCardView.refreshCard(it)
        })
        // Shows only the card view that matches the selected marker's type and hides the other
        // two. A cardPosition of -1 means no card is selected, so the matching view is hidden as
        // well.
        mapViewModel.markerSelectionState.observe(this, Observer {

            when (it.type) {
                MarkerEnum.POINT,
                MarkerEnum.STAR_POINT,
                MarkerEnum.HOME_POINT,
                MarkerEnum.USER_POINT -> {
                    PMA_GuideCardView.visibility = View.GONE
                    PMA_ProductCardView.visibility = View.GONE
                    PMA_DetailsCardView.showCurrentPage(it.cardPosition)
                    PMA_DetailsCardView.visibility = if (it.cardPosition == -1)
                        View.GONE
                    else
                        View.VISIBLE
                }
                MarkerEnum.GUIDE -> {
                    PMA_DetailsCardView.visibility = View.GONE
                    PMA_ProductCardView.visibility = View.GONE
                    PMA_GuideCardView.showCurrentPage(it.cardPosition)
                    PMA_GuideCardView.visibility = if (it.cardPosition == -1)
                        View.GONE else View.VISIBLE
                }
                MarkerEnum.PRODUCT,
                MarkerEnum.MARKETPLACE_PRODUCT -> {
                    PMA_DetailsCardView.visibility = View.GONE
                    PMA_GuideCardView.visibility = View.GONE
                    PMA_ProductCardView.showCurrentPage(it.cardPosition)
                    PMA_ProductCardView.visibility = if (it.cardPosition == -1)
                        View.GONE
                    else
                        View.VISIBLE
                }
                // Walk stops share the details card with points, and they also ask the view model
                // to refresh the timetable for the selected stop.
                MarkerEnum.WALK_STOP -> {

                    PMA_ProductCardView.visibility = View.GONE
                    PMA_GuideCardView.visibility = View.GONE
                    PMA_DetailsCardView.showCurrentPage(it.cardPosition)
                    PMA_DetailsCardView.visibility = if (it.cardPosition == -1)
                        View.GONE
                    else
                        View.VISIBLE

                    mapViewModel.updateWalkStopTimetableByMarker()
                }
                else -> {
                    PMA_DetailsCardView.visibility = View.GONE
                    PMA_GuideCardView.visibility = View.GONE
                    PMA_ProductCardView.visibility = View.GONE
                }
            }
        })
        mapViewModel.productsMapState.observe(this, ProductsMapObserver(this))
        mapViewModel.guideState.observe(this, GuideObserver(this))

        // walks decides whether the Walks/Explore toggle is shown at all, and showWalks picks the
        // active side by setting its alpha to 1.0 and the other to 0.3. Example: showWalks true
        // gives Walks 1.0, Explore 0.3, hides the main bottom bar and shows the walk bar.
        mapViewModel.walksBarState.observe(this, Observer {
            PMA_Walks.visibility = if (it.walks) View.VISIBLE else View.GONE
            PMA_Explore.visibility = if (it.walks) View.VISIBLE else View.GONE

            PMA_Walks.alpha = if (it.showWalks) 1.0f else 0.3f
            PMA_Explore.alpha = if (it.showWalks) 0.3f else 1.0f

            // The bottom bar's visibility is also set by navigationState and bottomBarNavState, so
            // whichever of the three emits last decides it.
            PMA_BottomBar.visibility = if (it.showWalks) View.GONE else View.VISIBLE

            PMA_Action_button_search.visibility = if (it.showWalks) View.GONE else View.VISIBLE
            PMA_Action_button_info.visibility = if (it.showWalks) View.VISIBLE else View.GONE

            PMA_Walk_BottomBar.visibility = if (it.showWalks) View.VISIBLE else View.GONE

            BottomSheetBehavior.from(PMA_BottomSheet_WalkInfo).state = if (it.showInfo)
                BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN

            BottomSheetBehavior.from(PMA_BottomSheet_WalkTourList).state = if (it.showWalkTourList)
                BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
        })
        mapViewModel.messageBoxState.debounce(2000).observe(this, MessageBoxObserver(this))

        // Sets visibility for all three card views at once, so this can override the per-type
        // choice made in the markerSelectionState observer.
        mapViewModel.navigationState.observe(this, Observer {
            PMA_Toolbar.visibility = if (it.showToolBar) View.GONE else View.VISIBLE

            PMA_BottomBar.visibility = if (it.showBottomBar) View.VISIBLE else View.GONE

            PMA_GuideCardView.visibility = if (it.showCards) View.VISIBLE else View.GONE
            PMA_DetailsCardView.visibility = if (it.showCards) View.VISIBLE else View.GONE
            PMA_ProductCardView.visibility = if (it.showCards) View.VISIBLE else View.GONE

        })

        // The bottom bar stays hidden until the first bottomBarNavState emission, which makes it
        // visible and configures its buttons.
        PMA_BottomBar.visibility = View.GONE
        mapViewModel.bottomBarNavState.observe(this, {
            PMA_BottomBar.visibility = View.VISIBLE

            PMA_BottomBar.activateFlagPointsButton(it.isFlagPoints, it.showFlagPoints)
            PMA_BottomBar.activateAutoPlayButton(it.isAutoplay, it.showAutoplay)
            PMA_BottomBar.activateRoutesButton(it.isLevels, it.showLevels, it.iconSetting)
            PMA_BottomBar.activateMapListButton(it.isListMode)
            PMA_BottomBar.activateNumPadButton(it.isNumPad, it.showNumPad)
            // The camera button is always passed false for both flags here, whatever the state
            // holds.
            PMA_BottomBar.activateCameraButton(false, false)

            // The levels and list sheets follow the nav state flags directly: true expands the
            // sheet and false hides it.
            BottomSheetBehavior.from(PMA_BottomSheet_LevelsMode).state = if (it.isLevels)
                BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
            BottomSheetBehavior.from(PMA_BottomSheet_ListMode).state = if (it.isListMode)
                BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
        })
        mapViewModel.playerState.observe(this, PlayerObserver(this))
        mapViewModel.streamState.observe(this, StreamObserver(this))

        // throttleLast emits at most one click per 1000 ms window, namely the last one in the
        // window, so rapid taps toggle flag points once. It runs on a timer thread, so observeOn
        // brings the result back to the main thread.
        rxBindindingDisposable.add(PMA_BottomBar.findViewById<FrameLayout>(R.id.pop_map_action_button_flag_points_view)
                .clicks().throttleLast(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mapViewModel.changeFlagPointsState()
                })
        PMA_BottomBar.setOnAutoplayListener {
            mapViewModel.changeAutoplayState()
        }
        PMA_BottomBar.setOnMapListListener {
            mapViewModel.openMapList()
        }
        PMA_BottomSheet_ListModeClose.setOnClickListener {
            mapViewModel.closeMapList()
        }
        // The bottom-bar route button and the levels sheet's close button both call the
        // no-argument changeLevelsListState.
        PMA_BottomBar.setOnMultiRouteListener {
            mapViewModel.changeLevelsListState()
        }
        PMA_BottomSheet_ListLevelsClose.setOnClickListener {
            mapViewModel.changeLevelsListState()
        }
        // Logs the camera event before launching the camera with the uId from the navigation
        // arguments.
        PMA_BottomBar.setOnCameraListener {
            mapViewModel.logCameraEvent()
            IntentHelper.openCamera(
                    this,
                    args.uId
            )
        }
        PMA_BottomBar.setOnPadListener(PadListener(this))

        rxBindindingDisposable.add(PMA_Walks.clicks().throttleLast(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mapViewModel.showWalksState(true)
                })

        rxBindindingDisposable.add(PMA_Explore.clicks().throttleLast(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mapViewModel.showWalksState(false)
                })
        // Opens the list sheet through the view model and pops up the keyboard on the search field
        // in the same tap.
        PMA_Action_button_search.setOnClickListener {
            mapViewModel.changeMapListState(true)
            PMA_BottomSheet_ListSearch.showKeyboard()

        }
        // skipInitialValue ignores the query that queryTextChanges emits on subscription.
        // Debouncing for 1000 ms means only the text present after a one-second pause in typing
        // reaches changeSearchState. Once an error reaches SearchErrorHandler, the stream ends and
        // later typing is no longer observed.
        val searchOfferViewDisposable = PMA_BottomSheet_ListSearch.queryTextChanges()
                .skipInitialValue()
                .map(SearchQueryMapper)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({

                    mapViewModel.changeSearchState(it)

                }, SearchErrorHandler)
        rxBindindingDisposable.add(searchOfferViewDisposable)

        PMA_Action_button_back.setOnClickListener {
            onBackPressed()
        }
        PMA_Action_button_info.setOnClickListener {
            mapViewModel.changeInfoState(true)
        }
        PMA_WalkInfo_Apply_Button.setOnClickListener {
            mapViewModel.changeInfoState(false)
        }
        PMA_Walk_BottomBar.setOnClickListener {
            mapViewModel.changeWalkTourlistState(true)
        }

        // Carries the tour-list sheet's expand and hide moves, whether the user dragged it or code
        // set the state, back into the view model so its state matches the sheet. Intermediate
        // states such as dragging or collapsed are only logged.
        BottomSheetBehavior.from(PMA_BottomSheet_WalkTourList).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
            ) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mapViewModel.changeWalkTourlistState(true)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        mapViewModel.changeWalkTourlistState(false)
                    }
                    else -> {
                        Log.i("bottom sheet", "ignore other state")
                    }
                }
            }
        })


        // Does the same for the walk-info sheet: expanded sets the info state to true and hidden
        // sets it to false.
        BottomSheetBehavior.from(PMA_BottomSheet_WalkInfo).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
            ) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mapViewModel.changeInfoState(true)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        mapViewModel.changeInfoState(false)
                    }
                    else -> {
                        Log.i("bottom sheet", "ignore other state")
                    }
                }
            }
        })

        // Does the same for the list-mode sheet, through changeMapListState.
        BottomSheetBehavior.from(PMA_BottomSheet_ListMode).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
            ) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mapViewModel.changeMapListState(true)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        mapViewModel.changeMapListState(false)
                    }
                    else -> {
                        Log.i("bottom sheet", "ignore other state")
                    }
                }
            }
        })

        // Does the same for the levels sheet, using the overload of changeLevelsListState that
        // takes a Boolean.
        BottomSheetBehavior.from(PMA_BottomSheet_LevelsMode).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
            ) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        mapViewModel.changeLevelsListState(true)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        mapViewModel.changeLevelsListState(false)
                    }
                    else -> {
                        Log.i("bottom sheet", "ignore other state")
                    }
                }
            }
        })

        // Combines the autoplay state with the streaming event into a pair and re-evaluates
        // whenever either one emits.
        mapViewModel.autoPlayState.combineWith(
                mapViewModel.streamingEvent,
                AutoPlayStreamCombiner
        ).observe(this, Observer {
            // Nothing happens until an autoplay state has been emitted. A null streaming value
            // counts as not streaming, because only exactly true blocks the start.
            val state = it.first ?: return@Observer
            val isStreaming = it.second
            // Autoplay only runs while no stream is playing
            if (
                    state.enable &&
                    isStreaming != true
            ) {

                AutoPlayLocationService.start(
                        this,

                        state.uid,
                        state.levelPosition
                )
            } else {


                // Any disabled state or active stream stops the location service, and stop is also
                // called when the service may not be running.
                AutoPlayLocationService.stop(
                        this
                )
            }
        })

        // true shows the autoplay popup with only an OK button, and false dismisses it, so the
        // view model decides how long the popup stays up.
        mapViewModel.autoPlayPopupState.observe(this, {
            if (it) {
                popupAutoPlayConfirm?.run {
                    setTitle(getString(R.string.AlertTitle_AutoPlayAudio))
                    setMessage(getString(R.string.AlertDesc_AutoPlayAudio))
                    setNegativeVisibility(View.GONE)
                    setPositiveButtonText(getString(R.string.BtnTitle_OK))
                    show()
                }

            } else {
                popupAutoPlayConfirm?.dismiss()
            }
        })

        mapViewModel.joinTourSingleLiveData.observe(this, JoinTourObserver(this))
        // The confirmation message comes from the emitted value, while the title and OK text come
        // from resources; the negative button is hidden, so OK is the only choice.
        mapViewModel.joinTourConfirmationSingleLiveData.observe(this, {
            joinTourPopupConfirm?.run {
                setTitle(
                        resources.getString(
                                R.string.AlertTitle_ConfirmCustomPointTourJoinConfirmation
                        )
                )
                setMessage(it)
                setPositiveButtonText(resources.getString(android.R.string.ok))
                setNegativeVisibility(View.GONE)
                setConfirmListener(JoinTourConfirmHandler)
                show()
            }

        })

        mapViewModel.advertSpotState.observe(this, AdvertSpotObserver(this))

        mapViewModel.openRequestReview.observe(this, OpenRequestReviewObserver(this))

        // Called after all observers are attached, so the branding colours reach views that are
        // already subscribed.
        mapViewModel.initBranding()


        // The idling counter is raised just before initMap so that instrumentation tests wait
        // while the map is loading.
        CountingIdlingResourceSingleton.increment()

        mapViewModel.initMap(
                args.uId,
                InitMapCallback
        )
    }

    override fun onDestroy() {
        // Stops the autoplay location service, which onCreate may have started, so it does not
        // keep running after the screen is gone.
        AutoPlayLocationService.stop(this)
        // Disposing removes the click, throttle and search subscriptions, so no queued event can
        // reach the view model after destruction.
        rxBindindingDisposable.dispose()
        // Dismissing the popups here keeps any dialog from staying attached to the destroyed
        // window.
        popupAutoPlayConfirm?.dismiss()
        popupNumPud?.dismiss()
        joinTourPopupConfirm?.dismiss()

        backstackLevels.clear()
        super.onDestroy()
    }

    /**
     * Back presses are consumed in a fixed order, but only while the details host shows its empty
     * destination: first the open tour list closes, then list mode closes, then the previous level
     * is restored. In every other case the default back handling runs.
     */
    override fun onBackPressed() {
        val detailsNavHostFragment = supportFragmentManager.findFragmentById(R.id.PMA_map_nav_details_host_fragment) as NavHostFragment
        val navId = detailsNavHostFragment.navController.currentDestination?.id

        when (navId) {
            R.id.fragment_details_empty -> {

                // The == true check treats a missing state value as false, so back falls through
                // to the next check.
                if (mapViewModel.walksBarState.value?.showWalkTourList == true) {


                    mapViewModel.changeWalkTourlistState(false)
                    return
                }

                if (mapViewModel.bottomBarNavState.value?.isListMode == true) {

                    mapViewModel.changeMapListState(false)
                    return
                }

                // Step back to the previously visited level
                if (backstackLevels.size > 1) {

                    backstackLevels.removeAt(backstackLevels.size - 1)
                    mapViewModel.changeMapLevel(backstackLevels[backstackLevels.size - 1])
                    return
                }
            }
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Only this result code triggers the full reload; any other code, including a cancel,
        // leaves the map state as it was.
        if (resultCode == 341) {

            mapViewModel.reUpdateEverything()

        }
    }
}
