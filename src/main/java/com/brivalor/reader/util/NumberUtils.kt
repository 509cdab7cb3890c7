/*
 * Number helpers: a page count that rounds up, and a Number.format extension that prints with a
 * fixed number of decimals and chosen separators.
 */
package com.brivalor.reader.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

    /**
     * Rounds up: total 25 with limit 10 gives quotient 2 and remainder 5, so 3 pages. A limit of 0
     * throws ArithmeticException.
     */
    fun calculateTotalPages(total: Int, limit: Int): Int {
        val remainder = total % limit
        val quotient = total / limit
        return if (remainder != 0) {
            quotient + 1
        } else {
            quotient
        }
    }

    fun Number.format(decimals: Int = 0, decPoint: Char = '.', thousandsSep: Char? = ' ') = let {
        (NumberFormat.getInstance(Locale.US) as DecimalFormat).apply {
            decimalFormatSymbols = decimalFormatSymbols.apply {
                if (thousandsSep != null) {
                    groupingSeparator = thousandsSep
                    isGroupingUsed = true
                } else {
                    isGroupingUsed = false
                }
                decimalSeparator = decPoint
            }
            minimumFractionDigits = decimals
            maximumFractionDigits = decimals
        }.let { formatter -> if (it is Float || it is Double) formatter.format(it.toDouble()) else formatter.format(it.toLong()) }
    }
