/*
 * Validates Spanish tax ids by shape first, then by control character. Input is trimmed and
 * uppercased, then tried against the NIF, NIE and CIF patterns in that order; a NIE is checked as
 * a NIF once its leading letter becomes a digit.
 */
package com.bravabex.domain.account.validation.nif

/**
 * Checks Spanish tax ids: a NIF (8 digits and a control letter), a NIE (X, Y or Z, 7 digits and a
 * control letter) or a company CIF (a letter, 7 digits and a control digit or letter).
 */
object NifValidator {
    private const val NIF_LETTERS = "TRWAGMYFPDXBNJZSQVHLCKE"
    private val NIF = Regex("[0-9]{8}[A-Z]")
    private val NIE = Regex("[XYZ][0-9]{7}[A-Z]")
    private val CIF = Regex("[ABCDEFGHJNPQRSUVW][0-9]{7}[0-9A-J]")

    fun isNifValid(value: String?): Boolean {
        val id = value?.trim()?.uppercase() ?: return false
        return when {
            NIF.matches(id) -> hasNifLetter(id)
            // X, Y and Z become 0, 1 and 2, so X1234567L is checked as 01234567L: 1234567 % 23 =
            // 19, which picks L.
            NIE.matches(id) -> hasNifLetter("XYZ".indexOf(id[0]).toString() + id.substring(1))
            CIF.matches(id) -> hasCifControl(id)
            else -> false
        }
    }

    fun isValid(value: String?): Boolean = isNifValid(value)

    /**
     * The eight digits mod 23 index the letter table: 12345678 % 23 = 14, which picks Z, so
     * 12345678Z passes.
     */
    private fun hasNifLetter(id: String) = NIF_LETTERS[id.substring(0, 8).toInt() % 23] == id[8]

    private fun hasCifControl(id: String): Boolean {
        val digits = id.substring(1, 8).map { it - '0' }
        // Digits in odd places are doubled and their figures added; digits in even places are added.
        val sum = digits.withIndex().sumOf { (i, d) -> if (i % 2 == 0) (d * 2) / 10 + (d * 2) % 10 else d }
        // For A58818501 the digits 5881850 add up to 1+8+7+1+7+5+0 = 29, so control is (10 - 9) %
        // 10 = 1; the last character may be the digit 1 or the letter at index 1.
        val control = (10 - sum % 10) % 10
        return id[8] == '0' + control || id[8] == "JABCDEFGHI"[control]
    }
}
