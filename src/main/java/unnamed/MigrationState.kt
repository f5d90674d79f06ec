package unnamed

/**
 * Which migration the blocking modal asks for: installing the renamed app from the Play Store, or
 * downloading the app from the website.
 */
sealed interface MigrationState

data class RebrandMigrationState(
    val playstoreUrl: String,
    val playstoreAppName: String
) : MigrationState

data class WebsiteMigrationState(
    val appWebsite: String
) : MigrationState
