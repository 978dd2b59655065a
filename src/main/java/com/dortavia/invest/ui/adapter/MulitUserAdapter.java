/*
 * Lists saved login accounts in a RecyclerView, followed by one extra entry for signing in with
 * another account, which the constructor appends to the given list. Each row shows the formatted
 * login name, and tapping a row reports it through XAdapterInterface.onUserSelected. Tapping a
 * row's delete icon removes the entry from the list, redraws the list, deletes the stored login by
 * name and calls onDeleteHistoryUser. The appended entry stays last because its delete icon is
 * hidden, so onBindViewHolder treats position getItemCount() - 1 as that entry.
 */
package com.dortavia.invest.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.format.AmountFormatter;
import com.dortavia.invest.po.LoginInfo;
import com.dortavia.invest.preferences.LoginInfoStoreImpl;

import java.util.List;

public class MulitUserAdapter extends RecyclerView.Adapter<MulitUserAdapter.MulitUserHolder> {
    private List<LoginInfo> mUsers;
    private XAdapterInterface mXAdapterInterface;

    /**
     * Adds the extra entry to the caller's own list, so that list must be mutable, and the caller
     * sees it grow by one.
     */
    public MulitUserAdapter(List<LoginInfo> users, XAdapterInterface xAdapterInterface) {
        this.mUsers = users;
        this.mXAdapterInterface = xAdapterInterface;
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setLoginName("使用其它账号登录");
        this.mUsers.add(loginInfo);
    }

    private LoginInfo getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public int getItemCount() {
        return mUsers == null ? 0 : mUsers.size();
    }

    @Override
    public void onBindViewHolder(MulitUserHolder holder, final int position) {
        final LoginInfo item = getItem(position);
        holder.tvName.setText(AmountFormatter.formatMobile(item.getLoginName()));
        // The last row is the appended entry, so it cannot be deleted and has no divider below it.
        if (position == getItemCount() - 1) {
            holder.splitView.setVisibility(View.INVISIBLE);
            holder.imgDelete.setVisibility(View.GONE);
        } else {
            holder.splitView.setVisibility(View.VISIBLE);
            holder.imgDelete.setVisibility(View.VISIBLE);
        }
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mXAdapterInterface != null) {
                    // The entry is removed before notifying, so every row is rebound with shifted
                    // positions; the stored login is then deleted using the captured item's name.
                    mUsers.remove(position);
                    notifyDataSetChanged();
                    new LoginInfoStoreImpl().deleteByLoginName(item.getLoginName());
                    // The flag is true when more than one entry remains. For example, two saved
                    // users plus the extra entry give a size of 3; one deletion leaves 2 and
                    // passes true, and a second deletion leaves 1 and passes false.
                    mXAdapterInterface.onDeleteHistoryUser(item, mUsers.size() > 1);
                }
            }
        });
        holder.itemMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mXAdapterInterface != null) {
                    // The third argument is false only for the appended last entry and true for
                    // every saved account.
                    mXAdapterInterface.onUserSelected(item, position, position != getItemCount() - 1);
                }

            }
        });
    }

    @Override
    public MulitUserHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        return new MulitUserHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_login_user, viewGroup, false));
    }

    static class MulitUserHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_main)
        RelativeLayout itemMain;
        @Bind(R.id.img_delete)
        ImageView imgDelete;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.splitView)
        View splitView;

        public MulitUserHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 操作接口
     */
    public interface XAdapterInterface {

        /**
         * 选择一个历史用户
         *
         * @param loginInfo
         * @param position
         * @param isHistory
         */
        void onUserSelected(LoginInfo loginInfo, int position, boolean isHistory);

        /**
         * 删除历史用户
         *
         * @param loginInfo
         * @param isLast
         */
        void onDeleteHistoryUser(LoginInfo loginInfo, boolean isLast);
    }
}
