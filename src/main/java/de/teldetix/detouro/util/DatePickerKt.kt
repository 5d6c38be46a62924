/*
 * Moves Dates into and out of a DatePicker at day precision.
 */
package de.teldetix.detouro.util

import android.widget.DatePicker

import java.util.Calendar
import java.util.Date

fun DatePicker.setDate(value: Date) {
  val instance = Calendar.getInstance()
  instance.time = value
  // Calendar.MONTH is zero-based, as is the month updateDate expects.
  this.updateDate(instance[Calendar.YEAR], instance[Calendar.MONTH], instance[Calendar.DAY_OF_MONTH])
}

fun DatePicker.getDate(): Date {
  val instance = Calendar.getInstance()
  // Time is set to midnight and milliseconds are cleared, so the result matches removeTime for the
  // same day.
  instance.set(this.year, this.month, this.dayOfMonth, 0, 0, 0)
  instance[Calendar.MILLISECOND] = 0
  return instance.time
}
