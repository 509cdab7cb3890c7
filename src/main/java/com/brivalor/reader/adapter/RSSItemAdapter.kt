/*
 * Shows RSS entries in a RecyclerView with a title, a plain-text summary, a thumbnail and an
 * avatar, plus a selection mark in edit mode. Selection is the isSelected flag on each RSSItem,
 * and selectedItems filters on it, so the state lives on the items and not in the adapter. The
 * summary and the thumbnail both come from the item's HTML description: Jsoup finds the first img
 * src for the thumbnail, and Html strips the markup for the text. The companion functions forward
 * positions to the optional OnItemClickListener.
 */
package com.brivalor.reader.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brivalor.reader.R
import com.brivalor.reader.bean.RSSItem
import com.brivalor.reader.databinding.ItemRssBinding
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class RSSItemAdapter : RecyclerView.Adapter<RSSItemAdapter.ViewHolder>() {

    /**
     * Unlike assignment in HomeAdapter, this setter keeps whatever isSelected values the incoming
     * items carry.
     */
    var dataList: List<RSSItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isEdit = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Filters again on every read, so it always matches the current flags on dataList.
     */
    val selectedItems: List<RSSItem>
        get() = dataList.filter { it.isSelected }

    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRssBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.bind(data, isEdit)

        holder.itemView.setOnClickListener(AdapterClickListener(this, position, 3))
        holder.itemView.setOnLongClickListener(ItemLongClickListener(this, position, 1))
    }
    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(private val binding: ItemRssBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: RSSItem, isEdit: Boolean) {
            // GONE instead of INVISIBLE, so the row's layout shrinks when edit mode is off.
            binding.ivSelect.visibility = if (isEdit) View.VISIBLE else View.GONE
            if (data.isSelected){
                binding.ivSelect.setImageResource(R.drawable.icon_selected)
            }else{
                binding.ivSelect.setImageResource(R.drawable.icon_unselected_black)
            }
            binding.title.text = data.title
            // When description is null, desc is emptied and appCompatImageView4 shows the
            // placeholder, so nothing of a row bound before stays.
            if (data.description != null){
                var desc = data.description
                // Markup is stripped and then every newline removed, so "a<br>b" becomes "a\nb"
                // and then "ab".
                desc = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY).toString().replace("\n","")
                binding.desc.text = desc
                // When the description has no img, the model is null and Glide shows the
                // icon_rss_place error drawable.
                Glide.with(binding.appCompatImageView4.context)
                    .load(getFirstImageFromHtml(data.description!!))
                    .placeholder(R.drawable.icon_rss_place)
                    .error(R.drawable.icon_rss_place)
                    .into(binding.appCompatImageView4)
            } else {
                binding.desc.text = ""
                // Clearing first cancels any load still pending for this recycled view, so it
                // cannot replace the placeholder afterwards.
                Glide.with(binding.appCompatImageView4.context).clear(binding.appCompatImageView4)
                binding.appCompatImageView4.setImageResource(R.drawable.icon_rss_place)
            }

            // Loaded on every bind, whatever the description holds.
            Glide.with(binding.avatar.context)
                .load(data.avatar)
                .placeholder(R.drawable.icon_rss_place)
                .error(R.drawable.icon_rss_place)
                .into(binding.avatar)
        }
        /**
         * Parse failures are printed and turned into null, so a bad description gives the
         * placeholder instead of a crash.
         */
        fun getFirstImageFromHtml(html: String): String? {
            return try {
                val document: Document = Jsoup.parse(html)
                val imgElement: Element? = document.select("img").firstOrNull()
                // Only the first img in document order is used.
                imgElement?.attr("src")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
    }

    companion object {
        /**
         * A null listener makes this a no-op, and the view argument is not read.
         */
        @JvmStatic
        fun dispatchItemClick(adapter: RSSItemAdapter, position: Int, view: View) {
            adapter.onItemClickListener?.onItemClick(position)
        }

        /**
         * Returns true whether or not a listener is set, so the long press is always treated as
         * handled.
         */
        @JvmStatic
        fun dispatchItemLongClick(adapter: RSSItemAdapter, position: Int, view: View): Boolean {
            adapter.onItemClickListener?.onItemLongClick(position)
            return true
        }
    }
}
