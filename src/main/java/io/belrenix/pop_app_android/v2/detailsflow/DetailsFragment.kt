/*
 * Shows the full details of one item: its header, audio player, description, contact links, ticket
 * button, image gallery, videos and tour stops. The screen starts `DetailsViewModel.loadData` with
 * the navigation arguments, and each emission of `detailsLiveData` runs the `apply*` methods to
 * fill and colour the views. `applyAudioProgress`, the stop timetable and the two join-tour popups
 * each follow their own LiveData. `MapViewModel` is shared at activity scope and is used to start
 * navigation and to report analytics events, while `DetailsViewModel` belongs to this fragment.
 * One `CustomPopupConfirm` is created in `onViewCreated`, reused by both join-tour observers, and
 * released in `onDestroy`.
 */
package io.belrenix.pop_app_android.v2.detailsflow

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.player.musicservice.players.AudioTrackState
import com.stfalcon.imageviewer.StfalconImageViewer

import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.storage.detailstorage.model.v60.Image
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.detailsflow.expandableplayerview.ExpandablePlayerView
import io.belrenix.pop_app_android.v2.detailsflow.videoplayer.VideoFullscreenActivity
import io.belrenix.pop_app_android.v2.mapflow.MapViewModel
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsItem
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStepItem
import io.belrenix.pop_app_android.v2.mapflow.model.DetailsStopTimeItem
import io.belrenix.pop_app_android.v2.otherflow.WebActivity
import io.belrenix.pop_app_android.views.custom.CustomPopupConfirm

import kt.belrenix.common.utils.Utility

/**
 * Looks up each view again through `requireView().findViewById` every time it is used. So every
 * `apply*` method and click listener must only run while the fragment has a view.
 */
class DetailsFragment : BaseFragment() {

    /**
     * Supplies `uid`, `id` and `type` for `loadData`. `uid` is also passed back when the user
     * confirms joining a tour.
     */
    private val args: DetailsFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so this fragment uses the same instance as the map screens. That
     * instance launches navigation and supplies the map and level values through `poiEvent`.
     */
    private val mapViewModel: MapViewModel by activityViewModels()
    /**
     * Created lazily with the factory from `BaseFragment` and scoped to this fragment.
     * `getViewModel` returns this same instance to the base class.
     */
    private val detailsViewModel: DetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DetailsViewModel::class.java)
    }
    override fun getViewModel(): BaseViewModel = detailsViewModel

    /**
     * Created in `onViewCreated` and set back to null in `onDestroy`. Each observer sets its
     * title, message, button and listener again before showing it, because both observers share
     * this one popup.
     */
    private var joinTourPopupConfirm: CustomPopupConfirm? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.details_view, null, false)
    }

    /**
     * Registers every observer against `viewLifecycleOwner`, so the updates stop when the view is
     * destroyed, even though the fragment may still exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds back the enter transition until the first details arrive, so the screen does not
        // animate in while it is still empty.
        postponeEnterTransition()

        joinTourPopupConfirm = CustomPopupConfirm(requireContext())

        // Starts loading before the observers below are registered. The results reach the views
        // only through those LiveData observers.
        detailsViewModel.loadData(args.uid, args.id, args.type)

        detailsViewModel.detailsLiveData.observe(viewLifecycleOwner, {
            // Resumes the transition postponed above. This runs on every emission, not only the
            // first.
            startPostponedEnterTransition()
            // The order matters only for `applyColor`. It runs last, after the other methods have
            // set visibility and content on the same views it tints.
            applyNavigation(it)
            applyAudios(it)
            applySlideShow(it)
            applyDescriptions(it)
            applyImages(it)
            applyVideos(it)
            applyColor(it)
            // Reports that the item was opened. The map and level values come from the shared map
            // view model and are passed on to the details view model.
            mapViewModel.poiEvent { mapItem, levelItem ->
                detailsViewModel.poiOpenFirebaseEvent(mapItem, levelItem)
            }
        })

        detailsViewModel.audioLiveData.observe(viewLifecycleOwner, {
            applyAudioProgress(it)
        })

        // Filled separately from the main details. The stops section appears only once this
        // LiveData delivers a non-empty list.
        detailsViewModel.stopsTimetableLiveData.observe(viewLifecycleOwner, {
            applyStops(it)
        })

        // Fired with a selected stop time. The message shows that item's `time`, and OK confirms
        // the join for `args.uid`.
        detailsViewModel.joinTourSingleLiveData.observe(viewLifecycleOwner, {
            joinTourPopupConfirm?.apply {
                setTitle(resources.getString(R.string.AlertTitle_ConfirmCustomPointTourJoinConfirmation))
                setMessage(String.format(getString(R.string.AlertDesc_ConfirmCustomTourJoin), it.time))
                setPositiveButtonText(resources.getString(android.R.string.ok))
                this.setConfirmListener {
                    detailsViewModel.confirmJoinWalkStopTour(args.uid)
                }
                // Hiding the negative button leaves OK as the only choice, so the dialog works as
                // a confirmation with a single action.
                setNegativeVisibility(View.GONE)
                show()
            }
        })

        // Shows the result message for a join. The empty confirm listener replaces the join action
        // set by the previous observer, so pressing OK here does not confirm the join a second
        // time.
        detailsViewModel.joinTourConfirmationSingleLiveData.observe(viewLifecycleOwner, {
            joinTourPopupConfirm?.apply {
                setTitle(resources.getString(R.string.AlertTitle_ConfirmCustomPointTourJoinConfirmation))
                setMessage(it)
                setPositiveButtonText(resources.getString(android.R.string.ok))
                setNegativeVisibility(View.GONE)
                this.setConfirmListener { }
                show()
            }
        })

        requireView().findViewById<AppCompatImageView>(R.id.backarrow).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Returns without touching the views for a null or empty list, so the steps container keeps
     * the visibility it was inflated with.
     */
    private fun applySteps(steps: List<DetailsStepItem>?) {
        if (steps.isNullOrEmpty()) return

        requireView().findViewById<ConstraintLayout>(R.id.stepsContainer).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.stepsRecyclerView).let {
            it.adapter = TourStepsAdapter(steps)
        }
    }

    private fun applyStops(stops: List<DetailsStopTimeItem>?) {
        // As with the steps, an empty or null list leaves the container untouched. A later
        // non-empty list makes it visible, but nothing here hides it again.
        if (stops.isNullOrEmpty()) return

        requireView().findViewById<ConstraintLayout>(R.id.stopsContainer).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.stopsRecyclerView).let {
            // Tapping a seat row passes that row's item to `joinWalkStopTour`. The observer on
            // `joinTourSingleLiveData` in `onViewCreated` shows the join popup.
            it.adapter = TourStopSeatsAdapter(stops) { it ->
                detailsViewModel.joinWalkStopTour(it)
            }
        }
    }

    private fun applyNavigation(details: DetailsItem) {
        requireView().findViewById<TextView>(R.id.navigatemebutton).visibility =
            if (details.navEnabled)
                View.VISIBLE
            else
                View.GONE
        // The listener is set even when the button is hidden. It can only fire when `navEnabled`
        // made the button visible.
        requireView().findViewById<TextView>(R.id.navigatemebutton).setOnClickListener {
            mapViewModel.launchNavigation(details)
            // Leaves the details screen after handing the item to the shared map view model, so
            // navigation continues on the previous screen.
            findNavController().navigateUp()
        }
    }

    private fun applySlideShow(details: DetailsItem) {
        // Both a non-empty list of seconds and a template are needed. Otherwise the play button
        // keeps whatever click handling it already had.
        if (details.slideShowSeconds.isNotEmpty() && details.slideShowTemplate != null) {
            requireView().findViewById<ExpandablePlayerView>(R.id.expandablePlayView)
                .findViewById<AppCompatImageView>(R.id.play).setOnClickListener {
                val intent = Intent(context, WebActivity::class.java)
                // Uses the first audio's path as the slideshow soundtrack.
                val audio = details.audios.first().audioPath
                // `zip` pairs images with seconds by position and stops at the shorter list. For
                // images a.jpg and b.jpg with seconds 5 and 8, the result is `["a.jpg",5],
                // ["b.jpg",8]`, joined with ", ".
                val files = details.images.zip(details.slideShowSeconds).map {
                    String.format("[\"%s\",%d]", it.first.file, it.second)
                }.joinToString()
                // The joined list is wrapped in brackets, so it reads as an array. The audio path
                // and the list are URL-encoded, so their quotes, commas and slashes cannot break
                // the query string.
                val url = String.format(
                    "file:///slideshow-detail-%s.html?audio=%s&files=[%s]",
                    details.id,
                    Uri.encode(audio),
                    Uri.encode(files)
                )
                // `WebActivity` receives the HTML template and the built link through these two
                // string extras.
                intent.putExtra("ARG_STRING_HTML", details.slideShowTemplate)
                intent.putExtra("ARG_STRING_LINK", url)
                requireContext().startActivity(intent)
            }

        }
    }

    private fun applyAudios(details: DetailsItem) {
        // Only the visibility depends on `hasAudio`. Items and listeners are added whether or not
        // the player is shown.
        requireView().findViewById<ExpandablePlayerView>(R.id.expandablePlayView).visibility =
            if (details.hasAudio) {
                View.VISIBLE
            } else {
                View.GONE
            }

        requireView().findViewById<ExpandablePlayerView>(R.id.expandablePlayView)
            .addItems(details.audios.map { it.audioTitle })
        // Every play or pause first logs an analytics event with the action, the "detail" source,
        // 0, and the item's id and title. Then it forwards the selected item and the new state to
        // the details view model.
        requireView().findViewById<ExpandablePlayerView>(R.id.expandablePlayView)
            .addPlayPauseListener { item, isPlaying ->
                mapViewModel.poiAudioFirebaseEvent(
                    if (isPlaying) "play" else "pause",
                    "detail",
                    0,
                    details.id,
                    details.title
                )
                detailsViewModel.playPause(item, isPlaying)
            }

        // Forwards the seek position from the player view straight to the details view model.
        requireView().findViewById<ExpandablePlayerView>(R.id.expandablePlayView)
            .addSeekListener {
                detailsViewModel.seekTo(it)
            }
    }

    /**
     * Called for every state on `audioLiveData`. It copies the preparing and playing flags, the
     * progress and the duration into the player view.
     */
    fun applyAudioProgress(state: AudioTrackState) {
        requireView().findViewById<ExpandablePlayerView>(R.id.expandablePlayView).updatePlayProgress(
            state.isPreparing,
            state.isPlaying,
            state.progress,
            state.duration
        )
    }

    private fun applyDescriptions(details: DetailsItem) {
        // The number, artist and room are made visible only when present. A null value leaves that
        // view as it was inflated.
        details.num?.let {
            requireView().findViewById<TextView>(R.id.icon_text).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.icon_text).text = it.toString()
        }
        requireView().findViewById<TextView>(R.id.scrollable_title).text = details.title

        details.artist?.let {
            requireView().findViewById<TextView>(R.id.artist).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.artist).text = it
        }

        details.room?.let {
            requireView().findViewById<TextView>(R.id.room).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.room).text = it
        }

        // A null description becomes an empty string before HTML conversion. `LinkMovementMethod`
        // below makes the links produced by the conversion respond to taps.
        requireView().findViewById<TextView>(R.id.description).text =
            Utility.fromHtml(details.description ?: "")


        requireView().findViewById<TextView>(R.id.description).movementMethod =
            LinkMovementMethod.getInstance()

        // The read-more toggle is set up only when there is more than one image. With one image or
        // none, the else branch hides the toggle and shows every line.
        if (details.images.size > 1) {
            // `lineCount` is only known after layout, so the check waits for the next global
            // layout pass.
            requireView().findViewById<TextView>(R.id.description).viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {

                        // Ensure you call it only once :
                        requireView().findViewById<TextView>(R.id.description).viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )

                        // The toggle appears only when the text lays out to more than five lines.
                        // For example, an 8-line text shows it and a 4-line text hides it.
                        requireView().findViewById<TextView>(R.id.descriptionMoreLess).visibility =
                            if (
                                requireView().findViewById<TextView>(R.id.description).lineCount
                                > 5) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }

                        requireView().findViewById<TextView>(R.id.descriptionMoreLess).text =
                            getString(R.string.Label_readMore)

                        requireView().findViewById<TextView>(R.id.descriptionMoreLess)
                            .setOnClickListener {
                                // Flips between 5 lines and no limit. Any current value other than
                                // 5, including `Int.MAX_VALUE`, collapses to 5. The label is then
                                // read from the new value, so 5 shows "read more" and unlimited
                                // shows "read less".
                                requireView().findViewById<TextView>(R.id.description).maxLines =
                                    if (requireView().findViewById<TextView>(R.id.description).maxLines == 5) Int.MAX_VALUE else 5

                                requireView().findViewById<TextView>(R.id.descriptionMoreLess).text =
                                    if (requireView().findViewById<TextView>(R.id.description).maxLines == 5) getString(
                                        R.string.Label_readMore
                                    ) else getString(R.string.Label_readLess);
                            }
                    }
                })
        } else {
            requireView().findViewById<TextView>(R.id.descriptionMoreLess).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.description).maxLines = Int.MAX_VALUE
        }

        // The three contact rows follow the same rule. If the value is non-empty, the text, icon
        // and click handler are set. Otherwise both the text and the icon are hidden.
        if (!details.website.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.contactWebsite).setOnClickListener {
                // The analytics event is reported before the link opens. The last argument,
                // "link", "phone" or "email", tells the three contact types apart.
                mapViewModel.poiEvent { mapItem, levelItem ->
                    detailsViewModel.poiStarpointLinkFirebaseEvent(
                        mapItem,
                        levelItem,
                        "link"
                    )
                }
                IntentHelper.openWebView(requireContext(), details.website)
            }
            requireView().findViewById<TextView>(R.id.contactWebsite).text = details.website
            requireView().findViewById<TextView>(R.id.contactWebsite).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.contactWebsiteDrawable).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.contactWebsite).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.contactWebsiteDrawable).visibility = View.GONE
        }

        if (!details.phone.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.contactPhone).setOnClickListener {
                mapViewModel.poiEvent { mapItem, levelItem ->
                    detailsViewModel.poiStarpointLinkFirebaseEvent(
                        mapItem,
                        levelItem,
                        "phone"
                    )
                }
                IntentHelper.call(requireContext(), details.phone!!)
            }
            requireView().findViewById<TextView>(R.id.contactPhone).text = details.phone
            requireView().findViewById<TextView>(R.id.contactPhone).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.contactPhoneDrawable).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.contactPhone).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.contactPhoneDrawable).visibility = View.GONE
        }

        if (!details.email.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.contactMail).setOnClickListener {
                mapViewModel.poiEvent { mapItem, levelItem ->
                    detailsViewModel.poiStarpointLinkFirebaseEvent(
                        mapItem,
                        levelItem,
                        "email"
                    )
                }
                IntentHelper.sendEmail(requireContext(), details.email!!)
            }
            requireView().findViewById<TextView>(R.id.contactMail).text = details.email
            requireView().findViewById<TextView>(R.id.contactMail).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.contactMailDrawable).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.contactMail).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.contactMailDrawable).visibility = View.GONE
        }

        // The ticket button is visible only when `mpLink` is non-null. Its label comes from
        // `mpTitle`, and its listener opens that link.
        requireView().findViewById<Button>(R.id.buy_ticket).visibility =
            if (details.mpLink == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        requireView().findViewById<Button>(R.id.buy_ticket).text = details.mpTitle
        requireView().findViewById<Button>(R.id.buy_ticket).setOnClickListener {
            IntentHelper.openWebView(requireContext(), details.mpLink)
        }


    }

    private fun applyImages(details: DetailsItem) {
        // Only the first image becomes the header background. A missing image list or a null file
        // leaves the background and its tap handler as they were.
        details.images.firstOrNull()?.let { image ->
            image.file?.let { file ->
                requireView().findViewById<AppCompatImageView>(R.id.background).setOnClickListener {
                    // The full-screen viewer opens with just this one file and animates from the
                    // header image view.
                    StfalconImageViewer.Builder<String>(
                        context,
                        mutableListOf(file)
                    ) { view, image ->
                        Glide
                            .with(view)
                            .load(image)
                            .transition(
                                DrawableTransitionOptions.withCrossFade(
                                    DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)
                                        .build()
                                )
                            )
                            .into(view)
                    }
                        .withBackgroundColorResource(R.color.color_background_black_transparent)
                        .withTransitionFrom(requireView().findViewById<AppCompatImageView>(R.id.background))
                        .show()
                }

                // Loads into the header with a cross-fade and centre cropping. The placeholder is
                // shown until the file has loaded.
                Glide.with(this)
                    .load(file)
                    .transition(
                        DrawableTransitionOptions.withCrossFade(
                            DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)
                                .build()
                        )
                    )
                    .centerCrop()
                    .placeholder(R.drawable.no_card_img)
                    .into(requireView().findViewById<AppCompatImageView>(R.id.background))
            }
        }

        // The icon view is shown and loaded only when the icon has a file.
        details.icon?.file?.let {
            requireView().findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
            Glide.with(requireView().findViewById<ImageView>(R.id.icon))
                .load(details.icon.file)
                .into(requireView().findViewById<ImageView>(R.id.icon))
        }

        // The gallery appears only with two or more images, and it lists every image, including
        // the one used as the header.
        requireView().findViewById<LinearLayoutCompat>(R.id.galaryContainer).visibility = if (details.images.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (details.images.size > 1) {
            // The callback gets the tapped position and cell view. It logs the image id at that
            // position, then opens the viewer over the full image list at the same position.
            val adapter = ImageGridAdapter(){ pos, view ->
                mapViewModel.poiImageFirebaseEvent(
                    details.id,
                    details.name,
                    imageId = details.images[pos].id
                )
                StfalconImageViewer.Builder<Image>(
                    context,
                    details.images
                ) { view, image ->
                    Glide
                        .with(view)
                        .load(image.file)
                        .into(view)
                }
                    .withStartPosition(pos)
                    .withBackgroundColorResource(R.color.color_background_black_transparent)
                    .withTransitionFrom(view)
                    .show()
            }

            requireView().findViewById<RecyclerView>(R.id.galleryRecyclerView).let {
                // A three-column grid. The adapter's span lookup decides how many of the three
                // columns each cell takes.
                val gridlayoutManager = GridLayoutManager(requireContext(), 3)
                gridlayoutManager.spanSizeLookup = adapter.variableSpanSizeLookup
                it.layoutManager = gridlayoutManager
                it.adapter = adapter
            }

            adapter.submitList(details.images.map { it.file })
        }

    }

    private fun applyVideos(details: DetailsItem) {
        // The video section follows the same grid pattern as the gallery, filled with cover
        // images.
        requireView().findViewById<LinearLayoutCompat>(R.id.videoContainer).visibility = if (details.videos.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (details.videos.isNotEmpty()) {
            // The shared-element animation uses the tapped cover cell and the transition name
            // "videoTransition".
            val adapter = ImageGridAdapter(){ pos, view ->
                val activityOptions = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(
                        requireActivity(),
                        view,
                        "videoTransition"
                    )
                    .toBundle()

                // The video activity starts inside the `poiEvent` callback, because the map and
                // level ids and names it needs come from the map view model.
                mapViewModel.poiEvent { mapItem, levelItem ->
                    VideoFullscreenActivity.startActivity(
                        requireContext(),
                        details.videos[pos].videoPath,
                        "detail",
                        mapItem.mapId,
                        mapItem.mapName,
                        levelItem.levelId,
                        levelItem.levelName,
                        details.id,
                        details.name,
                        details.videos[pos].videoId,
                        activityOptions
                    )
                }

            }

            requireView().findViewById<RecyclerView>(R.id.videoRecyclerView).let {
                val gridlayoutManager = GridLayoutManager(requireContext(), 3)
                gridlayoutManager.spanSizeLookup = adapter.variableSpanSizeLookup
                it.layoutManager = gridlayoutManager
                it.adapter = adapter
            }

            // The grid shows only each video's cover image. The video path and id are read by
            // position when a cell is tapped.
            adapter.submitList(details.videos.map { it.videoCoverImage })
        }
    }

    private fun applyColor(details: DetailsItem) {
        joinTourPopupConfirm?.setPrimaryColor(details.color)

        val backArrowDrawable = requireView().findViewById<AppCompatImageView>(R.id.backarrow).drawable
        // `mutate` gives this view its own copy of the drawable's state, so the tint does not
        // spread to other users of the same drawable resource.
        backArrowDrawable.mutate().setTint(details.color)

        requireView().findViewById<TextView>(R.id.descriptionMoreLess).setTextColor(details.color)

        requireView().findViewById<TextView>(R.id.navigatemebutton).setTextColor(details.color)

        requireView().findViewById<ExpandablePlayerView>(R.id.expandablePlayView).initColor(details.color)

        requireView().findViewById<TextView>(R.id.contactWebsite).setTextColor(details.color)

        requireView().findViewById<TextView>(R.id.contactMail).setTextColor(details.color)

        requireView().findViewById<TextView>(R.id.contactPhone).setTextColor(details.color)

        // The white rounded background is added only when the details view model asks for it.
        // Otherwise the arrow keeps its inflated background.
        if (detailsViewModel.overrideBackgroundBackArrow()) {
            requireView().findViewById<AppCompatImageView>(R.id.backarrow)
                .setBackgroundResource(R.drawable.button_round_corners_white)
        }
    }

    /**
     * Dismisses any popup still showing and drops the reference, so the popup does not outlive the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        joinTourPopupConfirm?.dismiss()
        joinTourPopupConfirm = null
    }

}
