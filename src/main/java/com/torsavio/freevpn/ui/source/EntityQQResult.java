/*
 * Holds one login response's values as public fields, each paired with a plain getter and setter,
 * so callers may read or write values directly or through accessors. No method validates or
 * converts anything, so unset strings stay null and unset numbers stay 0 until a setter or direct
 * assignment fills them.
 */
package com.torsavio.freevpn.ui.source;

// QQ第三方登录的返回结果
public class EntityQQResult {
	/**
	 * Kept exactly as received; nothing here interprets the code, so callers decide which values
	 * mean success before relying on other fields.
	 */
	public int ret;
	public String pay_token;
	public String pfkey;
	public String msg;
	public int login_cost;
	public int query_authority_cost;
	public int authority_cost;
	/**
	 * Raw number copied as given; no expiry moment is computed or checked from it here.
	 */
	public int expires_in;
	public String openid;
	/**
	 * Null until assigned, since the class has no constructor that fills it.
	 */
	public String access_token;
	public String pf;

	public String getAccess_token() {
		return access_token;
	}

	public int getAuthority_cost() {
		return authority_cost;
	}

	public int getExpires_in() {
		return expires_in;
	}

	public int getLogin_cost() {
		return login_cost;
	}

	public String getMsg() {
		return msg;
	}

	public String getOpenid() {
		return openid;
	}

	public String getPay_token() {
		return pay_token;
	}

	public String getPf() {
		return pf;
	}

	public String getPfkey() {
		return pfkey;
	}

	public int getQuery_authority_cost() {
		return query_authority_cost;
	}

	public int getRet() {
		return ret;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public void setAuthority_cost(int authority_cost) {
		this.authority_cost = authority_cost;
	}

	public void setExpires_in(int expires_in) {
		this.expires_in = expires_in;
	}

	public void setLogin_cost(int login_cost) {
		this.login_cost = login_cost;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setPay_token(String pay_token) {
		this.pay_token = pay_token;
	}

	public void setPf(String pf) {
		this.pf = pf;
	}

	public void setPfkey(String pfkey) {
		this.pfkey = pfkey;
	}

	public void setQuery_authority_cost(int query_authority_cost) {
		this.query_authority_cost = query_authority_cost;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

}
