/*
 * Listens on the shared Otto bus for login results and, while active, shows the failure message
 * from a login request as a short toast. init, run from the constructor, fetches the preferences
 * and view helpers, registers on the bus and marks the module active. pause and resume toggle
 * moduleStatus, and finish unregisters so no further events arrive.
 */
package com.dortavia.invest.ui.module;

import android.content.Context;
import android.widget.Toast;

import com.dortavia.invest.BusProvider;
import com.dortavia.invest.constant.AppPreferences;
import com.dortavia.invest.events.account.LoginFailureEvent;
import com.dortavia.invest.events.account.LoginSuccessEvent;
import com.dortavia.invest.ui.component.MyAlertDialog;
import com.dortavia.invest.ui.viewHelper.ViewInject;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class LoginModule extends BaseModule {

    private Bus eventBus;
    private Context context;
    private ViewInject viewInject;
    private MyAlertDialog alertDialog;
    private AppPreferences fileCacheData;

    public LoginModule(Context context) {
        this.context = context;
        init();
    }

    @Override
    public void execute() {
    }

    @Override
    public void finish() {
        eventBus.unregister(this);
    }

    @Override
    public void init() {
        fileCacheData = AppPreferences.getInstance();
        viewInject = ViewInject.create();
        eventBus = BusProvider.getBus();
        eventBus.register(this);
        resume();
    }

    @Subscribe
    public void onLoginFailureEvent(LoginFailureEvent event) {
        // Events posted while paused are dropped, not queued, so a failure that arrives between
        // pause and resume shows nothing.
        if (moduleStatus == ModuleStatus.UNACTIVE) {
            return;
        }
        switch (event.getType()) {
            case LOGIN:
                // A toast appears only when the event carries both a code and a message; other
                // failure types fall through to default and are ignored.
                if (event.getCode() != null && event.getMessage() != null) {
                    if (event.getMessage() != null) {
                        Toast.makeText(context, event.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }

    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        switch (event.getType()) {
            default:
                break;
        }
    }

    @Override
    public void pause() {
        moduleStatus = ModuleStatus.UNACTIVE;

    }

    @Override
    public void resume() {
        moduleStatus = ModuleStatus.ACTIVE;
    }

}
