/*
 * Exception signalling that a file holds more attachments than allowed.
 */
package com.bravabex.domain.right

class TooManyAttachmentsException : Exception("Too many attachments related to this file")
