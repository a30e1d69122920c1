/*
 * Lists the connection states the VPN reports and makes them Parcelable by writing only each
 * constant's ordinal as an int and reading it back by position. Both sides of a parcel therefore
 * rely on the same constant order, and inserting or reordering constants changes which state a
 * given int maps to.
 */
package com.torsavio.marsvpn.status;

import android.os.Parcel;
import android.os.Parcelable;

public enum MarsConnectionStatus implements Parcelable {
    LEVEL_MARS_VPN_START,            // 开始启动
    LEVEL_MARS_VPN_AUTH,             // 正在认证
    LEVEL_MARS_VPN_TUN,             // 隧道链接中
    LEVEL_MARS_VPN_CONNECTED,        // 已经链接
    LEVEL_MARS_VPN_DISCONNECTED,            // 链接断开
    LEVEL_MARS_EXITING,            // 程序准备退出
    LEVEL_MARS_NOT_CONNECTED,        // 未链接
    LEVEL_MARS_AUTH_FAILED,        // 认证失败
    LEVEL_MARS_FORCE_OFFLINE,      // 强制下线，MISC 协议使用
    LEVEL_MARS_SWITCH_NODE,        // 1.MISC 协议使用 2.某个链接失败切换节点
    LEVEL_MARS_CONNECTING_TIMEOUT, // 连接的时候超时
    LEVEL_MARS_CONNECTED_TIMEOUT,  // 连接上之后，网络异常，超时
    LEVEL_MARS_LOGOUT,             // 注销之后
    LEVEL_MARS_NETWOR_CORRUPT,     // 网络故障，需要App 来解决
    LEVEL_MARS_CONNECT_FAILED,     // 连接失败
    LEVEL_MARS_CONFIG_VPN_FAILED,  //创建VPN 失败
    LEVEL_MARS_CONFIG_VPN_TIMEOUT, //创建VPN 超时
    LEVEL_MARS_LOGOUT_TIMEOUT,     // 1.注销的时候超时了 2.没有收到回复
    LEVEL_MARS_PAUSE,              // 暂停
    LEVEL_MARS_RESUME,             // 用于在 暂停状态下的恢复操作 注意 这里的 RESUME 没有收到回复
    LEVEL_MARS_UNRECONGNISE_STATE, // 底层发送未知状态
    LEVEL_MARS_FINAL_IDLE;         // 最终的状态(IDEL)

    public static final Creator<MarsConnectionStatus> CREATOR = new Creator<MarsConnectionStatus>() {
        @Override
        public MarsConnectionStatus createFromParcel(Parcel in) {
            // Indexes values() by the stored ordinal, so 3 gives LEVEL_MARS_VPN_CONNECTED; any int
            // outside 0..21 throws ArrayIndexOutOfBoundsException.
            return values()[in.readInt()];
        }

        @Override
        public MarsConnectionStatus[] newArray(int size) {
            return new MarsConnectionStatus[size];
        }
    };

    public static final Companion Companion = new Companion();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the single int that createFromParcel reads back, so neither side stores any other
        // data.
        dest.writeInt(this.ordinal());
    }

    public static final class Companion {

    }
}
