package com.brivalor.reader

import com.brivalor.reader.bean.LanguageBean
import java.util.Locale

/**
 * The app languages offered in Settings, in one order for both lists.
 */
object Constant {
    @JvmField
    val LANGUAGE_LIST = listOf(
        LanguageBean("简体中文", Locale.SIMPLIFIED_CHINESE),
        LanguageBean("繁體中文", Locale.TRADITIONAL_CHINESE)
    )

    @JvmField
    val LANGUAGE_NAME_LIST = LANGUAGE_LIST.map { it.name }
}
