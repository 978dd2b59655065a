/*
 * Attaches the twenty-eight views of the common project section to a NewProjectHolder and clears
 * them on unbind. The holder's constructor passes new_project_more as source, so every id below
 * must be found inside that container or bind throws. After binding, setInvestDetailInfo,
 * setCarYa, setCarRong, setProStatus, setAttachShenheStatus and setAttachmentData write through
 * these fields.
 */
package com.dortavia.invest.ui.Invest;

import android.view.View;

import butterknife.ButterKnife;

import com.dortavia.invest.R;

public class InvestSecuredDetailFragment$NewProjectHolder$$ViewBinder<T extends InvestSecuredDetailFragment.NewProjectHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-then-cast pair reuses the local view; castView checks the found view against the
   * field's declared type and fails with the quoted field name if they differ.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // invest_new_more_jkyt, invest_new_more_hkly and invest_new_more_jkms get their text from
    // setInvestDetailInfo, with "--" in place of an empty value.
    view = finder.findRequiredView(source, R.id.invest_new_more_jkyt, "field 'invest_new_more_jkyt'");
    target.invest_new_more_jkyt = finder.castView(view, R.id.invest_new_more_jkyt, "field 'invest_new_more_jkyt'");
    view = finder.findRequiredView(source, R.id.invest_new_more_hkly, "field 'invest_new_more_hkly'");
    target.invest_new_more_hkly = finder.castView(view, R.id.invest_new_more_hkly, "field 'invest_new_more_hkly'");
    view = finder.findRequiredView(source, R.id.invest_new_more_jkms, "field 'invest_new_more_jkms'");
    target.invest_new_more_jkms = finder.castView(view, R.id.invest_new_more_jkms, "field 'invest_new_more_jkms'");
    // Several fields here are camelCase while their ids are snake_case; the quoted label is the
    // field name, which is what an error would report.
    view = finder.findRequiredView(source, R.id.invest_new_project_car_title, "field 'investNewProjectCarTitle'");
    target.investNewProjectCarTitle = finder.castView(view, R.id.invest_new_project_car_title, "field 'investNewProjectCarTitle'");
    // From here through the run-mileage field the views form the collateral block: setCarYa fills
    // all eight value fields, while setCarRong fills only the first four.
    view = finder.findRequiredView(source, R.id.invest_new_more_project_car_dyw, "field 'investNewMoreProjectCarDyw'");
    target.investNewMoreProjectCarDyw = finder.castView(view, R.id.invest_new_more_project_car_dyw, "field 'investNewMoreProjectCarDyw'");
    view = finder.findRequiredView(source, R.id.invest_new_more_project_car_pp, "field 'investNewMoreProjectCarPp'");
    target.investNewMoreProjectCarPp = finder.castView(view, R.id.invest_new_more_project_car_pp, "field 'investNewMoreProjectCarPp'");
    view = finder.findRequiredView(source, R.id.invest_new_more_project_car_xh, "field 'investNewMoreProjectCarXh'");
    target.investNewMoreProjectCarXh = finder.castView(view, R.id.invest_new_more_project_car_xh, "field 'investNewMoreProjectCarXh'");
    view = finder.findRequiredView(source, R.id.invest_new_more_project_car_gmsj, "field 'investNewMoreProjectCarGmsj'");
    target.investNewMoreProjectCarGmsj = finder.castView(view, R.id.invest_new_more_project_car_gmsj, "field 'investNewMoreProjectCarGmsj'");
    view = finder.findRequiredView(source, R.id.invest_new_more_project_car_licenseNo, "field 'invest_new_more_project_car_licenseNo'");
    target.invest_new_more_project_car_licenseNo = finder.castView(view, R.id.invest_new_more_project_car_licenseNo, "field 'invest_new_more_project_car_licenseNo'");
    view = finder.findRequiredView(source, R.id.invest_new_more_project_car_engineNo, "field 'invest_new_more_project_car_engineNo'");
    target.invest_new_more_project_car_engineNo = finder.castView(view, R.id.invest_new_more_project_car_engineNo, "field 'invest_new_more_project_car_engineNo'");
    view = finder.findRequiredView(source, R.id.invest_new_more_project_car_displacement, "field 'invest_new_more_project_car_displacement'");
    target.invest_new_more_project_car_displacement = finder.castView(view, R.id.invest_new_more_project_car_displacement, "field 'invest_new_more_project_car_displacement'");
    view = finder.findRequiredView(source, R.id.invest_new_more_project_car_runMileage, "field 'invest_new_more_project_car_runMileage'");
    target.invest_new_more_project_car_runMileage = finder.castView(view, R.id.invest_new_more_project_car_runMileage, "field 'invest_new_more_project_car_runMileage'");
    // Label beside the first collateral value; only setCarRong changes its text.
    view = finder.findRequiredView(source, R.id.invest_new_project_tv_dyw, "field 'invest_new_project_tv_dyw'");
    target.invest_new_project_tv_dyw = finder.castView(view, R.id.invest_new_project_tv_dyw, "field 'invest_new_project_tv_dyw'");
    // setAttachmentData toggles htzl_label's visibility with the file list and gives gv_htzl its
    // adapter when the list is non-empty.
    view = finder.findRequiredView(source, R.id.htzl_label, "field 'htzl_label'");
    target.htzl_label = finder.castView(view, R.id.htzl_label, "field 'htzl_label'");
    view = finder.findRequiredView(source, R.id.gv_htzl, "field 'gv_htzl'");
    target.gv_htzl = finder.castView(view, R.id.gv_htzl, "field 'gv_htzl'");
    // setProStatus reads each of the three status frames through getChildAt(0) cast to ImageView
    // and getChildAt(1) cast to TextView, so each frame's layout must keep that child order; only
    // the frame's own type is checked here.
    view = finder.findRequiredView(source, R.id.pro_status_rongzizhong, "field 'pro_status_rongzizhong'");
    target.pro_status_rongzizhong = finder.castView(view, R.id.pro_status_rongzizhong, "field 'pro_status_rongzizhong'");
    view = finder.findRequiredView(source, R.id.pro_status_fangkuanzhong, "field 'pro_status_fangkuanzhong'");
    target.pro_status_fangkuanzhong = finder.castView(view, R.id.pro_status_fangkuanzhong, "field 'pro_status_fangkuanzhong'");
    view = finder.findRequiredView(source, R.id.pro_status_huaikuanzhong, "field 'pro_status_huaikuanzhong'");
    target.pro_status_huaikuanzhong = finder.castView(view, R.id.pro_status_huaikuanzhong, "field 'pro_status_huaikuanzhong'");
    view = finder.findRequiredView(source, R.id.invest_new_more_qixiri, "field 'invest_new_more_qixiri'");
    target.invest_new_more_qixiri = finder.castView(view, R.id.invest_new_more_qixiri, "field 'invest_new_more_qixiri'");
    view = finder.findRequiredView(source, R.id.invest_new_more_riskwarning, "field 'invest_new_more_riskwarning'");
    target.invest_new_more_riskwarning = finder.castView(view, R.id.invest_new_more_riskwarning, "field 'invest_new_more_riskwarning'");
    view = finder.findRequiredView(source, R.id.invest_new_more_zijinliuxiang, "field 'invest_new_more_zijinliuxiang'");
    target.invest_new_more_zijinliuxiang = finder.castView(view, R.id.invest_new_more_zijinliuxiang, "field 'invest_new_more_zijinliuxiang'");
    view = finder.findRequiredView(source, R.id.invest_new_more_xiangguanfeiyong, "field 'invest_new_more_xiangguanfeiyong'");
    target.invest_new_more_xiangguanfeiyong = finder.castView(view, R.id.invest_new_more_xiangguanfeiyong, "field 'invest_new_more_xiangguanfeiyong'");
    view = finder.findRequiredView(source, R.id.invest_new_more_guarantyAgency, "field 'invest_new_more_guarantyAgency'");
    target.invest_new_more_guarantyAgency = finder.castView(view, R.id.invest_new_more_guarantyAgency, "field 'invest_new_more_guarantyAgency'");
    view = finder.findRequiredView(source, R.id.invest_new_more_fkcs, "field 'invest_new_more_fkcs'");
    target.invest_new_more_fkcs = finder.castView(view, R.id.invest_new_more_fkcs, "field 'invest_new_more_fkcs'");
    // setInvestDetailInfo puts the overdue count and the formatted overdue amount in
    // invest_new_more_yqcs and invest_new_more_yqje, each with a unit suffix.
    view = finder.findRequiredView(source, R.id.invest_new_more_yqcs, "field 'invest_new_more_yqcs'");
    target.invest_new_more_yqcs = finder.castView(view, R.id.invest_new_more_yqcs, "field 'invest_new_more_yqcs'");
    view = finder.findRequiredView(source, R.id.invest_new_more_yqje, "field 'invest_new_more_yqje'");
    target.invest_new_more_yqje = finder.castView(view, R.id.invest_new_more_yqje, "field 'invest_new_more_yqje'");
    // Stored without castView because the field is declared as plain View, so any view type with
    // this id is accepted; setDiYaWuInfo and the car methods only change its visibility.
    view = finder.findRequiredView(source, R.id.invest_new_project_car, "field 'invest_new_project_car'");
    target.invest_new_project_car = view;
    // htzl_shenhe_list gets the review-status adapter from setAttachShenheStatus, and
    // setAttachmentData shows or hides it.
    view = finder.findRequiredView(source, R.id.htzl_shenhe_list, "field 'htzl_shenhe_list'");
    target.htzl_shenhe_list = finder.castView(view, R.id.htzl_shenhe_list, "field 'htzl_shenhe_list'");
  }

  /**
   * Clearing all twenty-eight fields releases the section's views; a set* method run on this
   * holder afterwards would dereference null.
   */
  @Override public void unbind(T target) {
    target.invest_new_more_jkyt = null;
    target.invest_new_more_hkly = null;
    target.invest_new_more_jkms = null;
    target.investNewProjectCarTitle = null;
    target.investNewMoreProjectCarDyw = null;
    target.investNewMoreProjectCarPp = null;
    target.investNewMoreProjectCarXh = null;
    target.investNewMoreProjectCarGmsj = null;
    target.invest_new_more_project_car_licenseNo = null;
    target.invest_new_more_project_car_engineNo = null;
    target.invest_new_more_project_car_displacement = null;
    target.invest_new_more_project_car_runMileage = null;
    target.invest_new_project_tv_dyw = null;
    target.htzl_label = null;
    target.gv_htzl = null;
    target.pro_status_rongzizhong = null;
    target.pro_status_fangkuanzhong = null;
    target.pro_status_huaikuanzhong = null;
    target.invest_new_more_qixiri = null;
    target.invest_new_more_riskwarning = null;
    target.invest_new_more_zijinliuxiang = null;
    target.invest_new_more_xiangguanfeiyong = null;
    target.invest_new_more_guarantyAgency = null;
    target.invest_new_more_fkcs = null;
    target.invest_new_more_yqcs = null;
    target.invest_new_more_yqje = null;
    target.invest_new_project_car = null;
    target.htzl_shenhe_list = null;
  }
}
