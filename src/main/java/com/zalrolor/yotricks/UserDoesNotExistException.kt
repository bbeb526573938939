/*
 * Marker exception with no message or cause; callers recognise it only by its type.
 */
package com.zalrolor.yotricks

class UserDoesNotExistException : Exception()
