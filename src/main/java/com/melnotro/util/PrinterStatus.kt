package com.melnotro.util

/**
 * Connection and print state that PrinterManager publishes through status.
 */
enum class PrinterStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    PRINTING,
    ERROR,
    CONNECTION_FAILED,
    TEST_PRINT
}
