// Stand-in for Firebase (not served here): the `Firebase` entry object that the ktx extensions
// (such as `Firebase.auth`) hang from.
package com.google.firebase.ktx

object Firebase
