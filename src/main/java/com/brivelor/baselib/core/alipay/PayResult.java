/*
 * Parses the raw Alipay result string into its status and result parts. It splits on ";" and keeps
 * the text between each key's "={" and the last "}". A null or empty input leaves both fields
 * null.
 */
package com.brivelor.baselib.core.alipay;

import android.text.TextUtils;

/**
 * 解析 PayTask 返回的 resultStatus={..};result={..};memo={..}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result"; swapping the
            // checks would store it under result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Example: for "resultStatus={9000}" the prefix ends at 14 and the closing brace is at 18,
        // so substring(14, 18) is "9000".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
