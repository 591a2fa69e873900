/*
 * Hosts the document list: it builds a DocumentsAdapter whose tap handler opens each document
 * according to its type, and fills the adapter from the accounts view model's documentsViewState.
 * It asks that view model to reload all documents whenever the activity-scoped branding data
 * emits. The accounts view model belongs to this fragment, while the home view model is shared
 * with the activity.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.apputils.IntentHelper
import io.belrenix.pop_app_android.v2.BaseFragment
import io.belrenix.pop_app_android.v2.BaseViewModel
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.DocType
import io.belrenix.pop_app_android.v2.homeflow.home.HomeViewModel
import kotlinx.android.synthetic.main.fragment_my_docs.view.*

class DocumentsFragment : BaseFragment() {

    // Created on first access and scoped to this fragment; getViewModel returns this same instance
    // to BaseFragment.
    private val accViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AccountsViewModel::class.java]
    }
    // Shared with the hosting activity, so branding changes published there reach this fragment.
    private val sharedHomeViewModel by activityViewModels<HomeViewModel>()
    // Assigned in onViewCreated before the observer that calls addData is registered.
    private lateinit var documentsAdapter: DocumentsAdapter

    override fun getViewModel(): BaseViewModel = accViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_docs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marketplace and TravelDocumentUrl open docInfo.docInfo in a web view, TransportMap and
        // TravelDocument open it as a transport map, and OperatorInfo opens the operator screen;
        // requireContext is resolved at tap time.
        val accountDocsAdapter = DocumentsAdapter { docInfo ->
            when (docInfo.docType) {
                DocType.Marketplace,
                DocType.TravelDocumentUrl -> IntentHelper.openWebView(
                    requireContext(),
                    docInfo.docInfo
                )
                DocType.TransportMap,
                DocType.TravelDocument -> IntentHelper.openTransportMap(
                    requireContext(),
                    docInfo.docInfo
                )
                DocType.OperatorInfo -> {
                    IntentHelper.openOperatorInfoScreen(
                        requireContext(),
                        docInfo.docInfo
                    )
                }
            }
        }

        //Binding adapter
        requireView().MAF_AccountDocsRecyclerView.adapter = accountDocsAdapter

        documentsAdapter = accountDocsAdapter

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; each state
        // replaces the whole list.
        accViewModel.documentsViewState.observe(viewLifecycleOwner) { state ->
            this.documentsAdapter.addData(state.docsInfos)

        }

        // LiveData delivers its latest value on subscription, so this also triggers the first
        // load, and every later branding change reloads everything.
        sharedHomeViewModel.brandingLiveData.observe(viewLifecycleOwner) {
            accViewModel.getAllDocs()

        }


    }


}
