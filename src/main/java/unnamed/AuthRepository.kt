package unnamed

import com.google.firebase.auth.FirebaseUser
import com.melnotro.models.ForgotPINGenOTPResult
import com.melnotro.models.ForgotPINVerifyOTPResult
import com.melnotro.models.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Sign-in of the shop: the MelnoTro token exchanged for a Firebase session, and the forgot-PIN
 * OTP pair. Implemented by com.melnotro.repository.AuthRepositoryImpl.
 */
interface AuthRepository {

    suspend fun fetchFirebaseTokenAndSignIn(retailerId: Long, pin: Int): Response<Boolean>

    suspend fun forgotPINGenOTP(retailerId: Long): Response<ForgotPINGenOTPResult>

    suspend fun forgotPINVerifyOTP(retailerId: Long, refNo: String, otp: String): Response<ForgotPINVerifyOTPResult>

    fun getAuthState(viewModelScope: CoroutineScope): StateFlow<Boolean>

    val currentUser: FirebaseUser?

    suspend fun refreshToken(): Response<Boolean>

    fun signOut()
}
