/*
 * Plain record of one history entry: a title, content and photo with a time; the review given for
 * it (comment, star and review time); and seller, service and store identifiers. It is not
 * Serializable. Every field is reached only through its getter and setter.
 */
package com.ixleza.yryjdriver.entity;

public class History {
	/**
	 * time and reviewTime are separate longs. Each reads 0 until set, and nothing ties one to the
	 * other.
	 */
	private long time;
	private String title;
	private String content;
	private String photo;
	private String reviewComment;
	/**
	 * Kept as a double, so fractional stars are allowed; no range is enforced.
	 */
	private double reviewStar;
	private long reviewTime;
	private String sellerUuid;
	private String serviceUuid;
	private String storeId;

	public String getContent() {
		return content;
	}

	public String getPhoto() {
		return photo;
	}

	public String getReviewComment() {
		return reviewComment;
	}

	public double getReviewStar() {
		return reviewStar;
	}

	public long getReviewTime() {
		return reviewTime;
	}

	public String getSellerUuid() {
		return sellerUuid;
	}

	public String getServiceUuid() {
		return serviceUuid;
	}

	public String getStoreId() {
		return storeId;
	}

	public long getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setReviewComment(String reviewComment) {
		this.reviewComment = reviewComment;
	}

	public void setReviewStar(double reviewStar) {
		this.reviewStar = reviewStar;
	}

	public void setReviewTime(long reviewTime) {
		this.reviewTime = reviewTime;
	}

	public void setSellerUuid(String sellerUuid) {
		this.sellerUuid = sellerUuid;
	}

	public void setServiceUuid(String serviceUuid) {
		this.serviceUuid = serviceUuid;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
