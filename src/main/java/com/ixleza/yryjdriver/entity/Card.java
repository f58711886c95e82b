/*
 * Serializable card record. It holds display text (title, label, content, footnote), logos, a
 * category, a type and a url; share text; numeric count, start, end and refund values; store
 * coordinates; an expired flag; and a uuid. Every field is reached only through its getter and
 * setter, with no checks and no derived values.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;

public class Card implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cardLogo;
	private String category;
	private String content;
	/**
	 * count, end, refund and start are doubles and read as 0.0 until set, so a missing value looks
	 * the same as a real zero.
	 */
	private double count;
	private double end;
	private String footnote;
	private String label;
	private String promotionLogo;
	private String property;
	private double refund;
	/**
	 * share, shareContent and shareTitle hold the sharing text as plain strings; nothing links
	 * them to the card's own title or content.
	 */
	private String share;
	private String shareContent;
	private String shareTitle;
	private double start;
	/**
	 * Latitude and longitude are stored as separate doubles with no range check; both read as 0.0
	 * until set.
	 */
	private double storeLatitude;
	private double storeLongitude;
	private String title;
	private String type;
	private String url;
	private String uuid;
	/**
	 * Defaults to false. Its getter uses the JavaBeans "is" prefix for booleans rather than "get".
	 */
	private boolean expired;

	public String getCardLogo() {
		return cardLogo;
	}

	public String getCategory() {
		return category;
	}

	public String getContent() {
		return content;
	}

	public double getCount() {
		return count;
	}

	public double getEnd() {
		return end;
	}

	public String getFootnote() {
		return footnote;
	}

	public String getLabel() {
		return label;
	}

	public String getPromotionLogo() {
		return promotionLogo;
	}

	public String getProperty() {
		return property;
	}

	public double getRefund() {
		return refund;
	}

	public String getShare() {
		return share;
	}

	public String getShareContent() {
		return shareContent;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public double getStart() {
		return start;
	}

	public double getStoreLatitude() {
		return storeLatitude;
	}

	public double getStoreLongitude() {
		return storeLongitude;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean isExpired() {
		return expired;
	}

	public void setCardLogo(String cardLogo) {
		this.cardLogo = cardLogo;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCount(double count) {
		this.count = count;
	}

	public void setEnd(double end) {
		this.end = end;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}

	public void setFootnote(String footnote) {
		this.footnote = footnote;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setPromotionLogo(String promotionLogo) {
		this.promotionLogo = promotionLogo;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public void setRefund(double refund) {
		this.refund = refund;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setStart(double start) {
		this.start = start;
	}

	public void setStoreLatitude(double storeLatitude) {
		this.storeLatitude = storeLatitude;
	}

	public void setStoreLongitude(double storeLongitude) {
		this.storeLongitude = storeLongitude;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
