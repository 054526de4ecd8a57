/*
 * Checked exception whose message states the attachment size limit, in Mo.
 */
package com.bravabex.domain.right

class AttachmentTooHeavyException(private val maxSizeInMo: Int) :
    Exception("Attachment is too heavy. Max allowed is ${maxSizeInMo}Mo")
