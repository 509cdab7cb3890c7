package com.brivalor.reader.viewmodel

import com.tonyodev.fetch2core.Func
import com.tonyodev.fetch2.Download
import kotlinx.coroutines.CancellableContinuation

/**
 * Turns one Func delivery into the result of a suspended call.
 */
internal class MangaViewModelGetDownloadsInGroupSuspend(
    private val continuation: CancellableContinuation<List<Download>>
) : Func<List<Download>> {
    override fun call(downloads: List<Download>) {
        // A second resume throws, so call must run at most once.
        continuation.resume(downloads, MangaViewModelGetDownloadsInGroupSuspendErrorHandler)
    }
}
