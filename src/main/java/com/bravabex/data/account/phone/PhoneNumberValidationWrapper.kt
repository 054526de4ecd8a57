/*
 * Validates phone number strings with libphonenumber and returns false instead of throwing when
 * the text cannot be parsed.
 */
package com.bravabex.data.account.phone

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberValidationWrapper {

	private val validator = PhoneNumberUtil.getInstance()

	fun validate(phoneNumber: String): Boolean {
		val number = try {
			// With a null default region, the parser accepts only numbers written in international
			// form with a leading plus.
			validator.parse(phoneNumber, null)
		} catch (e: NumberParseException) {
			return false
		}
		return validator.isValidNumber(number)
	}
}
