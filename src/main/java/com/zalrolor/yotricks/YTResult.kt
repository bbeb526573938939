package com.zalrolor.yotricks

/**
 * The type parameter is covariant, so Err (a YTResult of Nothing) is a YTResult of any type.
 */
sealed class YTResult<out T>
