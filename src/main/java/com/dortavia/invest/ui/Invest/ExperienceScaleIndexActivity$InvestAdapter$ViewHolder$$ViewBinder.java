/*
 * Binds the six views of one lower-list row onto an InvestAdapter ViewHolder and releases them in
 * unbind. Each step looks up the required view by id in source, casts it to the field type
 * (TextView, SubjectIcon or RotateTextView) and stores it on target. The quoted text names the
 * field in the error raised if the view is absent or of another type. It runs when the holder's
 * constructor calls ButterKnife.bind, which the adapter does only for newly inflated rows.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortavia.invest.R;
import com.dortavia.invest.ui.component.RotateTextView;
import com.dortavia.invest.ui.component.subjects.SubjectIcon;

public class ExperienceScaleIndexActivity$InvestAdapter$ViewHolder$$ViewBinder<T extends ExperienceScaleIndexActivity.InvestAdapter.ViewHolder>  implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.experience_item_iv_jkyt, "field 'experience_item_iv_jkyt'");
        target.experience_item_iv_jkyt = (TextView) finder.castView(view, R.id.experience_item_iv_jkyt, "field 'experience_item_iv_jkyt'");
        view = (View) finder.findRequiredView(source, R.id.experience_item_iv_nll, "field 'experience_item_iv_nll'");
        target.experience_item_iv_nll = (TextView) finder.castView(view, R.id.experience_item_iv_nll, "field 'experience_item_iv_nll'");
        view = (View) finder.findRequiredView(source, R.id.experience_item_iv_qx, "field 'experience_item_iv_qx'");
        target.experience_item_iv_qx = (TextView) finder.castView(view, R.id.experience_item_iv_qx, "field 'experience_item_iv_qx'");

        view = (View) finder.findRequiredView(source, R.id.experience_item_iv, "field 'experience_item_iv'");
        target.experience_item_iv= (SubjectIcon) finder.castView(view, R.id.experience_item_iv, "field 'experience_item_iv'");
        // invest_jiaobiao_text is bound to the experience_scale_rtv id, so the layout id and the
        // field name do not match.
        view = (View) finder.findRequiredView(source, R.id.experience_scale_rtv, "field 'invest_jiaobiao_text'");
        target.invest_jiaobiao_text= (RotateTextView) finder.castView(view, R.id.experience_scale_rtv, "field 'invest_jiaobiao_text'");
        view = (View) finder.findRequiredView(source, R.id.experience_confirm, "field 'experience_confirm'");
        target.experience_confirm= (TextView) finder.castView(view, R.id.experience_confirm, "field 'experience_confirm'");

    }

    @Override
    public void unbind(T target) {
        // Only references are cleared; the click listener the adapter sets on experience_confirm
        // stays on the view.
        target.experience_item_iv_jkyt=null;
        target.experience_item_iv_nll=null;
        target.experience_item_iv_qx=null;
        target.experience_item_iv=null;
        target.invest_jiaobiao_text=null;
        target.experience_confirm=null;
    }
}
