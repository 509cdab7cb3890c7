package com.brivalor.reader

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.ui.TestActivity
import com.brivalor.reader.ui.activity.QRCodeScanActivity
import com.brivalor.reader.util.GroupedDownloadManager
import com.tonyodev.fetch2core.Func
import group.DownloadGroup

/**
 * The value of kind picks the delegate in each method. Values not listed for a method fall to that
 * method's else branch.
 */
class WindowInsetsDispatcher(@JvmField val kind: Int) : OnApplyWindowInsetsListener, Func<Any?> {
  /**
   * Only 17 hands off a DownloadGroup. Any other value casts o to List, so a non-list throws.
   */
  override fun call(o: Any?) {
    when (kind) {
      17 -> GroupedDownloadManager.handleGroup(o as DownloadGroup)

      else -> (o as List<*>).isEmpty()
    }
  }

  /**
   * Values 13 to 15 pick an activity's handler; every other value uses QRCodeScanActivity.
   */
  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
    13 -> BaseActivity.applyRootInsets(view, insets)

    14 -> BaseActivity.applyContentInsets(view, insets)

    15 -> TestActivity.applyInsets(view, insets)

    else -> QRCodeScanActivity.applyInsets(view, insets)
  }
}
