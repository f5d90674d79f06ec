/*
 * Lists the devices already bonded to the manager's Bluetooth adapter, returning an empty list
 * when there is no adapter, it is disabled, or reading fails.
 */
package com.calnelin.app.util

import com.melnotro.util.PrinterManager
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice

class ScanBluetoothPrintersBlock(private val manager: PrinterManager) {
    @SuppressLint("MissingPermission")
    fun run(): List<BluetoothDevice> {
        return try {
            val adapter = manager.bluetoothAdapter ?: return emptyList()
            // A disabled adapter yields an empty list, not an error.
            if (!adapter.isEnabled) return emptyList()

            try {
                manager.bluetoothAdapter?.bondedDevices?.toList() ?: emptyList()
            } catch (e: SecurityException) {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }
}
