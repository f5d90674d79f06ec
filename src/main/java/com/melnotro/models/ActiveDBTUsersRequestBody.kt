/*
 * Request body for the get_users entity, where entity and version have defaults and mac, pin, rid
 * and stateShortName can change.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class ActiveDBTUsersRequestBody(
    private val entity: String = "get_users",
    private val version: String = "3.31",
    private val webServiceURL: String,
    var mac: String,
    var pin: Int,
    var rid: Long,
    val interfaceType: Int,
    var stateShortName: String
)
