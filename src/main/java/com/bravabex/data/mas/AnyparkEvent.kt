/*
 * Maps numeric codes from the gate library to named events, each flagged as an error or not.
 */
package com.bravabex.data.mas

enum class AnyparkEvent(val code: Int, val isError: Boolean) {
    DEVICE_CONNECTED_NAME(108, false),
    ENTRANCE_DONE(110, false),
    EXIT_DONE(120, false),
    TIMESTAMP(130, false),
    SEARCH_ABORT(150, false),
    RESET_ANTIPASSBACK(140, false),
    OPEN_ACKNOWLEDGEMENT(2, false),
    DATA_STATUS(800, false),
    OPEN_ABORT(135, true),
    BAD_CERTIFICATE_206(206, true),
    BAD_CERTIFICATE_210(210, true),
    START_SCAN_ERROR(300, true),
    SCAN_FAILED_ERROR(301, true),
    COMMUNICATION_ERROR(330, true),
    CONNECT_ERROR(310, true),
    CONNECTION_LOST(311, true),
    CANCEL_CONNECT_ERROR(321, true),
    REQUEST_NOT_AUTHORIZED(400, true),
    NOT_ACK_ACCESS_DENIED(401, true),
    ACCOUNT_DATA_ERROR(1001, true),
    APP_TIMEOUT(1002, true),
    NO_BLUETOOTH(1003, true),
    UNKNOWN(9999, false);

    companion object {
        /**
         * Built once from all constants, and the codes are distinct, so each known code maps to
         * one constant. An unlisted code such as 999 yields UNKNOWN, which is not flagged as an
         * error.
         */
        private val associatedValues = values().associate { it.code to it }
        fun ofCode(code: Int) = associatedValues[code] ?: UNKNOWN
    }
}
