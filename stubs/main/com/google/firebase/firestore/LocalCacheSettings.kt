// Stand-in for Firestore (Firebase is not served here): the kind of local cache chosen in the
// settings. The stand-in keeps every document in memory whatever is chosen.
package com.google.firebase.firestore

interface LocalCacheSettings
