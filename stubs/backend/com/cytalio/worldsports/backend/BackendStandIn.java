// Stand-in for the app's backend at https://appbackend.example/, used by the tests and the start command:
// a loopback HTTP server serving the site list (world_sports) and the other-apps list (GetNews/get_app_list_kanv)
// from JSON data files. The app is pointed at it by the JVM system property backend.url (see url()).
package com.cytalio.worldsports.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class BackendStandIn {
    private final HttpServer server;

    private BackendStandIn(HttpServer server) {
        this.server = server;
    }

    /**
     * Starts serving on 127.0.0.1 at a free port: GET /world_sports answers dataDir/world_sports.json and
     * GET /GetNews/get_app_list_kanv answers dataDir/get_app_list_kanv.json, each read at every request.
     */
    public static BackendStandIn start(Path dataDir) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new Handler(dataDir));
            server.start();
            return new BackendStandIn(server);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in", e);
        }
    }

    /** The base URL with a trailing slash, e.g. http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static final class Handler implements HttpHandler {
        private final Path dataDir;

        Handler(Path dataDir) {
            this.dataDir = dataDir;
        }

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String file = fileFor(exchange.getRequestURI().getPath());
                Path data = file == null ? null : dataDir.resolve(file);
                if (data == null || !"GET".equals(exchange.getRequestMethod()) || !Files.isRegularFile(data)) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                byte[] body = Files.readAllBytes(data);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            } finally {
                exchange.close();
            }
        }

        private static String fileFor(String path) {
            if ("/world_sports".equals(path)) {
                return "world_sports.json";
            }
            if ("/GetNews/get_app_list_kanv".equals(path)) {
                return "get_app_list_kanv.json";
            }
            return null;
        }
    }
}
