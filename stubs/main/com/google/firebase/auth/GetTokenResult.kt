// Stand-in for Firebase Auth (not served here): an ID token fetched for the current user.
package com.google.firebase.auth

class GetTokenResult internal constructor(val token: String?)
