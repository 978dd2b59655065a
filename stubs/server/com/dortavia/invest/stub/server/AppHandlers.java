// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.dortavia.invest.beans.HomePageInfos;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.LoanNewExpItem;
import com.dortavia.invest.beans.VersionInfo;

/**
 * App start and home page: start image, menus, device and latest version, home page blocks.
 */
public class AppHandlers {

    private final StubState state;

    public AppHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetStartImage", this::getStartImage);
        handlers.put("GetMenus", this::getMenus);
        handlers.put("GetDeviceVersion", this::getDeviceVersion);
        handlers.put("GetLatestAndroidVersion", this::getLatestAndroidVersion);
        handlers.put("GetHomePageInfosForNew", this::getHomePageInfos);
    }

    /** StartImg {StartImage} */
    private StubResult getStartImage(SoapRequest request) {
        return StubResult.json(Collections.singletonMap("StartImage", state.startImage));
    }

    /** MenuList {datas:[MenuItem]} */
    private StubResult getMenus(SoapRequest request) {
        return StubResult.json(Collections.singletonMap("datas", state.menus));
    }

    /** A bare string the app only stores: the latest published version. */
    private StubResult getDeviceVersion(SoapRequest request) {
        return StubResult.ok(state.latestVersion.getVersion());
    }

    /**
     * VersionInfo: the stored latest version when it is newer than curVer, else curVer itself
     * without a download, so no update is offered.
     */
    private StubResult getLatestAndroidVersion(SoapRequest request) {
        String curVer = request.get("curVer");
        if (curVer == null || compareVersions(state.latestVersion.getVersion(), curVer) > 0) {
            return StubResult.json(state.latestVersion);
        }
        VersionInfo current = new VersionInfo();
        current.setVersion(curVer);
        current.setIsForceUpdating("0");
        current.setDescription("已是最新版本");
        return StubResult.json(current);
    }

    /** HomePageInfos: banners, notices, sub-navigation, promo images and the new-user/experience loans. */
    private StubResult getHomePageInfos(SoapRequest request) {
        HomePageInfos infos = new HomePageInfos();
        infos.setBannerList(state.banners);
        infos.setLoanNoticeList(state.notices);
        infos.setDataNavigationList(state.subNav);
        infos.setLoanImageList(state.loanImages);
        List<LoanNewExpItem> newExp = new ArrayList<>();
        for (StubState.Loan loan : state.loans) {
            InvestItem i = loan.item;
            if ("新手".equals(i.getTbsz()) || "体验".equals(i.getTbsz())) {
                boolean newUser = "新手".equals(i.getTbsz());
                boolean open = "投标中".equals(i.getZt()) && i.getJd() < i.getJkje();
                LoanNewExpItem item = new LoanNewExpItem();
                item.setLoanId(i.getJkid());
                item.setLoanIdentity(newUser ? "XSH" : "TY");
                item.setLoanType(newUser ? "新手专享" : "体验标");
                item.setLoanDesc("年利率" + i.getNll() + "% 期限" + i.getJkqx() + ("月".equals(i.getJkqxdw()) ? "个月" : i.getJkqxdw()));
                item.setImageUrl(state.image(newUser ? "loan_xsh" : "loan_ty"));
                item.setButtonEnable(open ? "1" : "0");
                item.setButtonText(open ? "立即投资" : i.getZt());
                newExp.add(item);
            }
        }
        infos.setLoanNewExpImageList(newExp);
        return StubResult.json(infos);
    }

    /** Compares dotted version names part by part as numbers (non-digits ignored). */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int k = 0; k < Math.max(pa.length, pb.length); k++) {
            int x = k < pa.length ? number(pa[k]) : 0;
            int y = k < pb.length ? number(pb[k]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
