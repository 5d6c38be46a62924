/*
 * Lets the user edit a ride search filter and returns it to the calling screen as an activity
 * result. onCreate wires listeners on the seekbars, date fields and buttons, then fills the
 * widgets from a Filter passed in the intent extra, or with defaults when none is given. The
 * widgets are the only state: the computed properties read them on demand, and the picked dates
 * live in the text views' tags rather than in fields. search builds a Filter from those properties
 * and adds it to the result only when some widget differs from its default. The date picker
 * reports back through onDatePickerDialogOkClick, keyed by a request code.
 */
package de.teldetix.detouro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar

import de.teldetix.detouro.dialogs.DatePickerDialogFragment
import de.teldetix.detouro.dto.Filter
import de.teldetix.detouro.util.DeviceUtil
import de.teldetix.detouro.util.ToggleGroup
import de.teldetix.detouro.util.formatDate

import java.util.Date

class FilterActivity : DeTouroActivity(),
                       DatePickerDialogFragment.OnDatePickerDialogCallbacks {
  /**
   * FILTER_EXTRA is the key for both the incoming and the outgoing filter. The four numeric codes
   * tell onDatePickerDialogOkClick which date field a picker result belongs to, so they must stay
   * distinct.
   */
  companion object {
    const val FILTER_EXTRA = "de.teldetix.detouro.extra.FILTER"
    private const val FROM_START_DATE = 10
    private const val TO_START_DATE = 11
    private const val FROM_END_DATE = 12
    private const val TO_END_DATE = 13
  }

  /**
   * Maps the checked toggle to a ride type, and gives null when the checked id matches none of the
   * three buttons.
   */
  private val rideType
    get() = when (findViewById<ToggleGroup>(R.id.rideTypeToggleGroup).checkedId) {
      R.id.allRidesToggleButton       -> Filter.RideType.ALL_RIDES
      R.id.toAndBackRidesToggleButton -> Filter.RideType.TO_AND_BACK_RIDES
      R.id.singleRidesToggleButton    -> Filter.RideType.SINGLE_RIDES
      else                            -> null
    }

  /**
   * One zip field serves origin, destination or both, depending on the zip toggle, and blank text
   * yields null. For example, text "12345" with the origin-and-destination toggle makes both
   * originZip and destinationZip return "12345".
   */
  private val originZip
    get() = if (findViewById<EditText>(R.id.zipEditText).text.isNotBlank() && (findViewById<ToggleGroup>(R.id.zipToggleGroup).checkedId
      == R.id.originZipToggleButton || findViewById<ToggleGroup>(R.id.zipToggleGroup).checkedId == R.id.originAndDestinationZipToggleButton)) findViewById<EditText>(
      R.id.zipEditText).text.toString()
      else null

  /**
   * Mirror of originZip for the destination toggle states.
   */
  private val destinationZip
    get() = if (findViewById<EditText>(R.id.zipEditText).text.isNotBlank() && (findViewById<ToggleGroup>(R.id.zipToggleGroup).checkedId
      == R.id.destinationZipToggleButton || findViewById<ToggleGroup>(R.id.zipToggleGroup).checkedId == R.id.originAndDestinationZipToggleButton)) findViewById<EditText>(
      R.id.zipEditText).text.toString()
      else null

  // Only radii below the maximum count as a filter value
  private val radius
    get() = if (findViewById<CrystalSeekbar>(R.id.radiusSeekBar).selectedMinValue in ((1..99) as Iterable<Number>)) findViewById<CrystalSeekbar>(
      R.id.radiusSeekBar).selectedMinValue.toInt() else null

  /**
   * A range is built once at least one end is picked, and the other end stays null. The tags hold
   * the Date set by onDatePickerDialogOkClick or updateScreen.
   */
  private val startDateRange
    get() = if (findViewById<TextView>(R.id.startDateFromTextView).tag != null || findViewById<TextView>(R.id.startDateToTextView).tag != null) Filter.DateRange(
      findViewById<TextView>(R.id.startDateFromTextView).tag as? Date,
      findViewById<TextView>(R.id.startDateToTextView).tag as? Date) else null

  /**
   * Same rule as startDateRange, applied to the end dates.
   */
  private val endDateRange
    get() = if (findViewById<TextView>(R.id.endDateFromTextView).tag != null || findViewById<TextView>(R.id.endDateToTextView).tag != null) Filter.DateRange(
      findViewById<TextView>(R.id.endDateFromTextView).tag as? Date,
      findViewById<TextView>(R.id.endDateToTextView).tag as? Date) else null

  /**
   * 0 is the slider's lower end and means no minimum, so only values above it are reported.
   */
  private val minDistance
    get() = if (findViewById<CrystalRangeSeekbar>(R.id.distanceRangeSeekBar).selectedMinValue.toInt() > 0) findViewById<CrystalRangeSeekbar>(
      R.id.distanceRangeSeekBar).selectedMinValue.toInt() else null

  /**
   * 500 is the slider's upper end and means no maximum. A max of 500 gives null, while 499 gives
   * 499.
   */
  private val maxDistance
    get() = if (findViewById<CrystalRangeSeekbar>(R.id.distanceRangeSeekBar).selectedMaxValue.toInt() < 500) findViewById<CrystalRangeSeekbar>(
      R.id.distanceRangeSeekBar).selectedMaxValue.toInt() else null


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_filter)

    // Keeps the radius label in sync with the slider. At 100 the "plus" string is shown, marking
    // the top value as open-ended.
    findViewById<CrystalSeekbar>(R.id.radiusSeekBar).setOnSeekbarChangeListener(object : OnSeekbarChangeListener {
      override fun valueChanged(number: Number) {
          findViewById<TextView>(R.id.maxRadiusTextView).text =
            getString(if (number.toInt() == 100) R.string.filter_plus_km else R.string.filter_km, number.toInt())
      }
    })

    // Each date field opens the picker with its own request code and uses its current tag as the
    // preset date.
    findViewById<TextView>(R.id.startDateFromTextView).setOnClickListener { showDatePicker(FROM_START_DATE, findViewById<TextView>(R.id.startDateFromTextView).tag as? Date) }
    findViewById<TextView>(R.id.startDateToTextView).setOnClickListener { showDatePicker(TO_START_DATE, findViewById<TextView>(R.id.startDateToTextView).tag as? Date) }
    findViewById<TextView>(R.id.endDateFromTextView).setOnClickListener { showDatePicker(FROM_END_DATE, findViewById<TextView>(R.id.endDateFromTextView).tag as? Date) }
    findViewById<TextView>(R.id.endDateToTextView).setOnClickListener { showDatePicker(TO_END_DATE, findViewById<TextView>(R.id.endDateToTextView).tag as? Date) }

    // Labels the distance range. The top value 500 gets the "plus" string, matching the open upper
    // bound in maxDistance.
    findViewById<CrystalRangeSeekbar>(R.id.distanceRangeSeekBar).setOnRangeSeekbarChangeListener(object : OnRangeSeekbarChangeListener {
      override fun valueChanged(minValue: Number, maxValue: Number) {
        val min = minValue.toInt()
        val max = maxValue.toInt()

        findViewById<TextView>(R.id.minDistanceTextView).text = getString(R.string.filter_km, min)
        findViewById<TextView>(R.id.maxDistanceTextView).text = getString(if (max == 500) R.string.filter_plus_km else R.string.filter_km, max)
      }
    })

    // Reset calls updateScreen with no filter, so every widget goes back to its default.
    findViewById<Button>(R.id.resetButton).setOnClickListener { updateScreen() }
    findViewById<Button>(R.id.searchButton).setOnClickListener { search() }

    // Restores the filter passed by the caller. A missing extra gives null and hence the defaults.
    updateScreen(intent.getParcelableExtra(FILTER_EXTRA))
  }

  // Hides the keyboard when touching outside the focused text field
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    // Only the initial press is checked. Raw screen coordinates are used because
    // getGlobalVisibleRect fills the rect in global coordinates.
    if (event.action == MotionEvent.ACTION_DOWN) {
      val v = currentFocus
      if (v is EditText) {
        val rect = Rect()
        v.getGlobalVisibleRect(rect)

        if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
          v.clearFocus()

          (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(v.windowToken, 0)
        }
      }
    }

    // The event is always passed on, so the touch still reaches its target after the keyboard is
    // hidden.
    return super.dispatchTouchEvent(event)
  }

  /**
   * Cancel leaves the date fields as they were.
   */
  override fun onDatePickerDialogCancelClick() = Unit

  /**
   * Writes both the display text and the tag, and the tag is what startDateRange, endDateRange and
   * isNotDefaultFilter read. A null date clears both text and tag. A null or unknown request code
   * changes nothing.
   */
  override fun onDatePickerDialogOkClick(requestCode: Int?, date: Date?) {
    when (requestCode) {
      FROM_START_DATE -> findViewById<TextView>(R.id.startDateFromTextView).apply {
        text = date?.formatDate()
        tag = date
      }

      TO_START_DATE -> findViewById<TextView>(R.id.startDateToTextView).apply {
        text = date?.formatDate()
        tag = date
      }

      FROM_END_DATE -> findViewById<TextView>(R.id.endDateFromTextView).apply {
        text = date?.formatDate()
        tag = date
      }

      TO_END_DATE -> findViewById<TextView>(R.id.endDateToTextView).apply {
        text = date?.formatDate()
        tag = date
      }
    }
  }

  /**
   * Sets every widget from the filter, or to its default when filter is null. These defaults are
   * the values that isNotDefaultFilter and the computed properties treat as no filtering.
   */
  private fun updateScreen(filter: Filter? = null) {
    findViewById<ToggleGroup>(R.id.rideTypeToggleGroup).checkedId = when (filter?.rideType) {
      Filter.RideType.ALL_RIDES        -> R.id.allRidesToggleButton
      Filter.RideType.TO_AND_BACK_RIDES -> R.id.toAndBackRidesToggleButton
      Filter.RideType.SINGLE_RIDES     -> R.id.singleRidesToggleButton
      else                             -> R.id.allRidesToggleButton
    }

    // Only one zip can be shown, so when both are set the origin zip fills the field and the
    // combined toggle is selected.
    findViewById<EditText>(R.id.zipEditText).setText(filter?.originZip ?: filter?.destinationZip)
    findViewById<ToggleGroup>(R.id.zipToggleGroup).checkedId = when {
      filter?.originZip != null && filter.destinationZip != null -> R.id.originAndDestinationZipToggleButton
      filter?.originZip != null      -> R.id.originZipToggleButton
      filter?.destinationZip != null -> R.id.destinationZipToggleButton
      else -> R.id.originZipToggleButton
    }

    // A missing radius puts the slider at 100, its top value, and apply() pushes the start value
    // to the slider.
    findViewById<CrystalSeekbar>(R.id.radiusSeekBar).setMinStartValue(filter?.radius?.toFloat() ?: 100F).apply()
    findViewById<TextView>(R.id.startDateFromTextView).text = filter?.startDateRange?.from?.formatDate() ?: "von"
    // Tags are reset together with the texts so that the computed date ranges never keep a stale
    // date.
    findViewById<TextView>(R.id.startDateFromTextView).tag = filter?.startDateRange?.from
    findViewById<TextView>(R.id.startDateToTextView).text = filter?.startDateRange?.to?.formatDate() ?: "bis"
    findViewById<TextView>(R.id.startDateToTextView).tag = filter?.startDateRange?.to
    findViewById<TextView>(R.id.endDateFromTextView).text = filter?.endDateRange?.from?.formatDate() ?: "von"
    findViewById<TextView>(R.id.endDateFromTextView).tag = filter?.endDateRange?.from
    findViewById<TextView>(R.id.endDateToTextView).text = filter?.endDateRange?.to?.formatDate() ?: "bis"
    findViewById<TextView>(R.id.endDateToTextView).tag = filter?.endDateRange?.to
    findViewById<CrystalRangeSeekbar>(R.id.distanceRangeSeekBar).setMinStartValue(filter?.minDistance?.toFloat() ?: 0F).apply()
    findViewById<CrystalRangeSeekbar>(R.id.distanceRangeSeekBar).setMaxStartValue(filter?.maxDistance?.toFloat() ?: 500F).apply()
  }

  /**
   * The fragment reports back through this activity's OnDatePickerDialogCallbacks methods, passing
   * along the request code it was created with.
   */
  private fun showDatePicker(requestCode: Int, date: Date?) {
    DatePickerDialogFragment.create(date = date, requestCode = requestCode).show(supportFragmentManager, null)
  }

  /**
   * The result is RESULT_OK even when the filter is left at its defaults. In that case the intent
   * carries no FILTER_EXTRA, so the caller receives no filter.
   */
  private fun search() {
    DeviceUtil.logEvent(this, "Filter applied")

    val result = Intent()
    if (isNotDefaultFilter()) result.putExtra(FILTER_EXTRA,
      Filter(rideType, originZip, destinationZip, radius, startDateRange, endDateRange, minDistance, maxDistance))

    setResult(Activity.RESULT_OK, result)
    finish()
  }

  /**
   * True as soon as any widget differs from the defaults set by updateScreen(null): a ride type
   * other than all rides, any zip text, a moved radius, any picked date, or a distance range
   * narrower than 0 to 500.
   */
  private fun isNotDefaultFilter() = findViewById<ToggleGroup>(R.id.rideTypeToggleGroup).checkedId != null && findViewById<ToggleGroup>(R.id.rideTypeToggleGroup).checkedId != R.id.allRidesToggleButton ||
                              findViewById<EditText>(R.id.zipEditText).text.isNotBlank() ||
                              findViewById<CrystalSeekbar>(R.id.radiusSeekBar).selectedMinValue != 100 ||
                              findViewById<TextView>(R.id.startDateFromTextView).tag != null || findViewById<TextView>(R.id.startDateToTextView).tag != null ||
                              findViewById<TextView>(R.id.endDateFromTextView).tag != null || findViewById<TextView>(R.id.endDateToTextView).tag != null ||
                              findViewById<CrystalRangeSeekbar>(R.id.distanceRangeSeekBar).selectedMinValue.toInt() > 0 ||
                              findViewById<CrystalRangeSeekbar>(R.id.distanceRangeSeekBar).selectedMaxValue.toInt() < 500
}
