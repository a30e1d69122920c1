package com.torsavio.freevpn.bean

import androidx.annotation.Keep

/**
 * Kept like AdInfoBean. Each entry is one item of AdInfoBean.AdaRes.
 */
@Keep
data class AdaRe (
    val AdaResAdError: String,
    val AdaResAdapter: String,
    val AdaResCredentials: AdaResCredentials,
    val AdaResLatency: Int
)
