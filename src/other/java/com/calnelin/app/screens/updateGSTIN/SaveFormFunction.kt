/*
 * Adapts saveForm into a two-string function that stores the new and confirm GSTIN draft.
 */
package com.calnelin.app.screens.updateGSTIN

private class SaveFormFunction(private val viewModel: UpdateGSTINViewModel): (String, String) -> Unit{
    override fun invoke(newGstin: String, confirmGstin: String){
        viewModel.saveForm(newGstin, confirmGstin)
    }
}
