/*
 * Appends each string, in call order, to one static in-memory list shared across the process.
 */
package com.ixleza.yryjdriver.location;

import java.util.ArrayList;
import java.util.List;

public class LogBuffer {
	private static List<String> entries = new ArrayList<String>();

	public static void addEntry(String entry){
		entries.add(entry);
	}
}
