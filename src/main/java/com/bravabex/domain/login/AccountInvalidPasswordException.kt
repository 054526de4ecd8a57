/*
 * Exception with a fixed message saying the password breaks policy.
 */
package com.bravabex.domain.login

class AccountInvalidPasswordException : Exception("The password does not respect the policy")
