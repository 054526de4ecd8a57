package com.bravabex.domain.gates.mas

import java.io.IOException

/**
 * No Bluetooth device exception.
 */
class NoBluetoothDeviceException : IOException("No Bluetooth device")
