package com.bravabex.domain.login

/**
 * Is thrown a when sending the verification code failed
 */
class CodeSendingException : Exception("Code sending failed")
