package com.bravabex.domain.gates.mas

import java.io.IOException

/**
 * Bluetooth is disabled exception.
 */
class BluetoothIsDisabledException : IOException("Bluetooth is disabled")
