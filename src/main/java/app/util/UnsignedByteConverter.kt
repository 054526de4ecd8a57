/*
 * Converts a signed byte to its unsigned BigInteger value, so -1 becomes 255.
 */
package app.util

import java.math.BigInteger

fun toUnsigned(b: Byte): BigInteger {
    return toUnsignedBigInteger(b)
}

private fun toUnsignedBigInteger(b: Byte): BigInteger {
    return BigInteger.valueOf((if (b < 0) b + 256 else b).toLong())
}
