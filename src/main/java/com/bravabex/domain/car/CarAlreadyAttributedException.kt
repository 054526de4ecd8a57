/*
 * Exception for a car already attributed to another user; its message is fixed.
 */
package com.bravabex.domain.car

class CarAlreadyAttributedException : Exception("This car is already attributted to another user")
