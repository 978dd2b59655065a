// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user's profile: avatar upload in chunks, phone binding and change by SMS code,
 * real-name verification.
 */
public class ProfileHandlers {

    /** 手机号已被使用 */
    public static final String PHONE_TAKEN = "0002";
    /** the first real-name verification is rewarded with this red packet, in yuan */
    public static final int NAME_AUTH_BONUS = 10;

    private final StubState state;

    public ProfileHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("UpdateUserImg", this::updateUserImg);
        handlers.put("IsExistPhone", this::isExistPhone);
        handlers.put("SendBindMobileCode", this::sendBindCode);
        handlers.put("ModifySendBindMobileCode", this::sendBindCode);
        handlers.put("BindMobile", this::bindMobile);
        handlers.put("ModifyMobile", this::modifyMobile);
        handlers.put("SendUnbindMobileCode", this::sendUnbindCode);
        handlers.put("ValidateUnbindMobileCode", this::validateUnbindCode);
        handlers.put("VerifyIdentity", this::verifyIdentity);
    }

    /**
     * file (Base64 of one chunk of at most 64 KB), intOver, strfileName, intCount (the whole
     * image's length): chunks are appended; once intCount bytes are in (a short image comes
     * zero-padded to 64 KB: cut to intCount) the image becomes the user's avatar and the answer
     * is "1", else "0" asks for the next chunk.
     */
    private StubResult updateUserImg(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        String file = request.get("file");
        int count = request.getInt("intCount", -1);
        if (file == null || count <= 0) {
            return StubResult.error(StubResult.BAD_PARAM, "上传数据为空");
        }
        byte[] chunk;
        try {
            chunk = Base64.getDecoder().decode(file);
        } catch (IllegalArgumentException e) {
            return StubResult.error(StubResult.BAD_PARAM, "上传数据无法读取");
        }
        ByteArrayOutputStream received = state.avatarUploads.computeIfAbsent(user.id, k -> new ByteArrayOutputStream());
        received.write(chunk, 0, chunk.length);
        if (received.size() < count) {
            return StubResult.ok("0");
        }
        state.avatarUploads.remove(user.id);
        String name = "head_" + user.id + "_" + System.currentTimeMillis() + ".png";
        state.uploadedImages.put(name, Arrays.copyOf(received.toByteArray(), count));
        user.headPicUrl = state.baseUrl + "/images/" + name;
        return StubResult.ok("1");
    }

    /** phoneNo: success when no user has that phone yet. */
    private StubResult isExistPhone(SoapRequest request) {
        String phone = request.get("phoneNo");
        if (phone == null) {
            return StubResult.error(StubResult.BAD_PARAM, "手机号不能为空");
        }
        if (state.findByPhone(phone) != null) {
            return StubResult.error(PHONE_TAKEN, "该手机号已被绑定");
        }
        return StubResult.ok("手机号可用");
    }

    /** userid, newPhone: a code to the new phone (first binding or change). */
    private StubResult sendBindCode(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        String phone = request.get("newPhone");
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        if (phone == null) {
            return StubResult.error(StubResult.BAD_PARAM, "手机号不能为空");
        }
        if (state.findByPhone(phone) != null) {
            return StubResult.error(PHONE_TAKEN, "该手机号已被绑定");
        }
        state.sendCode("bind", phone);
        return StubResult.ok("验证码已发送");
    }

    /** userid, phoneNo, securityCode: binds the phone to a user who has none. */
    private StubResult bindMobile(SoapRequest request) {
        return setPhone(request, request.get("phoneNo"), request.get("securityCode"));
    }

    /** userid, newPhone, validateCode: replaces the user's phone. */
    private StubResult modifyMobile(SoapRequest request) {
        return setPhone(request, request.get("newPhone"), request.get("validateCode"));
    }

    private StubResult setPhone(SoapRequest request, String phone, String code) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        if (phone == null || code == null) {
            return StubResult.error(StubResult.BAD_PARAM, "手机号和验证码不能为空");
        }
        if (state.findByPhone(phone) != null) {
            return StubResult.error(PHONE_TAKEN, "该手机号已被绑定");
        }
        if (!state.checkCode("bind", phone, code)) {
            return StubResult.error(CustodyHandlers.BAD_CODE, "验证码错误");
        }
        user.phone = phone;
        return StubResult.ok("绑定成功");
    }

    /** userid: a code to the user's current phone, before changing it. */
    private StubResult sendUnbindCode(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null || user.phone == null) {
            return StubResult.error(StubResult.NO_USER, "用户未绑定手机");
        }
        state.sendCode("unbind", user.phone);
        return StubResult.ok("验证码已发送");
    }

    /** userid, validateCode: the code sent to the current phone. */
    private StubResult validateUnbindCode(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null || user.phone == null) {
            return StubResult.error(StubResult.NO_USER, "用户未绑定手机");
        }
        if (!state.checkCode("unbind", user.phone, request.get("validateCode"))) {
            return StubResult.error(CustodyHandlers.BAD_CODE, "验证码错误");
        }
        return StubResult.ok("验证成功");
    }

    /**
     * truename, cardno, userid → VerifyIdentityItem {Bonus, IsReward, RewardType}: the real name
     * is stored; the first verification brings a red packet into the balance.
     */
    private StubResult verifyIdentity(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        String name = request.get("truename");
        String cardNo = request.get("cardno");
        if (user == null) {
            return StubResult.error(StubResult.NO_USER, "用户不存在");
        }
        if (name == null || cardNo == null || (cardNo.length() != 15 && cardNo.length() != 18)) {
            return StubResult.error(StubResult.BAD_PARAM, "身份证号码不正确");
        }
        if (user.authorized) {
            return StubResult.error(CustodyHandlers.BAD_STATE, "您已完成实名认证");
        }
        user.truename = name;
        user.idCardNo = cardNo;
        user.authorized = true;
        user.balance = user.balance.add(java.math.BigDecimal.valueOf(NAME_AUTH_BONUS));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Bonus", NAME_AUTH_BONUS);
        item.put("IsReward", "true");
        item.put("RewardType", "红包");
        return StubResult.json(item);
    }
}
