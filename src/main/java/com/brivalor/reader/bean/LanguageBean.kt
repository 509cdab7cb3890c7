/*
 * Pairs a name with a Locale; equality compares both.
 */
package com.brivalor.reader.bean

import java.util.Locale

data class LanguageBean (
    val name :String,
    val locale :Locale
        )
