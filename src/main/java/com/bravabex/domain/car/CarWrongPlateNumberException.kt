/*
 * Exception for an incorrect plate number, carrying a fixed message.
 */
package com.bravabex.domain.car

class CarWrongPlateNumberException : Exception("The plate number is not correct")
