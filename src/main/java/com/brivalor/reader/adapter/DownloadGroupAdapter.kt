/*
 * Shows a row of group titles with exactly one selected at a time. The selected title is drawn in
 * highlight colours and the others in plain ones. selectedPosition holds the choice and starts at
 * 0, so the first title looks selected before any tap. onRowClick moves the selection, rebinds
 * only the old and the new row, and only then tells the listener.
 */
package com.brivalor.reader.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.databinding.ItemDownloadTitleBinding

class DownloadGroupAdapter : RecyclerView.Adapter<DownloadGroupAdapter.ViewHolder>() {
    var dataList: List<String> = emptyList<String>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * This index is not reset when dataList is replaced, so the same index stays selected in the
     * new list. If it lies beyond the end of the new list, no row is highlighted.
     */
    private var selectedPosition = 0
    var onItemClickListener: OnItemClickListener? = null

    class ViewHolder(private val binding: ItemDownloadTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String, isSelected: Boolean) {
            binding.textView.text = data
            // Both branches set the text colour, the stroke and the background tint, so a recycled
            // view never keeps the previous row's look.
            if (isSelected) {
                binding.textView.setTextColor(Color.parseColor("#F3A561"))
                binding.main.strokeColor = Color.parseColor("#FFF5EF")
                ViewCompat.setBackgroundTintList(binding.main, ColorStateList.valueOf(Color.parseColor("#FFF5EF")))
            } else {
                binding.textView.setTextColor(Color.parseColor("#000000"))
                binding.main.strokeColor = Color.parseColor("#F7F8FA")
                ViewCompat.setBackgroundTintList(binding.main, ColorStateList.valueOf(Color.parseColor("#F7F8FA")))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDownloadTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position], position == selectedPosition)
        holder.itemView.setOnClickListener(AdapterClickListener(this, position, 1))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    companion object {
        @JvmStatic
        fun onRowClick(downloadGroupAdapter: DownloadGroupAdapter, position: Int, view: View) {
            with(downloadGroupAdapter) {
                // Tapping the row that is already selected changes nothing and does not call the
                // listener. Example: with 0 selected, tapping 2 rebinds rows 0 and 2, and the
                // listener receives 2.
                if (selectedPosition != position) {
                    val oldPosition = selectedPosition
                    selectedPosition = position
                    notifyItemChanged(oldPosition)
                    notifyItemChanged(selectedPosition)
                    onItemClickListener?.onItemClick(position)
                }
            }
        }
    }
}
