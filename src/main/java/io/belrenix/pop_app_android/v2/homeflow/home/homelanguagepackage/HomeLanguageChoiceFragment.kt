/*
 * Shows a screen where the user picks a language pack for the chosen pop map and starts a full or
 * light download. The fragment keeps no state of its own. It reads chosenPopMap once from the
 * activity-scoped HomeViewModel and otherwise redraws from three LiveData streams: branding
 * colour, download option and language-pack view state. Tapping a language relabels the title and
 * city in that language and passes the pack to requestDetails. The two download cards only call
 * startDownloadingChosenPopmap.
 */
package io.belrenix.pop_app_android.v2.homeflow.home.homelanguagepackage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.AppColorUtils
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel

import kt.belrenix.common.utils.Utility

class HomeLanguageChoiceFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this fragment shares chosenPopMap and the LiveData streams with
     * anything else in the activity that uses HomeViewModel.
     */
    private val sharedViewModel by activityViewModels<HomeViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_lang_pack_choice, container, false)
    }

    /**
     * Hands BaseFragment the activity-scoped model rather than one owned by this fragment.
     */
    override fun getViewModel(): BaseViewModel {
        return sharedViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.action_button_back).setOnClickListener {
            requireActivity().onBackPressed()
        }

        Utility.addOpacityClickAnimation(
            requireView().findViewById<CardView>(R.id.view_download_full),
            requireView().findViewById<CardView>(R.id.view_download_light)
        )

        // true asks for the full download; the light card below passes false.
        requireView().findViewById<CardView>(R.id.view_download_full).setOnClickListener {
            sharedViewModel.startDownloadingChosenPopmap(true)
        }

        requireView().findViewById<CardView>(R.id.view_download_light).setOnClickListener {
            sharedViewModel.startDownloadingChosenPopmap(false)
        }

        sharedViewModel.brandingLiveData.observe(viewLifecycleOwner, Observer {

            // mutate() gives each view its own drawable state, so the tint does not leak to other
            // users of the same drawable resource; a null drawable is skipped.
            requireView().findViewById<ImageView>(R.id.clowd_full).drawable?.mutate()
                ?.setTint(AppColorUtils.getPrimaryColor(it))
            requireView().findViewById<ImageView>(R.id.clowd_light).drawable?.mutate()
                ?.setTint(AppColorUtils.getPrimaryColor(it))
            requireView().findViewById<ImageView>(R.id.action_button_back).drawable?.mutate()
                ?.setTint(AppColorUtils.getPrimaryColor(it))
        })

        sharedViewModel.downLoadOptionLiveData.observe(viewLifecycleOwner, Observer {

            // The light card and its description appear only for FULL_LIGHT; any other option
            // hides both and leaves the full card as it is.
            requireView().findViewById<CardView>(R.id.view_download_light).visibility =
                if (it == Account.DownloadOption.FULL_LIGHT) View.VISIBLE
                else View.GONE

            requireView().findViewById<TextView>(R.id.description).visibility =
                if (it == Account.DownloadOption.FULL_LIGHT) View.VISIBLE
                else View.GONE
        })

        // This is read once, not observed, so if no pop map is chosen when the view is created,
        // the title, city and language list stay empty.
        sharedViewModel.chosenPopMap?.let { popmap ->


            requireView().findViewById<TextView>(R.id.pop_map_name).text =
                popmap.getPopMapTitle(Utility.getDeviceLanguageId())

            requireView().findViewById<TextView>(R.id.pop_map_city).text =
                popmap.getLocationName(Utility.getDeviceLanguageId())

            val adapter =
                LanguagesAdapter(popmap.packages).apply {
                    setClickListener { langPack ->

                        requireView().findViewById<TextView>(R.id.pop_map_name).text =
                            popmap.getPopMapTitle(langPack.languageId)

                        requireView().findViewById<TextView>(R.id.pop_map_city).text =
                            popmap.getLocationName(langPack.languageId)

                        // Sends both the map and the tapped pack; the screen shows the resulting
                        // sizes and download state through langPackViewState, observed below.
                        sharedViewModel.requestDetails(popmap, langPack)

                    }
                }


            requireView().findViewById<RecyclerView>(R.id.language_flags_recycler_view).apply {
                this.adapter = adapter
            }
        }


        sharedViewModel.langPackViewState.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ProgressBar>(R.id.langProgress).visibility =
                if (it.showProgress) View.VISIBLE else View.GONE

            // Both size labels are rewritten on every emission, so they show only the latest
            // state; a default state formats 0 for each.
            requireView().findViewById<TextView>(R.id.full_alert_message).text =
                String.format(
                    getString(R.string.Label_FullLight_DownloadFull),
                    Utility.getStringSizeFile(it.fullSize)
                )

            requireView().findViewById<TextView>(R.id.light_alert_message).text =
                String.format(
                    getString(R.string.Label_FullLight_DownloadLight),
                    Utility.getStringSizeFile(it.lightSize)
                )

            // One flag gates both cards, so full and light are always enabled or disabled
            // together.
            Utility.enableDisableView(
                requireView().findViewById<CardView>(R.id.view_download_full),
                it.allowToDownload
            )

            Utility.enableDisableView(
                requireView().findViewById<CardView>(R.id.view_download_light),
                it.allowToDownload
            )
        })

    }


}
