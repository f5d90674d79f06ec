/*
 * Open exception that needs a message and is also a ClientFault, so subclasses inherit both types.
 */
package com.melnotro.core

import unnamed.ClientFault

open class ClientException(message: String) : Exception(message), ClientFault
