// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The more tab: about us, feedback and the push-message switches.
 */
public class MoreHandlers {

    private static final String[] NAMES = {"Status", "AffichePushStatus", "PaymentPushStatus", "EnchashmentPushStatus"};

    private final StubState state;

    public MoreHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetAppExtension", this::getAppExtension);
        handlers.put("SaveFeedBack", this::saveFeedBack);
        handlers.put("GetUserPushMessageList", this::getPushStatus);
        handlers.put("UpdateUserPushMessageStatus", this::updatePushStatus);
    }

    /** AppExtensionItem {IndexUrl, WeiBo, WxName, WxPic} */
    private StubResult getAppExtension(SoapRequest request) {
        return StubResult.json(state.appExtension);
    }

    /** content, phoneNo, [userid] → stored; empty content or a phone that is not 11 digits is refused. */
    private StubResult saveFeedBack(SoapRequest request) {
        String content = request.get("content");
        String phone = request.get("phoneNo");
        if (content == null || content.trim().isEmpty()) {
            return StubResult.error(StubResult.BAD_PARAM, "反馈内容不能为空");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return StubResult.error(StubResult.BAD_PARAM, "手机号码格式不正确");
        }
        state.feedbacks.add(new String[]{request.userId(), content, phone, StubState.time(0)});
        return StubResult.ok("提交成功");
    }

    private String[] status(String userId) {
        return state.pushStatus.computeIfAbsent(userId, k -> new String[]{"是", "是", "是", "是"});
    }

    /** [userid] → MessageStatus of the user (all on until changed). */
    private StubResult getPushStatus(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String[] values = status(user.id);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", user.id);
        item.put("Userid", user.id);
        for (int k = 0; k < NAMES.length; k++) {
            item.put(NAMES[k], values[k]);
        }
        item.put("OperatedOn", StubState.time(0));
        return StubResult.json(item);
    }

    /** [userid], status, affichePushStatus, paymentPushStatus, enchashmentPushStatus (是/否) → stored. */
    private StubResult updatePushStatus(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String[] values = new String[NAMES.length];
        for (int k = 0; k < NAMES.length; k++) {
            values[k] = request.get(Character.toLowerCase(NAMES[k].charAt(0)) + NAMES[k].substring(1));
            if (!"是".equals(values[k]) && !"否".equals(values[k])) {
                return StubResult.error(StubResult.BAD_PARAM, "推送状态只能为是或否");
            }
        }
        state.pushStatus.put(user.id, values);
        return StubResult.ok("设置成功");
    }
}
