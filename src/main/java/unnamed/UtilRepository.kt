package unnamed

/**
 * Utility functions. Implemented by com.melnotro.repository.UtilRepositoryImpl.
 */
interface UtilRepository {

    fun getRSAEncrypted(text: String): String
}
