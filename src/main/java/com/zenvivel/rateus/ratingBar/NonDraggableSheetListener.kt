/*
 * Locks a bottom-sheet dialog in place when it is shown by finding the Material sheet view and
 * turning off dragging on its behavior.
 */
package com.zenvivel.rateus.ratingBar

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class NonDraggableSheetListener : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // The cast throws ClassCastException if this listener is set on any dialog other than a
        // BottomSheetDialog.
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isDraggable = false
        }
    }
}
