/*
 * Bundles a pass/fail flag, violation messages and an overall risk level.
 */
package com.melnotro.security

data class SecurityCheckResult(
    val isSecure: Boolean,
    val violations: List<String>,
    val overallRisk: SecurityRisk
)
