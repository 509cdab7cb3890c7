/*
 * Shows a short toast with the hint_prev_text string through the application context, which needs
 * a thread with a Looper.
 */
package com.brivalor.reader.viewmodel

import android.app.Application
import android.widget.Toast
import com.brivalor.reader.R

suspend fun showPrevHint(model: MangaViewModel) {
    Toast.makeText(
        model.getApplication<Application>(), model.getApplication<Application>().getString(
            R.string.hint_prev_text
        ),
        Toast.LENGTH_SHORT
    ).show()
}
