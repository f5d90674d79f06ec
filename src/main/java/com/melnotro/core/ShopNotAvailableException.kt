/*
 * An IllegalStateException carrying a caller-supplied message, also tagged as HandledException.
 */
package com.melnotro.core

import unnamed.HandledException

class ShopNotAvailableException(message: String) : IllegalStateException(message), HandledException
