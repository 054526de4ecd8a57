/*
 * Data-binding adapters for DurationPickerButton. bind pushes the bound duration, its bounds and
 * the allowed units into the button and installs a selection callback. readDuration returns the
 * current value to two-way bindings when the onDurationSelectedAttrChanged event fires.
 */
package com.bravabex.ui.view

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit

@BindingAdapter(
    "durationValue",
    "minDurationValue",
    "maxDurationValue",
    "availableTimeUnits",
    "onDurationSelected",
    "onDurationSelectedAttrChanged",
    requireAll = false
)
fun DurationPickerButton.bind(
    oldDuration: Duration?,
    oldMinDuration: Duration?,
    oldMaxDuration: Duration?,
    oldAvailableTimeUnits: Collection<ChronoUnit>?,
    oldDurationListener: DurationPickerButton.DurationListener?,
    oldInverseListener: InverseBindingListener?,
    duration: Duration?,
    minDuration: Duration?,
    maxDuration: Duration?,
    availableTimeUnits: Collection<ChronoUnit>?,
    durationListener: DurationPickerButton.DurationListener?,
    inverseListener: InverseBindingListener?,
) {
    // Comparing against the old value skips re-assigning an unchanged duration, which matters when
    // the inverse binding writes the same value back. A null duration is still passed through.
    if (duration != oldDuration) {
        this.duration = duration
    }
    // Because requireAll is false, attributes that are not set arrive as null, and the button then
    // keeps its current min, max and units.
    if (minDuration != null) {
        this.minDuration = minDuration
    }
    if (maxDuration != null) {
        this.maxDuration = maxDuration
    }
    if (availableTimeUnits != null) {
        this.availableTimeUnits = availableTimeUnits
    }

    // The callback is rebuilt on every binding. It forwards to durationListener first and then
    // notifies inverseListener so that the binding reads the value back through readDuration.
    onDurationSelectedListener = {
        durationListener?.onDurationSelected(it)
        inverseListener?.onChange()
    }
}

@InverseBindingAdapter(attribute = "durationValue", event = "onDurationSelectedAttrChanged")
fun DurationPickerButton.readDuration(): Duration? = duration
