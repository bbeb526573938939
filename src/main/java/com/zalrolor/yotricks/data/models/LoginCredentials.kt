/*
 * Holds a token plus an optional Firebase token that may be null.
 */
package com.zalrolor.yotricks.data.models

data class LoginCredentials(
    val token: String,
    val firebaseToken: String?
)
