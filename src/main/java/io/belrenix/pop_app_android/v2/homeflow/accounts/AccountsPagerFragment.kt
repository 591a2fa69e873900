/*
 * Shows a two-tab pager of profiles and documents inside a screen that shares the activity's
 * HomeViewModel. onCreateView inflates the layout, then onViewCreated attaches a
 * SectionsPagerAdapter to the ViewPager, links the TabLayout to it, sends back-button taps to the
 * activity, and observes branding data to tint that button. The adapter keeps its page fragments
 * and tab titles in matching order.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.AppColorUtils
import io.belrenix.pop_app_android.storage.database.model.BrandingData
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel

class AccountsPagerFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance, and
     * it outlives this fragment's view.
     */
    private val sharedHomeViewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_my_accounts_pager, container, false)

        return view
    }

    /**
     * Hands the base class the shared activity-scoped model rather than one owned by this
     * fragment.
     */
    override fun getViewModel(): BaseViewModel {

        return sharedHomeViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup pager
        val sectionsPagerAdapter = SectionsPagerAdapter(requireContext(), childFragmentManager)
        val viewPager: ViewPager = requireView().findViewById(R.id.MAF_View_Pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = requireView().findViewById(R.id.MAF_Tabs)
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the adapter must
        // be set first, as done above.
        tabs.setupWithViewPager(requireView().findViewById(R.id.MAF_View_Pager))

        // Setup navigation buttons
        val backButton = requireView().findViewById<ImageView>(R.id.MAF_Action_button_back)
        backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Setup branding
        sharedHomeViewModel.brandingLiveData.observe(
            viewLifecycleOwner,
            { brandingData ->
                setBrandingValues(brandingData)
            }
        )
    }

    /**
     * Runs on each branding emission; the observer is tied to viewLifecycleOwner, so requireView
     * has a view here.
     */
    private fun setBrandingValues(brandingData: BrandingData) {
        // Set primary color
        val primaryColor = AppColorUtils.getPrimaryColor(brandingData)

        // Setup buttons
        val backButtonDrawable = requireView().findViewById<ImageView>(R.id.MAF_Action_button_back).drawable?.mutate()
        // mutate keeps the tint from spreading to other users of the same drawable; with no
        // drawable nothing is tinted.
        backButtonDrawable?.setTint(primaryColor)
    }

    class SectionsPagerAdapter(context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        /**
         * Title i labels page i of list, so 0 is Profiles over AccountsFragment and 1 is Documents
         * over DocumentsFragment.
         */
        private val TAB_TITLES = arrayOf(
            context.getString(R.string.Segment_Profiles),
            context.getString(R.string.Segment_Documents)
        )

        val list: List<BaseFragment> = listOf(
            AccountsFragment(),
            DocumentsFragment()
        )

        override fun getItem(position: Int): Fragment {

            // position runs from 0 to getCount minus 1, here 0 or 1.
            return list[position]
        }

        override fun getCount(): Int {
            // Show 2 total pages.
            return list.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return TAB_TITLES[position]
        }
    }

}
