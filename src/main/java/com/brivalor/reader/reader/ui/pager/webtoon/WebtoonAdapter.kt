/*
 * Backs the webtoon (continuous vertical) reader with a RecyclerView of Content pages, where
 * placeholder items become ad slots with a reward entry. List handling matches the paged adapter:
 * an AsyncListDiffer, with setItems suspending until a commit. A reader color filter set on the
 * adapter rebinds every row; each holder stores it and applies it when its image reports ready.
 * Holders also keep a scroll offset inside a tall image, which callers read with getScrollY and
 * restore with restoreScroll, even before the image has loaded.
 */
package com.brivalor.reader.reader.ui.pager.webtoon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.brivalor.reader.ADVConstant
import com.brivalor.reader.ad.AdScene
import com.brivalor.reader.ad.TTAdvUtil
import com.brivalor.reader.bean.Content
import com.brivalor.reader.databinding.ItemPageWebtoonBinding
import com.brivalor.reader.reader.domain.ReaderColorFilter
import com.brivalor.reader.reader.ui.pager.standart.PagerClickListener
import com.brivalor.reader.ui.activity.MangaReaderActivity
import com.brivalor.reader.util.ImageLoaderUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WebtoonAdapter: RecyclerView.Adapter<WebtoonAdapter.ViewHolder>() {
    companion object {
        /**
         * Content with exactly this url is rendered as an ad slot.
         */
        private const val AD_PLACEHOLDER_URL = "ad"
    }

    private val differ = AsyncListDiffer(this, DiffCallback())
    /**
     * Read at bind time, so holders bound before a change keep the old handler.
     */
    var onRewardEntryClick: (() -> Unit)? = null

    override fun getItemCount(): Int = differ.currentList.size

    fun getItemOrNull(position: Int) = differ.currentList.getOrNull(position)

    fun getItems(): List<Content> = differ.currentList

    // A list that a newer one replaces is never committed: its caller goes on with the newer one.
    private val pendingCommits = mutableListOf<Continuation<Unit>>()

    suspend fun setItems(items: List<Content>) = suspendCoroutine<Unit> { cont ->
        pendingCommits += cont
        // Copies and clears the waiting callers before resuming them, so callers added meanwhile
        // wait for the next commit.
        differ.submitList(items) { pendingCommits.toList().also { pendingCommits.clear() }.forEach { it.resume(Unit) } }
    }
    var colorFilter: ReaderColorFilter? = null
        set(value) {
            field = value
            // Forces all rows to rebind so every holder picks up the new filter.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = differ.currentList[position]
        // Set before bind so the filter is stored by the time the image's onReady fires.
        holder.setColorFilter(colorFilter)
        holder.bind(data, onRewardEntryClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemPageWebtoonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class ViewHolder(private val binding: ItemPageWebtoonBinding): RecyclerView.ViewHolder(binding.root) {
        private var colorFilter: ReaderColorFilter? = null
        // 0 means nothing pending, so restoring to offset 0 before ready falls back to the
        // position rule in onReady.
        private var scrollToRestore = 0

        companion object {
            @JvmStatic
            fun handleRewardClick(action: (() -> Unit)?, view: View) {
                action?.invoke()
            }
        }

        init {
            binding.imageView.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
                override fun onReady() {
                    super.onReady()
                    // With a filter, it is applied through toColorFilter; with none, the layer
                    // type is set to none.
                    colorFilter?.let { binding.imageView.setColorFilter(it.toColorFilter()) }
                        ?: binding.imageView.setLayerType(View.LAYER_TYPE_NONE, null)
                    // Restore a saved position; a page entering from above starts at its bottom
                    binding.imageView.scrollTo(if (scrollToRestore != 0) scrollToRestore else if (itemView.top < 0) binding.imageView.scrollRange else 0)
                    // Example: a pending 350 scrolls to 350; with none pending and itemView.top at
                    // -200 it jumps to scrollRange, otherwise to 0. Clearing makes the saved
                    // offset apply only once.
                    scrollToRestore = 0
                }

                override fun onPreviewLoadError(e: Exception) {
                    super.onPreviewLoadError(e)
                    // Load errors are only logged; no retry or fallback view is set here.
                    e.printStackTrace()
                }

                override fun onImageLoadError(e: Exception) {
                    super.onImageLoadError(e)
                    e.printStackTrace()
                }

                override fun onTileLoadError(e: Exception) {
                    super.onTileLoadError(e)
                    e.printStackTrace()
                }
            })
        }

        private fun loadAd(context: Context) {
            val scene = AdScene.READER_FEED
            // With feed ads off, adView stays empty after bind cleared it.
            if (ADVConstant.getFeedOpen(context)) {
                TTAdvUtil.loadExpressListImgAdapterTTTwo(context, scene, "YOUR_AD_SLOT_ID",
                    binding.adView, 0f)
            }
        }

        fun bind(data: Content, onRewardEntryClick: (() -> Unit)?) {
            val isAdPlaceholder = data.url == AD_PLACEHOLDER_URL
            if (isAdPlaceholder) {
                binding.imageView.isVisible = false
                binding.adContainer.isVisible = true
                binding.adView.removeAllViews()

                val context = binding.root.context
                // A context that is not MangaReaderActivity defaults to showing the reward entry.
                val shouldShow = (context as? MangaReaderActivity)?.shouldShowRewardEntryView() ?: true
                binding.rewardEntry.isVisible = shouldShow
                if (shouldShow) {
                    // handleRewardClick invokes the handler only if it is not null; the clicked
                    // view is not used.
                    binding.rewardEntry.setOnClickListener { handleRewardClick(onRewardEntryClick, it) }
                    binding.rewardOpenButton.setOnClickListener { handleRewardClick(onRewardEntryClick, it) }
                } else {
                    binding.rewardEntry.setOnClickListener(null)
                    binding.rewardOpenButton.setOnClickListener(null)
                }
                loadAd(binding.imageView.context)
            } else {
                binding.imageView.isVisible = true
                binding.adContainer.isVisible = false
                // Clears ad views and reward listeners in case this holder last showed an ad.
                binding.adView.removeAllViews()
                binding.rewardEntry.setOnClickListener(null)
                binding.rewardOpenButton.setOnClickListener(null)
                ImageLoaderUtil.loadImage(binding.imageView, data)
            }
        }

        // The current offset inside the image, to be saved and later passed to restoreScroll.
        fun getScrollY(): Int = binding.imageView.scroll

        fun restoreScroll(scroll: Int) {
            // If the image is ready, the scroll applies now; otherwise it is stored and applied in
            // onReady.
            if (binding.imageView.isReady) {
                binding.imageView.scrollTo(scroll)
            } else scrollToRestore = scroll
        }

        fun setColorFilter(readerColorFilter: ReaderColorFilter?) {
            // Only stored; it takes effect on the next onReady.
            colorFilter = readerColorFilter
        }
    }

    class DiffCallback: DiffUtil.ItemCallback<Content>() {
        override fun areContentsTheSame(oldItem: Content, newItem: Content) = oldItem == newItem

        override fun areItemsTheSame(oldItem: Content, newItem: Content) =
            oldItem.chapterId == newItem.chapterId && oldItem.index == newItem.index && oldItem.url == newItem.url
    }
}
