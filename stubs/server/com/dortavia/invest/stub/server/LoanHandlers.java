// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.dortavia.invest.beans.CreditorDao;
import com.dortavia.invest.beans.CreditorListMode;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.InvestListMode;
import com.dortavia.invest.format.AmountFormatter;

/**
 * The invest tab: loan lists (定存通 / 月月盈) and the creditor transfers on sale (债权转让).
 */
public class LoanHandlers {

    private final StubState state;

    public LoanHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetInvestsWithNewRule", this::getInvests);
        handlers.put("GetCreditorsWithNewRule", this::getCreditors);
    }

    /**
     * rp{filterRule, sortBy, sortDirection, productName ("dct"/"yyy", empty = all), pageIndex, pageSize}
     * → InvestListMode.
     */
    private StubResult getInvests(SoapRequest request) {
        String product = request.get("productName");
        int filterRule = request.getInt("filterRule", 0);
        List<InvestItem> list = new ArrayList<>();
        for (StubState.Loan loan : state.loans) {
            InvestItem i = loan.item;
            if ((product == null || product.equals(loan.product))
                    && matches(filterRule, i.getMs(), months(i.getJkqx(), i.getJkqxdw()))) {
                list.add(i);
            }
        }
        Comparator<InvestItem> order = null;
        switch (request.getInt("sortBy", 0)) {
            case 1: // 进度
                order = Comparator.comparingDouble(i -> i.getJd() / i.getJkje());
                break;
            case 2: // 年利率
            case 7: // 收益率
                order = Comparator.comparingDouble(i -> AmountFormatter.toDouble(i.getNll()));
                break;
            case 3: // 期限
                order = Comparator.comparingDouble(i -> months(i.getJkqx(), i.getJkqxdw()));
                break;
            case 4: // 金额
                order = Comparator.comparingDouble(InvestItem::getJkje);
                break;
            case 5: // 发标时间
                order = Comparator.comparing(InvestItem::getFbsj);
                break;
        }
        sort(list, order, request.get("sortDirection"));
        InvestListMode mode = new InvestListMode();
        mode.setDatas(StubState.page(list, request.getInt("pageIndex", 0), request.getInt("pageSize", 20)));
        return StubResult.json(mode);
    }

    /** rp{filterRule, sortBy (SortField), sortDirection, pageIndex, pageSize} → CreditorListMode of transfers on sale. */
    private StubResult getCreditors(SoapRequest request) {
        int filterRule = request.getInt("filterRule", 0);
        List<CreditorDao> list = new ArrayList<>();
        for (CreditorDao c : state.creditors) {
            if ("转让中".equals(c.getStatus()) && matches(filterRule, c.getMs(), AmountFormatter.toDouble(c.getRemainderMonth()))) {
                list.add(c);
            }
        }
        Comparator<CreditorDao> order = null;
        switch (request.getInt("sortBy", 0)) {
            case 1: // 原始金额
                order = Comparator.comparingDouble(CreditorDao::getOriginalTotal);
                break;
            case 2: // 转让金额
                order = Comparator.comparingDouble(CreditorDao::getTransferTotal);
                break;
            case 3: // 转让奖励
                order = Comparator.comparingDouble(CreditorDao::getTransferJl);
                break;
            case 4: // 年利率
                order = Comparator.comparingDouble(c -> AmountFormatter.toDouble(c.getNll()));
                break;
            case 5: // 剩余期限
                order = Comparator.comparingDouble(c -> AmountFormatter.toDouble(c.getRemainderMonth()));
                break;
            case 6: // 收益率
                order = Comparator.comparingDouble(c -> AmountFormatter.toDouble(c.getIncomeRate()));
                break;
            case 7: // 下次收款日期
                order = Comparator.comparing(CreditorDao::getNextSksj);
                break;
        }
        sort(list, order, request.get("sortDirection"));
        CreditorListMode mode = new CreditorListMode();
        mode.setDatas(StubState.page(list, request.getInt("pageIndex", 0), request.getInt("pageSize", 20)));
        return StubResult.json(mode);
    }

    /** Default order (no key) keeps the stored order; "asc" ascending, anything else descending. */
    private static <T> void sort(List<T> list, Comparator<T> order, String direction) {
        if (order != null) {
            list.sort("asc".equals(direction) ? order : order.reversed());
        }
    }

    /**
     * filterRule = collateral bits (CollateralType 1..32) | term bits (LoanTermFlag 256..4096);
     * within each group any chosen bit matches, an empty group matches all.
     */
    static boolean matches(int filterRule, String ms, double months) {
        int types = filterRule & 0xff;
        int terms = filterRule & 0xff00;
        return (types == 0 || (typeBit(ms) & types) != 0) && (terms == 0 || (termBit(months) & terms) != 0);
    }

    static int typeBit(String ms) {
        if (ms == null) {
            return 0;
        }
        switch (ms) {
            case "供应链":
                return 1;
            case "房押":
                return 2;
            case "车押":
                return 4;
            case "保障":
                return 8;
            case "消费":
            case "净值":
                return 16;
            case "租赁":
                return 32;
            default:
                return 0;
        }
    }

    static int termBit(double months) {
        if (months <= 1) {
            return 256;
        } else if (months <= 3) {
            return 512;
        } else if (months <= 6) {
            return 1024;
        } else if (months <= 12) {
            return 2048;
        }
        return 4096;
    }

    /** A loan term in months; a term in days counts as its share of a 30-day month. */
    static double months(String term, String unit) {
        double n = AmountFormatter.toDouble(term);
        return "天".equals(unit) ? n / 30 : n;
    }
}
