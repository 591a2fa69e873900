/*
 * Shows the user settings screen: it inflates a fixed layout, then wires each settings row to
 * SettingsViewModel, which supplies the row's starting value and receives every change. A
 * HomeViewModel shared across the activity supplies branding, and each time it emits, its primary
 * colour tints the back arrow and every settings row. Privacy and terms taps ask the view model to
 * build a link, and the fragment opens that link in a web view when the link event fires. All row
 * setup runs in onViewCreated, so it is repeated for each new view.
 */
package io.belrenix.pop_app_android.v2.homeflow.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.AppColorUtils
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel
import io.belrenix.pop_app_android.views.custom.UserSettingsDistanceView
import io.belrenix.pop_app_android.views.custom.UserSettingsFlagView
import io.belrenix.pop_app_android.views.custom.UserSettingsItemView
import io.belrenix.pop_app_android.views.custom.UserSettingsPrivacyTermsView

class SettingsFragment : BaseFragment() {

    /**
     * Lazy, so the injected factory is only touched on first use; it is scoped to this fragment,
     * unlike sharedViewModel.
     */
    private val settingsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]
    }

    /**
     * Hands the fragment-scoped settings model to BaseFragment.
     */
    override fun getViewModel(): BaseViewModel {
        return settingsViewModel
    }

    /**
     * Scoped to the activity, so it is the same instance other fragments in that activity observe.
     */
    private val sharedViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow defers to the activity's own back handling instead of managing the
        // fragment stack here.
        requireView().findViewById<ImageView>(R.id.action_button_back).setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Bound to viewLifecycleOwner, so it stops when the view is destroyed; it reruns on every
        // branding emission.
        sharedViewModel.brandingLiveData.observe(viewLifecycleOwner, Observer { branding ->

            val buttonBack = requireView().findViewById<ImageView>(R.id.action_button_back)
            // mutate gives this drawable its own state so the tint does not spread to other users
            // of the same resource; the safe calls skip tinting when no drawable is set.
            buttonBack.drawable?.mutate()?.setTint(AppColorUtils.getPrimaryColor(branding))

            // All five rows, including the two hidden below, share the UserSettingsItemView type,
            // so one loop can tint them alike.
            val items = listOf<UserSettingsItemView>(
                    requireView().findViewById<UserSettingsDistanceView>(R.id.USA_Distance),
                    requireView().findViewById<UserSettingsFlagView>(R.id.USA_Autoplay),
                    requireView().findViewById<UserSettingsFlagView>(R.id.USA_TensorFlow),
                    requireView().findViewById<UserSettingsFlagView>(R.id.USA_Tutorial),
                    requireView().findViewById<UserSettingsPrivacyTermsView>(R.id.USA_Privacy_Terms)
            )
            items.forEach {
                it.setPrimaryColor(AppColorUtils.getPrimaryColor(branding))
            }
        })

        // Fires when openPrivacyLink or openTermsLink in the view model publishes a built link.
        settingsViewModel.link.observe(viewLifecycleOwner, Observer {
            val context = requireContext()
            IntentHelper.openWebView(context, it)
        })

        //////
        // Distance
        //////
        val distanceList = listOf(
            this.getString(R.string.Label_Unit_Km),
            this.getString(R.string.Label_Unit_Miles)
        )

        requireView().findViewById<UserSettingsDistanceView>(R.id.USA_Distance).apply {
            setTitle(this@SettingsFragment.getString(R.string.Label_UserSettings_Distance_Title))
            setDescription(
                String.format(
                    this@SettingsFragment.getString(R.string.Label_UserSettings_Distance_Description),
                    this@SettingsFragment.getString(R.string.app_name)
                )
            )
            setItems(distanceList)
            // The stored choice is a label string, so it is matched against the localized labels;
            // indexOf yields -1 when it equals neither.
            setSelectedChoice(distanceList.indexOf(settingsViewModel.getDistanceChoice()))
            // The tapped position maps back to its label, e.g. position 1 stores the miles label
            // together with 1.
            setChoiceChangeListener { position: Int ->
                settingsViewModel.setDistanceChoice(distanceList[position], position)
            }
        }

        //////
        // Autoplay
        //////

        requireView().findViewById<UserSettingsFlagView>(R.id.USA_Autoplay).apply {
            setTitle(this@SettingsFragment.getString(R.string.Label_UserSettings_Autoplay_Title))
            setDescription(this@SettingsFragment.getString(R.string.Label_UserSettings_Autoplay_Description))
            // The starting state is set before the listener is attached.
            setOn(settingsViewModel.getAutoPlay())
            setCheckedChangeListener { isSet: Boolean ->
                settingsViewModel.setAutoPlay(isSet)
            }
        }

        //////
        // Tensor Flow
        //////

        requireView().findViewById<UserSettingsFlagView>(R.id.USA_TensorFlow).apply {
            setTitle(this@SettingsFragment.getString(R.string.Label_UserSettings_TensorFlow_Title))
            setDescription(this@SettingsFragment.getString(R.string.Label_UserSettings_TensorFlow_Description))
            setOn(settingsViewModel.isTensorFlowOn())
            setCheckedChangeListener { isSet: Boolean ->
                settingsViewModel.setTensorFlowOn(isSet)
            }
        }.apply {
            // The row is bound to the view model but hidden from the user.
            visibility = View.GONE
        }

        //////
        // Tutorial
        //////

        requireView().findViewById<UserSettingsFlagView>(R.id.USA_Tutorial).apply {
            setTitle(this@SettingsFragment.getString(R.string.Label_UserSettings_Tutorial_Title))
            setDescription(this@SettingsFragment.getString(R.string.Label_UserSettings_Tutorial_Description))
            setOn(settingsViewModel.isShowingTutorial())
            setCheckedChangeListener { isSet: Boolean ->
                settingsViewModel.setShowingTutorial(isSet)
            }
        }.apply {
            // Hidden in the same way as the TensorFlow row.
            visibility = View.GONE
        }



        //////
        //Privacy & Legal
        //////

        requireView().findViewById<UserSettingsPrivacyTermsView>(R.id.USA_Privacy_Terms).apply {
            setTitle(this@SettingsFragment.getString(R.string.Label_UserSettings_Legal_Issues))
            setDescription(
                this@SettingsFragment.getString(R.string.Label_UserSettings_Privacy_Title),
                this@SettingsFragment.getString(R.string.Label_UserSettings_Terms_Title)
            )
            // The view model builds the link asynchronously; opening happens in the link observer
            // above.
            setOnPrivacyClickListener {
                settingsViewModel.openPrivacyLink()
            }
            setOnTermsClickListener {
                settingsViewModel.openTermsLink()
            }
            setPrivacyIcon(R.drawable.ic_privacy)
            setTermsIcon(R.drawable.ic_terms)
        }


        // Shows the version string the view model captured when it was created.
        requireView().findViewById<TextView>(R.id.USA_AppVersion).apply {
            text = settingsViewModel.appVersionName
        }
    }
}
