/*
 * Holds the ISO formatters used only when writing values. Reading goes through each type's own
 * parse method instead.
 */
@file:JvmName("ThreeTenBpAdapterFactoryKt")

package com.bravabex.data.commons.gson

import org.threeten.bp.format.DateTimeFormatter

internal val LOCAL_DATE_FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE
internal val LOCAL_TIME_FORMATTER = DateTimeFormatter.ISO_LOCAL_TIME
internal val LOCAL_DATE_TIME_FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE_TIME
internal val OFFSET_ZONE_FORMATTER = DateTimeFormatter.ISO_OFFSET_DATE_TIME
