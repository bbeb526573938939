/*
 * Failure branch of YTResult, carrying a YTError and no value.
 */
package com.zalrolor.yotricks

class Err(val error: YTError) : YTResult<Nothing>()
