// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * The bank-custody pages the stand-in hands out (bind a card, recharge, withdraw, sign auto-bid or
 * the transfer fee): GET /Gateway/<id> shows what the order is, with a form (its inputs carry their
 * values) and two buttons. "confirm" POSTs the form to /Gateway/<id>, which carries the order out
 * once, then calls the app's bridge Android.onJsCommonBack(0, msg); "cancel" calls
 * onJsCommonBack(1, "已取消").
 * A button says so in data-post (the form's address) and data-bridge (method,args…).
 */
public class GatewayPages {

    /** One pending order: what it is, the form's inputs, and what confirming does (null = done; else the refusal). */
    private static class Order {
        String title;
        String text;
        Map<String, String> inputs;
        Function<Map<String, String>, String> confirm;
        boolean done;
    }

    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger next = new AtomicInteger(1);

    /** Opens a page for an order; returns its path (/Gateway/<id>) to put after the base URL. */
    public String open(String title, String text, Map<String, String> inputs, Function<Map<String, String>, String> confirm) {
        Order order = new Order();
        order.title = title;
        order.text = text;
        order.inputs = inputs == null ? new LinkedHashMap<>() : inputs;
        order.confirm = confirm;
        String id = "G" + next.getAndIncrement();
        orders.put(id, order);
        return "/Gateway/" + id;
    }

    String page(String path) {
        Order order = orders.get(path.substring(path.lastIndexOf('/') + 1));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        if (order == null) {
            return html.append("订单不存在</title></head><body><h3>订单不存在</h3></body></html>").toString();
        }
        html.append(escape(order.title)).append("</title></head><body><h3>").append(escape(order.title)).append("</h3>")
                .append("<p>").append(escape(order.text)).append("</p>")
                .append("<form id=\"gateway\" method=\"post\" action=\"").append(path).append("\">");
        for (Map.Entry<String, String> e : order.inputs.entrySet()) {
            html.append("<p><input name=\"").append(escape(e.getKey())).append("\" value=\"").append(escape(e.getValue())).append("\"></p>");
        }
        html.append("</form>");
        if (order.done) {
            html.append("<p>已完成</p>");
        } else {
            html.append("<p><button id=\"confirm\" data-post=\"").append(path).append("\" data-bridge=\"onJsCommonBack,0,")
                    .append(escape(order.title)).append("成功\" onclick=\"document.getElementById('gateway').submit()\">确认</button></p>")
                    .append("<p><button id=\"cancel\" data-bridge=\"onJsCommonBack,1,已取消\"")
                    .append(" onclick=\"Android.onJsCommonBack(1, '已取消')\">取消</button></p>");
        }
        return html.append("</body></html>").toString();
    }

    /** The form posted: carries the order out once. Returns null when done, else the refusal. */
    String confirm(String path, Map<String, String> form) {
        Order order = orders.get(path.substring(path.lastIndexOf('/') + 1));
        if (order == null) {
            return "订单不存在";
        }
        synchronized (order) {
            if (order.done) {
                return "订单已处理";
            }
            Map<String, String> values = new LinkedHashMap<>(order.inputs);
            values.putAll(form);
            String refusal = order.confirm.apply(values);
            order.done = refusal == null;
            return refusal;
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
