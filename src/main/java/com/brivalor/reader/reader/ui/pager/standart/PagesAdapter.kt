/*
 * Feeds a RecyclerView with reader pages from a list of Content. Any item whose url equals the
 * placeholder value becomes an ad slot with a reward entry instead of a zoomable image. Lists pass
 * through an AsyncListDiffer, and setItems suspends until a diff is committed. Each ViewHolder
 * sets up its SubsamplingScaleImageView when an image becomes ready, and zoom events then scale
 * around the current center. bind switches a holder between image mode and ad mode, clearing ad
 * views and click listeners both ways so a recycled holder keeps nothing from its previous item.
 */
package com.brivalor.reader.reader.ui.pager.standart

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.brivalor.reader.ADVConstant
import com.brivalor.reader.ad.AdScene
import com.brivalor.reader.ad.TTAdvUtil
import com.brivalor.reader.bean.Content
import com.brivalor.reader.databinding.ItemPageBinding
import com.brivalor.reader.ui.activity.MangaReaderActivity
import com.brivalor.reader.ui.widgets.ZoomControl
import com.brivalor.reader.util.ImageLoaderUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max

class PagesAdapter: RecyclerView.Adapter<PagesAdapter.ViewHolder>() {
    /**
     * Holds the committed list; item count, lookups and binding all read differ.currentList, so
     * they never see a list that is still being diffed.
     */
    private val differ = AsyncListDiffer(this, DiffCallback())
    /**
     * Read in onBindViewHolder, so a new value reaches only holders bound after it is set.
     */
    var onRewardEntryClick: (() -> Unit)? = null

    companion object {
        /**
         * Content with exactly this url is shown as an ad slot rather than a page image.
         */
        private const val AD_PLACEHOLDER_URL = "ad"
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Gives null for a position outside the current list instead of throwing.
     */
    fun getItemOrNull(position: Int) = differ.currentList.getOrNull(position)

    fun getItems(): List<Content> = differ.currentList

    // A list that a newer one replaces is never committed: its caller goes on with the newer one.
    private val pendingCommits = mutableListOf<Continuation<Unit>>()

    /**
     * Suspends until the differ has committed this list, or a newer one, so callers can read
     * getItems() or positions in the new list right after it returns.
     */
    suspend fun setItems(items: List<Content>) = suspendCoroutine<Unit> { cont ->
        pendingCommits += cont
        // The commit callback resumes every waiting caller, including those whose lists were
        // superseded. The pending list is copied and cleared before resuming, so any continuation
        // added while resuming is left for the next commit.
        differ.submitList(items) { pendingCommits.toList().also { pendingCommits.clear() }.forEach { it.resume(Unit) } }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = differ.currentList[position]
        holder.bind(data, onRewardEntryClick)
    }

    /**
     * viewType is ignored: every row inflates the same layout, and bind picks image or ad mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemPageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Wraps one page row and also acts as the zoom listener for it; zoom only works once the image
     * view reports it is ready.
     */
    class ViewHolder(private val binding: ItemPageBinding): RecyclerView.ViewHolder(binding.root),
        ZoomControl.ZoomControlListener {
        companion object {
            @JvmStatic
            fun handleRewardClick(action: (() -> Unit)?, view: View) {
                action?.invoke()
            }
        }

        init {
            // Registered once per holder, but onReady fires each time a new image finishes loading
            // into the view.
            binding.imageView.setOnImageEventListener(object : SubsamplingScaleImageView.DefaultOnImageEventListener() {
                override fun onReady() {
                    super.onReady()
                    binding.imageView.apply {
                        // Allow zooming up to twice the scale that fills the view
                        maxScale = max(width / sWidth.toFloat(), height / sHeight.toFloat()) * 2F
                        setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
                        // Every newly loaded page starts at minimum scale and centered, whatever
                        // zoom the previous page had.
                        resetScaleAndCenter()
                    }
                }
            })
        }

        override fun onZoomIn() {
            scaleBy(1.2F)
        }

        override fun onZoomOut() {
            // Steps are not inverses: 1.0 * 1.2 * 0.8 = 0.96, so zooming in and then out ends
            // slightly smaller.
            scaleBy(0.8F)
        }

        fun resetZoomToDefault() {
            // Before the image is ready there is no scale to reset.
            if (!binding.imageView.isReady)
                return

            binding.imageView.resetScaleAndCenter()
        }

        @Suppress("SameParameterValue")
        private fun scaleBy(factor: Float) {
            binding.imageView.run {
                val scale = scale

                // If the view has no center yet or returns no animation builder, the zoom step
                // does nothing.
                val builder = animateScaleAndCenter(scale * factor, getCenter() ?: return)
                    ?: return

                builder.withDuration(
                    resources.getInteger(
                        android.R.integer.config_shortAnimTime
                    ).toLong()
                )
                builder.withEasing(SubsamplingScaleImageView.EASE_OUT_QUAD)

                builder.start()
            }
        }

        private fun loadAd(context: Context) {
            val scene = AdScene.READER_FEED
            // With feed ads off, adView stays empty, because bind has already cleared it.
            if (ADVConstant.getFeedOpen(context)) {
                TTAdvUtil.loadExpressListImgAdapterTTTwo(context, scene, "YOUR_AD_SLOT_ID", binding.adView, 0f)
            }
        }

        private fun toImageSource(uri: Uri, bounds: Rect?): ImageSource {
            return ImageSource.uri(uri)
                .region(bounds ?: return ImageSource.uri(uri))
        }

        fun bind(data: Content, onRewardEntryClick: (() -> Unit)?) {
            val isAdPlaceholder = data.url == AD_PLACEHOLDER_URL
            if (isAdPlaceholder) {
                binding.imageView.isVisible = false
                binding.adContainer.isVisible = true
                // Cleared before the new load so a recycled holder does not show a previous ad.
                binding.adView.removeAllViews()

                val context = binding.root.context
                // A context that is not MangaReaderActivity falls back to showing the reward
                // entry.
                val shouldShow = (context as? MangaReaderActivity)?.shouldShowRewardEntryView() ?: true
                binding.rewardEntry.isVisible = shouldShow
                if (shouldShow) {
                    binding.rewardEntry.setOnClickListener(PagerClickListener(0, onRewardEntryClick))
                    binding.rewardOpenButton.setOnClickListener(PagerClickListener(0, onRewardEntryClick))
                } else {
                    // Hidden entries lose their listeners so they do not keep an old callback.
                    binding.rewardEntry.setOnClickListener(null)
                    binding.rewardOpenButton.setOnClickListener(null)
                }
                loadAd(binding.imageView.context)
            } else {
                binding.imageView.isVisible = true
                binding.adContainer.isVisible = false
                // Image mode also removes ad views and reward listeners left over from an earlier
                // ad binding of this holder.
                binding.adView.removeAllViews()
                binding.rewardEntry.setOnClickListener(null)
                binding.rewardOpenButton.setOnClickListener(null)
                ImageLoaderUtil.loadImage(binding.imageView, data)
            }
        }
    }

    class DiffCallback: DiffUtil.ItemCallback<Content>() {
        /**
         * Relies on Content equality to decide whether a row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: Content, newItem: Content) = oldItem == newItem

        override fun areItemsTheSame(oldItem: Content, newItem: Content) =
            oldItem.chapterId == newItem.chapterId && oldItem.index == newItem.index && oldItem.url == newItem.url
    }
}
