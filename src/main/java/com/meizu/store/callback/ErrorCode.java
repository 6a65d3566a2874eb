/*
 * Pairs each request failure with a four-digit code string and a message, numbered 1001 to 1004 in
 * declaration order. Both values are fixed when the constant is built and read back through
 * getters.
 */
package com.meizu.store.callback;

/**
 * Errors a request reports to its listener; the code is a decimal string.
 */
public enum ErrorCode {
    RESPONSE_HTTP_ERROR("1001", "网络请求失败"),
    RESPONSE_CODE_ERROR("1002", "服务器返回错误"),
    RESPONSE_FORMAT_ERROR("1003", "数据格式错误"),
    RESPONSE_JSON_NULL("1004", "返回数据为空");

    private final String code;
    private final String message;

    ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
