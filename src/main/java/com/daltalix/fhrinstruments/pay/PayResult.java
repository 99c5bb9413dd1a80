/*
 * The constructor keeps the raw string and parses it at once. The getters then return the pieces,
 * which are null for any part that is absent or when the input is empty.
 */
package com.daltalix.fhrinstruments.pay;

import android.text.TextUtils;

/**
 * Result string of the Alipay SDK, "resultStatus={9000};memo={...};result={...}", split into its
 * three parts. 9000 means paid, 8000 still being confirmed, anything else not paid.
 */
public class PayResult {
	private final String raw;
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		raw = rawResult;
		parse();
	}

	public void parse() {
		if (TextUtils.isEmpty(raw)) {
			return;
		}
		for (String part : raw.split(";")) {
			// resultStatus must be tested before result, since a resultStatus part also starts
			// with "result".
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = valueOf(part, "result");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			}
		}
	}

	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		// Takes the text between key={ and the last closing brace. For example,
		// resultStatus={9000} gives start 14 and end 18, so the value is 9000.
		return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
