/*
 * Lets the user pick one account from a list passed in the Intent and then links it to an external
 * open id. The adapter draws each row with a selected or unselected image taken from
 * subjectItemMap, and a row tap makes that row the only selected one and enables the confirm
 * button. The confirm button sends a BIND_EXTERNAL_LOGIN request carrying the open id, the chosen
 * user's id and the QQ channel label. A success event is reposted as a RegisterSuccessEvent, and
 * that event's handler opens RegisterThreeActivity and finishes this screen. Failure events only
 * show their message.
 */
package com.dortavia.invest.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.enums.ContactChannel;
import com.dortavia.invest.format.AesCrypto;
import com.dortavia.invest.format.JsonUtil;
import com.dortavia.invest.beans.LoginUserItem;
import com.dortavia.invest.beans.User;
import com.dortavia.invest.beans.request.IsOpenCodeExistedCGBody;
import com.dortavia.invest.beans.request.RequestParam;
import com.dortavia.invest.events.safety.BindExternalLoginFailureEvent;
import com.dortavia.invest.events.safety.BindExternalLoginSuccessEvent;
import com.dortavia.invest.events.safety.RegisterFailureEvent;
import com.dortavia.invest.events.safety.RegisterSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.MobileBindHandler;
import com.dortavia.invest.ui.core.BaseActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectLoginUserActivity extends BaseActivity{

    @Bind(R.id.select_tender_listview)
    ListView lv;

    @Bind(R.id.select_tender_bt) Button select_tender_bt;

    private ArrayList<LoginUserItem> userList;
    BaseAdapter adapter;

    /**
     * Selection state keyed by list position. getView adds an entry for each row it draws, and a
     * row tap sets every entry to false before setting the tapped position to true, so at most one
     * entry is true. Positions that were never drawn have no entry.
     */
    Map<Integer, Boolean> subjectItemMap = new LinkedHashMap<>();

    /**
     * Open id read from the Intent in initData and sent as the open code. It stays null when the
     * Intent lacks any of the required extras.
     */
    private String openId;

    public class SelectLoginUserAdapter extends BaseAdapter{

        private List<LoginUserItem> list;
        private LayoutInflater inflater;

        public SelectLoginUserAdapter(Context context,List<LoginUserItem> list){
            this.list = list;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list shows no rows instead of throwing.
            return list != null ? list.size() : 0;
        }

        @Override
        public LoginUserItem getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if(view == null){
                view = inflater.inflate(R.layout.select_tender_item,null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)view.getTag();
            }
            LoginUserItem item = getItem(position);
            viewHolder.item_tv.setText(item.getName());

           // The listener is set again on every call because a recycled row view may now show a
           // different position, and the closure must capture the current one. It redraws through
           // the outer adapter field, so that field must already point to this adapter.
           view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select_tender_bt.setEnabled(true);
                   for (Integer integer : subjectItemMap.keySet()) {
                        subjectItemMap.put(integer, false);
                    }
                    subjectItemMap.put(position, true);
                    adapter.notifyDataSetChanged();
                }
            });
           // The null check covers rows drawn for the first time. Storing false here adds the
           // position to the map so later taps can clear it. Example: the first draw of row 2
           // stores 2→false and shows select_out, and after a tap on row 2 the redraw finds true
           // and shows select_in.
           if(subjectItemMap.get(position) != null && subjectItemMap.get(position)){
                subjectItemMap.put(position,true);
                viewHolder.item_cb.setImageResource(R.drawable.select_in);
            }else{
                subjectItemMap.put(position, false);
                viewHolder.item_cb.setImageResource(R.drawable.select_out);
            }

            return view;
        }

        class ViewHolder {

            @Bind(R.id.item_tv) TextView item_tv;
            @Bind(R.id.item_cb) ImageView item_cb;

            public ViewHolder(View view) {
                ButterKnife.bind(this,view);
            }
        }
    }

    @Subscribe
    public void registerSuccessEvent(RegisterSuccessEvent event){
        Intent intent = new Intent();
        intent.setClass(this,RegisterThreeActivity.class);
        startActivity(intent);
        finish();
    }

    @Subscribe
    public void registerFailureEvent(RegisterFailureEvent event){
        // A message is shown only when the event carries both a code and a message. Otherwise the
        // failure is silent.
        if(null != event.getCode() && null != event.getMessage()){
            Toast.makeText(this,event.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void bindExternalLoginSuccessEvent (BindExternalLoginSuccessEvent event){
        // Only the BIND_EXTERNAL_LOGIN type is handled, and events of any other type are ignored.
        switch (event.getType()){
            case BIND_EXTERNAL_LOGIN:
                User user = event.getData();
                RegisterSuccessEvent registerSuccessEvent = new RegisterSuccessEvent();
                registerSuccessEvent.setData(user);
                // The bound user is reposted as a registration success, so the flow continues
                // exactly as after a normal registration.
                eventBus.post(registerSuccessEvent);
                break;
        }
    }

    @Subscribe
    public void bindExternalLoginFailureEvent (BindExternalLoginFailureEvent event){
        switch (event.getType()){
            case BIND_EXTERNAL_LOGIN:
                if(null != event.getCode() && null != event.getMessage()){
                    Toast.makeText(this,event.getMessage(),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected void setRootView() {
        setContentView(R.layout.qq_register_select);
    }

    @Override
    protected void initData() {
        super.initData();
        this.userList = new ArrayList<>();
        // All three checks must pass. Otherwise userList stays empty and the screen shows no rows.
        if(null != getIntent() && null != getIntent().getSerializableExtra("userList") && null != getIntent().getStringExtra("openId")){
            this.userList = (ArrayList<LoginUserItem>) getIntent().getSerializableExtra("userList");
            this.openId = getIntent().getStringExtra("openId");
        }
        this.adapter = new SelectLoginUserAdapter(this,userList);
        lv.setAdapter(adapter);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The button is disabled until a row tap enables it, so a confirm with nothing selected
        // cannot happen.
        select_tender_bt.setEnabled(false);
    }


    @OnClick(R.id.left_res)
    void left_resClick(){
        backPressed();
    }

    @OnClick(R.id.select_tender_bt)
    void select_tender_btClick(){
        // Every stored entry is checked. Since row taps leave at most one true value, at most one
        // request is sent.
        for(Map.Entry<Integer, Boolean> entry : subjectItemMap.entrySet()){
            if(entry.getValue()){
                // The map key is the row position, which is also the index into userList.
                String userId = userList.get(entry.getKey()).getId();

                RequestParam<IsOpenCodeExistedCGBody> requestParam = new RequestParam<>();

                // Each request gets a freshly generated private key in its header.
                requestParam.setHeader(requestParam.getHeader().setPrivateKey(AesCrypto.randomString()));
                IsOpenCodeExistedCGBody body = new IsOpenCodeExistedCGBody();
                body.setOpenCode(openId);
                body.setUserid(userId);
                body.setType(ContactChannel.QQ.getLabel());
                requestParam.setBody(body);
                // The response comes back as a BindExternalLoginSuccessEvent or a
                // BindExternalLoginFailureEvent, handled by the subscribers above.
                MobileBindHandler.create().sendWithParam(ApiRequest.BIND_EXTERNAL_LOGIN, JsonUtil.toJson(requestParam),false);

            }
        }
    }




}
