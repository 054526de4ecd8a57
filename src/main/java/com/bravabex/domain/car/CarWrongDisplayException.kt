/*
 * Exception for an incorrect car display name, carrying a fixed message.
 */
package com.bravabex.domain.car

class CarWrongDisplayException : Exception("The display name is not correct")
