package com.torsavio.marsvpn.profile;

/**
 * Plain mutable holder with no checks, so null or zero fields reach the session unchanged.
 */
public final class MarsProxyProfile {
    /**
     * 子账号 用户名
     */
    public String marsUsername;
    /**
     * 子账号 密码
     */
    public String marsPassword;
    /**
     * 访问 节点 ip
     */
    public String nodeIp;
    /**
     * 访问 节点 port
     */
    public int port;
    /**
     * 设备唯一 id
     */
    public String uuid;
    /**
     * 通知栏 意图
     */
    public Class<?> notificationIntentCls;
}
