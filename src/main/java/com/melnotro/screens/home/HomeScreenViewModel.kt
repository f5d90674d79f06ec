/*
 * Hilt-injected view model whose only job is to hand the home screen its PrinterManager instance.
 */
package com.melnotro.screens.home

import androidx.lifecycle.ViewModel
import com.melnotro.util.PrinterManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    val printerManager: PrinterManager
) : ViewModel()
