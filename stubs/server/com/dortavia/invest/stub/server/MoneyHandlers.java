// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bank cards, recharge and withdraw: the card is bound, a recharge or a
 * withdrawal carried out on a custody page (GatewayPages); the balance, e-coins and records move,
 * and a site mail is written, only when that page is confirmed.
 */
public class MoneyHandlers {

    /** A recharge, kept when its page is confirmed. */
    public static class Recharge {
        public String orderNo;
        public BigDecimal amount;
        public String type;
        public String status;
        public String time;
    }

    /** A withdrawal, kept when its page is confirmed: fee charged after the e-coin offset. */
    public static class Withdrawal {
        public int id;
        public String orderNo;
        public BigDecimal amount;
        public BigDecimal fee;
        public BigDecimal eGoldUsed;
        public String bankName;
        public String holder;
        public String time;
        public String status;
    }

    /** The banks the custody supports: code, name, card number prefix (BIN). */
    static final String[][] BANKS = {
            {"ICBC", "中国工商银行", "622202"},
            {"CCB", "中国建设银行", "621700"},
            {"ABC", "中国农业银行", "622848"},
            {"BOC", "中国银行", "621661"},
            {"CMB", "招商银行", "621483"},
    };
    static final BigDecimal MIN_WITHDRAW = new BigDecimal("50");
    static final BigDecimal MIN_FEE = new BigDecimal("2.00");
    static final BigDecimal FEE_RATE = new BigDecimal("0.002");

    private final StubState state;

    public MoneyHandlers(StubState state) {
        this.state = state;
    }

    public void register(Map<String, Handler> handlers) {
        handlers.put("GetBanksByUserid", this::getBanks);
        handlers.put("GetBFInpourBanksByUserid", this::getInpourBanks);
        handlers.put("AddBankCard", this::addBankCard);
        handlers.put("UnbundlingBankCard", this::unbindBankCard);
        handlers.put("GetBFSupportBanks", this::getSupportBanks);
        handlers.put("BankCardVerification", this::verifyBankCard);
        handlers.put("CGInpour", this::inpour);
        handlers.put("GetInpourLogByUserid", this::getInpourLog);
        handlers.put("GetCGMaxWithdrawMoney", this::getMaxWithdraw);
        handlers.put("GetCGWithdrawServiceFee", this::getWithdrawFee);
        handlers.put("CGWithdraw", this::withdraw);
        handlers.put("UserWithdrawFunds", this::getWithdrawFunds);
        handlers.put("GetWithdrawByUserid", this::getWithdrawals);
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A positive amount with at most two decimals, else null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal value = new BigDecimal(text.trim());
            return value.signum() > 0 && value.scale() <= 2 ? value : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String[] bankOf(String cardNo) {
        if (cardNo != null && cardNo.matches("\\d{16,19}")) {
            for (String[] bank : BANKS) {
                if (cardNo.startsWith(bank[2])) {
                    return bank;
                }
            }
        }
        return null;
    }

    private StubResult noUser() {
        return StubResult.error(StubResult.NO_USER, "用户不存在");
    }

    // ---- bank cards ----

    private Map<String, Object> cardBean(StubState.UserRec user, StubState.BankCard card) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("BankCardNo", card.cardNo);
        item.put("BankCode", card.bankCode);
        item.put("BankId", card.bankId);
        item.put("BankPic", card.pic);
        item.put("BindBankMobile", card.mobile);
        item.put("CkName", user.truename);
        item.put("Cname", card.bankName);
        item.put("IsInpour", "true");
        item.put("IsneedAddAgain", false);
        return item;
    }

    /** rp{userid} → GetBankCardItemList; no card = empty list. */
    private StubResult getBanks(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return noUser();
        }
        List<Object> datas = new ArrayList<>();
        for (StubState.BankCard card : user.bankCards) {
            datas.add(cardBean(user, card));
        }
        return StubResult.json(Collections.singletonMap("datas", datas));
    }

    /** requestParam{userid} (ksoap2) → InpourBankList of the bound cards. */
    private StubResult getInpourBanks(SoapRequest request) {
        return getBanks(request);
    }

    /** rp{userid} → AddBankURLItem{Url}: the custody page where the card number is entered. */
    private StubResult addBankCard(SoapRequest request) {
        final StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return noUser();
        }
        if (user.custodyStatus != 2) {
            return StubResult.error(StubResult.BAD_PARAM, "请先开通存管账户");
        }
        Map<String, String> inputs = new LinkedHashMap<>();
        inputs.put("cardNo", "");
        inputs.put("mobile", user.phone);
        String path = state.gateway.open("绑定银行卡", "持卡人：" + user.truename + "，请输入本人银行卡号", inputs, form -> {
            String cardNo = form.get("cardNo").trim();
            String[] bank = bankOf(cardNo);
            if (cardNo.isEmpty()) {
                return "请输入银行卡号";
            }
            if (bank == null) {
                return "此卡暂不支持绑定";
            }
            StubState.BankCard card = new StubState.BankCard();
            card.bankId = String.valueOf(java.util.Arrays.asList(BANKS).indexOf(bank) + 1);
            card.bankCode = bank[0];
            card.bankName = bank[1];
            card.cardNo = cardNo;
            card.mobile = form.get("mobile");
            card.pic = state.image("bank_" + bank[0].toLowerCase());
            // the custody keeps one card: binding again replaces it
            user.bankCards.clear();
            user.bankCards.add(card);
            return null;
        });
        return StubResult.json(Collections.singletonMap("Url", state.baseUrl + path));
    }

    /** rp{Userid, BankCardID (the card number)} → removes that card. */
    private StubResult unbindBankCard(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return noUser();
        }
        String cardNo = request.get("BankCardID");
        if (cardNo == null || !user.bankCards.removeIf(c -> c.cardNo.equals(cardNo))) {
            return StubResult.error(StubResult.BAD_PARAM, "银行卡不存在");
        }
        return StubResult.ok("解绑成功");
    }

    /** → BankBfTypeList of the supported banks. */
    private StubResult getSupportBanks(SoapRequest request) {
        List<Object> datas = new ArrayList<>();
        for (String[] bank : BANKS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("BankCode", bank[0]);
            item.put("BankImageUrl", state.image("bank_" + bank[0].toLowerCase()));
            item.put("BankName", bank[1]);
            datas.add(item);
        }
        return StubResult.json(Collections.singletonMap("datas", datas));
    }

    /** rp{bankcardID} → BankCardType{BankCardID, BankName, ImgUrl} by the card's BIN. */
    private StubResult verifyBankCard(SoapRequest request) {
        String cardNo = request.get("bankcardID");
        String[] bank = bankOf(cardNo);
        if (bank == null) {
            return StubResult.error(StubResult.BAD_PARAM, "无法识别该银行卡");
        }
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("BankCardID", cardNo);
        type.put("BankName", bank[1]);
        type.put("ImgUrl", state.image("bank_" + bank[0].toLowerCase()));
        return StubResult.json(type);
    }

    // ---- recharge ----

    /** rp{userid, amount, bankCardNo, bankMobile} → {"InpourRequestURL"}: confirming the page credits the balance. */
    private StubResult inpour(SoapRequest request) {
        final StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return noUser();
        }
        final BigDecimal amount = amount(request.get("amount") == null ? "" : request.get("amount"));
        if (amount == null) {
            return StubResult.error(StubResult.BAD_PARAM, "充值金额格式不正确");
        }
        String cardNo = request.get("bankCardNo");
        StubState.BankCard card = null;
        for (StubState.BankCard c : user.bankCards) {
            if (c.cardNo.equals(cardNo)) {
                card = c;
            }
        }
        if (card == null) {
            return StubResult.error(StubResult.BAD_PARAM, "请先绑定银行卡");
        }
        final String orderNo = "CZ" + System.currentTimeMillis() % 100000000 + user.recharges.size();
        String path = state.gateway.open("充值", card.bankName + " 尾号" + card.cardNo.substring(card.cardNo.length() - 4)
                + " 充值 " + money(amount) + " 元，订单号 " + orderNo, null, form -> {
            state.addFundsMove(user, "充值", amount, BigDecimal.ZERO, "快捷充值", StubState.time(0));
            Recharge r = new Recharge();
            r.orderNo = orderNo;
            r.amount = amount;
            r.type = "快捷充值";
            r.status = "充值成功";
            r.time = StubState.time(0);
            user.recharges.add(r);
            state.sitemail(user.id, "充值成功", "您已成功充值" + money(amount) + "元。");
            return null;
        });
        return StubResult.json(Collections.singletonMap("InpourRequestURL", state.baseUrl + path));
    }

    /** userid, pageIndex, pageSize → RechargeRecordList, newest first. */
    private StubResult getInpourLog(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return noUser();
        }
        List<Object> all = new ArrayList<>();
        for (int i = user.recharges.size() - 1; i >= 0; i--) {
            Recharge r = user.recharges.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("HandleStatus", r.status);
            item.put("CrType", r.type);
            item.put("OrderNo", r.orderNo);
            item.put("Crje", r.amount.doubleValue());
            item.put("Cron", r.time);
            all.add(item);
        }
        return StubResult.json(Collections.singletonMap("datas",
                StubState.page(all, request.getInt("pageIndex", 0), request.getInt("pageSize", 20))));
    }

    // ---- withdraw ----

    /** Free withdrawals a month by level (levels 1–2: 2, else the level), less those made this month. */
    static int freeTimesLeft(StubState.UserRec user) {
        int free = user.level <= 2 ? 2 : user.level;
        String month = StubState.time(0).substring(0, 7);
        for (Withdrawal w : user.withdrawals) {
            if (w.time.startsWith(month)) {
                free--;
            }
        }
        return Math.max(0, free);
    }

    /** No fee while free withdrawals are left; else 0.2% of the amount, at least 2 元. */
    static BigDecimal fee(StubState.UserRec user, BigDecimal amount) {
        if (freeTimesLeft(user) > 0) {
            return BigDecimal.ZERO.setScale(2);
        }
        return amount.multiply(FEE_RATE).max(MIN_FEE).setScale(2, RoundingMode.HALF_UP);
    }

    static Withdrawal withdrawal(StubState.UserRec user, StubState.BankCard card, BigDecimal amount, BigDecimal fee,
                                 BigDecimal eGoldUsed, String time) {
        Withdrawal w = new Withdrawal();
        w.id = user.withdrawals.size() + 1;
        w.orderNo = "TX" + user.id + String.format("%04d", w.id);
        w.amount = amount;
        w.fee = fee;
        w.eGoldUsed = eGoldUsed;
        w.bankName = card.bankName;
        w.holder = user.truename;
        w.time = time;
        w.status = "提现成功";
        user.withdrawals.add(w);
        return w;
    }

    /** rp{userid} → MaxWithdrawMoney{MaxTxJe = the balance, FreeTimes left this month}. */
    private StubResult getMaxWithdraw(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return noUser();
        }
        Map<String, Object> max = new LinkedHashMap<>();
        max.put("MaxTxJe", money(user.balance));
        max.put("FreeTimes", String.valueOf(freeTimesLeft(user)));
        return StubResult.json(max);
    }

    /** rp{userid, withdrawMoney} → the fee, a number. */
    private StubResult getWithdrawFee(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return noUser();
        }
        BigDecimal amount = amount(request.get("withdrawMoney") == null ? "" : request.get("withdrawMoney"));
        if (amount == null) {
            return StubResult.error(StubResult.BAD_PARAM, "提现金额格式不正确");
        }
        return StubResult.ok(money(fee(user, amount)));
    }

    /** the user's usable e-coins, as the rewards keep them */
    private BigDecimal eGold(StubState.UserRec user) {
        StubState.EGold e = state.eGold.get(user.id);
        return BigDecimal.valueOf(e == null ? 0 : e.usable).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * rp{userid, withdrawMoney, bankid, usedEGold 1/0, …} → {"WithdrawRequestURL"}: confirming the
     * page takes the amount from the balance and the e-coins offsetting the fee, and keeps the record.
     */
    private StubResult withdraw(SoapRequest request) {
        final StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return noUser();
        }
        final BigDecimal amount = amount(request.get("withdrawMoney") == null ? "" : request.get("withdrawMoney"));
        if (amount == null) {
            return StubResult.error(StubResult.BAD_PARAM, "提现金额格式不正确");
        }
        if (amount.compareTo(MIN_WITHDRAW) < 0) {
            return StubResult.error(StubResult.BAD_PARAM, "提现金额不能小于50元！");
        }
        if (amount.compareTo(user.balance) > 0) {
            return StubResult.error(StubResult.BAD_PARAM, "提现金额不能大于可提现额度！");
        }
        StubState.BankCard card = null;
        for (StubState.BankCard c : user.bankCards) {
            if (c.bankId.equals(request.get("bankid"))) {
                card = c;
            }
        }
        if (card == null) {
            return StubResult.error(StubResult.BAD_PARAM, "请先绑定银行卡");
        }
        final StubState.BankCard toCard = card;
        final boolean useEGold = "1".equals(request.get("usedEGold"));
        BigDecimal fee = fee(user, amount);
        BigDecimal offset = useEGold ? eGold(user).min(fee) : BigDecimal.ZERO;
        String path = state.gateway.open("提现", "提现 " + money(amount) + " 元到 " + card.bankName + " 尾号"
                + card.cardNo.substring(card.cardNo.length() - 4) + "，手续费 " + money(fee) + " 元，易币抵扣 "
                + money(offset) + " 元，实际到账 " + money(amount.subtract(fee).add(offset)) + " 元", null, form -> {
            if (amount.compareTo(user.balance) > 0) {
                return "余额不足";
            }
            BigDecimal due = fee(user, amount);
            BigDecimal used = useEGold ? eGold(user).min(due) : BigDecimal.ZERO;
            state.addFundsMove(user, "提现", BigDecimal.ZERO, amount, "提现到" + toCard.bankName, StubState.time(0));
            if (used.signum() > 0) {
                StubState.EGold e = state.eGold.get(user.id);
                e.usable -= used.doubleValue();
                state.addPointsMove(e.moves, false, used.doubleValue(), "提现", "提现手续费抵扣", StubState.time(0));
            }
            withdrawal(user, toCard, amount, due.subtract(used), used, StubState.time(0));
            state.sitemail(user.id, "提现成功", "您已成功提现" + money(amount) + "元到" + toCard.bankName + "。");
            return null;
        });
        return StubResult.json(Collections.singletonMap("WithdrawRequestURL", state.baseUrl + path));
    }

    /** userid → UserWithdrawFunds: held (none here), available, net and frozen amounts. */
    private StubResult getWithdrawFunds(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return noUser();
        }
        BigDecimal held = BigDecimal.ZERO;
        BigDecimal frozen = BigDecimal.ZERO;
        Map<String, Object> funds = new LinkedHashMap<>();
        funds.put("decDbwh", held.doubleValue());
        funds.put("decKyye", user.balance.doubleValue());
        funds.put("decNet", user.balance.subtract(held).subtract(frozen).doubleValue());
        funds.put("decTxdj", frozen.doubleValue());
        return StubResult.json(funds);
    }

    /** userid, pageIndex, pageSize → WithdrawList, newest first. */
    private StubResult getWithdrawals(SoapRequest request) {
        StubState.UserRec user = state.findUser(request.userId());
        if (user == null) {
            return noUser();
        }
        List<Object> all = new ArrayList<>();
        for (int i = user.withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = user.withdrawals.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Bankname", w.bankName);
            item.put("Ckname", w.holder);
            item.put("Fee", w.fee.doubleValue());
            item.put("Id", w.id);
            item.put("WithdrawMoney", w.amount.doubleValue());
            item.put("OrderNo", w.orderNo);
            item.put("Sqdt", w.time);
            item.put("Zt", w.status);
            all.add(item);
        }
        return StubResult.json(Collections.singletonMap("datas",
                StubState.page(all, request.getInt("pageIndex", 0), request.getInt("pageSize", 20))));
    }
}
