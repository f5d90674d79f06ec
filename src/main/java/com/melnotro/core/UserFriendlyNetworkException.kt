/*
 * An IOException tagged HandledException that keeps an integer statusCode; its message is always
 * "Network error".
 */
package com.melnotro.core

import unnamed.HandledException
import java.io.IOException

class UserFriendlyNetworkException(val statusCode: Int) : IOException("Network error"), HandledException
