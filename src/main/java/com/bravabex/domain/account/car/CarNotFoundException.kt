/*
 * Exception with no message or cause, for a car that is not found.
 */
package com.bravabex.domain.account.car

class CarNotFoundException : Exception()
