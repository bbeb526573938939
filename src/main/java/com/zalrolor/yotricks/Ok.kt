/*
 * Success branch of YTResult, wrapping a value of type T.
 */
package com.zalrolor.yotricks

class Ok<out T>(val value: T) : YTResult<T>()
