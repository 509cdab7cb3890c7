package com.brivalor.reader.viewmodel

import com.tonyodev.fetch2.Download
import kotlin.coroutines.CoroutineContext

// No-op cancellation handler used when resuming with the fetched downloads.
internal object MangaViewModelGetDownloadsInGroupSuspendErrorHandler : (Throwable, List<Download>, CoroutineContext) -> Unit {
    /**
     * Runs only if the waiter was cancelled first; the downloads are then dropped.
     */
    override fun invoke(cause: Throwable, downloads: List<Download>, context: CoroutineContext) {
    }
}
