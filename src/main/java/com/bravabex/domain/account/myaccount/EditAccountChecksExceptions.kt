package com.bravabex.domain.account.myaccount

/**
 * Account checks has failed
 */
class EditAccountChecksExceptions : Exception()
