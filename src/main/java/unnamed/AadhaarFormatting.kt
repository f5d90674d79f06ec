package unnamed

/** Splits an Aadhaar number into groups of four: "123412341234" gives "1234 1234 1234". */
fun String.formatAadhaar(): String = chunked(4).joinToString(" ")
