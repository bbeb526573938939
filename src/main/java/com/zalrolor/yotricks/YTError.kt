/*
 * Enumerates the app's error kinds and turns each one into a user-facing dialog title and message.
 */
package com.zalrolor.yotricks

enum class YTError {
    UserDoesNotExist,
    UserAlreadyExists,
    AccountToResetPasswordDoesNotExist,
    InvalidEmail,
    EmailAlreadyInUse,
    Unauthorized,
    TimeOut,
    Offline,
    FirebaseNoUser,
    FirestoreRead,
    FirestoreWrite,
    Unknown;

    /**
     * Only three cases get a specific title: TimeOut and Offline share one. Everything else,
     * including AccountToResetPasswordDoesNotExist, falls through to the generic title.
     */
    fun title(): String {
        return when (this) {
            UserDoesNotExist -> "Impossible to Login"
            UserAlreadyExists -> "User Already Exist"
            TimeOut, Offline -> "Are you Offline?"
            else -> "Something Went Wrong"
        }
    }

    /**
     * Covers one more case than title(): AccountToResetPasswordDoesNotExist has its own message
     * but shows the generic title.
     */
    fun message(): String {
        return when (this) {
            UserDoesNotExist -> "There is no account matching these credentials. Did you forget your password?"
            UserAlreadyExists -> "An account with that Username or Email already exists, please user another."
            AccountToResetPasswordDoesNotExist -> "There isn't any account registered with that email/username."
            TimeOut, Offline -> "Please check you internet connection or try it again in a couple of minutes."
            else -> "We have had an unexpected error, please, try it again in a couple of minutes."
        }
    }
}
