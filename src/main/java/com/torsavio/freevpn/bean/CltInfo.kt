package com.torsavio.freevpn.bean

import androidx.annotation.Keep

/**
 * Kept so property names survive shrinking. It is nested in AdInfoBean as CltInfo.
 */
@Keep
data class CltInfo (
    val CltTpe: Int,
    val CltVer: String,
    val Netway: String
)
