package net.evtator.smartgolems.tasks;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

import com.google.gson.Gson;

/**
 * Looks up the UUIDs of player names at the profile lookup service. Names the service does not
 * know are left out of the result.
 */
public class UUIDFetcher implements Callable<Map<String, UUID>> {

    // The service's address; the system property points runs and tests at another one.
    public static final String URL_PROPERTY = "smartgolems.profileUrl";
    private static final String PROFILE_URL = "https://api.mojang.com/profiles/minecraft";
    // The service answers at most this many names a request.
    private static final int NAMES_PER_REQUEST = 100;

    private final List<String> names;

    public UUIDFetcher(List<String> names) {
        this.names = names;
    }

    @Override
    public Map<String, UUID> call() throws Exception {
        Map<String, UUID> uuids = new HashMap<>();
        Gson gson = new Gson();
        for (int i = 0; i < names.size(); i += NAMES_PER_REQUEST) {
            List<String> request = names.subList(i, Math.min(i + NAMES_PER_REQUEST, names.size()));
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(URL_PROPERTY, PROFILE_URL)).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                for (Profile profile : gson.fromJson(in, Profile[].class)) {
                    // The id is 32 hex digits without dashes.
                    uuids.put(profile.name, new UUID(Long.parseUnsignedLong(profile.id.substring(0, 16), 16), Long.parseUnsignedLong(profile.id.substring(16), 16)));
                }
            }
        }
        return uuids;
    }

    /**
     * One entry of the service's answer.
     */
    private static class Profile {
        private String id;
        private String name;
    }
}
