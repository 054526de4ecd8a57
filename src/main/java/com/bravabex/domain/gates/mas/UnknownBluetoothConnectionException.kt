package com.bravabex.domain.gates.mas

/**
 * An unknown error of the bluetooth connection.
 */
class UnknownBluetoothConnectionException(errorCode: Int) : Exception(
    "The bluetooth" +
        " connection failed with error $errorCode"
)
