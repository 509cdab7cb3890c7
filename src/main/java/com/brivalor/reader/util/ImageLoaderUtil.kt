/*
 * Shows an image in a SubsamplingScaleImageView, using a local file when one exists and otherwise
 * downloading the URL through Glide. The work runs in a coroutine on the IO dispatcher, and each
 * change to the view switches to the main thread. A loading drawable is set first.
 */
package com.brivalor.reader.util

import android.net.Uri
import android.util.Log
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.brivalor.reader.R
import com.brivalor.reader.bean.Content
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ImageLoaderUtil {
    fun loadImage(imageView: SubsamplingScaleImageView, content: Content?) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                imageView.setImage(ImageSource.resource(R.drawable.icon_image_loading))
            }

            // A null content leaves the loading drawable showing.
            if (content == null) {
                return@launch
            }

            val localPath = content.localPath
            val url = content.url

            // A null path, or a path with no file behind it, sends the load to the network branch.
            val localFile = localPath?.let { File(it) }
            if (localFile != null && localFile.exists()) {
                withContext(Dispatchers.Main) {
                    imageView.setImage(ImageSource.uri(Uri.fromFile(localFile)))
                }
            } else {
                try {
                    // get() blocks this IO thread until Glide has the download on disk, and
                    // downloadOnly returns a File, which the view then reads through a file URI.
                    val file: File = Glide.with(imageView.context)
                        .downloadOnly()
                        .load(url)
                        .submit()
                        .get()

                    withContext(Dispatchers.Main) {
                        imageView.setImage(ImageSource.uri(Uri.fromFile(file)))
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ImageSource.resource(R.drawable.icon_image_loading)
                        Log.e("ImageLoaderUtil", "Error loading image: ${e.message}")
                    }
                }
            }
        }
    }
}
