/*
 * Shows reading-history entries in a RecyclerView and keeps a multi-select state for an edit mode.
 * The selection is stored as a set of historyKey strings rather than positions, so it survives
 * setDataList as long as the keys are still present. setEdit, toggleSelectAll, setDataList and the
 * companion click handler all change that set, then redraw rows and call onSelectionChanged so the
 * host can refresh its own state. Outside edit mode a tap goes straight to the listener as
 * onItemClick.
 */
package com.brivalor.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivalor.reader.R
import com.brivalor.reader.databinding.ItemReadingHistoryBinding
import com.brivalor.reader.room.entity.ReadingHistoryEntity

import java.util.Locale

/**
 * 阅读历史适配器
 */
class ReadingHistoryAdapter : RecyclerView.Adapter<ReadingHistoryAdapter.ViewHolder>() {

    private var dataList: List<ReadingHistoryEntity> = emptyList()
    private var isEdit = false
    /**
     * Keys of the selected entries. setDataList keeps this a subset of dataList's keys, and it is
     * cleared whenever edit mode ends.
     */
    private val selectedKeys = mutableSetOf<String>()
    /**
     * True after the user chose select-all or selected every row one by one. While it is set,
     * setDataList selects every key of the new list, so rows that arrive later also start
     * selected.
     */
    private var isSelectAllMode = false

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(item: ReadingHistoryEntity)
        fun onItemLongClick(item: ReadingHistoryEntity)
        fun onSelectionChanged()
    }

    fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    fun setDataList(list: List<ReadingHistoryEntity>) {
        dataList = list
        // 清理无效选中项
        val validKeys = dataList.map { it.historyKey }.toSet()
        // Drops keys of entries that are no longer listed. For example, selected {a,b} with a new
        // list [b,c] leaves {b}, and in select-all mode the block below turns that into {b,c}.
        selectedKeys.retainAll(validKeys)
        if (isSelectAllMode) {
            selectedKeys.clear()
            selectedKeys.addAll(validKeys)
        }
        notifyDataSetChanged()
        onItemClickListener?.onSelectionChanged()
    }

    fun setEdit(edit: Boolean) {
        isEdit = edit
        // Leaving edit mode discards the whole selection, so entering it again always starts with
        // nothing selected.
        if (!edit) {
            isSelectAllMode = false
            selectedKeys.clear()
        }
        notifyDataSetChanged()
        onItemClickListener?.onSelectionChanged()
    }

    fun toggleSelectAll() {
        // On an empty list isAllSelected is false, so the else branch runs and sets select-all
        // mode with an empty set. The next setDataList then selects every entry.
        if (isAllSelected()) {
            isSelectAllMode = false
            selectedKeys.clear()
        } else {
            isSelectAllMode = true
            selectedKeys.clear()
            selectedKeys.addAll(dataList.map { it.historyKey })
        }
        notifyDataSetChanged()
        onItemClickListener?.onSelectionChanged()
    }

    fun getSelectedItems(): List<ReadingHistoryEntity> {
        return dataList.filter { selectedKeys.contains(it.historyKey) }
    }

    fun isAllSelected(): Boolean {
        // Compares counts only, which holds because selectedKeys keeps no keys outside dataList
        // after setDataList. With 3 entries and 3 keys this is true, and with no entries it is
        // false.
        return dataList.isNotEmpty() && selectedKeys.size == dataList.size
    }

    fun isEdit(): Boolean {
        return isEdit
    }

    fun getDataList(): List<ReadingHistoryEntity> {
        return dataList
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemReadingHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        val isSelected = selectedKeys.contains(item.historyKey)
        holder.bind(item, isEdit, isSelected)

        holder.itemView.setOnClickListener(ItemClickListener(position, this, 1, item))

        holder.itemView.setOnLongClickListener(EntryLongClickListener(this, item, 1))
    }

    class ViewHolder(private val binding: ItemReadingHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ReadingHistoryEntity, isEdit: Boolean, isSelected: Boolean) {
            val context = binding.root.context
            val comicName = item.comicName.ifBlank {
                context.getString(R.string.history_unknown_title)
            }
            val author = item.author?.takeIf { it.isNotBlank() }
                ?: context.getString(R.string.history_unknown_author)
            val seenChapter = if (item.chapterIndex > 0) {
                "%02d".format(Locale.getDefault(), item.chapterIndex)
            } else {
                null
            }
            // Zero-pads the count to two digits, so 7 becomes "07" and 123 stays "123". A count of
            // zero or less shows "--".
            val latestChapter = if (item.chapterCount > 0) {
                "%02d".format(Locale.getDefault(), item.chapterCount)
            } else {
                "--"
            }
            binding.tvComicName.text = comicName
            binding.tvAuthor.text = context.getString(R.string.history_author_format, author)
            binding.tvSeenProgress.text = context.getString(
                R.string.history_seen_to_format,
                item.chapterName
            )
            binding.tvLatest.text = context.getString(R.string.history_latest_to_format, latestChapter)

            // The select icon is shown only in edit mode, but its image still follows isSelected.
            binding.ivSelect.visibility = if (isEdit) View.VISIBLE else View.GONE
            binding.ivSelect.setImageResource(
                if (isSelected) R.drawable.icon_selected else R.drawable.icon_unselected_black
            )
        }
    }

    companion object {
        @JvmStatic
        fun handleItemClick(adapter: ReadingHistoryAdapter, item: ReadingHistoryEntity, position: Int, view: View) {
            // In edit mode a tap toggles this entry's key instead of opening it.
            if (adapter.isEdit) {
                if (adapter.selectedKeys.contains(item.historyKey)) {
                    adapter.selectedKeys.remove(item.historyKey)
                } else {
                    adapter.selectedKeys.add(item.historyKey)
                }
                // Recomputed after each toggle, so deselecting one row leaves select-all mode and
                // selecting the last missing row enters it.
                adapter.isSelectAllMode = adapter.isAllSelected()
                adapter.notifyItemChanged(position)
                adapter.onItemClickListener?.onSelectionChanged()
            } else {
                adapter.onItemClickListener?.onItemClick(item)
            }
        }

        @JvmStatic
        fun handleItemLongClick(adapter: ReadingHistoryAdapter, item: ReadingHistoryEntity, view: View): Boolean {
            adapter.onItemClickListener?.onItemLongClick(item)
            // Returning true marks the long press as consumed, so no normal click follows it.
            return true
        }
    }
}
