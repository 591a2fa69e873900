/*
 * Shows accounts in a RecyclerView, one item_account row each, with the current account greyed
 * out, expanded to its packages and not switchable. The owner stores data through
 * addAccountsInfos, setCurrentAccountId and addClickListeners, then calls update to redraw, since
 * none of those setters refresh rows themselves. Each row's nested package list gets a new
 * PackagesAdapter whenever it is shown and loses its adapter when hidden, carrying the package
 * callbacks held here.
 */
package io.belrenix.pop_app_android.v2.homeflow.accounts

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.AccountInfo
import io.belrenix.pop_app_android.v2.homeflow.accounts.model.PacckageInfo
import kt.belrenix.common.utils.Utility

class AccountsAdapter : RecyclerView.Adapter<AccountsAdapter.AccountItemViewHolder>() {
    /**
     * Replaced as a whole by addAccountsInfos; starts empty, so getItemCount is zero until data
     * arrives.
     */
    private var accountsInfos: List<AccountInfo> = emptyList()

    /**
     * Each callback is optional and invoked with ?.invoke, so a null one makes the matching tap do
     * nothing.
     */
    private var onDelAccountClick: ((AccountInfo) -> Unit)? = null
    private var onSwitchAccountClick: ((AccountInfo) -> Unit)? = null
    private var onDelPackageClick: ((PacckageInfo) -> Unit)? = null
    private var onGoFullPackageListener: ((PacckageInfo) -> Unit)? = null

    /**
     * Compared with each row's accountId in bindView; it starts at 0, so until set, an account
     * with id 0 is treated as current.
     */
    private var currentAccountId: Int = 0
    fun setCurrentAccountId(currentAccountId: Int) {
        this.currentAccountId = currentAccountId
    }

    /**
     * Rebinds every row, which is needed after addAccountsInfos or setCurrentAccountId because
     * they only store values.
     */
    fun update() {
        notifyDataSetChanged()
    }

    /**
     * Account callbacks are read from these fields at tap time, but package callbacks are handed
     * to each PackagesAdapter when it is built, so changes reach only package lists shown
     * afterwards.
     */
    fun addClickListeners(
        onDelAccountClick: ((AccountInfo) -> Unit)?,
        onSwitchAccountClick: ((AccountInfo) -> Unit)?,
        onDelPackageClick: ((PacckageInfo) -> Unit)?,
        onGoFullPackageListener: ((PacckageInfo) -> Unit)?
    ) {
        this.onDelAccountClick = onDelAccountClick
        this.onSwitchAccountClick = onSwitchAccountClick
        this.onDelPackageClick = onDelPackageClick
        this.onGoFullPackageListener = onGoFullPackageListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_account, parent, false)
        return AccountItemViewHolder(view)
    }

    inner class AccountItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(accountInfo: AccountInfo) {
            view.findViewById<TextView>(R.id.account_item_name_view).text = accountInfo.accountOperatorName
            // When the login name is null the label is cleared and hidden, so a recycled row does
            // not keep a previous account's name.
            accountInfo.accountLoginName?.let {
                view.findViewById<TextView>(R.id.account_item_who).text = it
                view.findViewById<TextView>(R.id.account_item_who).visibility = View.VISIBLE
            } ?: run {
                view.findViewById<TextView>(R.id.account_item_who).text = null
                view.findViewById<TextView>(R.id.account_item_who).visibility = View.GONE
            }
            view.findViewById<TextView>(R.id.account_item_detail_view).text = accountInfo.accountDate


            // Other accounts start collapsed, tinted with their own color at full opacity;
            // drawables are mutated first so one row's tint does not leak into other views sharing
            // the same drawable state.
            if (accountInfo.accountId != currentAccountId) {
                hidePackages(view.findViewById(R.id.account_item_packages_recycler_view))
                view.findViewById<ImageView>(R.id.account_item_switch_view)
                    .drawable.mutate().setTint(accountInfo.color)
                view.findViewById<ImageView>(R.id.account_item_icon)
                    .background.mutate().setTint(accountInfo.color)
                view.findViewById<ImageView>(R.id.account_item_switch_view).alpha = 1f
                view.findViewById<ImageView>(R.id.account_item_icon).alpha = 1f

                view.findViewById<ImageView>(R.id.account_item_switch_view)
                    .setOnClickListener {
                        onSwitchAccountClick?.invoke(accountInfo)
                    }
            } else {
                // The current account is shown dimmed, expanded and cannot be switched to
                showPackages(view.findViewById(R.id.account_item_packages_recycler_view), accountInfo)
                view.findViewById<ImageView>(R.id.account_item_switch_view)
                    .drawable.mutate().setTint(Color.GRAY)
                view.findViewById<ImageView>(R.id.account_item_icon)
                    .background.mutate().setTint(Color.GRAY)
                view.findViewById<ImageView>(R.id.account_item_switch_view).alpha = 0.5f
                view.findViewById<ImageView>(R.id.account_item_icon).alpha = 0.5f
                // Clearing the listener matters because rows are recycled; a row reused for the
                // current account would otherwise keep a switch listener from an earlier binding.
                view.findViewById<ImageView>(R.id.account_item_switch_view)
                    .setOnClickListener(null)

            }

            view.findViewById<ImageView>(R.id.account_item_delete_view).drawable.mutate()
                .setTint(accountInfo.color)
            view.findViewById<ImageView>(R.id.account_item_delete_view).setOnClickListener {
                onDelAccountClick?.invoke(accountInfo)
            }

            // Tapping the item toggles its package list
            view.setOnClickListener {
                val packagesRecycler = view.findViewById<RecyclerView>(R.id.account_item_packages_recycler_view)
                // The list's visibility is the only toggle state, so any rebind resets it: the
                // current account opens again and others collapse.
                if (packagesRecycler.visibility == View.GONE) {
                    showPackages(view.findViewById(R.id.account_item_packages_recycler_view), accountInfo)
                } else {
                    hidePackages(view.findViewById(R.id.account_item_packages_recycler_view))
                }
            }

            Utility.addOpacityClickAnimation(view.findViewById<ImageView>(R.id.account_item_switch_view))
            Utility.addOpacityClickAnimation(view.findViewById<ImageView>(R.id.account_item_delete_view))
        }
    }

    /**
     * Builds a new layout manager and PackagesAdapter on every show, using the account's color and
     * the package callbacks held at that moment; nothing is cached between toggles.
     */
    private fun showPackages(packagesView: RecyclerView, accountInfo: AccountInfo) {
        packagesView.visibility = View.VISIBLE
        packagesView.layoutManager = LinearLayoutManager(packagesView.context)
        packagesView.adapter = PackagesAdapter(accountInfo.pacckageInfos).apply {
            setPrimaryColor(accountInfo.color)
            addDelPackageListener(onDelPackageClick)
            addGoFullPackageListener(onGoFullPackageListener)
        }
    }

    /**
     * Dropping the adapter with the visibility means the next show rebuilds from the account's
     * package list as it is then.
     */
    private fun hidePackages(packagesView: RecyclerView) {
        packagesView.visibility = View.GONE
        packagesView.adapter = null
    }

    /**
     * Position indexes straight into accountsInfos, valid only while the list matches the count
     * last reported, which is why update must follow a replacement.
     */
    override fun onBindViewHolder(holder: AccountItemViewHolder, position: Int) {
        holder.bindView(accountsInfos[position])
    }

    override fun getItemCount(): Int {
        return accountsInfos.size
    }

    /**
     * Keeps the given list reference without notifying; call update afterwards to redraw.
     */
    fun addAccountsInfos(accountsInfos: List<AccountInfo>) {
        this.accountsInfos = accountsInfos
    }

}
