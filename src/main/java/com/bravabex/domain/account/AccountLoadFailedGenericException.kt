/*
 * Exception whose fixed message reports an account load failure without details.
 */
package com.bravabex.domain.account

class AccountLoadFailedGenericException: Exception("Account load failed without information")
