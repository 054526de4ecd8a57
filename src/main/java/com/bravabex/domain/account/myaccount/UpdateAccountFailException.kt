package com.bravabex.domain.account.myaccount

/**
 * Error when we fail to update account data
 */
class UpdateAccountFailException : Exception("Something went wrong with update account, please try again")
