/*
 * Stand-in for the lib's update server, which can't be had here: a plain HTTP server on this
 * machine. It takes the form POST (package, versionCode) on /apps/appupdate and answers the entry
 * (newUrl, message) that its data file holds for the posted package, or 404 for a package it
 * doesn't know. The data file is a properties file: package=the JSON entry.
 * By hand: java stubs/updateserver/UpdateServer.java [port] [data file]
 */
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class UpdateServer {
    public static final String DATA_FILE = "stubs/updateserver/updates.properties";

    /**
     * Starts the server on the loopback address; port 0 takes a free one.
     */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        final Properties entries = new Properties();
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            entries.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/apps/appupdate", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String entry = null;
                if ("POST".equals(exchange.getRequestMethod())) {
                    String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    for (String field : form.split("&")) {
                        String[] pair = field.split("=", 2);
                        if (pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("package")) {
                            entry = entries.getProperty(URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
                        }
                    }
                }
                byte[] body = (entry == null ? "unknown package" : entry).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(entry == null ? 404 : 200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port, Paths.get(args.length > 1 ? args[1] : DATA_FILE));
        System.out.println("update server at http://127.0.0.1:" + server.getAddress().getPort() + "/apps/appupdate");
    }
}
