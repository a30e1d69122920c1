/*
 * Holds one connection attempt record: device data and start time are fixed, while end time,
 * CntSuc, error codes and addresses stay mutable.
 */
package com.torsavio.freevpn.bean

import androidx.annotation.Keep

/**
 * Keeps the class and property names intact under code shrinking, and RelAdd can be omitted at
 * construction.
 */
@Keep
data class VpnTryBean(
    val CntId: String,
    val DevInfCpu: String,
    var ErrDtlErrorCode: Int,
    val DevInfDeviceModel: String,
    val DevInfMac: String,
    var CntSuc: Int,
    val DevInfOs: String,
    var ErrDtlApiCode: Int,
    val DevInfSn: String,
    val CntStartTStartTime: Long,
    var CntStartTEndTime: Long,
    var ErrDtlErrorMsg: String,
    var FroNodAddIp: String,
    val CltInfo: CltInfo,
    var RelAdd: String = "",
)
