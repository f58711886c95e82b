/*
 * Serializable promotion record: a name, description, footnote and type, a homepage and thumbnail
 * string, and sharing text. All nine fields are strings with plain accessors and no checks.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;

public class Promotion implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * share, shareTitle and shareContent are independent strings. Nothing links them to name or
	 * description, so each one must be set on its own.
	 */
	private String share;
	private String shareTitle;
	private String shareContent;
	private String name;
	private String description;
	private String footnote;
	private String type;
	/**
	 * homepage and thumbnail are kept as plain strings; no format is checked when they are set.
	 */
	private String homepage;
	private String thumbnail;

	public String getDescription() {
		return description;
	}

	public String getFootnote() {
		return footnote;
	}

	public String getHomepage() {
		return homepage;
	}

	public String getName() {
		return name;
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

	public String getThumbnail() {
		return thumbnail;
	}

	public String getType() {
		return type;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFootnote(String footnote) {
		this.footnote = footnote;
	}

	public void setHomepage(String homepage) {
		this.homepage = homepage;
	}

	public void setName(String name) {
		this.name = name;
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

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setType(String type) {
		this.type = type;
	}

}
