// Stands in for the Firebase KTX entry point (`Firebase.auth`, `Firebase.firestore`).
package com.google.firebase.ktx

object Firebase
