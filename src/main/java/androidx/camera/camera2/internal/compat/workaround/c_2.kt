package androidx.camera.camera2.internal.compat.workaround

import action.Callback2
import android.text.Editable
import android.view.View
import androidx.arch.core.util.Function
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.utils.RedirectableLiveData
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.ui.TestActivity
import com.brivalor.reader.ui.activity.QRCodeScanActivity
import com.brivalor.reader.util.GroupedDownloadManager
import download.DownloadGroup

/**
 * The value of a picks the delegate in each method. Values not listed for a method fall to that
 * method's else branch.
 */
class c_2(@JvmField val a: Int) : Function<Any?, Any?>, Interpolator, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, OnApplyWindowInsetsListener, Callback2 {
  override fun apply(size: CornerSize): CornerSize = MaskableFrameLayout.a(size)

  /**
   * Only 17 hands off a DownloadGroup. Any other value casts o to List, so a non-list throws.
   */
  override fun call(o: Any?) {
    when (a) {
      17 -> GroupedDownloadManager.handleGroup(o as DownloadGroup)

      else -> (o as List<*>).isEmpty()
    }
  }

  override fun countLength(editable: Editable?): Int = TextInputLayout.b(editable)

  /**
   * Values 4 to 9 select distinct Transition curves; anything else uses Transition.b.
   */
  override fun getInterpolation(f: Float): Float = when (a) {
    4 -> Transition.a(f)

    5 -> Transition.h(f)

    6 -> Transition.f(f)

    7 -> Transition.e(f)

    8 -> Transition.c(f)

    9 -> Transition.g(f)

    else -> Transition.b(f)
  }

  /**
   * Values 13 to 15 pick an activity's handler; every other value uses QRCodeScanActivity.
   */
  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (a) {
    13 -> BaseActivity.applyRootInsets(view, insets)

    14 -> BaseActivity.applyContentInsets(view, insets)

    15 -> TestActivity.applyInsets(view, insets)

    else -> QRCodeScanActivity.applyInsets(view, insets)
  }

  @Suppress("UNCHECKED_CAST")
  override fun apply(input: Any?): Any? = when (a) {
    0 -> RequestMonitor.b(input as List<Nothing>)

    1 -> ImageCapture.e(input as List<Nothing>)

    2 -> RedirectableLiveData.d(input)

    else -> DefaultSurfaceProcessor(input as DynamicRange)
  }
}
