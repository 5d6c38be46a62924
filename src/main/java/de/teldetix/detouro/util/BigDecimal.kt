/*
 * Formats prices in the German locale with exactly two decimals, either as a plain number or with
 * the currency symbol.
 */
package de.teldetix.detouro.util

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

private val PRICE_NUMBER_FORMAT = NumberFormat.getNumberInstance(Locale.GERMANY).apply {
    minimumFractionDigits = 2
    maximumFractionDigits = 2
}

private val PRICE_WITH_SYMBOL_NUMBER_FORMAT = NumberFormat.getCurrencyInstance(Locale.GERMANY)

/**
 * Rounds half up before formatting, so 1234.565 becomes 1234.57 and prints as 1.234,57.
 */
fun BigDecimal.formatPrice(): String = PRICE_NUMBER_FORMAT.format(setScale(2, BigDecimal.ROUND_HALF_UP))

fun BigDecimal.formatPriceWithSymbol(): String =
    PRICE_WITH_SYMBOL_NUMBER_FORMAT.format(setScale(2, BigDecimal.ROUND_HALF_UP))
