package com.calnelin.app.screens.signIn.components

import unnamed.InputError
import unnamed.InputResult

// An unchanged value needs no check; anything else is handed to the action.
internal suspend inline fun checkSignInInput(value: String, target: String, action: suspend (String) -> InputResult) = when (value) {
    // A value equal to target gives InputError(null), the same no-error result the sign-in
    // pre-fill sets.
    target -> (InputError(null))
    else -> action(value)
}
