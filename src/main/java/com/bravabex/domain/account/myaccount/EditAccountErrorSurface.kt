package com.bravabex.domain.account.myaccount

/**
 * Different kind of errors for the Edit Account
 */
enum class EditAccountErrorSurface {
    /**
     * One entry per form field check; NIF has both an empty and a format error.
     */
    NAME_EMPTY,
    SURNAME_EMPTY,
    PHONE_EMPTY,
    EMAIL_INVALID,
    STREET_EMPTY,
    POSTAL_CODE_EMPTY,
    CITY_EMPTY,
    COUNTRY_EMPTY,
    NIF_EMPTY,
    NIF_WRONG_FORMAT
}
