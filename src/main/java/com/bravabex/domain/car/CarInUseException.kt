/*
 * Exception for a car used in an ongoing parking session; its message is fixed.
 */
package com.bravabex.domain.car

class CarInUseException : Exception("Car is use in ongoing parking session")
