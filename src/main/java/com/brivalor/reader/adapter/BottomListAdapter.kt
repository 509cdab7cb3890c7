/*
 * Shows a fixed list of strings as one text row each and reports the position of a tapped row to
 * onItemClick. The list is set once at construction and never replaced, so the adapter sends no
 * change notifications.
 */
package com.brivalor.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.databinding.ItemTextviewBinding

class BottomListAdapter(
    private val items: List<String>,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<BottomListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemTextviewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.textView.text = item
            binding.root.setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows a row that has moved. It can be RecyclerView.NO_POSITION.
                onItemClick(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTextviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
