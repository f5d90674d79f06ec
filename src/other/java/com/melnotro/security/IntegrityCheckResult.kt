package com.melnotro.security

/**
 * Result of the app integrity checks
 */
data class IntegrityCheckResult(
    val isSignatureValid: Boolean,
    val isPackageNameValid: Boolean,
    val installerType: InstallerType,
    val isInstallerTrusted: Boolean,
    val isApkIntegrityValid: Boolean,
    val overallIntegrity: Boolean
)
