package com.melnotro.util

/**
 * The kind of printer, as the printer lists show it (icon and colour).
 */
enum class PrinterType {
    BLUETOOTH,
    NETWORK,
    USB,
    RAWBT
}
