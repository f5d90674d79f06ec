package com.melnotro.security

/**
 * Extension function to deobfuscate strings
 */
fun String.deobfuscate(): String {
    // Returns the receiver unchanged when it is not valid Base64.
    return StringObfuscator.deobfuscateSimple(this)
}

/**
 * Extension function to obfuscate strings
 */
fun String.obfuscate(): String {
    return StringObfuscator.obfuscateSimple(this)
}
