/*
 * Names the stock report periods, from daily through yearly, plus custom.
 */
package com.melnotro.models

enum class ReportType {
    DAILY_STOCK, MONTHLY_STOCK, QUARTERLY_STOCK, YEARLY_STOCK, CUSTOM_STOCK
}
