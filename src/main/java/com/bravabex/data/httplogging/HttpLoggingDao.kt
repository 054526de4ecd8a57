/*
 * Declares a class built from an Android Context, with no body.
 */
package com.bravabex.data.httplogging

import android.content.Context

class HttpLoggingDao(context: Context)
