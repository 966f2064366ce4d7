// Stand-in for the public profile lookup service: an HTTP server on 127.0.0.1 that answers a POSTed
// JSON array of names with [{"id": "<32 hex digits>", "name": "..."}] for the accounts in accounts.txt
// ("name uuid" a line), matching names without regard to case and leaving out unknown ones.
package profiles;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

public class ProfileService {

    /** Starts the service on a free port. */
    public static HttpServer start(File accounts) throws IOException {
        Map<String, String[]> byName = new HashMap<>();
        for (String line : Files.readAllLines(accounts.toPath(), StandardCharsets.UTF_8)) {
            String[] account = line.trim().split("\\s+");
            if (account.length == 2) {
                byName.put(account[0].toLowerCase(), account);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            JsonArray found = new JsonArray();
            for (String name : new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), String[].class)) {
                String[] account = byName.get(name.toLowerCase());
                if (account != null) {
                    JsonObject profile = new JsonObject();
                    profile.addProperty("id", account[1].replace("-", ""));
                    profile.addProperty("name", account[0]);
                    found.add(profile);
                }
            }
            byte[] body = found.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
