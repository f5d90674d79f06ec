// Stand-in for Firebase Auth (not served here): the result of a sign-in, holding the signed-in user.
package com.google.firebase.auth

class AuthResult internal constructor(val user: FirebaseUser?)
