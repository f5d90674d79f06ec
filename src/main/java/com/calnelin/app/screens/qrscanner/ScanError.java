/*
 * Names the failure kinds a booking scan reports: the booking was not found, or the bookings
 * failed to load.
 */
package com.calnelin.app.screens.qrscanner;

enum ScanError {
    BookingNotFound,
    LoadFailed
}
