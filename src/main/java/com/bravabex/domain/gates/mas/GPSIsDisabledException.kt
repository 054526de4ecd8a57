/*
 * Signals that GPS is off, so Bluetooth may not work properly.
 */
package com.bravabex.domain.gates.mas

class GPSIsDisabledException :
    Exception("GPS is disabled. Bluetooth may not work properly.")
