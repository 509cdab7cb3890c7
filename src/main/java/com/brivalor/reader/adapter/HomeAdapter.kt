/*
 * Shows subscriptions in a RecyclerView as either list rows or grid cells, with an edit mode that
 * reveals a selection mark on every row. Selection state lives on the SubscriptionWithRSSItems
 * objects themselves through isSelected, so the select, clear and query methods and the row
 * binding all read and write the same flag. Both holder types hand their binding to one shared
 * bindData routine that finds views by id, so either layout works with it. The companion dispatch
 * functions pass a position on to the optional OnItemClickListener.
 */
package com.brivalor.reader.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.brivalor.reader.R
import com.brivalor.reader.bean.SubscriptionWithRSSItems
import com.brivalor.reader.databinding.ItemMangaGridBinding
import com.brivalor.reader.databinding.ItemMangaListBinding

class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var dataList: List<SubscriptionWithRSSItems> = emptyList()
        set(value) {
            // Every incoming item has its mark reset before the list is stored, so assigning a
            // list always starts with nothing selected, and the objects passed in are changed too.
            value.forEach {
                it.isSelected = false
            }
            field = value
            notifyDataSetChanged()
        }
    var isEdit  = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Only onCreateViewHolder reads this, and changing it does not refresh the adapter, so rows
     * already created keep their layout until RecyclerView creates new holders.
     */
    var isVerticalLayout = false
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is fixed when the holder is created, and every holder reports the same view
        // type, so list and grid holders are never mixed within one layout setting.
        if (isVerticalLayout) {
            val binding = ItemMangaListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VerticalViewHolder(binding)
        } else {
            val binding = ItemMangaGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GridViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position RecyclerView passes is used to index dataList directly, so it must fall
        // within the list that was last assigned.
        val item = dataList[position]
        when(holder) {
            is VerticalViewHolder -> {
                holder.bind(item,isEdit)
            }
            is GridViewHolder -> {
                holder.bind(item,isEdit)
            }
        }
        holder.itemView.setOnClickListener(AdapterClickListener(this, position, 2))
        // The long press is consumed, so no click is delivered after it.
        holder.itemView.setOnLongClickListener(ItemLongClickListener(this, position, 0))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * No refresh is triggered here or in clearSelection, so visible rows show the new marks only
     * after the caller notifies the adapter.
     */
    fun setAllSelected(selected: Boolean){
        dataList.forEach {
            it.isSelected = selected
        }
    }

    fun clearSelection(){
        dataList.forEach {
            it.isSelected = false
        }
    }
    /**
     * Builds a new list in adapter order on each call.
     */
    fun getSelectedItems():List<SubscriptionWithRSSItems>{
        return dataList.filter { it.isSelected }
    }

    fun isAllSelected():Boolean{
        // Kotlin's all returns true for an empty list, so without this check an empty adapter
        // would count as fully selected.
        if (dataList.isEmpty()){
            return false
        }
        return dataList.all { it.isSelected }
    }

    /**
     * Both holders only pass their binding to bindData, so the list and grid layouts must use the
     * same view ids.
     */
    class VerticalViewHolder(private val binding: ItemMangaListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SubscriptionWithRSSItems,isEdit: Boolean) {
            bindData(binding,data,isEdit)
        }
    }

    class GridViewHolder(private val binding: ItemMangaGridBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SubscriptionWithRSSItems,isEdit: Boolean) {
            bindData(binding,data,isEdit)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
    }

    companion object{
        /**
         * A null listener makes this a no-op, and the view argument is not read.
         */
        @JvmStatic
        fun dispatchItemClick(adapter: HomeAdapter, position: Int, view: View) {
            adapter.onItemClickListener?.onItemClick(position)
        }

        /**
         * Returns true even when no listener is set, so Android treats the long press as handled
         * either way.
         */
        @JvmStatic
        fun dispatchItemLongClick(adapter: HomeAdapter, position: Int, view: View): Boolean {
            adapter.onItemClickListener?.onItemLongClick(position)
            return true
        }

        /**
         * Takes the generic ViewBinding and looks up views by id, so both layouts must contain
         * mask, iv_select, title, num, image and download.
         */
        @SuppressLint("SetTextI18n")
        fun bindData(binding: ViewBinding, data: SubscriptionWithRSSItems,isEdit:Boolean) {
            if (isEdit){
                binding.root.findViewById<View>(R.id.mask).visibility = View.VISIBLE
                binding.root.findViewById<View>(R.id.iv_select).visibility = View.VISIBLE

            }else{
                binding.root.findViewById<View>(R.id.mask).visibility = View.GONE
                binding.root.findViewById<View>(R.id.iv_select).visibility = View.GONE
            }

            // The icon follows isSelected whether or not edit mode shows it, so turning edit mode
            // on shows the current state straight away.
            if (data.isSelected){
                binding.root.findViewById<AppCompatImageView>(R.id.iv_select)
                    .setImageResource(R.drawable.icon_selected)
            }else{
                binding.root.findViewById<AppCompatImageView>(R.id.iv_select)
                    .setImageResource(R.drawable.icon_unselected)
            }

            val title = binding.root.findViewById<TextView>(R.id.title)
            val num = binding.root.findViewById<TextView>(R.id.num)
            val image = binding.root.findViewById<AppCompatImageView>(R.id.image)
            val download = binding.root.findViewById<AppCompatImageView>(R.id.download)
            title.text = data.subscription.title
            num.text = data.subscription.unreadCount.toString()
            // A "manga" row always gets the folder drawable and never loads its icon field.
            if (data.subscription.type == "manga"){
                Glide.with(image.context)
                    .load(R.drawable.icon_folders)
                    .into(image)
            }else{
                var url = data.subscription.icon.toString()
                // This icon value gets a bundled drawable, and the early return skips the when and
                // the unread-count step below, so num and download stay hidden whatever
                // unreadCount is.
                if (data.subscription.icon == "copy_mange"){
                    Glide.with(image.context)
                        .load(R.drawable.icon_copy_manga)
                        .placeholder(R.drawable.icon_rss_place)
                        .error(R.drawable.icon_rss_place)
                        .into(image)
                    num.visibility = View.GONE
                    download.visibility = View.GONE
                    return
                }
                if (url.startsWith("http://")){
                    url = url.replaceFirst("http://","https://")
                }
                // The suffix check is case sensitive, so a URL ending in ".gif" is loaded as an
                // animated GIF while one ending in ".GIF" takes the still-image branch.
                if (url.endsWith(".gif")){
                    Glide.with(image.context)
                        .asGif()
                        .load(url)
                        .placeholder(R.drawable.icon_rss_place)
                        .error(R.drawable.icon_rss_place)
                        .into(image)
                }else{
                    Glide.with(image.context)
                        .load(url)
                        .placeholder(R.drawable.icon_rss_place)
                        .error(R.drawable.icon_rss_place)
                        .into(image)
                }

            }

            // A type outside these three values matches no branch and leaves both views as they
            // already were.
            when(data.subscription.type){
                "manga" ->{
                    num.visibility = View.GONE
                    download.visibility = View.GONE
                }
                "RSS" ->{
                    num.visibility = View.VISIBLE
                    download.visibility = View.GONE
                }
                "webpage" -> {
                    if (data.subscription.isMainPage && data.subscription.isDownloaded) {
                        num.visibility = View.GONE
                        download.visibility = View.GONE
                    } else {
                        num.visibility = View.GONE
                        download.visibility = View.GONE
                    }
                }
            }
            // This runs after the when and replaces its choice for num, so only unreadCount
            // decides the badge: 0 hides it and 5 shows "5", even on a "manga" row.
            num.visibility = if (data.subscription.unreadCount == 0)View.GONE else View.VISIBLE
            }
    }

}
