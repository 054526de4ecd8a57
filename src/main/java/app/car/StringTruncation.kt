package app.car

// Splits the text into groups of three characters separated by spaces.
fun String.firstThreeWords(): String = chunked(3).joinToString(" ")
