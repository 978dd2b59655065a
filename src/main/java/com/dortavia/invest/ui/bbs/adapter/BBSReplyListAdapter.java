/*
 * Shows one forum comment and its replies in a list. Row 0 is the comment itself and each later
 * row is one reply. getView inflates or recycles a row layout and keeps its views in a holder
 * stored as the view's tag. It then fills the row from the current CommentItem, which
 * adapterRefresh can swap out before it asks the list to redraw. The comment row's thumb-up and
 * reply areas first check for a logged-in user. They then either send a thumb request keyed by
 * comment ID or post a FlushPopSuccessEvent on the shared bus.
 */
package com.dortavia.invest.ui.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dortavia.invest.BusProvider;
import com.dortavia.invest.R;
import com.dortavia.invest.beans.bbs.CommentItem;
import com.dortavia.invest.beans.bbs.SubCommentItem;
import com.dortavia.invest.format.AppUtils;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.enums.LevelIcons;
import com.dortavia.invest.events.bbs.FlushPopSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.ServiceUrls;
import com.dortavia.invest.request.handlers.PostRequestHandler;
import com.dortavia.invest.ui.bbs.index.BBSCommentDetailListener;
import com.dortavia.invest.ui.component.CircleImageView;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.ui.webview.MyWebView;
import com.dortavia.invest.util.DateUtil;
import com.squareup.otto.Bus;

public class BBSReplyListAdapter extends BaseAdapter implements BBSCommentDetailListener {
    /**
     * Count of row layouts, matching the two type constants below.
     */
    final int VIEW_TYPE = 2;
    final int TYPE_COMMENT = 0;
    final int TYPE_REPLY = 1;
    /**
     * Shared objects used from click handlers: the bus for reply events, the preferences holder
     * for the current-user check, and the helper that opens the login screen.
     */
    Bus eventBus = BusProvider.getBus();
    AppPreferences fileCacheData = AppPreferences.getInstance();
    ViewInject viewInject = ViewInject.create();
    private Context context;
    /**
     * Source of every row; it is replaced through adapterRefresh.
     */
    private CommentItem commentItem;
    private LayoutInflater inflater;

    /**
     * The inflater is created once from the given context and reused for every row.
     */
    public BBSReplyListAdapter(Context context, CommentItem commentItem) {
        this.context = context;
        this.commentItem = commentItem;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void adapterRefresh(CommentItem item) {
        this.commentItem = item;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Adds one for the comment row: a null reply list gives 1 row, and three replies give 4.
        return commentItem.getReplys() == null ? 1 : commentItem.getReplys().size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 maps to the comment and later positions shift down by one, so position 2
        // returns reply index 1.
        if (position == 0)
            return commentItem;
        return commentItem.getReplys().get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // The position is the ID, so IDs are not stable across a refresh that changes the reply
        // list.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of distinct values getItemViewType returns, TYPE_COMMENT and
        // TYPE_REPLY. Otherwise the list can recycle a view of the other type and the tag cast
        // below fails.
        return VIEW_TYPE;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 uses the comment layout; every other position uses the reply layout.
        return position == 0 ? TYPE_COMMENT : TYPE_REPLY;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        int viewType = getItemViewType(position);
        // Only the holder for this row's type gets assigned below; the other stays null.
        CommentDetailHolder commentHolder = null;
        ReplyItemHolder replyHolder = null;
        // A null view means the list has nothing to recycle, so a fresh layout is inflated and its
        // holder attached as the tag.
        if (view == null) {
            switch (viewType) {
                case TYPE_COMMENT:
                    view = inflater.inflate(R.layout.bbs_comment_detail_item, parent, false);
                    commentHolder = new CommentDetailHolder(view);
                    // The web content is loaded only when the comment layout is first inflated, so
                    // a recycled comment row keeps the page it already loaded.
                    final CommentItem item = (CommentItem) getItem(position);
                    if (item != null) {
                        commentHolder.bbsCommentContent.loadUrl(item.getCommentContent());
                        // Link clicks inside the comment page are loaded in this same web view.
                        // The page's getSize script is then called with the screen width and
                        // height.
                        commentHolder.bbsCommentContent.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                view.loadUrl("javascript:getSize('" + AppUtils.getScreenSize(context)[0] + "', '" + AppUtils.getScreenSize(context)[1] + "')"); //调用页面的js函数getSize传入屏幕尺寸

                                // Returning true tells WebView the URL was handled here, so it
                                // does not open the link elsewhere.
                                return true;
                            }
                        });
                    }
                    // Storing the holder as the tag lets the recycled branch below read it back
                    // without looking views up again.
                    view.setTag(commentHolder);

                    break;
                case TYPE_REPLY:
                    view = inflater.inflate(R.layout.bbs_reply_detail_item, parent, false);
                    replyHolder = new ReplyItemHolder(view);
                    view.setTag(replyHolder);
                    break;

            }
        } else {
            switch (viewType)
            {
                case TYPE_COMMENT:
                    // Recycled views come with a matching type, so each tag is cast to the holder
                    // for that type.
                    commentHolder = (CommentDetailHolder) view.getTag();
                    break;
                case TYPE_REPLY:
                    replyHolder = (ReplyItemHolder) view.getTag();
                    break;

            }

        }
        switch (viewType) {

            case TYPE_COMMENT:
                // Comment row binding: author fields come from the item returned for position 0.
                // Thumb state, reply state and counts come from the adapter's commentItem field.
                SubCommentItem commentItem = (SubCommentItem) getItem(position);
                if (commentItem != null) {
                    // The avatar is loaded only for a non-null, non-empty URL that differs from
                    // the server's default headpic image. Otherwise the icon is left as it is.
                    if (commentItem.getCommentFrom() != null && commentItem.getCommentFrom().getAvatar() != null && commentItem.getCommentFrom().getAvatar().getImageUrl() != null &&
                            !"".equals(commentItem.getCommentFrom().getAvatar().getImageUrl()) && !commentItem.getCommentFrom().getAvatar().getImageUrl().equals(ServiceUrls.baseUrl + "/images/headpic.png")) //显示评论人头像
                    {
                        Glide.with(context).load(commentItem.getCommentFrom().getAvatar().getImageUrl()).dontAnimate().placeholder(R.drawable.male).into(commentHolder.bbsCommentUserIcon);
                    }
                    // Level icons exist only for levels 1 through 10; for example, level 0 or
                    // level 11 skips this call.
                    if (commentItem.getCommentFrom() != null && commentItem.getCommentFrom().getLevel() > 0 && commentItem.getCommentFrom().getLevel() <= 10)//显示评论人等级
                    {
                       commentHolder.bbsCommentUserLevel.setImageDrawable(context.getResources().getDrawable(LevelIcons.getLevelIcon(commentItem.getCommentFrom().getLevel())));
                    }
                    if (commentItem.getCommentFrom() != null && commentItem.getCommentFrom().getUserName() != null)//显示评论人姓名
                    {
                        commentHolder.bbsCommentName.setText(commentItem.getCommentFrom().getUserName());
                    }
                    // A thumb status of 0 shows the pressed icon and highlight color. The click
                    // handler below treats the same value as "already thumbed" and sends a cancel.
                    if (this.commentItem.getThumbStatus() == 0) //是否点赞了
                    {
                        commentHolder.bbsCommentThumbed.setImageDrawable(context.getResources().getDrawable(R.drawable.bbs_ding_pressed));
                        commentHolder.bbsCommentThumbCount.setTextColor(context.getResources().getColor(R.color.juhuang)); //点赞数
                    } else {
                        commentHolder.bbsCommentThumbed.setImageDrawable(context.getResources().getDrawable(R.drawable.bbs_ding));
                        commentHolder.bbsCommentThumbCount.setTextColor(context.getResources().getColor(R.color.purple)); //点赞数
                    }
                    if (this.commentItem.isComment())//是否回复过对方
                    {
                        commentHolder.bbsCommentReplyed.setImageDrawable(context.getResources().getDrawable(R.drawable.bbs_reply_pressed));
                        commentHolder.bbsCommentReplycount.setTextColor(context.getResources().getColor(R.color.juhuang));
                    } else {
                        commentHolder.bbsCommentReplyed.setImageDrawable(context.getResources().getDrawable(R.drawable.bbs_reply));
                        commentHolder.bbsCommentReplycount.setTextColor(context.getResources().getColor(R.color.purple));
                    }
                    // Appending an empty string turns the numeric counts into text; a null reply
                    // list leaves the count text unchanged.
                    commentHolder.bbsCommentThumbCount.setText(this.commentItem.getThumbUp() + ""); //点赞数
                    if (this.commentItem.getReplys() != null) {

                        commentHolder.bbsCommentReplycount.setText(this.commentItem.getReplys().size() + "");
                    }
                    if (commentItem.getCommentTime() != null) {
                        // Formats the time as month-day and 24-hour time; a null result is shown
                        // as an empty string.
                        String timeString = DateUtil.formatDateTime(commentItem.getCommentTime(), "MM-dd HH:mm");
                        commentHolder.bbsCommentTime.setText((timeString == null ? "" : timeString));
                    }
                    if (this.commentItem.getReplys() != null) {

                        // The label shows the reply count, e.g. three replies give 全部回复(3条); with
                        // no list it shows 0.
                        commentHolder.bbs_comment_replys_allHf.setText("全部回复(" + this.commentItem.getReplys().size() + "条)");
                    } else {
                        commentHolder.bbs_comment_replys_allHf.setText("全部回复(0条)");
                    }
                    // A new listener replaces any old one on every bind. At click time it reads
                    // the adapter's current commentItem, so it follows adapterRefresh.
                    commentHolder.bbs_favorite_group.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no stored user, the click opens login instead of sending a
                            // request.
                            if (fileCacheData.getUser() == null)
                            {
                                viewInject.login();
                            } else {
                                // Status 0 sends CANCEL_THUMB_UP_COMMENT and any other value sends
                                // THUMB_UP_COMMENT, both keyed by the current comment's ID.
                                if (BBSReplyListAdapter.this.commentItem.getThumbStatus() == 0) //是否点赞了
                                {

                                    PostRequestHandler.create().requestWithCommentId(ApiRequest.CANCEL_THUMB_UP_COMMENT, BBSReplyListAdapter.this.commentItem.getCommentId(), false);
                                } else {
                                    PostRequestHandler.create().requestWithCommentId(ApiRequest.THUMB_UP_COMMENT, BBSReplyListAdapter.this.commentItem.getCommentId(), false);
                                }
                            }
                        }
                    });
                }
                // This listener is set even when the item is null. When a user is logged in, a
                // click only posts an event on the bus for a subscriber to act on.
                commentHolder.bbs_reply_group.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (fileCacheData.getUser() == null)
                        {
                            viewInject.login();
                        } else {
                            FlushPopSuccessEvent flushPopSuccessEvent = new FlushPopSuccessEvent();
                            eventBus.post(flushPopSuccessEvent);
                        }

                    }
                });
                break;
            case TYPE_REPLY:

                // Reply rows reset the avatar and level icon in their else branches, because a
                // recycled reply row may still show the previous reply's images.
                SubCommentItem replyItem = (SubCommentItem) getItem(position);
                if (replyItem != null) {
                    if (replyItem.getCommentFrom() != null && replyItem.getCommentFrom().getAvatar() != null && replyItem.getCommentFrom().getAvatar().getImageUrl() != null &&
                            !"".equals(replyItem.getCommentFrom().getAvatar().getImageUrl()) && !replyItem.getCommentFrom().getAvatar().getImageUrl().equals(ServiceUrls.baseUrl + "/images/headpic.png")) //显示评论人头像
                    {
                        Glide.with(context).load(replyItem.getCommentFrom().getAvatar().getImageUrl()).dontAnimate().placeholder(R.drawable.male).into(replyHolder.bbsReplyUserIcon);
                    } else {
                        // Clearing Glide first cancels any pending load for the recycled icon, so
                        // the default image is not overwritten by a late result.
                        Glide.clear(replyHolder.bbsReplyUserIcon);
                        replyHolder.bbsReplyUserIcon.setImageResource(R.drawable.male);
                    }
                    if (replyItem.getCommentFrom() != null && replyItem.getCommentFrom().getLevel() > 0 && replyItem.getCommentFrom().getLevel() <= 10)//显示评论人等级
                    {
                        replyHolder.bbsReplyUserLevel.setImageDrawable(context.getResources().getDrawable(LevelIcons.getLevelIcon(replyItem.getCommentFrom().getLevel())));
                    } else {
                        replyHolder.bbsReplyUserLevel.setImageDrawable(null);
                    }
                    if (replyItem.getCommentFrom() != null && replyItem.getCommentFrom().getUserName() != null)//显示评论人姓名
                    {
                        replyHolder.bbsReplyFromUserName.setText(replyItem.getCommentFrom().getUserName());
                    }
                    if (replyItem.getCommentTime() != null) {
                        String timeString = DateUtil.formatDateTime(replyItem.getCommentTime(), "MM-dd HH:mm");
                        replyHolder.bbsReplyTime.setText((timeString == null ? "" : timeString));
                    }
                    // Name, time and text are set only when present, so a null value leaves the
                    // recycled row's old text in place.
                    if (replyItem.getCommentContent() != null) {
                        replyHolder.bbsReplyText.setText(replyItem.getCommentContent());
                    }
                }
                break;
        }

        return view;
    }

    class CommentDetailHolder
    {
        @Bind(R.id.bbs_comment_user_icon)
        CircleImageView bbsCommentUserIcon;
        @Bind(R.id.bbs_comment_user_level)
        ImageView bbsCommentUserLevel;
        @Bind(R.id.bbs_comment_name)
        TextView bbsCommentName;
        @Bind(R.id.bbs_comment_content)
        MyWebView bbsCommentContent;
        @Bind(R.id.bbs_comment_time)
        TextView bbsCommentTime;
        @Bind(R.id.bbs_comment_replyed)
        ImageView bbsCommentReplyed;
        @Bind(R.id.bbs_comment_replycount)
        TextView bbsCommentReplycount;
        @Bind(R.id.bbs_comment_thumbed)
        ImageView bbsCommentThumbed;
        @Bind(R.id.bbs_comment_thumb_count)
        TextView bbsCommentThumbCount;

        @Bind(R.id.bbs_favorite_group)
        LinearLayout bbs_favorite_group;
        @Bind(R.id.bbs_reply_group)
        LinearLayout bbs_reply_group;

        @Bind(R.id.bbs_comment_replys_allHf)
        TextView bbs_comment_replys_allHf;

        CommentDetailHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the reply row's views, filled the same way when the reply layout is inflated.
     */
    class ReplyItemHolder {
        @Bind(R.id.bbs_reply_user_icon)
        CircleImageView bbsReplyUserIcon;
        @Bind(R.id.bbs_reply_user_level)
        ImageView bbsReplyUserLevel;
        @Bind(R.id.bbs_reply_from_user_name)
        TextView bbsReplyFromUserName;
        @Bind(R.id.bbs_reply_time)
        TextView bbsReplyTime;
        @Bind(R.id.bbs_reply_text)
        TextView bbsReplyText;

        ReplyItemHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
