/*
 * Signals a mismatched postal address, carrying the entered address and alternative address
 * proposals.
 */
package com.bravabex.domain.booking

import com.bravabex.domain.user.model.UserPostalAddress

class AddressNotMatchException(
    val initalAddress : UserPostalAddress,
    val proposal: List<UserPostalAddress>
): Exception("User enter a wrong address") {

}
