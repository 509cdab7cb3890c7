package com.brivalor.reader.viewmodel

import callback.Callback2
import com.tonyodev.fetch2.Download
import kotlinx.coroutines.CancellableContinuation

/**
 * Turns one Callback2 delivery into the result of a suspended call.
 */
internal class MangaViewModelGetDownloadsInGroupSuspend<R>(
    private val continuation: CancellableContinuation<List<Download>>
) : Callback2<List<Download>> {
    override fun call(downloads: List<Download>) {
        // A second resume throws, so call must run at most once.
        continuation.resume(downloads, MangaViewModelGetDownloadsInGroupSuspendErrorHandler)
    }
}
