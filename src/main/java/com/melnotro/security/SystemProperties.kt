package com.melnotro.security

/**
 * Android SystemProperties accessor
 * Provides reflection-based access to Android system properties
 */
internal object SystemProperties {
    /**
     * Gets a system property value by key
     * @param key The property key to retrieve
     * @param defaultValue The default value to return if retrieval fails
     * @return The property value or defaultValue if not found/error occurs
     */
    fun get(key: String, defaultValue: String): String {
        return try {
            // android.os.SystemProperties is not in the public SDK, so it is reached by
            // reflection. Any failure, including a missing class or method, yields defaultValue.
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getDeclaredMethod("get", String::class.java, String::class.java)
            method.invoke(null, key, defaultValue) as String
        } catch (e: Exception) {
            defaultValue
        }
    }
}
