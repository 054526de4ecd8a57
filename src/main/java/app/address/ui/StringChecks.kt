package app.address.ui

/**
 * A null on either side counts as not different, so areDifferent(null, "a") is false.
 */
object StringChecks {
    /**
     * Returns true when both values are non-null and different.
     */
    private fun areBothNonNullAndDifferent(firstString: String?, secondString: String?): Boolean {
        if (firstString == null) return false
        if (secondString == null) return false
        return firstString != secondString
    }

    /**
     * Returns true when both values are non-null and different.
     */
    fun areDifferent(firstString: String?, secondString: String?): Boolean {
        return areBothNonNullAndDifferent(firstString, secondString)
    }
}
