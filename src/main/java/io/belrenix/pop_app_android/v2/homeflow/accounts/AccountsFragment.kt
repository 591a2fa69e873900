/*
 * Lists the user's accounts and marketplace orders in one RecyclerView, and asks for confirmation
 * before any account or package change. A ConcatAdapter puts the marketplace orders adapter ahead
 * of the accounts adapter. Account view state refills the accounts adapter and can trigger a
 * branding reload from the activity-scoped HomeViewModel. Branding colors then tint the login
 * button and the popup. Observers are attached before the first getAccountsInfos call, so its
 * result is not missed.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.belrenix.pop_app_android.R
import kt.belrenix.common.helpers.AppColorUtils
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel
import io.belrenix.pop_app_android.v2.marketplaceflow.MarketPlaceOrdersAdapter
import io.belrenix.pop_app_android.views.custom.CustomPopupConfirm
import kt.belrenix.common.utils.CountingIdlingResourceSingleton

class AccountsFragment : BaseFragment() {

  override fun getViewModel(): BaseViewModel = accViewModel

  /**
   * Scoped to the activity, so other fragments in the same activity share this instance and its
   * branding data.
   */
  private val sharedHomeViewModel: HomeViewModel by activityViewModels(
      factoryProducer = {viewModelFactory}
  )

  /**
   * Scoped to this fragment and built on first access, which may come from getViewModel.
   */
  private val accViewModel: AccountsViewModel by lazy {
    ViewModelProvider(this,
        viewModelFactory).get(AccountsViewModel::class.java)
  }

  /**
   * A single popup is reused for every confirmation, so each call overwrites the title, message
   * and confirm listener of the previous one.
   */
  private lateinit var popupConfirm: CustomPopupConfirm


  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {

    val rootView = inflater.inflate(R.layout.fragment_my_accounts, container, false)

    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    popupConfirm = CustomPopupConfirm(requireContext())

    val accountsAdapter = AccountsAdapter()

    // Delete, switch and package-delete clicks only open the popup, and the view model acts only
    // on confirm. The go-full click skips the popup and raises the idling counter until the
    // goFullDialogShown callback lowers it.
    accountsAdapter.addClickListeners(
        onDelAccountClick = { accountInfo ->
          showCustomPopup(
              title = getString(R.string.AlertTitle_ConfirmAccountDelete),
              message = getString(R.string.AlertDesc_ConfirmAccountDelete),
              listener = {
                accViewModel.deleteAccount(accountInfo.accountId)
              })
        },
        onSwitchAccountClick = { accountInfo ->
          showCustomPopup(
              title = getString(R.string.AlertTitle_Attention),
              message = getString(R.string.AlertDesc_AccountSwitch),
              positiveText = getString(R.string.BtnTitle_Continue),
              negativeText = getString(R.string.BtnTitle_Cancel),
              listener = {
                accViewModel.switchAccount(accountInfo.accountId)
              })
        },
        onDelPackageClick = { packageInfo ->
          showCustomPopup(
              title = getString(R.string.AlertTitle_PackageDelete),
              message = getString(R.string.AlertDesc_PackageDelete) + " " + packageInfo.popmapName,
              listener = {
                accViewModel.delPackage(packageInfo.popmapId)
              })
        },
        onGoFullPackageListener = { packageInfo ->
          CountingIdlingResourceSingleton.increment()
          sharedHomeViewModel.handlePopMapUpdate(
              uid = packageInfo.popmapUid,
              updateToFull = true,
              goFullDialogShown = {
                CountingIdlingResourceSingleton.decrement()
              })
        }
    )

    val mpOrdersAdaper = MarketPlaceOrdersAdapter().apply {
      setClickListener {
        // item clicks are ignored
      }
      setLogoutListener {
        accViewModel.deleteMarketPlace()
      }
    }
    // Argument order sets row order: all marketplace orders come before the accounts.
    val concatAdapter = ConcatAdapter(mpOrdersAdaper, accountsAdapter)

    requireView().findViewById<RecyclerView>(R.id.MAF_AccountsRecyclerView).adapter =
        concatAdapter

    val loginButton = requireView().findViewById<FloatingActionButton>(R.id.MAF_LoginButton)

    loginButton.setOnClickListener {
      IntentHelper.forceLoginScreen(requireContext())
    }

    // Tied to viewLifecycleOwner, so the button and popup are not touched after the view is
    // destroyed.
    sharedHomeViewModel.brandingLiveData.observe(viewLifecycleOwner, Observer { brandingData ->
      val primaryColor = AppColorUtils.getPrimaryColor(brandingData)
      loginButton.backgroundTintList = ColorStateList.valueOf(primaryColor)
      popupConfirm.setPrimaryColor(primaryColor)
    })

    accViewModel.accountsViewState.observe(viewLifecycleOwner, Observer { viewState ->
      accountsAdapter.addAccountsInfos(viewState.accountsInfos)
      accountsAdapter.setCurrentAccountId(viewState.currentAccountId)
      accountsAdapter.update()
      // Reloading branding feeds new colors back through the brandingLiveData observer above.
      if (viewState.hasBeenDataChanged) {
        sharedHomeViewModel.initBranding()
      }

      // stop idle synchro
      CountingIdlingResourceSingleton.decrement()
    })

    accViewModel.mpOrdersViewState.observe(viewLifecycleOwner, Observer { viewState ->
      mpOrdersAdaper.submitList(viewState.orders)
    })

    accViewModel.logoutEvent.observe(viewLifecycleOwner, Observer {
      // Logout reuses the login button's click handler, which forces the login screen.
      loginButton.performClick()
    })

    accViewModel.getAccountsInfos()
  }

  private fun showCustomPopup(title: String, message: String, positiveText: String? = null,
      negativeText: String? = null, listener: () -> Unit) {

    popupConfirm.setTitle(title)
    popupConfirm.setMessage(message)
    // TextUtils.isEmpty treats null and "" alike. Popups that omit button texts keep whatever
    // texts an earlier call set.
    if (!TextUtils.isEmpty(positiveText)) popupConfirm.setPositiveButtonText(positiveText)
    if (!TextUtils.isEmpty(negativeText)) popupConfirm.setNegativeButtonText(negativeText)
    popupConfirm.setConfirmListener(listener)

    popupConfirm.show()

  }
}
