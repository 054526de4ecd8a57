package com.bravabex.domain.gates.mas

/**
 * No Bluetooth permission exception.
 */
class NoBluetoothPermissionException : Exception("No Bluetooth permission")
