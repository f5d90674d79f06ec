/*
 * Message-carrying error that extends IOException, so handlers catching IOException also catch it.
 */
package com.melnotro.core

import java.io.IOException

class HTTPError(message: String) : IOException(message)
