package com.melnotro.util

/**
 * How ConnectToPrinterBlock reaches a printer: an RFCOMM socket, a TCP socket to port 9100, or a
 * writable device file.
 */
enum class ConnectionType {
    BLUETOOTH,
    WIFI,
    POS_DEVICE
}
