/*
 * Holds one session quality record: device data and start time are fixed, while end time, close
 * reason, error details and addresses stay mutable.
 */
package com.torsavio.freevpn.bean

import androidx.annotation.Keep

/**
 * Keeps the class and property names intact under code shrinking.
 */
@Keep
data class VpnQualityBean(
    val CntId: String,
    val DevInfCpu: String,
    var ErrDtlErrorCode: Int,
    val DevInfDeviceModel: String,
    val DevInfMac: String,
    var CleWayCode: Int,
    val DevInfOs: String,
    var CleWayMsg: String,
    val DevInfSn: String,
    val ActTStartTime: Long,
    var ActTEndTime: Long,
    var ErrDtlErrorMsg: String,
    var FroNodAddIp: String,
    val CltInfo: CltInfo,
    var RelAdd: String = "",
)
