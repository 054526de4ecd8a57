/*
 * Exception for an incorrect expire time, carrying a fixed message.
 */
package com.bravabex.domain.car

class CarWrongExpireTimeException : Exception("the expire time is not correct")
