// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.dortavia.invest.beans.BannerItem;
import com.dortavia.invest.beans.CreditorDao;
import com.dortavia.invest.beans.IndexSubNavItem;
import com.dortavia.invest.beans.InvestItem;
import com.dortavia.invest.beans.LoanImageItem;
import com.dortavia.invest.beans.LoanNoticeItem;
import com.dortavia.invest.beans.MenuItem;
import com.dortavia.invest.beans.VersionInfo;
import com.dortavia.invest.util.PasswordEncoder;

/**
 * Everything the stand-in backend knows, kept in memory and seeded once: users, loans, creditor
 * transfers, forum sections and posts, and the app configuration (menus, banners, notices,
 * sub-navigation, start image, latest version). Handlers read and change it.
 */
public class StubState {

    /** The seeded user: phone 13800000000 (or name testuser), password below. */
    public static final String SEED_PHONE = "13800000000";
    public static final String SEED_NICKNAME = "testuser";
    public static final String SEED_PASSWORD = "a12345678";

    public final String baseUrl;
    public final Map<String, UserRec> users = new LinkedHashMap<>();
    public final List<Loan> loans = new ArrayList<>();
    public final List<CreditorDao> creditors = new ArrayList<>();
    public final List<Section> sections = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<BannerItem> banners = new ArrayList<>();
    public final List<LoanNoticeItem> notices = new ArrayList<>();
    public final List<IndexSubNavItem> subNav = new ArrayList<>();
    public final List<LoanImageItem> loanImages = new ArrayList<>();
    public final List<MenuItem> menus = new ArrayList<>();
    public String startImage;
    public final VersionInfo latestVersion = new VersionInfo();
    // [Login] SMS codes the stand-in "sent", by purpose and phone ("register:13800000000"), and
    // the QQ openids linked to users (openid → user id)
    public final Map<String, String> smsCodes = new java.util.HashMap<>();
    public final Map<String, String> qqUsers = new java.util.HashMap<>();
    // [Lock] finance passwords as the app sends them (user id → password); none set at first
    public final Map<String, String> financePwds = new java.util.HashMap<>();

    public static class UserRec {
        public String id;
        public String nickname;
        public String phone;
        /** the login password exactly as the app sends it (PasswordEncoder.encode) */
        public String loginPwd;
        public String truename;
        public String idCardNo;
        /** IsOpenedAuthorised: 0 not opened, 1 not activated, 2 opened */
        public int custodyStatus;
        public boolean tradePwdSet;
        public boolean authorized;
        public String reviewLevel;
        public int level;
        public double totalIntegral;
        public String registerOn;
        public String headPicUrl;
        public BigDecimal balance = BigDecimal.ZERO;
        public final List<BankCard> bankCards = new ArrayList<>();
        /** per-login secret, new at every login */
        public String returnKey;
        /** the day (yyyy-MM-dd) of the last check-in */
        public String checkInDay;
    }

    public static class BankCard {
        public String bankId;
        public String bankCode;
        public String bankName;
        public String cardNo;
        public String mobile;
        public String pic;
    }

    /** A loan (标) with the product list of the invest tab it belongs to: "dct" 定存通, "yyy" 月月盈. */
    public static class Loan {
        public String product;
        public InvestItem item;
    }

    public static class Section {
        public String id;
        public String name;
        public final Set<String> moderators = new HashSet<>();
    }

    public static class Post {
        public String id;
        public String sectionId;
        public String authorId;
        public String title;
        public String text;
        public String time;
        public boolean top;
        public boolean essence;
        public boolean includePic;
        public int viewCount;
        public final Set<String> readers = new HashSet<>();
        public final Set<String> thumbUps = new HashSet<>();
        public final Set<String> favourites = new HashSet<>();
        public final List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        public String id;
        public String authorId;
        public String text;
        public String time;
    }

    public StubState(String baseUrl) {
        this.baseUrl = baseUrl;
        seedUsers();
        seedLoans();
        seedForum();
        seedConfig();
    }

    public UserRec findUser(String id) {
        return id == null ? null : users.get(id);
    }

    /** Login by user name (any case) or phone. */
    public UserRec findByLogin(String name) {
        for (UserRec u : users.values()) {
            if (u.nickname.equalsIgnoreCase(name) || name.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public Section findSection(String id) {
        for (Section s : sections) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** One page of a list: pageIndex 0-based; beyond the end an empty list. */
    public static <T> List<T> page(List<T> all, int pageIndex, int pageSize) {
        int from = pageIndex * pageSize;
        if (pageIndex < 0 || pageSize <= 0 || from >= all.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** yyyy-MM-dd HH:mm:ss, the given number of minutes from now (negative = earlier) */
    public static String time(long minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    public String image(String name) {
        return baseUrl + "/images/" + name + ".png";
    }

    private UserRec user(String id, String nickname, String phone, String truename, String idCardNo) {
        UserRec u = new UserRec();
        u.id = id;
        u.nickname = nickname;
        u.phone = phone;
        u.truename = truename;
        u.idCardNo = idCardNo;
        u.level = 1;
        u.reviewLevel = "";
        u.registerOn = time(-60L * 24 * 200);
        u.headPicUrl = baseUrl + "/images/headpic.png";
        users.put(id, u);
        return u;
    }

    private void seedUsers() {
        UserRec u = user("1001", SEED_NICKNAME, SEED_PHONE, "张三", "110101199001011234");
        u.loginPwd = PasswordEncoder.encode(SEED_PASSWORD);
        u.custodyStatus = 2;
        u.tradePwdSet = true;
        u.authorized = true;
        u.reviewLevel = "稳健型";
        u.level = 3;
        u.totalIntegral = 1200;
        u.balance = new BigDecimal("50000.00");
        BankCard card = new BankCard();
        card.bankId = "1";
        card.bankCode = "ICBC";
        card.bankName = "中国工商银行";
        card.cardNo = "6222020200112233445";
        card.mobile = SEED_PHONE;
        card.pic = image("bank_icbc");
        u.bankCards.add(card);
        // borrower and forum members; they do not log in
        user("1002", "jiekuan01", "13900000002", "李四", "310101198505051234").custodyStatus = 2;
        user("1003", "luntan01", "13900000003", "王五", "440101198808081234").custodyStatus = 2;
    }

    private Loan loan(String product, String jkid, String title, String ms, double amount, double raised, String rate,
                      String term, String unit, String hkfs, String tbsz, long publishedMinutesAgo) {
        InvestItem i = new InvestItem();
        i.setJkid(jkid);
        i.setNocode(String.valueOf(170000 + Integer.parseInt(jkid) % 1000));
        i.setJkbt(title);
        i.setMs(ms);
        i.setJkje(amount);
        i.setJd(raised);
        i.setNll(rate);
        i.setJkqx(term);
        i.setJkqxdw(unit);
        i.setHkfs(hkfs);
        i.setTbsz(tbsz);
        i.setZt(raised >= amount ? "投标成功" : "投标中");
        i.setHkzt(raised >= amount ? "还款中" : "");
        i.setFbsj(time(-publishedMinutesAgo));
        i.setJzrq("7");
        i.setXtjine("");
        i.setBili("");
        i.setPassword("");
        i.setMiaohuan("");
        i.setSecurityLevel("A");
        i.setUseCoupon(!"体验".equals(tbsz));
        i.setUserid("1002");
        i.setNickname("jiekuan01");
        i.setJkyt("资金周转");
        i.setJkms(title + "，借款人资质良好，还款来源稳定。");
        i.setShzt("审核通过");
        Loan l = new Loan();
        l.product = product;
        l.item = i;
        loans.add(l);
        return l;
    }

    private void seedLoans() {
        loan("dct", "20001", "新手专享标", "信用", 100000, 23000, "9.00", "1", "月", "先息后本", "新手", 60);
        loan("dct", "20002", "体验标", "体验", 1000000, 388000, "8.00", "3", "天", "按天到期", "体验", 90);
        loan("dct", "20003", "车贷周转 三个月", "车押", 200000, 120000, "10.00", "3", "月", "先息后本", "", 120);
        loan("dct", "20004", "房产抵押 六个月", "房押", 500000, 100000, "11.00", "6", "月", "先息后本", "", 240);
        loan("dct", "20005", "供应链融资 十二个月", "供应链", 300000, 300000, "12.00", "12", "月", "先息后本", "", 60 * 24 * 3);
        loan("yyy", "20006", "消费分期 六个月", "消费", 80000, 20000, "10.50", "6", "月", "等额本息", "", 30);
        loan("yyy", "20007", "车贷月还 十二个月", "车押", 150000, 60000, "11.50", "12", "月", "等额本息", "", 300);
        loan("yyy", "20008", "保障计划 二十四个月", "保障", 400000, 400000, "12.50", "24", "月", "等额本息", "", 60 * 24 * 5)
                .item.setXtjine("10000");

        creditor("30001", "40011", "20005", "供应链融资 十二个月", "供应链", "12.00", "先息后本", "12", "8", 5000, 250, 5150, "9.8", "13.20");
        creditor("30002", "40012", "20008", "保障计划 二十四个月", "保障", "12.50", "等额本息", "24", "20", 8000, 400, 8300, "9.9", "13.00");
        creditor("30003", "40013", "20003", "车贷周转 三个月", "车押", "10.00", "先息后本", "3", "1", 2000, 50, 2050, "", "10.40");
    }

    private void creditor(String id, String tbid, String jkid, String title, String ms, String rate, String hkfs,
                          String totalMonth, String remainderMonth, double principal, double interest, double transferTotal,
                          String zhekou, String incomeRate) {
        CreditorDao c = new CreditorDao();
        c.setCreditorTransferID(id);
        c.setTbID(tbid);
        c.setLoanId(jkid);
        c.setJkbt(title);
        c.setNocode(String.valueOf(170000 + Integer.parseInt(jkid) % 1000));
        c.setMs(ms);
        c.setNll(rate);
        c.setHkfs(hkfs);
        c.setJkqxdw("月");
        c.setTotalMonth(totalMonth);
        c.setRemainderMonth(remainderMonth);
        c.setOriginalBj(String.format("%.2f", principal));
        c.setOriginalLx(String.format("%.2f", interest));
        c.setOriginalYqlx("0.00");
        c.setOriginalTotal(principal + interest);
        c.setTransferBj(String.format("%.2f", principal));
        c.setTransferLx(String.format("%.2f", transferTotal - principal));
        c.setTransferYqlx("0.00");
        c.setTransferTotal(transferTotal);
        c.setTransferJl(0);
        c.setTransferFee(String.format("%.2f", transferTotal * 0.001));
        c.setTransferRatio(transferTotal / (principal + interest));
        if (!zhekou.isEmpty()) {
            c.setZhekou(zhekou);
        }
        c.setIncomeRate(incomeRate);
        c.setStatus("转让中");
        c.setApplyOn(time(-60L * 24));
        c.setNextSksj(time(60L * 24 * 20).substring(0, 10));
        c.setTransferUserid("1003");
        c.setTransferNickname("luntan01");
        c.setJkUserid("1002");
        c.setJkNickname("jiekuan01");
        c.setPassword("");
        c.setIsHuanAn("false");
        c.setYzMsg("");
        creditors.add(c);
    }

    private Section section(String id, String name, String... moderators) {
        Section s = new Section();
        s.id = id;
        s.name = name;
        Collections.addAll(s.moderators, moderators);
        sections.add(s);
        return s;
    }

    private Post post(String id, String sectionId, String authorId, String title, long minutesAgo, boolean top, boolean essence, int views) {
        Post p = new Post();
        p.id = id;
        p.sectionId = sectionId;
        p.authorId = authorId;
        p.title = title;
        p.text = title + "。欢迎大家讨论。";
        p.time = time(-minutesAgo);
        p.top = top;
        p.essence = essence;
        p.viewCount = views;
        posts.add(p);
        return p;
    }

    private void comment(Post p, String id, String authorId, String text, long minutesAgo) {
        Comment c = new Comment();
        c.id = id;
        c.authorId = authorId;
        c.text = text;
        c.time = time(-minutesAgo);
        p.comments.add(c);
    }

    private void seedForum() {
        section("1", "官方公告", "1003");
        section("2", "理财交流", "1003", "1001");
        section("3", "新手问答", "1003");
        post("50001", "1", "1003", "平台存管上线公告", 60L * 24 * 10, true, true, 520);
        post("50002", "1", "1003", "春节假期提现安排", 60L * 24 * 2, false, false, 210);
        Post p = post("50003", "2", "1001", "定存通和月月盈怎么选", 300, false, true, 96);
        comment(p, "60001", "1003", "看资金用途，短期选定存通。", 200);
        comment(p, "60002", "1002", "月月盈每月回款，流动性好一些。", 30);
        p.includePic = true;
        p = post("50004", "2", "1003", "分享我的债权转让经验", 60L * 24, false, false, 150);
        comment(p, "60003", "1001", "学习了，谢谢分享。", 600);
        post("50005", "3", "1003", "新手如何开通存管账户", 60L * 24 * 5, true, false, 800);
        p = post("50006", "3", "1001", "体验金怎么使用", 90, false, false, 12);
        comment(p, "60004", "1003", "在我的-体验金里投体验标即可。", 60);
    }

    private void seedConfig() {
        startImage = image("start");

        String[][] menuSeed = {{"首页", "home"}, {"投资", "invest"}, {"社区", "bbs"}, {"我的", "my"}, {"更多", "more"}};
        for (int k = 0; k < menuSeed.length; k++) {
            MenuItem m = new MenuItem();
            m.setName(menuSeed[k][0]);
            m.setSort(k + 1);
            m.setStyle("999999");
            m.setSelectedStyle("FF6600");
            m.setImageUrl(image("menu_" + menuSeed[k][1]));
            m.setSelectedImageUrl(image("menu_" + menuSeed[k][1] + "_on"));
            menus.add(m);
        }

        for (int k = 1; k <= 3; k++) {
            BannerItem b = new BannerItem();
            b.setBannerId(k);
            b.setPicUrl(image("banner" + k));
            b.setLinkAddress(baseUrl + "/Mobile/Http/Article.aspx?newsid=banner" + k);
            banners.add(b);
        }

        String[] noticeSeed = {"平台存管系统升级完成", "春节假期提现安排", "新手专享标加息活动"};
        for (int k = 0; k < noticeSeed.length; k++) {
            LoanNoticeItem n = new LoanNoticeItem();
            n.setTopicid("n" + (k + 1));
            n.setContents(noticeSeed[k]);
            n.setTopicUrl("/Mobile/Http/Article.aspx?newsid=n" + (k + 1));
            notices.add(n);
        }

        String[][] navSeed = {{"新手指引", "guide"}, {"安全保障", "safe"}, {"邀请好友", "invite"}, {"平台数据", "data"}};
        for (int k = 0; k < navSeed.length; k++) {
            IndexSubNavItem s = new IndexSubNavItem();
            s.setName(navSeed[k][0]);
            s.setSort(k + 1);
            s.setImageUrl(image("nav_" + navSeed[k][1]));
            s.setTargetUrl(baseUrl + "/Mobile/Http/Article.aspx?newsid=" + navSeed[k][1]);
            subNav.add(s);
        }

        String[][] promoSeed = {{"定存通", "到期还本 省心稳健", "dct"}, {"月月盈", "每月回款 灵活便捷", "yyy"}};
        for (String[] p : promoSeed) {
            LoanImageItem i = new LoanImageItem();
            i.setLoanType(p[0]);
            i.setLoanDesc(p[1]);
            i.setImageUrl(image("promo_" + p[2]));
            i.setLoanIdentity(p[2]);
            i.setButtonEnable("1");
            i.setButtonText("立即查看");
            loanImages.add(i);
        }

        // the published version, and whether it must be installed, can be given at start
        latestVersion.setVersion(System.getProperty("stub.latest.version", "1.0.0"));
        latestVersion.setDescription("1. 修复已知问题\n2. 优化使用体验");
        latestVersion.setDownloadURL(baseUrl + "/download/app.apk");
        latestVersion.setIsForceUpdating(System.getProperty("stub.latest.force", "0"));
        latestVersion.setPublishOn(time(-60L * 24 * 30));
        latestVersion.setSize("12.5M");
    }
}
