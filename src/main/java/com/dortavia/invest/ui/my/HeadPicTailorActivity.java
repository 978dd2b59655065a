/*
 * Crops the user's picture and uploads its PNG bytes in chunks of at most 64 KiB. The confirm
 * click clips the image, sends the first chunk, and each success event without the result "1"
 * moves sendStart past the chunk just sent and sends the next one. A result of "1" refreshes the
 * user info and closes the screen, and a failure event shows a toast and closes it too. sendStart,
 * endLength, sendData and datas carry the upload position from the click to the event callbacks.
 */
package com.dortavia.invest.ui.my;

import android.graphics.Bitmap;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dortavia.invest.R;
import com.dortavia.invest.events.safety.UpdateUserImgFailedEvent;
import com.dortavia.invest.events.safety.UpdateUserImgSuccessEvent;
import com.dortavia.invest.request.ApiRequest;
import com.dortavia.invest.request.handlers.AccountRequestHandler;
import com.dortavia.invest.ui.ActivityHelper;
import com.dortavia.invest.ui.component.clipImage.ClipImageLayout;
import com.dortavia.invest.ui.core.BaseActivity;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.dortavia.invest.util.PasswordEncoder;
import com.squareup.otto.Subscribe;

import java.io.ByteArrayOutputStream;

public class HeadPicTailorActivity extends BaseActivity {
    @Bind(R.id.id_clipImageLayout)
    ClipImageLayout mClipImageLayout;
    /**
     * Chunk size in bytes: 64 * 1024 = 65536.
     */
    final int SEND_GROUP_SIZE = 64*1024;

    /**
     * sendStart is the offset in datas of the chunk being sent, and endLength is that chunk's
     * length.
     */
    int sendStart = 0;
    int endLength=SEND_GROUP_SIZE;
    byte[] sendData = new byte[SEND_GROUP_SIZE];
    /**
     * Sent with every chunk except one shorter than SEND_GROUP_SIZE, which is sent with 0.
     */
    int tag = -1;

    String photoResult;
    /**
     * Full PNG bytes of the clipped image. Set on each confirm click and read by the success
     * handler to cut later chunks.
     */
    byte[] datas;

    /**
     * Read from the intent extra "photoName". It stays null when the intent has no extras.
     */
    String photoName;

    ActivityHelper activityHelper = ActivityHelper.getInstance();
    AccountRequestHandler requestHandler = AccountRequestHandler.create();
    ApiRequest type = ApiRequest.UPDATE_USER_IMG;
    ViewInject inject = ViewInject.create();

    @Override
    protected void initData() {
        super.initData();
        if (null != getIntent() && null != getIntent().getExtras()) {
            photoName = getIntent().getStringExtra("photoName");
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @OnClick(R.id.left_res)
    void left_resClick() {
        finish();
    }

    @OnClick(R.id.right_txt)
    void right_txtClick() {
        // 设置进度对话框
        inject.showLoading(this);
        Bitmap bitmap = mClipImageLayout.clip();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        datas = baos.toByteArray();

        // Example: a 100000-byte image at sendStart 0 has 100000 >= 65536, so endLength stays
        // 65536. A 30000-byte image sets endLength to 30000.
        if (datas.length - sendStart < SEND_GROUP_SIZE){
            endLength = datas.length - sendStart;
        }
        System.arraycopy(datas, sendStart, sendData, 0, endLength);
        photoResult = PasswordEncoder.encode(sendData);
        //最后压缩的byte数组length小于64kb初始的datas.length
        requestHandler.requestWithUpload(type,photoResult,tag, photoName, datas.length, false);
        inject.showLoading(this).dismiss();
    }

    @Override
    protected void setRootView() {
        setContentView(R.layout.headpic_tailor);
    }

    @Subscribe
    public void updateUserImgFailedEvent(UpdateUserImgFailedEvent event){
        switch (event.getType()){
            case UPDATE_USER_IMG:
                if (event.getCode() != null && event.getMessage() != null){
                    Toast.makeText(this, "上传头像失败！", Toast.LENGTH_SHORT).show();
                    finish();
                }
        }
    }


    @Subscribe
    public void updateUserImgSuccessEvent(UpdateUserImgSuccessEvent event){
        switch (event.getType()){
            case UPDATE_USER_IMG:
                // A trimmed result of "1" ends the upload. Any other result is taken as a cue to
                // send the next chunk.
                if (event.getStringResult().trim().equals("1")){
                    //上传头像成功
                    AccountRequestHandler.create().requestWithUser(ApiRequest.GET_CG_USER_INFO_BY_ID,false);
                    finish();
                    return;
                }

                // Continuing the 100000-byte example: sendStart becomes 65536, and 100000 - 65536
                // = 34464 < 65536, so endLength is 34464 and sendData is resized to exactly that
                // length.
                sendStart = endLength + sendStart;
                sendData = new byte[SEND_GROUP_SIZE];
                //最后压缩的byte数组length大于64kb要重新初始化字符数组
                if (datas.length - sendStart < SEND_GROUP_SIZE){
                    endLength = datas.length - sendStart;
                    //初始化最后压缩length
                    sendData = new byte[endLength];
                }
                System.arraycopy(datas, sendStart, sendData, 0, endLength);
                photoResult = PasswordEncoder.encode(sendData);

                //最后压缩的byte数组length小于64kb endLength < 64*1024
                if (endLength < SEND_GROUP_SIZE){
                    requestHandler.requestWithUpload(type,photoResult,0, photoName, datas.length, false);
                    return;
                }
                requestHandler.requestWithUpload(type,photoResult, tag, photoName, datas.length, false);
                break;
        }
    }
}
