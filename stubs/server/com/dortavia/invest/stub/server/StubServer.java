// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * The stand-in backend: a plain HTTP server on 127.0.0.1 that answers the app's SOAP actions
 * (POST under /Mobile, dispatched on the action name whatever the path), its web pages and its
 * images, from state kept in memory.
 * Port: constructor argument or system property stub.server.port; 0 takes a free port.
 */
public class StubServer {

    private final int port;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer server;
    private StubState state;

    public StubServer() {
        this(Integer.getInteger("stub.server.port", 0));
    }

    public StubServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.start();
        System.out.println(server.getBaseUrl());
    }

    /** Binds the port, seeds the state and starts answering. */
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new StubState(getBaseUrl());
        new AppHandlers(state).register(handlers);
        new LoanHandlers(state).register(handlers);
        new UserHandlers(state).register(handlers);
        new ForumHandlers(state).register(handlers);
        new LoginHandlers(state).register(handlers);
        new SecurityHandlers(state).register(handlers);
        server.createContext("/", this::serve);
        server.start();
    }

    /** http://127.0.0.1:port, without a trailing slash (the form ServiceUrls.setBaseUrl takes) */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public StubState getState() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            if ("POST".equals(method) && path.startsWith("/Mobile/")) {
                soap(exchange);
            } else if ("GET".equals(method) && path.equals("/ip")) {
                // the public-address lookup the app makes on each resume: the caller's address
                String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
                send(exchange, 200, "text/plain; charset=utf-8", ip.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/download/")) {
                // the published package the update downloads: a stand-in file of a plausible size
                send(exchange, 200, "application/vnd.android.package-archive", new byte[256 * 1024]);
            } else if ("GET".equals(method) && path.startsWith("/images/")) {
                String name = path.substring("/images/".length());
                send(exchange, 200, "image/png", Pages.png(name.replaceAll("\\.\\w+$", "")));
            } else if ("GET".equals(method) && (path.startsWith("/Mobile/") || path.startsWith("/Banner/"))) {
                String html = Pages.page(path, exchange.getRequestURI().getRawQuery());
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** One SOAP action; business errors are result codes, the HTTP status is always 200. */
    private void soap(HttpExchange exchange) throws IOException {
        byte[] xml = readAll(exchange.getRequestBody());
        boolean pathA = exchange.getRequestHeaders().containsKey("client_service");
        String action = "Request";
        StubResult result;
        try {
            SoapRequest request = SoapRequest.parse(xml, pathA);
            action = request.action;
            Handler handler = handlers.get(action);
            if (handler == null) {
                result = StubResult.error(StubResult.UNKNOWN_ACTION, "替身后端尚未实现: " + action);
            } else if (request.badParam) {
                result = StubResult.error(StubResult.BAD_PARAM, "参数解析失败");
            } else {
                result = handler.handle(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = StubResult.error(StubResult.SERVER_ERROR, "服务器内部错误");
        }
        System.out.println("[stub] " + action + " -> " + result.code);
        send(exchange, 200, "text/xml; charset=utf-8", result.toEnvelope(action).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
