/*
 * Binds MessageNotificationActivity's two tab buttons, content frame and back control by id. Both
 * tab buttons call the same btn01Click with the tapped view, so the activity tells them apart by
 * view id. The back control only gets a listener and no field. unbind nulls the three stored
 * fields.
 */
package com.dortavia.invest.ui.my.messageCenter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

public class MessageNotificationActivity$$ViewBinder<T extends MessageNotificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup fills the field and also receives the click listener for btn01Click.
        view = finder.findRequiredView(source, R.id.message_notification_all, "field 'message_notification_all' and method 'btn01Click'");
        target.message_notification_all = finder.castView(view, R.id.message_notification_all, "field 'message_notification_all'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btn01Click(p0);
            }
        });
        // The second tab is wired to the same handler as the first; the activity branches on the
        // view's id.
        view = finder.findRequiredView(source, R.id.message_notification_weidu, "field 'message_notification_weidu' and method 'btn01Click'");
        target.message_notification_weidu = finder.castView(view, R.id.message_notification_weidu, "field 'message_notification_weidu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btn01Click(p0);
            }
        });
        // The content frame is stored only as a field and gets no listener.
        view = finder.findRequiredView(source, R.id.message_notification_content, "field 'message_notification_content'");
        target.message_notification_content = finder.castView(view, R.id.message_notification_content, "field 'message_notification_content'");
        // The back control is looked up only to attach a listener and is not kept on the activity.
        view = finder.findRequiredView(source, R.id.left_res, "method 'left_resClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.left_resClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.message_notification_all = null;
        target.message_notification_weidu = null;
        target.message_notification_content = null;
    }
}
