package com.alvolor.korean.volley;

/**
 * The common response envelope: return code, message and the result the parser made.
 */
public class ResponseEntity {
    private int returnCode;
    private String message;
    /**
     * Its type depends on the parser that made it, so a reader has to know which parser ran.
     */
    private Object result;

    public ResponseEntity(int returnCode, String message, Object result) {
        this.returnCode = returnCode;
        this.message = message;
        this.result = result;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getResult() {
        return result;
    }
}
