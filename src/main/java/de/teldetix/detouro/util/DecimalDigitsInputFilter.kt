/*
 * Limits an edit field to digits with an optional comma and a bounded number of digits on each
 * side.
 */
package de.teldetix.detouro.util

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(private val maximalIntegerDigits: Int, private val maximalFractionDigits: Int): InputFilter {
  override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
    // Rebuilds the whole text as it would look after the edit is applied.
    val text = StringBuilder().append(dest?.subSequence(0, dstart)).append(source?.subSequence(start, end)).append(dest?.subSequence(dend, dest.length)).toString()
    // With limits 3 and 2, "123,45" and "" pass, but "1234" and "1,234" fail; null keeps the edit
    // and "" discards it.
    return if (text.matches("\\d{0,$maximalIntegerDigits}(,\\d{0,$maximalFractionDigits})?".toRegex())) {
      null
    } else {
      ""
    }
  }
}
