/*
 * Immutable record kept by @Keep. It groups string identifiers, an Int flag, two Long values, one
 * CltInfo and a list of AdaRe entries.
 */
package com.torsavio.freevpn.bean

import androidx.annotation.Keep

@Keep
data class AdInfoBean (
    val AdSn: String,
    val AdvId: String,
    val DevInfCpu: String,
    val DevInfDeviceModel: String,
    val DevInfMac: String,
    val DevInfOs: String,
    val DevInfSn: String,
    val IsSuc: Int,
    val MedAdaClaNam: String,
    val RelAdd: String,
    val ReqTim: Long,
    val ReturnTim: Long,
    val ResId: String,
    val CltInfo: CltInfo,
    val AdaRes: List<AdaRe>
)
