/*
 * Connects CollectedDetailedHomeActivity's view fields and click handlers to the inflated layout,
 * and later detaches the fields. bind looks up each required view in source by id and casts it to
 * the field's declared type. It stores the view on the target and, for views that have a handler,
 * attaches a DebouncingOnClickListener that forwards the click to the activity. It ends by
 * gathering the two chip groups into lists whose order the activity relies on. bind must run while
 * the layout holds every id, and unbind sets every field that bind assigned back to null.
 */
package com.dortavia.invest.ui.my.skmx;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dortavia.invest.R;

/**
 * Typed on T so bind and unbind can reach the activity's package-private fields and handlers, on
 * the activity itself or on a subclass of it.
 */
public class CollectedDetailedHomeActivity$$ViewBinder<T extends CollectedDetailedHomeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The third string in each lookup names the field or handler that needs the view.
     * findRequiredView and castView put it in the exception they throw when the id is absent or
     * the view has another type.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for each id that needs both a field and a listener, so the
        // field assignment and the setOnClickListener call that follow refer to the same view.
        View view = (View) finder.findRequiredView(source, R.id.collected_detailed_home_ds, "field 'collected_detailed_home_ds' and method 'btn01Click'");
        target.collected_detailed_home_ds = (Button) finder.castView(view, R.id.collected_detailed_home_ds, "field 'collected_detailed_home_ds'");
        // ButterKnife's debouncing listener lets one click through and ignores further clicks
        // until it re-enables itself on a later main-thread pass, so a fast double tap reaches
        // btn01Click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // The clicked view is passed on because btn01Click picks the tab from v.getId();
                // ds, ys, yhds and person all share this handler.
                target.btn01Click(v);
            }
        });
        // ys shares btn01Click with ds; only this view's id decides which tab case runs.
        view = (View) finder.findRequiredView(source, R.id.collected_detailed_home_ys, "field 'collected_detailed_home_ys' and method 'btn01Click'");
        // ds and ys are cast to Button, while yhds and person are cast to TextView; each cast must
        // match the activity's field type or castView fails.
        target.collected_detailed_home_ys = (Button) finder.castView(view, R.id.collected_detailed_home_ys, "field 'collected_detailed_home_ys'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.btn01Click(v);
            }
        });
        // yhds is bound and given a listener even when initWidget later hides it with GONE.
        view = (View) finder.findRequiredView(source, R.id.collected_detailed_home_yhds, "field 'collected_detailed_home_yhds' and method 'btn01Click'");
        target.collected_detailed_home_yhds = (TextView) finder.castView(view, R.id.collected_detailed_home_yhds, "field 'collected_detailed_home_yhds'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.btn01Click(v);
            }
        });
        // The content frame and the drawer get fields only and no listener, so each is found and
        // cast in one expression.
        target.collected_detailed_home_content = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.collected_detailed_home_content, "field 'collected_detailed_home_content'"), R.id.collected_detailed_home_content, "field 'collected_detailed_home_content'");
        target.mDrawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer, "field 'mDrawerLayout'"), R.id.drawer, "field 'mDrawerLayout'");
        // The field name right_txt differs from the id invest_right_txt, and the handler takes no
        // argument, so the clicked view is not forwarded.
        view = (View) finder.findRequiredView(source, R.id.invest_right_txt, "field 'right_txt' and method 'invest_right_txtClick'");
        target.right_txt = (TextView) finder.castView(view, R.id.invest_right_txt, "field 'right_txt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.invest_right_txtClick();
            }
        });
        // The start and end date labels each open their own picker through a no-argument handler.
        view = (View) finder.findRequiredView(source, R.id.collected_filter_time_start, "field 'collected_filter_time_start' and method 'collected_filter_time_startClick'");
        target.collected_filter_time_start = (TextView) finder.castView(view, R.id.collected_filter_time_start, "field 'collected_filter_time_start'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.collected_filter_time_startClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.collected_filter_time_end, "field 'collected_filter_time_end' and method 'collected_filter_time_endClick'");
        target.collected_filter_time_end = (TextView) finder.castView(view, R.id.collected_filter_time_end, "field 'collected_filter_time_end'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.collected_filter_time_endClick();
            }
        });
        // This label and the ones below are display-only fields that onBindTop and resetFilter
        // write into.
        target.collected_detailed_home_ds_font = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_detailed_home_ds_font, "field 'collected_detailed_home_ds_font'"), R.id.collected_detailed_home_ds_font, "field 'collected_detailed_home_ds_font'");
        // person is the fourth tab routed to btn01Click.
        view = (View) finder.findRequiredView(source, R.id.collected_detailed_home_person, "field 'collected_detailed_home_person' and method 'btn01Click'");
        target.collected_detailed_home_person = (TextView) finder.castView(view, R.id.collected_detailed_home_person, "field 'collected_detailed_home_person'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.btn01Click(v);
            }
        });
        target.collected_detailed_home_ds_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_detailed_home_ds_txt, "field 'collected_detailed_home_ds_txt'"), R.id.collected_detailed_home_ds_txt, "field 'collected_detailed_home_ds_txt'");
        target.collected_detailed_home_bj_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_detailed_home_bj_txt, "field 'collected_detailed_home_bj_txt'"), R.id.collected_detailed_home_bj_txt, "field 'collected_detailed_home_bj_txt'");
        target.collected_detailed_home_yqlx_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_detailed_home_yqlx_txt, "field 'collected_detailed_home_yqlx_txt'"), R.id.collected_detailed_home_yqlx_txt, "field 'collected_detailed_home_yqlx_txt'");
        target.collected_detailed_home_lx_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_detailed_home_lx_txt, "field 'collected_detailed_home_lx_txt'"), R.id.collected_detailed_home_lx_txt, "field 'collected_detailed_home_lx_txt'");
        // The start and end _font labels are recolored to show whether a date has been picked.
        target.collected_filter_time_start_font = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_filter_time_start_font, "field 'collected_filter_time_start_font'"), R.id.collected_filter_time_start_font, "field 'collected_filter_time_start_font'");
        target.collected_filter_time_end_font = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_filter_time_end_font, "field 'collected_filter_time_end_font'"), R.id.collected_filter_time_end_font, "field 'collected_filter_time_end_font'");
        // onBindTop shows or hides fenhong_container depending on the reward amount.
        target.collected_detailed_home_fenhong_container = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.collected_detailed_home_fenhong_container, "field 'collected_detailed_home_fenhong_container'"), R.id.collected_detailed_home_fenhong_container, "field 'collected_detailed_home_fenhong_container'");
        target.collected_detailed_home_fenhong_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_detailed_home_fenhong_txt, "field 'collected_detailed_home_fenhong_txt'"), R.id.collected_detailed_home_fenhong_txt, "field 'collected_detailed_home_fenhong_txt'");
        target.collected_detailed_home_fenhong_label = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.collected_detailed_home_fenhong_label, "field 'collected_detailed_home_fenhong_label'"), R.id.collected_detailed_home_fenhong_label, "field 'collected_detailed_home_fenhong_label'");
        // overdue_interest is the row whose visibility btn01Click switches on each tab change.
        target.overdue_interest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.overdue_interest, "field 'overdue_interest'"), R.id.overdue_interest, "field 'overdue_interest'");
        ((View) finder.findRequiredView(source, R.id.collected_left_res, "method 'left_resClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // collected_left_res and the views after it have handlers but no field, so the
            // looked-up view is used only to attach the listener.
            public void doClick(View v) {
                target.left_resClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.collected_filter_type_all, "method 'filterTypeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // castParam casts the clicked view to the TextView that filterTypeSelect declares;
                // its strings name the listener and target methods for the error raised if the
                // view has another type.
                target.filterTypeSelect((TextView) finder.castParam(v, "doClick", 0, "filterTypeSelect", 0));
            }
        });
        ((View) finder.findRequiredView(source, R.id.collected_filter_type_wyq, "method 'filterTypeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.filterTypeSelect((TextView) finder.castParam(v, "doClick", 0, "filterTypeSelect", 0));
            }
        });
        ((View) finder.findRequiredView(source, R.id.collected_filter_type_yq, "method 'filterTypeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.filterTypeSelect((TextView) finder.castParam(v, "doClick", 0, "filterTypeSelect", 0));
            }
        });
        ((View) finder.findRequiredView(source, R.id.collected_filter_reset, "method 'collected_filter_resetClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // Reset only clears the drawer state; no request is sent until confirm.
                target.collected_filter_resetClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.collected_filter_confirm, "method 'collected_filter_confirmClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // Confirm is the one drawer handler that sends the selections to the active
                // fragment.
                target.collected_filter_confirmClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.collected_detailed_lxglf_link, "method 'collected_detailed_lxglf_linkClick'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.collected_detailed_lxglf_linkClick();
            }
        });
        ((View) finder.findRequiredView(source, R.id.filter_type_all, "method 'conditonTypeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // All eight condition chips route to conditonTypeSelect, which toggles chip state
                // and projectType by the clicked id.
                target.conditonTypeSelect((TextView) finder.castParam(v, "doClick", 0, "conditonTypeSelect", 0));
            }
        });
        ((View) finder.findRequiredView(source, R.id.filter_type_wuquan, "method 'conditonTypeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.conditonTypeSelect((TextView) finder.castParam(v, "doClick", 0, "conditonTypeSelect", 0));
            }
        });
        ((View) finder.findRequiredView(source, R.id.filter_type_gongyinglian, "method 'conditonTypeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.conditonTypeSelect((TextView) finder.castParam(v, "doClick", 0, "conditonTypeSelect", 0));
            }
        });
        ((View) finder.findRequiredView(source, R.id.filter_type_cheya, "method 'conditonTypeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.conditonTypeSelect((TextView) finder.castParam(v, "doClick", 0, "conditonTypeSelect", 0));
            }
        });
        ((View) finder.findRequiredView(source, R.id.filter_type_fangya, "method 'conditonTypeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.conditonTypeSelect((TextView) finder.castParam(v, "doClick", 0, "conditonTypeSelect", 0));
            }
        });
        ((View) finder.findRequiredView(source, R.id.filter_type_baozhang, "method 'conditonTypeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.conditonTypeSelect((TextView) finder.castParam(v, "doClick", 0, "conditonTypeSelect", 0));
            }
        });
        ((View) finder.findRequiredView(source, R.id.filter_type_xiaofei, "method 'conditonTypeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.conditonTypeSelect((TextView) finder.castParam(v, "doClick", 0, "conditonTypeSelect", 0));
            }
        });
        ((View) finder.findRequiredView(source, R.id.filter_type_jingzhi, "method 'conditonTypeSelect'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.conditonTypeSelect((TextView) finder.castParam(v, "doClick", 0, "conditonTypeSelect", 0));
            }
        });
        // The three overdue chips are looked up again for the list, in the order all, wyq, yq.
        // resetFilter treats index 0 as the all chip, so this order must stay.
        target.filterTypes = ButterKnife.Finder.listOf((TextView) finder.findRequiredView(source, R.id.collected_filter_type_all, "field 'filterTypes'"), (TextView) finder.findRequiredView(source, R.id.collected_filter_type_wyq, "field 'filterTypes'"), (TextView) finder.findRequiredView(source, R.id.collected_filter_type_yq, "field 'filterTypes'"));
        // The eight condition chips form a list in @Bind order; selectFilterType walks it to clear
        // every chip when all is picked.
        target.conditionFilterTypes = ButterKnife.Finder.listOf((TextView) finder.findRequiredView(source, R.id.filter_type_all, "field 'conditionFilterTypes'"), (TextView) finder.findRequiredView(source, R.id.filter_type_wuquan, "field 'conditionFilterTypes'"), (TextView) finder.findRequiredView(source, R.id.filter_type_gongyinglian, "field 'conditionFilterTypes'"), (TextView) finder.findRequiredView(source, R.id.filter_type_cheya, "field 'conditionFilterTypes'"), (TextView) finder.findRequiredView(source, R.id.filter_type_fangya, "field 'conditionFilterTypes'"), (TextView) finder.findRequiredView(source, R.id.filter_type_baozhang, "field 'conditionFilterTypes'"), (TextView) finder.findRequiredView(source, R.id.filter_type_xiaofei, "field 'conditionFilterTypes'"), (TextView) finder.findRequiredView(source, R.id.filter_type_jingzhi, "field 'conditionFilterTypes'"));
    }

    /**
     * Only fields are cleared here. Click listeners stay on the views, and views bound only for a
     * handler have no field to clear.
     */
    public void unbind(T target) {
        target.collected_detailed_home_ds = null;
        target.collected_detailed_home_ys = null;
        target.collected_detailed_home_yhds = null;
        target.collected_detailed_home_content = null;
        target.mDrawerLayout = null;
        target.right_txt = null;
        target.collected_filter_time_start = null;
        target.collected_filter_time_end = null;
        target.collected_detailed_home_ds_font = null;
        target.collected_detailed_home_person = null;
        target.collected_detailed_home_ds_txt = null;
        target.collected_detailed_home_bj_txt = null;
        target.collected_detailed_home_yqlx_txt = null;
        target.collected_detailed_home_lx_txt = null;
        target.collected_filter_time_start_font = null;
        target.collected_filter_time_end_font = null;
        target.collected_detailed_home_fenhong_container = null;
        target.collected_detailed_home_fenhong_txt = null;
        target.collected_detailed_home_fenhong_label = null;
        target.overdue_interest = null;
        // Once the lists are null, resetFilter and selectFilterType would throw a
        // NullPointerException, so neither may run after unbind.
        target.filterTypes = null;
        target.conditionFilterTypes = null;
    }
}
