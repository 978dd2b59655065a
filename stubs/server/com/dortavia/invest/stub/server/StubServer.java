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
import java.util.function.Function;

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
    /** forms the stand-in's pages send back (POST to the page): page name → fields → answer page */
    private final Map<String, Function<Map<String, String>, String>> forms = new HashMap<>();
    private HttpServer server;
    private StubState state;
    // serves the site mail page
    private MessageHandlers messageHandlers;
    // Forum: its uploads and comment pages
    private ForumHandlers forum;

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
        reset();
        server.createContext("/", this::serve);
        server.start();
    }

    /** Seeds the state anew (each test starts from it). */
    public void reset() {
        state = new StubState(getBaseUrl());
        handlers.clear();
        forms.clear();
        new AppHandlers(state).register(handlers);
        new LoanHandlers(state).register(handlers);
        new UserHandlers(state).register(handlers);
        forum = new ForumHandlers(state);
        forum.register(handlers);
        CustodyHandlers custody = new CustodyHandlers(state);
        custody.register(handlers);
        custody.forms(forms);
        new ProfileHandlers(state).register(handlers);
        new MoneyHandlers(state).register(handlers);
        new AutoTenderHandlers(state).register(handlers);
        new RecordHandlers(state).register(handlers);
        new RewardHandlers(state).register(handlers);
        new CheckInHandlers(state).register(handlers);
        messageHandlers = new MessageHandlers(state);
        messageHandlers.register(handlers);
        new MoreHandlers(state).register(handlers);
        new ExperienceHandlers(state).register(handlers);
        new LoginHandlers(state).register(handlers);
        new CreditorHandlers(state).register(handlers);
        new ForumMineHandlers(state, forum).register(handlers);
        new SecurityHandlers(state).register(handlers);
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
            if ("POST".equals(method) && forms.containsKey(Pages.name(path))) {
                Map<String, String> fields = Pages.fields(exchange.getRequestURI().getRawQuery());
                fields.putAll(Pages.fields(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                String html = forms.get(Pages.name(path)).apply(fields);
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(method) && path.startsWith("/Mobile/")) {
                soap(exchange);
            } else if ("GET".equals(method) && path.equals("/ip")) {
                // the public-address lookup the app makes on each resume: the caller's address
                String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
                send(exchange, 200, "text/plain; charset=utf-8", ip.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/download/")) {
                // the published package the update downloads: a stand-in file of a plausible size
                send(exchange, 200, "application/vnd.android.package-archive", new byte[256 * 1024]);
            } else if ("POST".equals(method) && path.startsWith("/Forum/")) {
                String answer = forum.upload(path, exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
                send(exchange, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/images/upload")) {
                byte[] image = state.uploads.get(path.substring("/images/".length()).replaceAll("\\.\\w+$", ""));
                send(exchange, image == null ? 404 : 200, "image/jpeg", image == null ? new byte[0] : image);
            } else if ("GET".equals(method) && path.startsWith("/images/")) {
                String name = path.substring("/images/".length());
                byte[] uploaded = state.uploadedImages.get(name);
                send(exchange, 200, "image/png", uploaded != null ? uploaded : Pages.png(name.replaceAll("\\.\\w+$", "")));
            } else if ("GET".equals(method) && path.startsWith("/Gateway/")) {
                // a custody page, and its form posted back
                send(exchange, 200, "text/html; charset=utf-8", state.gateway.page(path).getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(method) && path.startsWith("/Gateway/")) {
                String refusal = state.gateway.confirm(path, Pages.fields(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                send(exchange, refusal == null ? 200 : 409, "text/plain; charset=utf-8",
                        (refusal == null ? "OK" : refusal).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.endsWith("/SitemailDetail.aspx")) {
                String html = messageHandlers.detailPage(exchange.getRequestURI().getRawQuery());
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/Mobile/Http/ForumComment")) {
                String html = forum.page(path, query(exchange.getRequestURI().getRawQuery()));
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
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

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && !kv[1].isEmpty() && !"null".equals(kv[1])) {
                query.put(kv[0], java.net.URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return query;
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
