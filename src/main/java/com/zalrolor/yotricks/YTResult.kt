package com.zalrolor.yotricks

/**
 * The type parameter is invariant, so YTResult of a subtype is not a YTResult of its supertype.
 */
sealed class YTResult<T>
