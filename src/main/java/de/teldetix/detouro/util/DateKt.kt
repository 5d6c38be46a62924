/*
 * Formats Dates for display with the default locale and truncates them to the start of their day.
 */
package de.teldetix.detouro.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * These formatters are built once, using the default locale at the time they are created.
 */
private val LONG_DATE_FORMAT = DateFormat.getDateInstance(DateFormat.LONG)
private val DATE_FORMAT = DateFormat.getDateInstance()
private val TIME_FORMAT = DateFormat.getTimeInstance(DateFormat.SHORT)
private val DATE_TIME_FORMAT = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)

/**
 * A fixed pattern, so 5 March 2024 becomes "05/03/2024" in every locale.
 */
fun Date.formatFilterDate(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(this)
fun Date.formatLongDate(): String = LONG_DATE_FORMAT.format(this)
fun Date.formatDate(): String = DATE_FORMAT.format(this)
fun Date.formatShortTime(): String = TIME_FORMAT.format(this)
fun Date.formatDateTime(): String = DATE_TIME_FORMAT.format(this)

fun now() = Date()
fun today() = now().removeTime()

/**
 * Zeroes the time fields in the default time zone, so 14:30 on a day becomes 00:00:00.000 on that
 * same day.
 */
fun Date.removeTime(): Date {
  val instance = Calendar.getInstance(Locale.getDefault())
  instance.time = this
  instance[Calendar.HOUR_OF_DAY] = 0
  instance[Calendar.MINUTE]      = 0
  instance[Calendar.SECOND]      = 0
  instance[Calendar.MILLISECOND] = 0
  return instance.time
}
