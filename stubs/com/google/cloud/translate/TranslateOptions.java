// Stand-in for google-cloud-translate: the service's options and the service they build. The
// service reaches no server (this build calls no outside host): translate() fails.
package com.google.cloud.translate;

import com.google.auth.oauth2.GoogleCredentials;

public class TranslateOptions {
    private final GoogleCredentials credentials;

    private TranslateOptions(GoogleCredentials credentials) {
        this.credentials = credentials;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Translate getService() {
        return (text, options) -> {
            throw new TranslateException("Cloud Translation is not reachable: no network access in this build");
        };
    }

    public static class Builder {
        private GoogleCredentials credentials;

        public Builder setCredentials(GoogleCredentials credentials) {
            this.credentials = credentials;
            return this;
        }

        public TranslateOptions build() {
            return new TranslateOptions(credentials);
        }
    }
}
