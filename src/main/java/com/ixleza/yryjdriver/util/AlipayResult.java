/*
 * Splits the raw answer at semicolons and keeps the text between the first '{' and the last '}' of
 * the resultStatus part. A null answer, or one without that part, leaves resultStatus null.
 */
package com.ixleza.yryjdriver.util;

/**
 * The payment SDK's answer, "resultStatus={9000};memo={...};result={...}". Only the status is
 * read: 9000 paid, 8000 pending, anything else failed.
 */
public class AlipayResult {
    public String resultStatus;

    public AlipayResult(String rawResult) {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus=")) {
                resultStatus = part.substring(part.indexOf("{") + 1, part.lastIndexOf("}"));
            }
        }
    }
}
