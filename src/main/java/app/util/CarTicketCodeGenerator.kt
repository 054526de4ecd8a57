/*
 * Builds a ticket code string. The car id, plate and a yyMMdd date are set into a fixed text
 * frame. That text plus the salt is hashed with SHA-1 twice, and the result is written in base 44,
 * padded with zeros to 30 characters and appended to the frame.
 */
package app.util

import app.util.parisZone as ZONE_FRANCE
import java.math.BigInteger
import java.security.MessageDigest
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

object CarTicketCodeGenerator {
    const val CODE_LENGTH = 8

    private val DATE_FORMAT = DateTimeFormatter.ofPattern("yyMMdd")

    // Reads the hash as an unsigned big-endian number
    private fun toBigInteger(hash: ByteArray): BigInteger {
        val radix = BigInteger("256")
        var result = BigInteger.ZERO
        for (i in hash.indices) {
            val exponent = hash.size - 1 - i
            val unsignedByte = toUnsigned(hash[i])
            // Example: bytes 01 FF give 1*256 + 255 = 511.
            result = result.add(radix.pow(exponent).multiply(unsignedByte))
        }

        return result
    }

    private fun digestCode(translatedElements: String, salt: String): String {
        val toHash = "$translatedElements$salt"
        val sha1 = MessageDigest.getInstance("SHA-1")
        sha1.reset()
        val digest = sha1.digest(toHash.toByteArray())
        // The second pass hashes the first digest. digest() resets the MessageDigest, so no reset
        // is needed between the two passes.
        val digest2 = sha1.digest(digest)
        // SHA-1 yields 160 bits and 44^30 exceeds 2^163, so 30 digits always fit. A shorter
        // result, including the empty string for zero, is padded on the left with '0'.
        return toBase44(toBigInteger(digest2)).padStart(30, '0')
    }

    private fun toBase44(bigInteger: BigInteger): String {
        val digits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ\$%*+-./:"
        val base = BigInteger.valueOf(44)
        var number = bigInteger

        val fLow = StringBuilder()
        while (number != BigInteger.ZERO) {
            val quotient = number.divide(base)
            val remainder = number.mod(base).toInt()
            // Digits come out least significant first, hence the reverse. For example, 100 gives
            // 'C' then '2', returned as "2C".
            fLow.append(digits[remainder])
            number = quotient
        }
        return fLow.reverse().toString()
    }

    fun generateCode(carId: String, licensePlate: String, secretSalt: String, date: LocalDate = LocalDate.now(ZONE_FRANCE)): String {
        val elements = "DI $carId TS " +
                "$licensePlate DT C CT SHA12Q CI " +
                "${date.format(DATE_FORMAT)} CV "
        val digestCode = digestCode(elements, secretSalt)
        return "$elements$digestCode"
    }
}
