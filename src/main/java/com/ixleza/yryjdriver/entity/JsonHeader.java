/*
 * Generic holder for any server reply, where T is the type of the data payload, so one envelope
 * class serves every request; each field is set and read only through its accessor pair.
 */
package com.ixleza.yryjdriver.entity;

/**
 * Envelope of every server reply: result 0 means success, otherwise errmsg tells why.
 */
public class JsonHeader<T> {
	private int result;
	private String errmsg;
	private T data;

	public T getData() {
		return data;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public int getResult() {
		return result;
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
