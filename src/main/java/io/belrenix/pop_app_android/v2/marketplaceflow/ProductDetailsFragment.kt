/*
 * Shows a marketplace product's details from the activity-scoped MarketPlaceViewModel.
 * onViewCreated first wires the click handlers, then observes productDetails, progressEvent and
 * errorEvent, and only then asks the view model to load the product. Each productDetails emission
 * fills in the cover image, title, description, rating and additional-info list, and re-attaches
 * the listeners that capture that item. The swipe container cannot be pulled and only shows
 * progress; an error hides it, and the next successful emission shows it again.
 */
package io.belrenix.pop_app_android.v2.marketplaceflow

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.loader.ImageLoader
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.marketplaceflow.baseui.MarketPlaceBaseFragment
import java.util.concurrent.TimeUnit

open class ProductDetailsFragment : MarketPlaceBaseFragment() {

    /**
     * Obtained through activityViewModels, so this instance is shared with the activity and its
     * other fragments. loadProductDetail takes no argument, so the view model itself holds which
     * product is fetched. It is open so a subclass can supply a different instance.
     */
    protected open val marketPlaceViewModel: MarketPlaceViewModel by activityViewModels()

    override fun getViewModel(): BaseViewModel {
        return marketPlaceViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_destinations_product_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh is switched off; the container is still driven below through
        // isRefreshing and visibility.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isEnabled = false
        requireView().findViewById<AppCompatImageView>(R.id.backarrow).setOnClickListener {
            // The back arrow acts in two steps: at progress 0.5 or below, a tap runs the
            // MotionLayout transition to its end; past 0.5, a tap navigates back. For example, 0.3
            // animates and 0.8 leaves.
            if (requireView().findViewById<MotionLayout>(R.id.detailsLayout).progress > 0.5f) requireActivity().onBackPressed()
            else requireView().findViewById<MotionLayout>(R.id.detailsLayout).transitionToEnd()
        }

        // Both booking buttons make the same purchase call; the bottom one is faded in only when
        // the scroll reaches the end.
        requireView().findViewById<Button>(R.id.product_book).setOnClickListener {
            marketPlaceViewModel.purchaseProduct()
        }
        requireView().findViewById<Button>(R.id.product_book_bottom).setOnClickListener {
            marketPlaceViewModel.purchaseProduct()
        }


        // Listeners set in this block capture the emitted item, so each new emission replaces them
        // with ones bound to the latest product.
        marketPlaceViewModel.productDetails.observe(viewLifecycleOwner, { item ->
            showError(false)
            requireView().findViewById<AppCompatImageView>(R.id.background).run {
                Glide.with(this).load(item.coverImage)
                    .transition(
                        DrawableTransitionOptions.withCrossFade(
                            DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                        )
                    )
                    .centerCrop()
                    .into(this)
                // A tap opens a full-screen viewer over item.gallery that animates from the cover
                // image; Glide loads each gallery entry with a placeholder.
                setOnClickListener { clicked ->
                    StfalconImageViewer.Builder(
                        context,
                        item.gallery,
                        ImageLoader<String> { imageView, image ->
                            Glide.with(clicked).load(image).placeholder(R.drawable.point_placeholder)
                                .thumbnail(0.9f).centerInside().into(imageView)
                        }
                    )
                        .withBackgroundColorResource(R.color.color_background_black_transparent)
                        .withTransitionFrom(this)
                        .show(true)
                }
            }

            requireView().findViewById<TextView>(R.id.product_item_title_view).run {
                text = item.title
            }
            requireView().findViewById<TextView>(R.id.product_item_description_view).run {
                text = item.description
            }

            requireView().findViewById<TextView>(R.id.productDescriptionMoreLess).run {
                setOnClickListener {
                    // Stretches the bottom sheet to the full available height
                    fun setupFullHeight(bottomSheet: View) {
                        val layoutParams = bottomSheet.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        bottomSheet.layoutParams = layoutParams
                    }

                    val bottomSheetDialog = BottomSheetDialog(requireContext())
                    bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_product_description)
                    (bottomSheetDialog.findViewById<TextView>(R.id.description)
                    )?.apply {
                        text = item.description
                    }
                    // The material design_bottom_sheet container is looked up in the show
                    // callback, and its height and state are set there. Without this step the
                    // sheet would open at its default peek height.
                    bottomSheetDialog.setOnShowListener { dialog ->
                        val bottomSheet = (dialog as BottomSheetDialog)
                            .findViewById<View>(R.id.design_bottom_sheet)
                        if (bottomSheet != null) {
                            val behavior = BottomSheetBehavior.from(bottomSheet)
                            setupFullHeight(bottomSheet)
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    bottomSheetDialog.show()
                    // An analytics event is logged each time the description sheet is opened.
                    marketPlaceViewModel.logVcmpLinkOpenEvent()
                }

            }

            requireView().findViewById<TextView>(R.id.product_item_rate).text =
                item.rating.toString()

            requireView().findViewById<RecyclerView>(R.id.additional_info_recyclerview).apply {
                // A new adapter is created on every emission and given the whole additionalInfo
                // list.
                adapter = AdditionInfoAdapter().apply {
                    submitList(item.additionalInfo)
                }
            }


            requireView().findViewById<Button>(R.id.product_book).setText(R.string.BtnTitle_book_now)
            requireView().findViewById<Button>(R.id.product_book_bottom)
                .setText(R.string.BtnTitle_book_now)
            // View.OnScrollChangeListener needs API 23; on older devices the bottom button's alpha
            // is never animated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.findViewById<NestedScrollView>(R.id.scrollable)
                    .setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                        val v = view.findViewById<NestedScrollView>(R.id.scrollable)
                        // The distance in pixels between the last child's bottom and the
                        // viewport's bottom edge. With child bottom 2000, height 1200 and scrollY
                        // 800 it is 0; at scrollY 799 it is 1, which hides the button again.
                        val diff: Int =
                            v.getChildAt(v.childCount - 1).bottom - (v.height + v.scrollY)
                        // if diff is zero, then the bottom has been reached
                        val alpha = if (diff == 0) 1.0f else 0.0f
                        // The animation runs over 200 ms from the current alpha; only alpha
                        // changes, so the button keeps its place in the layout.
                        requireView().findViewById<Button>(R.id.product_book_bottom).animate()
                            .apply {
                                setDuration(200L)
                                alpha(alpha)
                            }
                    })
            }
        })

        marketPlaceViewModel.progressEvent.observe(viewLifecycleOwner, {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = it
        })
        // Any error hides the whole swipe container together with its content.
        marketPlaceViewModel.errorEvent.observe(viewLifecycleOwner, {
            showError(true)
        })

        // Loading starts only after the observers are registered; the results arrive through
        // productDetails.
        marketPlaceViewModel.loadProductDetail()
        // The enter transition waits until it is resumed or until 500 ms pass, whichever comes
        // first.
        postponeEnterTransition(500L, TimeUnit.MILLISECONDS)
    }

    /**
     * Passing true hides the content; passing false shows it.
     */
    private fun showError(b: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).apply {
            visibility = if (b) View.GONE else View.VISIBLE
        }
    }
}
