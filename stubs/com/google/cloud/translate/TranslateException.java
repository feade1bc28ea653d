// Stand-in for google-cloud-translate: the error of a failed Cloud Translation call.
package com.google.cloud.translate;

public class TranslateException extends RuntimeException {
    public TranslateException(String message) {
        super(message);
    }
}
