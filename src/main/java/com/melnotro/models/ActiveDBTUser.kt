/*
 * Describes one shop user returned in an active DBT users list.
 */
package com.melnotro.models

import androidx.annotation.Keep

@Keep
data class ActiveDBTUser(
    val shopUserName: String,
    val aadharUserId: String,
    val aadharNo: String,
    val shopUserType: String,
    val mobileNo: String
)
