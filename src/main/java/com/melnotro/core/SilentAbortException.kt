/*
 * An IOException with a fixed message, tagged as HandledException, built without arguments.
 */
package com.melnotro.core

import unnamed.HandledException
import java.io.IOException

class SilentAbortException : IOException("Request aborted silently"), HandledException
