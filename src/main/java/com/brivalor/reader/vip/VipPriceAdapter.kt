/*
 * Renders subscription plans as a single-choice list of cards. VipActivity pushes a full list
 * through submitList. Each bind builds a styled price line and draws the card as selected or not.
 * A tap moves the single isSelected flag from the old row to the tapped one, redraws both rows and
 * notifies the optional listener. getSelectedPlan reads that flag back, so the selection lives in
 * the items themselves rather than in an adapter index.
 */
package com.brivalor.reader.vip

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivalor.reader.R
import com.brivalor.reader.databinding.ItemVipPriceBinding

class VipPriceAdapter : RecyclerView.Adapter<VipPriceAdapter.VipPriceViewHolder>() {

    /**
     * Replaced wholesale by submitList. Items are changed in place when the selection moves.
     */
    private val mList: ArrayList<VipPriceBean> = ArrayList()

    /**
     * Optional callback, invoked after a tap has updated the selection.
     */
    private var mOnItemClickListener: ((VipPriceBean) -> Unit)? = null

    fun setOnItemClickListener(listener: (VipPriceBean) -> Unit) {
        mOnItemClickListener = listener
    }

    fun submitList(list: List<VipPriceBean>) {
        mList.clear()
        mList.addAll(list)
        // Refreshes every row because the new list may differ in size and order. Any selection
        // flags carried in the new items are used as given.
        notifyDataSetChanged()
    }

    /**
     * Returns the first item flagged as selected, or null for an empty list or when no item is
     * flagged.
     */
    fun getSelectedPlan(): VipPriceBean? {
        for (item in mList) {
            if (item.isSelected) return item
        }
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipPriceViewHolder {
        return VipPriceViewHolder(
            ItemVipPriceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: VipPriceViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    inner class VipPriceViewHolder(private val binding: ItemVipPriceBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(data: VipPriceBean) {
            binding.vipTypeMain.setText(data.typeName)

            // Example: price "9.9", unit "/月" and downloadCount -1 give "$9.9/月  下载：不限 话/天". An
            // empty price shows 免费 without the dollar sign, and a negative count shows 不限.
            val priceText = if (data.price.isEmpty()) "免费" else "$" + data.price
            val unitText = data.unit + "  下载："
            val downloadText = if (data.downloadCount < 0) "不限" else data.downloadCount.toString()
            val split = priceText + unitText + downloadText + " 话/天"

            // Spans cover consecutive ranges of split. In the example above, the price spans 0–4,
            // the unit and label 4–11, the count 11–13, and the trailing " 话/天" 13–17.
            val builder = SpannableStringBuilder(split)
            val redColor = Color.parseColor("#DD0000")
            val grayColor = Color.parseColor("#CC554343")

            // 价格部分的样式
            builder.setSpan(ForegroundColorSpan(redColor), 0, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The true flag makes the sizes dip values, so 17, 12 and 15 scale with screen
            // density.
            builder.setSpan(AbsoluteSizeSpan(17, true), 0, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 单位及“下载：”部分的样式
            val startUnit = priceText.length
            val endUnit = startUnit + unitText.length
            builder.setSpan(ForegroundColorSpan(grayColor), startUnit, endUnit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(12, true), startUnit, endUnit, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 下载次数部分的样式
            val startDownload = endUnit
            val endDownload = startDownload + downloadText.length
            builder.setSpan(ForegroundColorSpan(redColor), startDownload, endDownload, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(15, true), startDownload, endDownload, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), startDownload, endDownload, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 设置“ 话/天”的样式
            builder.setSpan(ForegroundColorSpan(grayColor), endDownload, split.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AbsoluteSizeSpan(12, true), endDownload, split.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.tvPriceInfo.setText(builder)
            updateSelectedState(data.isSelected)
            binding.getRoot().setOnClickListener(View.OnClickListener {
                // Position is read at click time rather than captured at bind, because rows can
                // move. If it is NO_POSITION during a pending layout, the tap is dropped.
                val position = getBindingAdapterPosition()
                if (position == RecyclerView.NO_POSITION) return@OnClickListener

                // Keeps at most one item selected: the previous item is cleared and redrawn unless
                // it is the tapped row. Tapping the already-selected row just redraws it and fires
                // the listener again.
                val selectedIndex = mList.indexOfFirst { it.isSelected }
                if (selectedIndex != -1 && selectedIndex != position) {
                    mList[selectedIndex].isSelected = false
                    notifyItemChanged(selectedIndex)
                }

                data.isSelected = true
                notifyItemChanged(position)
                mOnItemClickListener?.invoke(data)
            })
        }

        /**
         * Switches the card background, the title and suffix colors, and the radio icon. The
         * selected icon has its tint removed so its own colors show, while the unselected icon
         * gets a fixed tint color.
         */
        private fun updateSelectedState(selected: Boolean) {
            if (selected) {
                binding.priceCard.setBackgroundResource(R.drawable.shape_vip_card_selected)
                binding.vipTypeMain.setTextColor(0xFF2E1307.toInt())
                binding.vipTypeSuffix.setTextColor(0xFF2E1307.toInt())
                binding.ivRadio.setImageResource(R.drawable.icon_selected)
                binding.ivRadio.setImageTintList(null)
            } else {
                binding.priceCard.setBackgroundResource(R.drawable.shape_vip_card_normal)
                binding.vipTypeMain.setTextColor(0xFF554343.toInt())
                binding.vipTypeSuffix.setTextColor(0xFF554343.toInt())
                binding.ivRadio.setImageResource(R.drawable.icon_unselected)
                binding.ivRadio.setImageTintList(
                    ColorStateList.valueOf(0xFFBCB2A3.toInt())
                )
            }
        }

    }
}
