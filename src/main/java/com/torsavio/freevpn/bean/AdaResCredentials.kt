package com.torsavio.freevpn.bean

import androidx.annotation.Keep

/**
 * Wraps a single string. It is kept so its property name survives shrinking.
 */
@Keep
data class AdaResCredentials (
    val AdaResCredentialsConten: String
)
