// Stand-in for google-auth-library (Cloud Translation's credentials), with the members the app
// calls: the service-account JSON is read and kept. Nothing is sent anywhere.
package com.google.auth.oauth2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class GoogleCredentials {
    private final String json;

    private GoogleCredentials(String json) {
        this.json = json;
    }

    public static GoogleCredentials fromStream(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        String json = out.toString(StandardCharsets.UTF_8.name());
        if (!json.trim().startsWith("{")) {
            throw new IOException("Not a credentials JSON file");
        }
        return new GoogleCredentials(json);
    }
}
