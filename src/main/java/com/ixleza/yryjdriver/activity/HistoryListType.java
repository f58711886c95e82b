/*
 * TypeReference that keeps the full generic type JsonHeader<List<History>>, so Jackson builds
 * History elements rather than plain maps.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.History;
import com.ixleza.yryjdriver.entity.JsonHeader;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class HistoryListType extends TypeReference<JsonHeader<List<History>>> {
	final HistoryHandler handler;

	HistoryListType(HistoryHandler handler) {
		this.handler = handler;
	}
}
