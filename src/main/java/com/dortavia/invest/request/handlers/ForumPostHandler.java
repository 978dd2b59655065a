/*
 * Uploads a new forum topic, a reply or a draft as a multipart POST, then reports the result on
 * the event bus. sendPost, replyPost and saveDraft each set postType, turn their object into JSON,
 * store the attachments and call start. start then calls createParams, createConfig, getMethod and
 * buildUrl in turn, and each of these switches on postType. The JSON is URL-encoded into a
 * temporary file that is uploaded together with each attachment, and the request config carries
 * the user's identity and a hash. A reply with code 0 posts the success event for that type; any
 * other code or a transport error posts the matching failure event.
 */
package com.dortavia.invest.request.handlers;

import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.api.SslHelper;
import com.dortavia.invest.beans.bbs.ReplyPostObj;
import com.dortavia.invest.beans.bbs.SendPostObj;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.bbs.ReplySendPostFailureEvent;
import com.dortavia.invest.events.bbs.ReplySendPostSuccessEvent;
import com.dortavia.invest.events.bbs.SaveDraftFailureEvent;
import com.dortavia.invest.events.bbs.SaveDraftSuccessEvent;
import com.dortavia.invest.events.bbs.SendPostFailureEvent;
import com.dortavia.invest.events.bbs.SendPostSuccessEvent;
import com.dortavia.invest.format.AppLog;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.format.FileUtil;
import com.dortavia.invest.format.HashUtil;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.lib.net.http.RequestConfig;
import com.dortavia.invest.lib.net.http.RequestParams;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.request.handlers.core.mode.HttpRespObj;
import com.dortavia.invest.ui.bbs.reply.FileObj;
import com.google.gson.JsonParseException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class ForumPostHandler extends HttpRequestHandler {
    private static final String TAG = ForumPostHandler.class.getSimpleName();
    /**
     * Must be set by an entry method before start, because every switch below reads it and a
     * switch on a null enum throws NullPointerException.
     */
    private PostType postType;
    private String postParams; // post params json string
    /**
     * May be null or empty, in which case only the params file is uploaded.
     */
    private List<FileObj> attachments;
    protected AppPreferences userManager = AppPreferences.getInstance();

    public ForumPostHandler() {
        super.initHttpClient();
    }

    public static ForumPostHandler executeRequest() {
        return new ForumPostHandler();
    }

    public void replyPost(ReplyPostObj replyPostObj, List<FileObj> attachments, boolean showLoading) {
        postType = PostType.REPLY_POST;
        this.postParams = JsonUtil.toJson(replyPostObj);
        this.attachments = attachments;
        start(showLoading);
    }

    public void sendPost(SendPostObj sendPostObj, List<FileObj> attachments, boolean showLoading) {
        postType = PostType.SEND_POST;
        this.postParams = JsonUtil.toJson(sendPostObj);
        this.attachments = attachments;
        start(showLoading);
    }

    /**
     * Code 101 logs the user out, and control still falls through to the per-type switch, so a
     * failure event with code "101" is posted as well. After a successful topic or reply,
     * thumbnails are cleared; a saved draft leaves them.
     */
    @Override
    protected void onSuccess(String response) {
        try {
            HttpRespObj serverResp = JsonUtil.fromJson(response, HttpRespObj.class);
            if (serverResp.getCode() == 101) {
                userManager.logout();
            }
            switch (postType) {
                case SEND_POST:
                    if (serverResp.getCode() == 0) {
                        FileUtil.clearThumbnails();
                        SendPostSuccessEvent sendPostSuccessEvent = new SendPostSuccessEvent();
                        bus.post(sendPostSuccessEvent);
                    } else {
                        SendPostFailureEvent sendPostFailureEvent = new SendPostFailureEvent();
                        sendPostFailureEvent.setCode(serverResp.getCode() + "");
                        sendPostFailureEvent.setMessage(serverResp.getMessage());
                        bus.post(sendPostFailureEvent);
                    }
                    break;
                case SAVE_DRAFT:
                    if (serverResp.getCode() == 0) {
                        SaveDraftSuccessEvent saveDraftSuccessEvent = new SaveDraftSuccessEvent();
                        bus.post(saveDraftSuccessEvent);
                    } else {
                        SaveDraftFailureEvent saveDraftFailureEvent = new SaveDraftFailureEvent();
                        saveDraftFailureEvent.setCode(serverResp.getCode() + "");
                        saveDraftFailureEvent.setMessage(serverResp.getMessage());
                        bus.post(saveDraftFailureEvent);
                    }
                    break;
                case REPLY_POST:
                    if (serverResp.getCode() == 0) {
                        FileUtil.clearThumbnails();
                        ReplySendPostSuccessEvent replySendPostSuccessEvent = new ReplySendPostSuccessEvent();
                        bus.post(replySendPostSuccessEvent);
                    } else {
                        ReplySendPostFailureEvent replySendPostFailureEvent = new ReplySendPostFailureEvent();
                        replySendPostFailureEvent.setCode(serverResp.getCode() + "");
                        replySendPostFailureEvent.setMessage(serverResp.getMessage());
                        bus.post(replySendPostFailureEvent);
                    }
                    break;
            }
        } catch (JsonParseException e) {
            // A response that cannot be parsed goes to onFailure with code -1 and the raw body as
            // the message, so the caller still gets a failure event.
            AppLog.logException(e);
            onFailure(e, -1, response);
        }
    }

    /**
     * Only the log shows the code and the raw message. The event carries the code as a string and
     * a fixed user-facing message for each post type.
     */
    @Override
    protected void onFailure(Throwable t, int code, String msg) {
        switch (postType) {
            case SEND_POST:
                AppLog.logTagged(TAG, "SEND_POST error no.:" + code + "  msg: " + msg);
                SendPostFailureEvent sendPostFailureEvent = new SendPostFailureEvent();
                sendPostFailureEvent.setCode(code + "");
                sendPostFailureEvent.setMessage("发帖失败，请稍后再试！");
                bus.post(sendPostFailureEvent);
                break;
            case SAVE_DRAFT:
                AppLog.logTagged(TAG, "SAVE_DRAFT error no.:" + code + "  msg: " + msg);
                SaveDraftFailureEvent saveDraftFailureEvent = new SaveDraftFailureEvent();
                saveDraftFailureEvent.setCode(code + "");
                saveDraftFailureEvent.setMessage("保存草稿失败，请稍后再试！");
                bus.post(saveDraftFailureEvent);
                break;
            case REPLY_POST:
                AppLog.logTagged(TAG, "REPLY_POST error no.:" + code + "  msg: " + msg);
                ReplySendPostFailureEvent replySendPostFailureEvent = new ReplySendPostFailureEvent();
                replySendPostFailureEvent.setCode(code + "");
                replySendPostFailureEvent.setMessage("发表回复失败，请稍后再试！");
                bus.post(replySendPostFailureEvent);
                break;
        }
    }

    /**
     * A draft takes the same SendPostObj as sendPost. It differs only in its URL and in the events
     * it posts.
     */
    public void saveDraft(SendPostObj sendPostObj, List<FileObj> attachments, boolean showLoading) {
        postType = PostType.SAVE_DRAFT;
        this.postParams = JsonUtil.toJson(sendPostObj);
        this.attachments = attachments;
        start(showLoading);
    }

    /**
     * All three post types build the same multipart body: the params file first, then one part for
     * each attachment.
     */
    @Override
    protected RequestParams createParams() {
        RequestParams params = new RequestParams();
        switch (postType) {
            case SEND_POST:
            case SAVE_DRAFT:
            case REPLY_POST:
                params.setMultipart(true);
                AppLog.logTagged(TAG, "params: " + postParams);
                try {
                    // The temporary directory is created when it is missing, so the file below can
                    // be written.
                    if (!FileUtil.fileExists(FileUtil.tempDir, "")) {
                        FileUtil.getDirectory(FileUtil.tempDir, "");
                    }
                    // Every request reuses this one fixed file name. An existing file is deleted
                    // and created again so that no content from an earlier post survives.
                    File file = new File(FileUtil.tempDir, "params_file.txt");
                    if (!file.exists()) {
                        file.createNewFile();
                    } else {
                        file.delete();
                        file.createNewFile();
                    }
                    // The JSON is URL-encoded as UTF-8 before it is written. For example, {"a":1}
                    // becomes %7B%22a%22%3A1%7D, and a space becomes "+".
                    String encodedParams = URLEncoder.encode(postParams, "utf-8");
                    FileWriter fileWriter = new FileWriter(file);
                    BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                    try {
                        bufferedWriter.write(encodedParams, 0, encodedParams.length());
                    } finally {
                        bufferedWriter.close();
                    }
                    // The part name is the same fixed name as the file.
                    params.put("params_file.txt", file);
                    AppLog.logTagged(TAG, "params filePath: " + file.getAbsolutePath());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Each attachment uses its own file name as the part name. A path that throws
                // FileNotFoundException is skipped, and the other files are still added.
                if (attachments != null && attachments.size() > 0) {
                    for (FileObj fileObj : attachments) {
                        AppLog.logTagged(TAG, "filePath: " + fileObj.getFilePath());
                        try {
                            params.put(fileObj.getFileName(), new File(fileObj.getFilePath()));
                            AppLog.logTagged(TAG, "add file success");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
        return params;
    }

    /**
     * Caching is turned off. The identity fields stay empty strings when no user is logged in, so
     * a hash is still computed and sent.
     */
    @Override
    protected RequestConfig createConfig() {
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setCacheEnabled(false);
        HashMap<String, String> hashMap = new HashMap<>();
        String userid = "";
        String nickName = "";
        String phoneNo = "";
        String phoneReturnKey = "";
        String requestIp = userManager.getWifiIp();
        String phoneCode = AppUtils.getPhoneCode();

        if (this.userManager.getUser() != null) {
            userid = this.userManager.getUser().getId();
            nickName = this.userManager.getUser().getNickname();
            phoneNo = this.userManager.getUser().getPhoneNo();
            phoneReturnKey = this.userManager.getUser().getReturnKey();
        }

        // The hash covers appId, userid, nickname, phoneNo, phoneCode, requestIp and returnKey
        // joined in this exact order; changing the order or any field changes ValidateCode. The
        // return key feeds the hash but is not sent as a field of its own.
        String validateCode = HashUtil.hash(ServiceUrls.appId + userid + nickName + phoneNo + phoneCode + requestIp + phoneReturnKey);
        hashMap.put("RequestIp", requestIp);
        hashMap.put("PhoneCode", phoneCode);
        hashMap.put("Userid", userid);
        hashMap.put("Nickname", nickName);
        hashMap.put("PhoneNo", phoneNo);
        hashMap.put("ValidateCode", validateCode);
        requestConfig.setParams(hashMap);

        try {
            // Builds the TLS socket factory from the bundled certificate asset. If the asset
            // cannot be opened, the error is printed and the config is returned without a custom
            // factory.
            requestConfig.setSocketFactory(SslHelper.createSocketFactory(EdaiApplication.getContext().getAssets().open("APN.cer")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return requestConfig;
    }

    /**
     * Each post type maps to its own upload endpoint under ServiceUrls.baseUrl.
     */
    @Override
    protected String buildUrl() {
        String url = null;
        switch (postType) {
            case SEND_POST:
                url = ServiceUrls.baseUrl + "/Forum/ForumTopicUpload.aspx";
                break;
            case SAVE_DRAFT:
                url = ServiceUrls.baseUrl + "/Forum/ForumDraftUpload.aspx";
                break;
            case REPLY_POST:
                url = ServiceUrls.baseUrl + "/Forum/ForumReplyUpload.aspx";
                break;
        }
        return url;
    }

    /**
     * Every post type maps to POST.
     */
    @Override
    protected HttpMethod getMethod() {
        HttpMethod httpMethod = null;
        switch (postType) {
            case SEND_POST:
                httpMethod = HttpMethod.POST;
                break;
            case SAVE_DRAFT:
                httpMethod = HttpMethod.POST;
                break;
            case REPLY_POST:
                httpMethod = HttpMethod.POST;
                break;
        }
        return httpMethod;
    }

    static public enum PostType {
        SEND_POST, REPLY_POST, SAVE_DRAFT
    }
}
