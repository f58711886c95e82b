/*
 * Serializable user profile: a photo, gender and nickname, birth and driving-from times as longs,
 * and lists of phone and car strings, all with plain accessors.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String photo;
	private String gender;
	private String nickname;
	/**
	 * birth and drivingFrom are independent longs. Each reads 0 until set, and no order between
	 * them is checked.
	 */
	private long birth;
	private long drivingFrom;
	/**
	 * Both lists are stored and returned by reference, so edits through getPhone or getCar change
	 * this object.
	 */
	private List<String> phone;
	private List<String> car;

	public long getBirth() {
		return birth;
	}

	public List<String> getCar() {
		return car;
	}

	public long getDrivingFrom() {
		return drivingFrom;
	}

	public String getGender() {
		return gender;
	}

	public String getNickname() {
		return nickname;
	}

	public List<String> getPhone() {
		return phone;
	}

	public String getPhoto() {
		return photo;
	}

	public void setBirth(long birth) {
		this.birth = birth;
	}

	public void setCar(List<String> car) {
		this.car = car;
	}

	public void setDrivingFrom(long drivingFrom) {
		this.drivingFrom = drivingFrom;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPhone(List<String> phone) {
		this.phone = phone;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

}
