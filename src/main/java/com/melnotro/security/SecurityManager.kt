package com.melnotro.security

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
@StabilityInferred(parameters = 0)
class SecurityManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val antiTamper: AntiTamper,
    private val signatureVerifier: SignatureVerifier
) {
    
    companion object {
        private const val TAG = "SecurityManager"
        private const val SECURITY_CHECK_INTERVAL = 300000L // 5분마다 재검사
    }
    
    private var lastSecurityCheck = 0L
    /**
     * This is read once when the singleton is built. After that it changes only through
     * setSecurityEnabled.
     */
    private var isSecurityEnabled = SecurityConfig.isSecurityEnabled()
    /**
     * Work launched here is not tied to any caller's lifecycle. Nothing in this class cancels the
     * scope.
     */
    private val securityScope = CoroutineScope(Dispatchers.Default)
    
    /**
     * 앱 시작 시 보안 상태 검증
     */
    suspend fun performInitialSecurityCheck(): SecurityCheckResult {
        // When checks are disabled, this reports secure with LOW risk and no violations, without
        // running any check.
        if (!isSecurityCheckEnabled) {
            return SecurityCheckResult(true, emptyList(), SecurityRisk.LOW)
        }
        
        return try {
            // 1. 안티 변조 검사 (설정에 따라 실행)
            val antiTamperResult = if (SecurityConfig.shouldEnableFeature(SecurityFeature.ANTI_TAMPER)) {
                antiTamper.performSecurityChecks()
            } else {
                // A disabled check yields a passing result, so it adds nothing to the score or the
                // violation list.
                AntiTamperResult(true, emptyList())
            }
            
            // 2. 서명 검증 (설정에 따라 실행)
            val signatureResult = if (SecurityConfig.shouldEnableFeature(SecurityFeature.SIGNATURE_VERIFICATION)) {
                signatureVerifier.performComprehensiveCheck()
            } else {
                // Every flag is true here, so the skipped signature check counts as fully intact
                // and adds no risk score.
                IntegrityCheckResult(
                    isSignatureValid = true,
                    isPackageNameValid = true,
                    installerSource = InstallerType.UNKNOWN,
                    isInstallerTrusted = true,
                    isApkChecksumValid = true,
                    overallIntegrity = true
                )
            }
            
            // 3. 종합적 보안 평가
            val riskLevel = calculateRiskLevel(antiTamperResult, signatureResult)
            // Violations appear in this order: anti-tamper enum names first, then
            // "SIGNATURE_INVALID".
            val violations = mutableListOf<String>()
            
            antiTamperResult.violations.forEach { violation ->
                violations.add(violation.name)
            }
            
            if (!signatureResult.overallIntegrity) {
                violations.add("SIGNATURE_INVALID")
            }
            
            // isSecure and overallRisk are derived separately. ROOT, DEBUGGING and EMULATOR
            // together score 6, which is LOW and still secure. HOOKING_FRAMEWORK_DETECTED alone
            // scores 12, which is MEDIUM but not secure.
            val securityResult = SecurityCheckResult(
                isSecure = determineOverallSecurity(antiTamperResult, signatureResult),
                violations = violations,
                overallRisk = riskLevel
            )
            
            // 4. 결과 처리
            logSecurityResult(securityResult)
            securityResult
            
        } catch (e: Exception) {
            // Any exception from either check gives an insecure, CRITICAL result instead of
            // propagating to the caller.
            SecurityCheckResult(
                isSecure = false,
                violations = listOf("SECURITY_CHECK_FAILED"),
                overallRisk = SecurityRisk.CRITICAL
            )
        }
    }
    
    /**
     * 주기적 백그라운드 보안 검사
     */
    fun startPeriodicSecurityChecks() {
        if (!isSecurityCheckEnabled) {
            return
        }
        
        securityScope.launch {
            while (true) {
                try {
                    val currentTime = System.currentTimeMillis()
                    // The first pass runs at once because lastSecurityCheck starts at 0. The
                    // comparison is strict, so an elapsed time of exactly 300000 ms skips this
                    // round.
                    if (currentTime - lastSecurityCheck > SECURITY_CHECK_INTERVAL) {
                        performRuntimeSecurityCheck()
                        // The timestamp is updated only after a check completes without throwing,
                        // so a failed check is retried on the next loop.
                        lastSecurityCheck = currentTime
                    }
                } catch (e: Exception) {
                    // 오류가 나도 다음 주기에 다시 검사
                }
                // The loop waits here after both success and a caught failure.
                delay(SECURITY_CHECK_INTERVAL)
            }
        }
    }
    
    /**
     * 런타임 보안 검사 (간단한 버전)
     */
    private suspend fun performRuntimeSecurityCheck() {
        val antiTamperResult = antiTamper.performSecurityChecks()
        
        if (!antiTamperResult.isSecure) {
            // 보안 위반 처리
            handleSecurityViolation(antiTamperResult)
        }
    }
    
    
    /**
     * Worked examples: TAMPERING_DETECTED (15) plus an invalid signature (10) is 25, which is
     * CRITICAL. A package name mismatch alone is 8, which is MEDIUM. An untrusted installer alone
     * is 1, which is LOW. This when has no else, so a new SecurityViolation entry needs a weight
     * here.
     */
    private fun calculateRiskLevel(
        antiTamperResult: AntiTamperResult,
        signatureResult: IntegrityCheckResult
    ): SecurityRisk {
        var score = 0
        
        // 안티 변조 위반 사항별 위험도 계산
        antiTamperResult.violations.forEach { violation ->
            score += when (violation) {
                SecurityViolation.TAMPERING_DETECTED -> 15  // 변조 탐지
                SecurityViolation.HOOKING_FRAMEWORK_DETECTED -> 12  // 후킹 프레임워크
                SecurityViolation.DEBUGGING_DETECTED -> 3  // 디버깅
                SecurityViolation.ROOT_DETECTED -> 2  // 루트 디바이스
                SecurityViolation.EMULATOR_DETECTED -> 1  // 에뮬레이터
                SecurityViolation.SUSPICIOUS_PACKAGES_DETECTED -> 2  // 의심스러운 패키지
            }
        }
        
        // 서명 검증 위반별 위험도 계산
        if (!signatureResult.isSignatureValid) score += 10  // 서명 위변조
        if (!signatureResult.isPackageNameValid) score += 8  // 패키지명 변조
        if (!signatureResult.isInstallerTrusted) score += 1  // 신뢰할 수 없는 설치소스
        
        return when {
            score >= 20 -> SecurityRisk.CRITICAL  // 치명적
            score >= 15 -> SecurityRisk.HIGH      // 높음
            score >= 8 -> SecurityRisk.MEDIUM     // 중간
            else -> SecurityRisk.LOW              // 낮음
        }
    }
    
    private fun determineOverallSecurity(
        antiTamperResult: AntiTamperResult,
        signatureResult: IntegrityCheckResult
    ): Boolean {
        // 치명적인 변조 탐지 시 보안성 없음 판정 (TAMPERING_DETECTED, HOOKING_FRAMEWORK_DETECTED)
        if (antiTamperResult.violations.contains(SecurityViolation.TAMPERING_DETECTED) ||
            antiTamperResult.violations.contains(SecurityViolation.HOOKING_FRAMEWORK_DETECTED)) {
            return false
        }
        
        // 서명이 명백히 위변조된 경우
        if (!signatureResult.overallIntegrity && !signatureResult.isSignatureValid) {
            return false
        }
        
        // 환경 관련 위반사항(루트, 디버깅, 에뮬레이터 등)은 허용
        val lowRiskViolations = setOf(
            SecurityViolation.ROOT_DETECTED,
            SecurityViolation.DEBUGGING_DETECTED,
            SecurityViolation.EMULATOR_DETECTED,
            SecurityViolation.SUSPICIOUS_PACKAGES_DETECTED
        )
        val criticalViolations = antiTamperResult.violations.filter { 
            !lowRiskViolations.contains(it)
        }
        
        // No listed violation reaches this point, because those two were handled above. Any
        // SecurityViolation entry added later and not put in lowRiskViolations makes the result
        // insecure.
        return criticalViolations.isEmpty()
    }
    
    private fun logSecurityResult(result: SecurityCheckResult) {
        // 결과 상세는 기록하지 않음
    }
    
    /**
     * This is called only from the periodic check; the initial check does not call it.
     */
    private fun handleSecurityViolation(antiTamperResult: AntiTamperResult) {
        antiTamperResult.violations.forEach { violation ->
            when (violation) {
                SecurityViolation.TAMPERING_DETECTED -> {
                    // 변조 탐지: 앱 보안성 손상
                }
                SecurityViolation.HOOKING_FRAMEWORK_DETECTED -> {
                    // 후킹 프레임워크: 런타임 조작 가능
                }
                SecurityViolation.DEBUGGING_DETECTED -> {
                    // 디버깅: 분석/역공학 위험
                }
                SecurityViolation.ROOT_DETECTED -> {
                    // 루트 디바이스: 보안 보장 불가
                }
                SecurityViolation.EMULATOR_DETECTED -> {
                    // 에뮬레이터: 실제 환경 아님
                }
                SecurityViolation.SUSPICIOUS_PACKAGES_DETECTED -> {
                    // 분석 도구 감지: 앱 조작 위험
                }
            }
        }
    }
    
    /**
     * 보안 검사 활성화 상태 확인
     */
    val isSecurityCheckEnabled: Boolean
        get() = isSecurityEnabled
    
    /**
     * 보안 검사 활성화 상태 변경
     */
    fun setSecurityEnabled(enabled: Boolean) {
        // This affects later calls only. A periodic loop that is already running does not read the
        // flag again.
        isSecurityEnabled = enabled
    }
}

/**
 * 보안 검사 결과
 */
data class SecurityCheckResult(
    val isSecure: Boolean,
    val violations: List<String>,
    val overallRisk: SecurityRisk
)

/**
 * 위험도 레벨
 */
enum class SecurityRisk {
    LOW,      // 경미한 위반 사항
    MEDIUM,   // 중간 위험
    HIGH,     // 높은 위험
    CRITICAL  // 치명적 위험
}
