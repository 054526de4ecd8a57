/*
 * Exception for a car linked to an ongoing subscription; it takes no arguments.
 */
package com.bravabex.domain.car

class CarLinkToPermitException : Exception("Car is link to an ongoing subscription")
