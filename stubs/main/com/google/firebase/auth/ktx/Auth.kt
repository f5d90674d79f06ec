// Stand-in for Firebase Auth's ktx extension (Firebase is not served here): `Firebase.auth` is the
// process-wide FirebaseAuth.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
