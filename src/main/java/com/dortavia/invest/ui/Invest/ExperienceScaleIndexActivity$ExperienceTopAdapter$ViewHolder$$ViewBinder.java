/*
 * Binds the four views of one top-list row onto a ViewHolder and clears them again. These are
 * three TextViews and the background LinearLayout. Each lookup fetches the required view by id
 * from source, casts it to the field type and assigns it. The quoted description names the field
 * in the error raised when the id is missing or has the wrong type. It runs when the holder's
 * constructor calls ButterKnife.bind, which the adapter does only for newly inflated rows.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class ExperienceScaleIndexActivity$ExperienceTopAdapter$ViewHolder$$ViewBinder <T extends ExperienceScaleIndexActivity.ExperienceTopAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view= (View) finder.findRequiredView(source, R.id.experience_list_top_wsy, "field 'experience_list_top_wsy'");
        target.experience_list_top_wsy= (TextView) finder.castView(view, R.id.experience_list_top_wsy, "field 'experience_list_top_wsy'");
        view= (View) finder.findRequiredView(source, R.id.experience_list_top_time, "field 'experience_list_top_time'");
        target.experience_list_top_time= (TextView) finder.castView(view, R.id.experience_list_top_time, "field 'experience_list_top_time'");
        view= (View) finder.findRequiredView(source, R.id.experience_list_top_money, "field 'experience_list_top_money'");
        target.experience_list_top_money= (TextView) finder.castView(view, R.id.experience_list_top_money, "field 'experience_list_top_money'");
        view= (View) finder.findRequiredView(source, R.id.experience_bg, "field 'experience_bg'");
        target.experience_bg= (LinearLayout) finder.castView(view, R.id.experience_bg, "field 'experience_bg'");



    }

    @Override
    public void unbind(T target) {
        target.experience_list_top_wsy=null;
        target.experience_list_top_time=null;
        target.experience_list_top_money=null;
        target.experience_bg=null;

    }
}
