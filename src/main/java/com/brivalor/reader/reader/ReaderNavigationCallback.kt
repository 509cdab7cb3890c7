/*
 * Lets a caller receive a selected page and return a Boolean result.
 */
package com.brivalor.reader.reader

import com.brivalor.reader.bean.Content

interface ReaderNavigationCallback {
    fun onPageSelected(page: Content): Boolean
}
