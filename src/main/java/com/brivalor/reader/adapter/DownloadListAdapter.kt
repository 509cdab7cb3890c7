/*
 * Shows entries as selectable cards, and any number of them can be picked at once. Each
 * MangaListBean.Manga carries its own isSelected flag, and onRowClick flips that flag in place.
 * dataList is backed by an AsyncListDiffer, so assigning it diffs the new list against the current
 * one, matches rows by uuid and updates only the rows that changed. getSelectedItems then collects
 * the flagged entries.
 */
package com.brivalor.reader.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.bean.MangaListBean
import com.brivalor.reader.databinding.ItemDownloadContentBinding

class DownloadListAdapter : RecyclerView.Adapter<DownloadListAdapter.ViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    var dataList: List<MangaListBean.Manga>
        get() = differ.currentList
        set(value) {
            differ.submitList(value)
        }

    /**
     * Returns the selected entries in list order. The result is empty when nothing is selected or
     * when no list has been submitted yet.
     */
    fun getSelectedItems(): List<MangaListBean.Manga> {
        val selectedItems = mutableListOf<MangaListBean.Manga>()
        dataList.forEach {
            if (it.isSelected) {
                selectedItems.add(it)
            }
        }
        return selectedItems
    }

    class ViewHolder(private val binding: ItemDownloadContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MangaListBean.Manga) {
            binding.textView.text = data.name.toString()
            // Clears any pressed state on the card before the selection colours are applied.
            binding.main.isPressed = false
            if (data.isSelected) {
                binding.textView.setTextColor(Color.parseColor("#F3A561"))
                binding.main.strokeColor = Color.parseColor("#FFF5EF")
                binding.main.setCardBackgroundColor(Color.parseColor("#FFF5EF"))
            } else {
                binding.textView.setTextColor(Color.parseColor("#000000"))
                binding.main.strokeColor = Color.parseColor("#F7F8FA")
                binding.main.setCardBackgroundColor(Color.parseColor("#F7F8FA"))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDownloadContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = differ.currentList[position]
        holder.bind(data)
        // Each bind builds a new handler that holds both the position and the Manga currently
        // shown on this row.
        holder.itemView.setOnClickListener(ItemClickListener(position, data, 0, this))
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private val differ = AsyncListDiffer(
        this,
        object : DiffUtil.ItemCallback<MangaListBean.Manga>() {
            override fun areItemsTheSame(oldItem: MangaListBean.Manga, newItem: MangaListBean.Manga): Boolean {
                // Items count as the same when their uuid matches, so a replaced list updates a
                // row in place instead of removing and re-inserting it.
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(oldItem: MangaListBean.Manga, newItem: MangaListBean.Manga): Boolean {
                // A matched row is rebound only when this equality check fails.
                return oldItem == newItem
            }

        },
    )

    companion object {
        @JvmStatic
        fun onRowClick(
            manga: MangaListBean.Manga,
            downloadListAdapter: DownloadListAdapter,
            position: Int,
            view: View,
        ) {
            with(downloadListAdapter) {
                // The row may have moved since it was bound, so the chapter is found again in the
                // current list by uuid, as the diff matches rows.
                val current = dataList.indexOfFirst { it.uuid == manga.uuid }
                if (current < 0) return
                // The flag is changed on the shared object, not through submitList, so the differ
                // never sees the change, and notifyItemChanged is what redraws the row. Example: a
                // uuid found at index 3 with isSelected true becomes false, row 3 rebinds, and the
                // listener receives 3.
                dataList[current].isSelected = !dataList[current].isSelected
                notifyItemChanged(current)
                onItemClickListener?.onItemClick(current)
            }
        }
    }
}
