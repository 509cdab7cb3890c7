/*
 * Lists locally stored manga, each row showing the comic's name and a chapter count taken from a
 * separate map keyed by comic uuid. Assigning either the list or the map redraws every row. A
 * click passes the row's bean, not its position, to the optional listener.
 */
package com.brivalor.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.R
import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.databinding.ItemLocalMangaBinding
import android.view.View

class LocalMangaAdapter : RecyclerView.Adapter<LocalMangaAdapter.ViewHolder>() {

    var dataList: List<MangaDetailsBean> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Keyed by results.comic.uuid, and assigning it redraws everything, so the counts can arrive
     * after the list.
     */
    var chapterCountMap: Map<String, Int> = emptyMap()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLocalMangaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val manga = dataList[position]
        // A comic with no entry in the map shows a count of 1.
        val chapterCount = chapterCountMap[manga.results.comic.uuid] ?: 1
        holder.bind(manga, chapterCount)
        
        // The lambda captures this bind's bean, so a click reports the manga that was shown even
        // if the list later changes.
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(manga)
        }
        holder.itemView.setOnLongClickListener(EntryLongClickListener(this, manga, 0))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(private val binding: ItemLocalMangaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: MangaDetailsBean, chapterCount: Int) {
            binding.tvTitle.text = bean.results.comic.name
            binding.tvChapterCount.text = binding.root.context.getString(
                R.string.chapter_count_format,
                chapterCount
            )
        }
    }

    interface OnItemClickListener {
        fun onItemClick(bean: MangaDetailsBean)
        fun onItemLongClick(bean: MangaDetailsBean)
    }

    companion object {
        /**
         * Returns true even with no listener set, so the long press counts as handled, and the
         * view argument is not read.
         */
        @JvmStatic
        fun dispatchItemLongClick(adapter: LocalMangaAdapter, manga: MangaDetailsBean, view: View): Boolean {
            adapter.onItemClickListener?.onItemLongClick(manga)
            return true
        }
    }
}
