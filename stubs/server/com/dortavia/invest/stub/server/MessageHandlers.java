// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Site mail: the list (all or unread), reading one, the poll for new ones and the detail page.
 */
public class MessageHandlers {

    private final StubState state;

    public MessageHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetSitemail", this::getSitemail);
        handlers.put("ReadSitemail", this::readSitemail);
        handlers.put("GetMessageByTime", this::getMessageByTime);
    }

    private List<StubState.Sitemail> mails(String userId, boolean unreadOnly) {
        List<StubState.Sitemail> mine = new ArrayList<>();
        for (StubState.Sitemail m : state.sitemails) {
            if (m.userId.equals(userId) && !(unreadOnly && m.read)) {
                mine.add(m);
            }
        }
        return mine;
    }

    private StubState.Sitemail find(String id) {
        for (StubState.Sitemail m : state.sitemails) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** userid, pageSize, isUnRead ("true": unread only; null: all), pageIndex → SitemailList, newest first. */
    private StubResult getSitemail(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String isUnRead = request.get("isUnRead");
        boolean unreadOnly = "true".equalsIgnoreCase(isUnRead) || "1".equals(isUnRead);
        List<Map<String, Object>> datas = new ArrayList<>();
        for (StubState.Sitemail m : StubState.page(mails(user.id, unreadOnly), request.getInt("pageIndex", 0), request.getInt("pageSize", 20))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", m.id);
            item.put("Title", m.title);
            item.put("Sendtime", m.sendtime);
            item.put("Isread", m.read ? "yes" : "no");
            item.put("Contents", m.contents);
            datas.add(item);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("datas", datas);
        return StubResult.json(list);
    }

    /** sitemailId (+ the caller's Userid) → marks it read. */
    private StubResult readSitemail(SoapRequest request) {
        StubState.Sitemail m = find(request.get("sitemailId"));
        String caller = request.userId();
        if (m == null || (caller != null && !caller.equals(m.userId))) {
            return StubResult.error(StubResult.BAD_PARAM, "站内信不存在");
        }
        m.read = true;
        return StubResult.ok("已读");
    }

    /** (the caller's Userid) → UnReadMessageList: the unread mails not handed out by an earlier poll. */
    private StubResult getMessageByTime(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        List<Map<String, Object>> datas = new ArrayList<>();
        for (StubState.Sitemail m : mails(user.id, true)) {
            if (!m.polled) {
                m.polled = true;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("Id", Integer.parseInt(m.id));
                item.put("Title", m.title);
                item.put("Contents", m.contents);
                item.put("Sendtime", m.sendtime);
                item.put("Issystem", "1");
                datas.add(item);
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("datas", datas);
        return StubResult.json(list);
    }

    /** SitemailDetail.aspx?sitemailId=&&userid=: the mail itself; the page sets its title through the bridge. */
    String detailPage(String rawQuery) {
        String id = null;
        String userId = null;
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("sitemailId")) {
                id = kv[1];
            } else if (kv.length == 2 && kv[0].equals("userid")) {
                userId = kv[1];
            }
        }
        StubState.Sitemail m = find(id);
        if (m == null || !m.userId.equals(userId)) {
            return Pages.page("/Mobile/Http/SitemailDetail.aspx", rawQuery);
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + StubResult.escape(m.title) + "</title></head>"
                + "<body onload=\"if (window.Android) Android.setTitle(document.title)\">"
                + "<h3>" + StubResult.escape(m.title) + "</h3><p>" + StubResult.escape(m.sendtime) + "</p>"
                + "<p>" + StubResult.escape(m.contents) + "</p></body></html>";
    }
}
