/*
 * Gson type token for deserializing a list of acknowledgement history entries.
 */
package com.calnelin.app.cache

import com.google.gson.reflect.TypeToken
import com.melnotro.models.AcknowledgementHistory

class AcknowledgementHistoryCacheType : TypeToken<List<AcknowledgementHistory>>()
