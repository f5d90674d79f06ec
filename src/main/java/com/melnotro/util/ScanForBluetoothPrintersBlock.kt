/*
 * Returns the adapter's bonded devices as printer candidates without starting discovery, or an
 * empty list when there is no adapter, Bluetooth is off, or reading the devices throws.
 */
package com.melnotro.util

import android.bluetooth.BluetoothDevice

internal class ScanForBluetoothPrintersBlock(private val manager: PrinterManager) {

    fun run(): List<BluetoothDevice> {
        return try {
            val adapter = manager.bluetoothAdapter
            if (adapter == null || !adapter.isEnabled) return emptyList()

            try {
                val bonded = manager.bluetoothAdapter?.bondedDevices ?: emptySet()
                bonded.toList()
            } catch (e: SecurityException) {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
