/*
 * Shows one page per account, and each page holds a nested list of PopMapListItem values taken
 * from that account's string-keyed map. Each page's view is a RecyclerView. On every bind it gets
 * a new PopMapListAdapter with the account's map and the six click callbacks. The callbacks are
 * stored by the setters and only read at bind time. Pages that are already bound keep the
 * callbacks they got when bound, so the setters should run before items are submitted.
 * DiffCallback matches pages by account id and compares their maps.
 */
package io.belrenix.pop_app_android.v2.homeflow.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import io.belrenix.pop_app_android.R
import io.belrenix.pop_app_android.storage.database.model.Account
import io.belrenix.pop_app_android.v2.homeflow.home.model.PopMapListItem

class PopMapPagerListAdapter :
  ListAdapter<Pair<Account, Map<String, PopMapListItem>>, PopMapPagerListAdapter.PagerViewHolder>(DiffCallback) {

  /**
   * Each callback stays null until its setter runs, and a null is passed through unchanged to the
   * nested adapter.
   */
  private var onPopMapDownloadClick: ((uniqueId: String) -> Unit)? = null
  private var onPopMapOpenClick: ((uniqueId: String) -> Unit)? = null
  private var onPopMapStopClick: ((uniqueId: String) -> Unit)? = null
  private var onPopMapUpdateClick: ((uniqueId: String) -> Unit)? = null
  private var onPopMapGoFullClick: ((uniqueId: String) -> Unit)? = null
  private var onPopMapClearCacheClick: ((uniqueId: String) -> Unit)? = null

  private val tag = "PopMapPagerListAdapter"

  /**
   * The item_preview_page root must be a RecyclerView, or the cast throws ClassCastException.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PagerViewHolder {
    return PagerViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.item_preview_page, parent, false) as RecyclerView
    )
  }

  override fun onBindViewHolder(holder: PagerViewHolder, position: Int) {
    // currentList is the list most recently given to submitList.
    val item = currentList[position]
    holder.bindView(item)
  }

  /**
   * It is an inner class so that bindView can read the outer adapter's callback fields.
   */
  inner class PagerViewHolder(val listItem: RecyclerView) : RecyclerView.ViewHolder(listItem) {

    fun bindView(statuses: Pair<Account, Map<String, PopMapListItem>>) {
      // A new nested adapter on each bind means a recycled holder keeps nothing from the account
      // it showed before.
      val listAdapter = PopMapListAdapter()

      listAdapter.setDownloadClickListener(onPopMapDownloadClick)
      listAdapter.setOpenClickListener(onPopMapOpenClick)
      listAdapter.setStopClickListener(onPopMapStopClick)
      listAdapter.setClearCacheListener(onPopMapClearCacheClick)
      listAdapter.setUpdateClickListener(onPopMapUpdateClick)
      listAdapter.setGoFullClickListener(onPopMapGoFullClick)
      // Only the map is shown, and the Account half of the pair is not used here.
      listAdapter.update(statuses.second)

      listItem.adapter = listAdapter
    }
  }

  fun setOpenClickListener(click: ((uniqueId: String) -> Unit)?) {
    onPopMapOpenClick = click
  }

  fun setStopClickListener(click: ((uniqueId: String) -> Unit)?) {
    onPopMapStopClick = click
  }

  fun setDownloadClickListener(click: ((uniqueId: String) -> Unit)?) {
    onPopMapDownloadClick = click
  }

  fun setUpdateClickListener(click: ((uniqueId: String) -> Unit)?) {
    onPopMapUpdateClick = click
  }

  fun setGoFullClickListener(click: ((uniqueId: String) -> Unit)?) {
    onPopMapGoFullClick = click
  }

  fun setClearCacheListener(click: ((uniqueId: String) -> Unit)?) {
    onPopMapClearCacheClick = click
  }

  object DiffCallback : DiffUtil.ItemCallback<Pair<Account, Map<String, PopMapListItem>>>() {

    override fun areItemsTheSame(
      oldItem: Pair<Account, Map<String, PopMapListItem>>,
      newItem: Pair<Account, Map<String, PopMapListItem>>
    ): Boolean {
      // Pages with the same account id count as the same page, so a changed map is treated as a
      // content change rather than a remove and insert.
      return oldItem.first.id == newItem.first.id
    }

    override fun areContentsTheSame(
      oldItem: Pair<Account, Map<String, PopMapListItem>>,
      newItem: Pair<Account, Map<String, PopMapListItem>>
    ): Boolean {
      // Contents match only when the key sets are equal and every value is equal. For example,
      // {a→x} and {a→y} differ whenever x != y.
      return oldItem.second.keys == newItem.second.keys
          && oldItem.second == newItem.second
    }

  }
}
