/*
 * Shows the terms and privacy screen of the launch flow and shares the activity's LaunchViewModel.
 * The accept button stays disabled until both checkboxes are ticked: the fragment listens to both
 * boxes and recomputes the button state on every change. Each checkbox label ends with a clickable
 * "read" label that opens the matching link in a web view. Accepting calls acceptTerms, which
 * records acceptance and runs the launch checks again; declining finishes the activity.
 */
package io.belrenix.pop_app_android.v2.launchflow.lauch

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.views.custom.CustomCheckBox
import kt.belrenix.common.utils.Utility

class TermConditionsFragment : BaseFragment(), CustomCheckBox.CheckedChangeListener {
    /**
     * activityViewModels gives the instance scoped to the hosting activity, so state set through
     * acceptTerms reaches wherever that instance is observed.
     */
    private val launchViewModel: LaunchViewModel by activityViewModels()
    override fun getViewModel(): BaseViewModel {
        return launchViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_term_conditions, container, false)
    }

    /**
     * Wiring happens here because requireView needs the view already created in onCreateView.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<CustomCheckBox>(R.id.TA_TermsCheckbox).setOnCheckedChangeListener(this)
        requireView().findViewById<CustomCheckBox>(R.id.TA_PrivacyCheckbox).setOnCheckedChangeListener(this)
        // The initial state is computed from both boxes instead of being set to false, so boxes
        // that are already checked leave the button enabled.
        requireView().findViewById<Button>(R.id.TA_AcceptButton).isEnabled = requireView().findViewById<CustomCheckBox>(R.id.TA_TermsCheckbox).isChecked() && requireView().findViewById<CustomCheckBox>(R.id.TA_PrivacyCheckbox).isChecked()
        val view = requireView().findViewById<TextView>(R.id.TA_IntroView)

        view.text = String.format(getString(R.string.Label_Terms_Intro), getString(R.string.app_name))
        // The text is the formatted label, two spaces, then Label_Read; setCheckBoxText relies on
        // Label_Read being the exact suffix.
        setCheckBoxText(requireView().findViewById(R.id.TA_TermsCheckbox),
                String.format(getString(R.string.Label_Terms_Checkbox), getString(R.string.app_name)) + "  " + getString(R.string.Label_Read),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        IntentHelper.openWebView(requireContext(), getString(R.string.AcceptTermsLink))
                    }
                })

        setCheckBoxText(requireView().findViewById(R.id.TA_PrivacyCheckbox),
                String.format(getString(R.string.Label_Privacy_Checkbox), getString(R.string.app_name)) + "  " + getString(R.string.Label_Read),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        IntentHelper.openWebView(requireContext(), getString(R.string.AcceptPrivacyLink))
                    }
                })

        Utility.addOpacityClickAnimation(requireView().findViewById<Button>(R.id.TA_DeclineButton))
        Utility.addOpacityClickAnimation(requireView().findViewById<Button>(R.id.TA_AcceptButton))
        requireView().findViewById<Button>(R.id.TA_AcceptButton).setOnClickListener {
            launchViewModel.acceptTerms()
        }
        requireView().findViewById<Button>(R.id.TA_DeclineButton).setOnClickListener {
            // Declining closes the whole activity without recording anything.
            requireActivity().finish()
        }
    }

    private fun setCheckBoxText(checkBox: CustomCheckBox, text: String, clickableSpan: ClickableSpan) {
        val spannableString = SpannableString(text)
        // The spans cover the last _len characters: a 30-character text with a 4-character read
        // label gets spans on [26, 30).
        val _len = getString(R.string.Label_Read).length
        // the trailing "read" label is colored, underlined and clickable
        spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dusty_orange_two)),
                spannableString.length - _len,
                spannableString.length, //full text length
                0
        )
        spannableString.setSpan(
                UnderlineSpan(),
                spannableString.length - _len,
                spannableString.length, //full text length
                0
        )
        spannableString.setSpan(
                clickableSpan,
                spannableString.length - _len,
                spannableString.length, //full text length
                0
        )
        // Without LinkMovementMethod, ClickableSpan taps are not delivered and the span only
        // renders.
        checkBox.setMovementMethod(LinkMovementMethod.getInstance())
        checkBox.setText(spannableString)

    }

    /**
     * The isChecked argument is ignored because both boxes share this listener, so both are read
     * again.
     */
    override fun onCheckedChanged(isChecked: Boolean) {
        requireView().findViewById<Button>(R.id.TA_AcceptButton).isEnabled = requireView().findViewById<CustomCheckBox>(R.id.TA_TermsCheckbox).isChecked() && requireView().findViewById<CustomCheckBox>(R.id.TA_PrivacyCheckbox).isChecked()
    }
}
