package com.calnelin.app.screens.signIn.components

import unnamed.InputError
import unnamed.LoginState
import unnamed.MutableState

// Pre-fills an empty field with the given input and resets the check state.
internal class SignInInputEffect(private val input: String, private val loginState: LoginState, private val inputState: MutableState<String>) {
    operator fun invoke() {
        if (input.isNotEmpty())
            // Fills only a still-empty field, so text the user typed is never replaced and the
            // check state is reset only together with a fill.
            if (inputState.value.isEmpty()) {
                inputState.value = input
                loginState.isChecking.value = false
                loginState.result.value = InputError(null)
            }
    }
}
