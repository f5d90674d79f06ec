package com.melnotro.security

import androidx.compose.runtime.internal.StabilityInferred

/**
 * 보안 기능 설정 관리
 * 각 보안 기능을 개별적으로 켜거나 끌 수 있음
 */
@StabilityInferred(parameters = 1)
object SecurityConfig {
    
    // =========================================================================
    // 개별 보안 기능 활성화/비활성화 설정
    // =========================================================================
    
    /** Native 레벨 보안 검사 활성화 */
    val ENABLE_NATIVE_SECURITY = true
    
    /** Play Integrity API 검사 활성화 (디바이스 무결성 검증) */
    val ENABLE_PLAY_INTEGRITY = true
    
    /** 서명 검증 활성화 (APK 서명 및 패키지명 검증) */
    val ENABLE_SIGNATURE_VERIFICATION = true
    
    /** 안티 변조 검사 활성화 (루트/에뮬레이터/디버거/후킹 탐지), 박싱된 Boolean으로 노출됨 */
    val ENABLE_ANTI_TAMPER = java.lang.Boolean.TRUE
    
    /** 주기적 보안 검사 활성화 (앱 사용 중 5분마다 보안 검사) */
    val ENABLE_PERIODIC_CHECKS = true
    
    /** 에뮬레이터 탐지 활성화 (에뮬레이터 환경 탐지) */
    val ENABLE_EMULATOR_DETECTION = true
    
    /** 루트 탐지 활성화 (루팅된 디바이스 탐지) */
    val ENABLE_ROOT_DETECTION = true
    
    /** 문자열 암호화 활성화 (하드코딩된 키워드 난독화) */
    val ENABLE_STRING_OBFUSCATION = true
    
    // =========================================================================
    // 보안 기능별 활성화 상태 체크 메서드
    // =========================================================================
    
    /**
     * 특정 보안 기능이 활성화되어 있는지 확인
     * @param feature 확인할 보안 기능
     * @return 활성화 여부
     */
    fun shouldEnableFeature(feature: SecurityFeature): Boolean {
        // The when has no else branch, so a new SecurityFeature entry will not compile until it is
        // mapped here. The boxed ANTI_TAMPER value is unboxed to the Boolean result.
        return when (feature) {
            SecurityFeature.NATIVE_SECURITY -> ENABLE_NATIVE_SECURITY
            SecurityFeature.PLAY_INTEGRITY -> ENABLE_PLAY_INTEGRITY
            SecurityFeature.SIGNATURE_VERIFICATION -> ENABLE_SIGNATURE_VERIFICATION
            SecurityFeature.ANTI_TAMPER -> ENABLE_ANTI_TAMPER
            SecurityFeature.PERIODIC_CHECKS -> ENABLE_PERIODIC_CHECKS
            SecurityFeature.EMULATOR_DETECTION -> ENABLE_EMULATOR_DETECTION
            SecurityFeature.ROOT_DETECTION -> ENABLE_ROOT_DETECTION
            SecurityFeature.STRING_OBFUSCATION -> ENABLE_STRING_OBFUSCATION
        }
    }
    
    /**
     * 전체 보안 기능 상태 확인
     * @return 하나라도 활성화되어 있으면 true
     */
    fun isSecurityEnabled(): Boolean {
        // Every flag is a constant true, so this returns true. SecurityManager reads it once at
        // construction. If all flags are false, both the initial and periodic checks are skipped.
        return ENABLE_NATIVE_SECURITY || ENABLE_PLAY_INTEGRITY ||
               ENABLE_SIGNATURE_VERIFICATION || ENABLE_ANTI_TAMPER ||
               ENABLE_PERIODIC_CHECKS || ENABLE_EMULATOR_DETECTION ||
               ENABLE_ROOT_DETECTION || ENABLE_STRING_OBFUSCATION
    }
    
    /**
     * 로깅 기능 활성화 여부 (기본적으로 비활성화)
     */
    val ENABLE_SECURITY_LOGGING: Boolean = false
}

/**
 * 보안 기능 목록
 */
enum class SecurityFeature {
    /** Native 레벨 보안 검사 */
    NATIVE_SECURITY,
    /** Play Integrity API */
    PLAY_INTEGRITY, 
    /** 서명 검증 */
    SIGNATURE_VERIFICATION,
    /** 안티 변조 */
    ANTI_TAMPER,
    /** 주기적 검사 */
    PERIODIC_CHECKS,
    /** 에뮬레이터 탐지 */
    EMULATOR_DETECTION,
    /** 루트 탐지 */
    ROOT_DETECTION,
    /** 문자열 암호화 */
    STRING_OBFUSCATION
}
