/*
 * Opens the forum post detail screen once a view-post request has been answered. viewPostRequest
 * stores the post and user ids in the shared instance and sends the VIEW_POST request. The
 * constructor registers the instance on the Otto bus, so the success and failure events arrive at
 * its @Subscribe methods. Both methods start BBSPostDetailActivity from the top activity with the
 * stored ids, and a failure also shows the server message. The ids live in fields, so a second
 * request made before the first event arrives overwrites them.
 */
package com.dortavia.invest.ui.bbs;

import android.content.Intent;
import android.widget.Toast;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.EdaiApplication;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.bbs.ViewPostFailureEvent;
import com.dortavia.invest.events.bbs.ViewPostSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.ui.bbs.index.BBSPostDetailActivity;
import com.dortavia.invest.ui.core.MyActivityManager;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

/**
 * 论坛帮助类
 */
public class BBSHelper {
    public static BBSHelper bbsHelper;

    /**
     * Creates the shared instance on the first call, without locking; the constructor then
     * registers that instance on the bus.
     */
    public static BBSHelper getInstance() {
        if (bbsHelper == null)
            bbsHelper = new BBSHelper();
        return bbsHelper;
    }

    private String postId;
    private String fromUserId;
    Bus eventBus = BusProvider.getInstance();
    MyActivityManager activityManager = MyActivityManager.create();
    AppPreferences fileCacheData = AppPreferences.getInstance();

    public BBSHelper() {
        EdaiApplication.getInstance();
        eventBus.register(this);

    }

    //request

    //提交
    public void viewPostRequest(String postId, String fromUserId) {
        this.postId = postId;
        this.fromUserId = fromUserId;
        //请求参数
        PostRequestHandler.create().requestWithPostId(ApiRequest.VIEW_POST, postId, true);
    }

    //handle


    @Subscribe
    public void viewPostSuccessEvent(ViewPostSuccessEvent event) {
        switch (event.getType()) {
            case VIEW_POST:

                // Returns without navigating when no activity is on top, since the intent needs an
                // activity to start from.
                if (activityManager.topActivity() == null)
                    return;

                Intent intent = new Intent(activityManager.topActivity(), BBSPostDetailActivity.class);
                intent.putExtra("postId", postId);
                intent.putExtra("fromUserId", fromUserId);
                activityManager.topActivity().startActivity(intent);

                break;
            default:
                break;
        }
    }


    @Subscribe
    public void viewPostFailureEvent(ViewPostFailureEvent event) {
        switch (event.getType()) {
            case VIEW_POST:
                if (activityManager.topActivity() == null)
                    return;

                Intent intent = new Intent(activityManager.topActivity(), BBSPostDetailActivity.class);
                intent.putExtra("postId", postId);
                intent.putExtra("fromUserId", fromUserId);
                activityManager.topActivity().startActivity(intent);

                // The detail screen has already been opened; only the toast is skipped when either
                // the code or the message is null.
                if (event.getCode() == null || event.getMessage() == null)
                    return;

                //提示消息
                Toast.makeText(activityManager.topActivity(), event.getMessage(), Toast.LENGTH_SHORT).show();

                break;
            default:
                break;
        }
    }


}
