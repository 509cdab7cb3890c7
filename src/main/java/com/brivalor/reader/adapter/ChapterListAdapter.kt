/*
 * Lists MangaDetailsBean entries, showing each entry's results.chapter.name, and passes row taps
 * to an optional OnItemClickListener. Assigning dataList redraws every row. Each bind attaches a
 * click handler that is built from the adapter and the position known at bind time.
 */
package com.brivalor.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.databinding.ItemChapterBinding

class ChapterListAdapter : RecyclerView.Adapter<ChapterListAdapter.ViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    var dataList: List<MangaDetailsBean> = emptyList()
        set(value) {
            field = value
            // Any assignment triggers a full redraw through notifyDataSetChanged, even when the
            // new list equals the old one.
            notifyDataSetChanged()
        }

    class ViewHolder(private val binding: ItemChapterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MangaDetailsBean) {
            binding.chapterName.text = data.results.chapter.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
        // A new handler is built on every bind, so it holds the position of the item that is bound
        // now rather than one from an earlier bind.
        holder.itemView.setOnClickListener(AdapterClickListener(this, position, 0))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    companion object {
        @JvmStatic
        fun onRowClick(chapterListAdapter: ChapterListAdapter, position: Int, view: View) {
            with(chapterListAdapter) {
                // When no listener is set, the tap is ignored.
                onItemClickListener?.onItemClick(position)
            }
        }
    }
}
