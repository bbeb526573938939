/*
 * Marker exception carrying no message or cause; callers tell it apart only by its type.
 */
package com.zalrolor.yotricks

class UnauthorizedException : Exception()
