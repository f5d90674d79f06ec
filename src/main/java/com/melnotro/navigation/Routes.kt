package com.melnotro.navigation

import kotlinx.serialization.Serializable

// Typed routes of the signed-in screens. None carries an argument; each screen reads what it needs
// from its view model or from SelectedState.

@Serializable
object CaptureCustomerRoute

@Serializable
object DDAcknowledgementRoute

@Serializable
object StockReportRoute

@Serializable
object InvoicesRoute

@Serializable
object InvoiceRoute

@Serializable
object UsersRoute

@Serializable
object UpdateGstinRoute

@Serializable
object UpdatePinRoute

@Serializable
object GeneralSettingsRoute

@Serializable
object PrinterConnectionRoute

@Serializable
object ShopAreaRoute

@Serializable
object SubscriptionRoute
