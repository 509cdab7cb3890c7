/*
 * Shows download rows, each with a name, a percentage bar and a retry area that is visible only
 * when isRetry is true. List updates go through an AsyncListDiffer keyed by groupId. setItems
 * submits a list and suspends until the new list is applied, while dataList submits without
 * waiting. Retry taps report the row's current adapter position to the OnItemClickListener that
 * the constructor requires.
 */
package com.brivalor.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.bean.DownloadProgressBean
import com.brivalor.reader.databinding.ItemDownloadProgressBinding
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DownloadProgressAdapter(var onItemClickListener: OnItemClickListener) : RecyclerView.Adapter<DownloadProgressAdapter.ViewHolder>() {

    var dataList: List<DownloadProgressBean>
        get() = differ.currentList
        set(value) {
            // When the new list equals the current one, no submit happens and so no diff starts.
            if (differ.currentList != value) {
                differ.submitList(value)
            }
        }

    // Resumes once the differ has applied the new list, or at once when nothing changed.
    suspend fun setItems(items: List<DownloadProgressBean>) = suspendCoroutine<Unit> { continuation ->
        if (items.size == differ.currentList.size) {
            // zip pairs the elements by index, so the lists count as unchanged only when they hold
            // equal elements in the same order. Example: [A,B] against [A,B] resumes at once,
            // while [A,C] is submitted and resumes in the commit callback.
            val change = items.zip(differ.currentList).any { it.first != it.second }

            if (change) {
                differ.submitList(items) {
                    continuation.resume(Unit)
                }
            } else {
                continuation.resume(Unit)
            }
        } else {
            // Different sizes already mean the list changed, so it is submitted without comparing
            // elements.
            differ.submitList(items) {
                continuation.resume(Unit)
            }
        }

    }

    class ViewHolder(private val binding: ItemDownloadProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: DownloadProgressBean, onItemClickListener: OnItemClickListener?) {
            binding.retryLayout.visibility = if (data.isRetry) View.VISIBLE else View.GONE
            binding.name.text = data.name
            binding.progressBar.progress = data.progress
            // The same number drives the bar and the label, so a progress of 42 shows "42%".
            binding.progress.text = data.progress.toString() + "%"
            binding.retry.setOnClickListener { onRetryClick(onItemClickListener, this, it) }
        }

        companion object {
            @JvmStatic
            private fun onRetryClick(onItemClickListener: OnItemClickListener?, viewHolder: ViewHolder, view: View) {
                with(viewHolder) {
                    // The position is read at tap time, so it reflects moves since binding. It can
                    // be RecyclerView.NO_POSITION.
                    onItemClickListener?.onItemRetryClick(position = adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDownloadProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = differ.currentList[position]
        holder.bind(data, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    private val differ = AsyncListDiffer(this, DiffCallback())

    class DiffCallback : DiffUtil.ItemCallback<DownloadProgressBean>() {
        override fun areItemsTheSame(oldItem: DownloadProgressBean, newItem: DownloadProgressBean): Boolean {
            // Rows are matched by groupId, so a progress update for the same group changes that
            // row in place.
            return oldItem.groupId == newItem.groupId
        }

        override fun areContentsTheSame(oldItem: DownloadProgressBean, newItem: DownloadProgressBean): Boolean {
            // Only these four fields decide whether a matched row is rebound.
            return oldItem.progress == newItem.progress &&
                    oldItem.groupId == newItem.groupId &&
                    oldItem.name == newItem.name &&
                    oldItem.isRetry == newItem.isRetry
        }

    }

    interface OnItemClickListener {
        fun onItemRetryClick(position: Int)
    }
}
