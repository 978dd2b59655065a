/*
 * Builds request parameters for forum, draft, check-in and reply-message API calls, and posts
 * result and error events for them. Each requestWith* method stores its arguments in fields and
 * calls the inherited execute. createRequest then reads those fields, the user from appSession and
 * the inherited pageSize. pageIndex is the only field that createRequest itself changes, which
 * gives paged requests a cursor that lasts as long as the handler instance. postResultEvent and
 * postErrorEvent pick an event constructor by reflection, adding sectionId or isBmFlag for two
 * request types.
 */
package com.dortavia.invest.request.handlers;

import com.dortavia.invest.soap.RequestParams;
import com.dortavia.invest.enums.PostSortType;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.core.BaseRequestHandler;

import java.lang.reflect.InvocationTargetException;

public class PostRequestHandler extends BaseRequestHandler {

    private String sectionId;
    /**
     * Holds the NEW_POST sort value until requestWithFilter replaces it; the new value then stays
     * for later section requests on this instance.
     */
    private int filterType = PostSortType.NEW_POST.getValue();
    /**
     * One counter shared by every paged case, so moving from one list to another on the same
     * instance without a reset continues from the old page number.
     */
    private int pageIndex = 0;
    private String keywords;
    private String postId;
    private String replyObj;
    private String commentId;
    private int isBmFlag;
    private String draftId;
    private String fromUserId;
    private String title;
    private String startOn;
    private String endOn;
    private String isRead;
    private String messageId;
    /**
     * 创建请求处理实例
     * @return
     */
    public static PostRequestHandler create() {
        return new PostRequestHandler();
    }

    @Override
    protected RequestParams createRequest(final ApiRequest apiRequest) {
        RequestParams requestParams = new RequestParams();
        switch (apiRequest) {
            case GET_POSTS_BY_SECTION: //根据section获取帖子信息
                if (appSession.getUser() != null) {
                    // userId is put with a null value when no user is stored, so the key is always
                    // present; the keyword group below omits the key instead.
                    requestParams.put("userId", appSession.getUser().getId());
                } else {
                    requestParams.put("userId", null);
                }
                // isEnabled chooses between next page and restart: starting from 0, two enabled
                // calls send 1 and then 2, and a call while it is false sends 0.
                if(apiRequest.isEnabled()){
                    pageIndex++;
                }else{
                    pageIndex=0;
                }
                // This case and GET_COMMENTS skip addCommonParams, so they carry only the keys put
                // here.
                requestParams.put("sectionId", sectionId);
                requestParams.put("filterType", filterType);
                requestParams.put("pageIndex", pageIndex);
                // pageSize is an inherited field and is not changed here.
                requestParams.put("pageSize", pageSize);
                break;
             case SEND_REPLY: //发送评论信息
                // replyObj is sent as one value prepared by the caller through
                // requestWithReplyObj.
                requestParams.put("replyObj", replyObj);
                requestParams = addCommonParams(requestParams);
                break;
            case IS_CHECKIN: //判断用户是否签到
            case GET_CHECKIN_STATUS: //获取用户今日签到状态
                if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                } else {
                    requestParams.put("userId", null);
                }
                requestParams = addCommonParams(requestParams);
                break;
            case GET_COMMENTS: //获取评论信息
             if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                } else {
                   requestParams.put("userId", null);
                }
                // pageIndex is sent as it stands, without the isEnabled step, so comments use
                // whatever page the last paged request left behind.
                requestParams.put("fromUserId", fromUserId);
                requestParams.put("postId", postId);
                requestParams.put("pageIndex", pageIndex);
                requestParams.put("pageSize", pageSize);
                break;
            case GET_POSTS_BY_KEYWORD: //关键词搜索帖子信息
            case GET_USER_POSTS: //获取用户帖子信息
            case GET_USER_COMMENT_POSTS: //获取用户回复过的帖子信息
            case GET_USER_FAVORITE_POSTS: //获取我收藏的帖子
                if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                }
                // keywords is sent for all four list types, so a search term stored earlier also
                // goes along with the user, reply and favorite lists.
                requestParams.put("keywords", keywords);
                if(apiRequest.isEnabled()){
                    pageIndex++;
                }else{
                    pageIndex=0;
                }
                requestParams.put("pageIndex", pageIndex);
                requestParams.put("pageSize", pageSize);
                requestParams = addCommonParams(requestParams);
                break;
            case GET_DRAFT: //获取草稿
                if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                }  else {
                    requestParams.put("userId", null);
                }
                if(apiRequest.isEnabled()){
                    pageIndex++;
                }else{
                    pageIndex=0;
                }
                requestParams.put("pageIndex", pageIndex);
                requestParams.put("pageSize", pageSize);
                requestParams = addCommonParams(requestParams);
                break;
            case CANCEL_THUMB_UP_POST: //取消点赞帖子
            case REMOVE_FAVORITE_POST: //取消收藏
            case VIEW_POST: //阅读帖子
            case THUMB_UP_POST://点赞帖子
            case ADD_FAVORITE_POST: //收藏
                // All five post actions share one shape: userId plus postId, with postId taken
                // from requestWithPostId or requestWithPostIds.
                if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                } else {
                    requestParams.put("userId", null);
                }
                requestParams.put("postId", postId);
                requestParams = addCommonParams(requestParams);
                break;
            case THUMB_UP_COMMENT: //点赞评论
            case CANCEL_THUMB_UP_COMMENT://取消点赞评论
                if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                }  else {
                    requestParams.put("userId", null);
                }
                requestParams.put("commentId", commentId);
                requestParams = addCommonParams(requestParams);
                break;
            case REMOVE_DRAFT: //删除草稿
                if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                }  else {
                    requestParams.put("userId", null);
                }
                requestParams.put("draftId", draftId );
                requestParams = addCommonParams(requestParams);
                break;
            case IS_BM://判断用户是否为版主
                if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                }  else {
                    requestParams.put("userId", null);
                }
                // sectionId is the value last stored by requestWithFilter, the only method that
                // sets it.
                requestParams.put("sectionId", sectionId);
                requestParams = addCommonParams(requestParams);
                break;
            case GET_CHECKIN_RECORDS://获取签到记录
                if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                }  else {
                    requestParams.put("userId", null);
                }
                // Check-in records, drafts and the reply list use the same increment-or-reset
                // step, all on the shared pageIndex.
                if(apiRequest.isEnabled()){
                    pageIndex++;
                }else{
                    pageIndex=0;
                }
                requestParams.put("pageIndex", pageIndex);
                requestParams.put("pageSize", pageSize);
                requestParams = addCommonParams(requestParams);
                break;
            case CHECK_IN://签到
                if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                }  else {
                    requestParams.put("userId", null);
                }
                // Fixed client tag sent with every check-in from this handler.
                requestParams.put("checkInWay", "android");
                requestParams = addCommonParams(requestParams);
                break;
            case GET_MY_REPLAY_LIST:
                if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                } else {
                    requestParams.put("userId", null);
                }
                if(apiRequest.isEnabled()){
                    pageIndex++;
                }else{
                    pageIndex=0;
                }
                requestParams.put("pageIndex", pageIndex);
                requestParams.put("pageSize", pageSize);
                // The four filter values come from requestWithReplyFilter and are sent as given,
                // null included.
                requestParams.put("title", title);
                requestParams.put("startOn", startOn);
                requestParams.put("endOn", endOn);
                // The key is lower-case isread, unlike the field name; keys are sent exactly as
                // written.
                requestParams.put("isread", isRead);
                requestParams = addCommonParams(requestParams);
                break;
            case SET_MY_REPLAY_MSGREAD://设置回复明细已读
                // Marks one reply by its id under the key Id and sends no userId.
                requestParams.put("Id",messageId);
                requestParams = addCommonParams(requestParams);
                break;
            case SET_MY_MYREPLAY_MSG_LLREAD://设置回复全部已读
                if (appSession.getUser() != null) {
                    requestParams.put("userId", appSession.getUser().getId());
                } else {
                    requestParams.put("userId", null);
                }
                requestParams = addCommonParams(requestParams);
                break;
            default:
                break;
        }
        // Unlisted requests fall through default and return an empty parameter set.
        return requestParams;
    }

    /**
     * 失败时,发送错误事件
     * @param apiRequest
     * @param logMsg
     */
    @Override
    protected void postErrorEvent(final ApiRequest apiRequest, final String logMsg) {
        try {
            switch (apiRequest) {
                // The section error event takes sectionId as a third String argument, so its event
                // class must declare that constructor.
                case GET_POSTS_BY_SECTION: //根据section获取帖子信息
                    eventBus.post(apiRequest.getSuccessEventClass()
                            .getDeclaredConstructor(ApiRequest.class, String.class, String.class)
                            .newInstance(apiRequest, logMsg, sectionId));
                    break;
                case IS_BM:
                    // IS_BM needs a constructor whose third parameter is a primitive int; a
                    // constructor taking Integer would not match getDeclaredConstructor.
                    eventBus.post(apiRequest.getSuccessEventClass()
                            .getDeclaredConstructor(ApiRequest.class, String.class, int.class)
                            .newInstance(apiRequest, logMsg, isBmFlag));
                    break;
                default:
                    eventBus.post(apiRequest.getSuccessEventClass()
                            .getDeclaredConstructor(ApiRequest.class, String.class)
                            .newInstance(apiRequest, logMsg));
                    break;
            }
        } catch (final InvocationTargetException e) {
            e.printStackTrace();
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
        } catch (final InstantiationException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求参数
     * @param apiRequest
     * @param sectionId
     * @param filterType
     * @param isAsync
     */
    public void requestWithFilter(ApiRequest apiRequest, String sectionId, int filterType, boolean isAsync) {
        this.sectionId = sectionId;
        // filterType outlives this call, so later section requests reuse it until it is changed.
        this.filterType = filterType;
        execute(apiRequest, isAsync);
    }

    /**
     * Same dispatch as postErrorEvent, but it carries errorCode and message and builds the event
     * from the class getFailureEventClass returns: four arguments for GET_POSTS_BY_SECTION and
     * IS_BM, three for the rest.
     */
    @Override
    protected void postResultEvent(ApiRequest apiRequest, String errorCode, String message) {
        try {
            switch (apiRequest) {
                case GET_POSTS_BY_SECTION: //根据section获取帖子信息
                    eventBus.post(apiRequest.getFailureEventClass()
                            .getDeclaredConstructor(ApiRequest.class, String.class, String.class, String.class)
                            .newInstance(apiRequest, errorCode, message, sectionId));
                    break;
                case IS_BM:
                    eventBus.post(apiRequest.getFailureEventClass()
                            .getDeclaredConstructor(ApiRequest.class, String.class, String.class, int.class)
                            .newInstance(apiRequest, errorCode, message, isBmFlag));
                    break;
                default:
                    eventBus.post(apiRequest.getFailureEventClass()
                            .getDeclaredConstructor(ApiRequest.class, String.class, String.class)
                            .newInstance(apiRequest, errorCode,  message));
                    break;
            }
        } catch (final InvocationTargetException e) {
            e.printStackTrace();
        } catch (final NoSuchMethodException e) {
            e.printStackTrace();
        } catch (final InstantiationException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void requestWithReplyFilter(ApiRequest apiRequest, String title, String startOn, String endOn, String isRead, boolean isAsync) {
        this.title = title;
        this.startOn = startOn;
        this.endOn = endOn;
        this.isRead = isRead;
        execute(apiRequest, isAsync);
    }

    public void requestWithPostIds(ApiRequest apiRequest, String postId, String fromUserId, boolean isAsync) {
        // Sets both ids for GET_COMMENTS; requestWithPostId below sets only postId and leaves
        // fromUserId as last stored.
        this.postId = postId;
        this.fromUserId = fromUserId;
        execute(apiRequest, isAsync);
    }

    public void requestWithKeywords(ApiRequest apiRequest, String keywords, boolean isAsync) {
        // keywords stays after this call and is sent by every request in the keyword group until
        // it is replaced.
        this.keywords = keywords;
        execute(apiRequest, isAsync);
    }

    /**
     * 请求参数
     * @param apiRequest
     * @param isAsync
     */
    public void requestWithPostId(ApiRequest apiRequest, String postId, boolean isAsync) {
        this.postId = postId;
        execute(apiRequest, isAsync);
    }

    public void requestWithReplyObj(ApiRequest apiRequest, String replyObj, boolean isAsync) {
        // Only SEND_REPLY reads replyObj.
        this.replyObj = replyObj;
        execute(apiRequest, isAsync);
    }

    public void requestWithCommentId(ApiRequest apiRequest, String commentId, boolean isAsync) {
        // commentId serves both the like and the cancel-like comment requests.
        this.commentId = commentId;
        execute(apiRequest, isAsync);
    }

    public void requestWithDraftId(ApiRequest apiRequest, String draftId, boolean isAsync) {
        // draftId is read only by REMOVE_DRAFT; GET_DRAFT lists drafts without it.
        this.draftId = draftId;
        execute(apiRequest, isAsync);
    }

    public void requestWithMessageId(ApiRequest apiRequest, String messageId, boolean isAsync){
        // Only SET_MY_REPLAY_MSGREAD reads messageId.
        this.messageId = messageId;
        execute(apiRequest, isAsync);
    }
}
