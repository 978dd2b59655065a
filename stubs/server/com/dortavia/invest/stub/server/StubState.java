// Part of the stand-in backend that replaces the unreachable real one.
package com.dortavia.invest.stub.server;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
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
    // Loans and Experience: tenders on loans, the users' coupons and experience coupons
    public final List<Tender> tenders = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<ExperienceCoupon> experienceCoupons = new ArrayList<>();
    // the custody pages that carry out money orders and signings
    public final GatewayPages gateway = new GatewayPages();

    // check-in days per user (newest first) and site mail (newest first)
    public final Map<String, List<CheckInRec>> checkIns = new LinkedHashMap<>();
    public final List<Sitemail> sitemails = new ArrayList<>();
    private int nextSitemailId = 70001;

    public static class CheckInRec {
        /** yyyy-MM-dd */
        public String day;
        /** yyyy-MM-dd HH:mm:ss */
        public String time;
        public int points;
    }

    public static class Sitemail {
        /** a number, as GetMessageByTime sends Id as int */
        public String id;
        public String userId;
        public String title;
        public String contents;
        public String sendtime;
        public boolean read;
        /** handed out once by GetMessageByTime */
        public boolean polled;
    }

    // about-us data, feedback received, push switches per user (是/否: all, notices, payments, withdrawals)
    public final Map<String, String> appExtension = new LinkedHashMap<>();
    public final List<String[]> feedbacks = new ArrayList<>();
    public final Map<String, String[]> pushStatus = new LinkedHashMap<>();

    /** Writes a site mail to the user: handlers call it when something happens to the user. */
    public Sitemail sitemail(String userId, String title, String contents) {
        Sitemail m = new Sitemail();
        m.id = String.valueOf(nextSitemailId++);
        m.userId = userId;
        m.title = title;
        m.contents = contents;
        m.sendtime = time(0);
        sitemails.add(0, m);
        return m;
    }

    public int unreadCount(String userId) {
        int n = 0;
        for (Sitemail m : sitemails) {
            if (m.userId.equals(userId) && !m.read) {
                n++;
            }
        }
        return n;
    }
    // the QQ openids linked to users (openid → user id)
    public final Map<String, String> qqUsers = new java.util.HashMap<>();
    // the tenders users hold in repaying loans, and their transfer-fee signings
    public final List<Holding> holdings = new ArrayList<>();
    public final Map<String, TradeSign> tradeSigns = new LinkedHashMap<>();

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
        // recharges and withdrawals (newest last),
        // the auto-bid signing (null = not signed) and rules
        public final List<MoneyHandlers.Recharge> recharges = new ArrayList<>();
        public final List<MoneyHandlers.Withdrawal> withdrawals = new ArrayList<>();
        public AutoTenderHandlers.Signing autoSigning;
        public final List<AutoTenderHandlers.Rule> autoRules = new ArrayList<>();
        // the borrowers (user ids) the user blacklisted; as a borrower: address, marriage, overdue count
        public final Set<String> blacklist = new HashSet<>();
        public String province;
        public String city;
        public String marriage;
        public int overdueNum;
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
        /** the extra reward (小遥奖励) in per cent a year; 0 = none */
        public double rewardPercent;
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
        /** Forum: 审核通过, 审核中 or 审核失败; the text blocks and images of a published post */
        public String auditState = "审核通过";
        public final List<Block> blocks = new ArrayList<>();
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
        /** Forum: the images of the comment, who liked it, the replies to it */
        public final List<Img> images = new ArrayList<>();
        public final Set<String> thumbUps = new HashSet<>();
        public final List<Comment> replies = new ArrayList<>();
    }

    // Forum: post content, drafts, replies-to-me notices, uploaded images

    /** One text block of a post or draft with its images. */
    public static class Block {
        public String text;
        public final List<Img> images = new ArrayList<>();
    }

    public static class Img {
        public String id;
        public String url;
        public String description;
    }

    public static class Draft {
        public String id;
        public String userId;
        public String sectionId;
        public String title;
        public String time;
        public final List<Block> blocks = new ArrayList<>();
    }

    /** A reply to a user's post or comment, shown in that user's messages. */
    public static class Notice {
        public String id;
        public String userId;
        public String postId;
        /** the post comment (floor) replied to or made, and the reply itself */
        public Comment mine;
        public Comment reply;
        public boolean read;
    }

    public final List<Draft> drafts = new ArrayList<>();
    public final List<Notice> forumNotices = new ArrayList<>();
    /** uploaded images by name, served under /images/ */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private int forumSeq = 70000;

    public synchronized String nextForumId() {
        return String.valueOf(++forumSeq);
    }

    public Post findPost(String id) {
        for (Post p : posts) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** The post comment, or a reply to one, of that id. */
    public Comment findComment(String id) {
        for (Post p : posts) {
            for (Comment c : p.comments) {
                if (c.id.equals(id)) {
                    return c;
                }
                for (Comment r : c.replies) {
                    if (r.id.equals(id)) {
                        return r;
                    }
                }
            }
        }
        return null;
    }

    public Post postOf(Comment comment) {
        for (Post p : posts) {
            for (Comment c : p.comments) {
                if (c == comment || c.replies.contains(comment)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Experience money (体验金) a user holds: used once on an experience loan. */
    public static class ExperienceCoupon {
        public String id;
        public String userId;
        public BigDecimal value;
        public String getTime;
        public String expendTime;
        /** 未使用 / 已使用 */
        public String status;
    }

    /** A tender (投标) held in a repaying loan: what a user may transfer, and what a purchase moves. */
    public static class Holding {
        public String tbid;
        public String userId;
        public Loan loan;
        /** the principal invested (Yxje) */
        public double principal;
        public int paidPeriods;
        public String tenderTime;
        /** "1" while a repayment of it is being submitted: no transfer then */
        public String submittingRepayment = "0";
    }

    /** A user's transfer-fee signing (转让手续费签约). */
    public static class TradeSign {
        public String orderId;
        public String amount;
        public String startOn;
        public String endOn;
    }

    public StubState(String baseUrl) {
        this.baseUrl = baseUrl;
        seedUsers();
        seedLoans();
        seedTenders();
        seedForum();
        seedConfig();
        seedCustodyProfile();
        seedRecords();
        seedRewards();
        seedCheckInAndMail();
        seedHoldings();
        appExtension.put("IndexUrl", baseUrl + "/Mobile/Http/Article.aspx?newsid=index");
        appExtension.put("WeiBo", "@替身理财");
        appExtension.put("WxName", "替身理财服务号");
        appExtension.put("WxPic", image("wx_qrcode"));
    }

    // SMS codes, custody openings, protocols, uploaded avatars, two more users

    /** SMS codes sent: "purpose:phone" → code */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** custody openings waiting for the bank's page: token → {userid, true name, ID number} */
    public final Map<String, String[]> custodyOpenings = new HashMap<>();
    /** the custody protocols shown before opening: {name, page} */
    public final List<String[]> bfProtocols = new ArrayList<>();
    /** images uploaded by users, served under /images/ by name */
    public final Map<String, byte[]> uploadedImages = new HashMap<>();
    /** avatar chunks received so far, by user id */
    public final Map<String, ByteArrayOutputStream> avatarUploads = new HashMap<>();

    /** Sends (prints) a new 6-digit code to the phone for the purpose, and keeps it. */
    public String sendCode(String purpose, String phone) {
        // the property stub.sms.code fixes the code (scripted runs), else it is random
        String code = System.getProperty("stub.sms.code", String.format("%06d", new Random().nextInt(1000000)));
        smsCodes.put(purpose + ":" + phone, code);
        System.out.println("[stub] SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** True when the code is the one last sent to the phone for the purpose; it is then used up. */
    public boolean checkCode(String purpose, String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(purpose + ":" + phone))) {
            return false;
        }
        smsCodes.remove(purpose + ":" + phone);
        return true;
    }

    public UserRec findByPhone(String phone) {
        for (UserRec u : users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private void seedCustodyProfile() {
        bfProtocols.add(new String[]{"《网贷资金存管三方协议》", baseUrl + "/Mobile/Http/BF/Protocol.aspx?id=1"});
        bfProtocols.add(new String[]{"《存管账户服务协议》", baseUrl + "/Mobile/Http/BF/Protocol.aspx?id=2"});
        // a new user: custody not opened, no real name yet
        UserRec u = user("1501", "xinyonghu", "13800001501", null, null);
        u.loginPwd = PasswordEncoder.encode(SEED_PASSWORD);
        // a user without a phone
        u = user("1502", "wushouji", null, null, null);
        u.loginPwd = PasswordEncoder.encode(SEED_PASSWORD);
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

    public Loan findLoan(String jkid) {
        for (Loan l : loans) {
            if (l.item.getJkid().equals(jkid)) {
                return l;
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
        // this month's free withdrawals already used
        for (int k = 1; k <= 3; k++) {
            MoneyHandlers.withdrawal(u, card, new BigDecimal(k * 1000), BigDecimal.ZERO, BigDecimal.ZERO, time(k - 4));
        }
        // borrower and forum members; they do not log in
        UserRec b = user("1002", "jiekuan01", "13900000002", "李四", "310101198505051234");
        b.custodyStatus = 2;
        b.province = "上海市";
        b.city = "浦东新区";
        b.marriage = "已婚";
        user("1003", "luntan01", "13900000003", "王五", "440101198808081234").custodyStatus = 2;
        // Loans: a second borrower, on testuser's blacklist
        b = user("1004", "jiekuan02", "13900000004", "赵六", "320101198703031234");
        b.custodyStatus = 2;
        b.province = "江苏省";
        b.city = "南京市";
        b.marriage = "未婚";
        b.overdueNum = 2;
        u.blacklist.add(b.id);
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
        i.setZhnll(rate);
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
        // Loans: the six-month loan carries a 1% reward; the car loan's borrower is the blacklisted one
        findLoan("20004").rewardPercent = 1;
        InvestItem car = loan("yyy", "20007", "车贷月还 十二个月", "车押", 150000, 60000, "11.50", "12", "月", "等额本息", "", 300).item;
        car.setUserid("1004");
        car.setNickname("jiekuan02");
        loan("yyy", "20008", "保障计划 二十四个月", "保障", 400000, 400000, "12.50", "24", "月", "等额本息", "", 60 * 24 * 5)
                .item.setXtjine("10000");
        // Loans: a 净值 loan (shown on its own detail screen)
        loan("yyy", "20009", "净值周转 三个月", "净值", 50000, 10000, "9.50", "3", "月", "等额本息", "", 45);

        creditor("30001", "40011", "20005", "供应链融资 十二个月", "供应链", "12.00", "先息后本", "12", "8", 5000, 250, 5150, "9.8", "13.20");
        creditor("30002", "40012", "20008", "保障计划 二十四个月", "保障", "12.50", "等额本息", "24", "20", 8000, 400, 8300, "9.9", "13.00");
        creditor("30003", "40013", "20003", "车贷周转 三个月", "车押", "10.00", "先息后本", "3", "1", 2000, 50, 2050, "10.0", "10.40");
    }

    /** Loans and Experience: the raised part of each loan as tenders of 1003, the experience money of 1001. */
    private void seedTenders() {
        int n = 0;
        for (Loan l : loans) {
            if (l.item.getJd() > 0) {
                Tender t = new Tender();
                t.id = String.valueOf(80001 + n++);
                t.jkid = l.item.getJkid();
                t.userId = "1003";
                t.amount = BigDecimal.valueOf(l.item.getJd()).setScale(2);
                t.time = time(-20 - n);
                t.method = "体验".equals(l.item.getTbsz()) ? "体验金" : "手动";
                tenders.add(t);
            }
        }
        ExperienceCoupon e = new ExperienceCoupon();
        e.id = "75001";
        e.userId = "1001";
        e.value = new BigDecimal("5000.00");
        e.getTime = time(-60L * 24);
        e.expendTime = time(60L * 24 * 29);
        e.status = "未使用";
        experienceCoupons.add(e);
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
        // the reward as a share of the principal: the transferor's list shows it as "奖x%"
        c.setTransferRatio(c.getTransferJl() / principal);
        if (!zhekou.isEmpty()) {
            c.setZhekou(zhekou);
        }
        c.setIncomeRate(incomeRate);
        c.setStatus("转让中");
        c.setApplyOn(time(-60L * 24));
        c.setNextSksj(time(60L * 24 * 20));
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

    private Comment comment(Post p, String id, String authorId, String text, long minutesAgo) {
        Comment c = new Comment();
        c.id = id;
        c.authorId = authorId;
        c.text = text;
        c.time = time(-minutesAgo);
        p.comments.add(c);
        return c;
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
        Comment mine = comment(p, "60003", "1001", "学习了，谢谢分享。", 600);
        post("50005", "3", "1003", "新手如何开通存管账户", 60L * 24 * 5, true, false, 800);
        p = post("50006", "3", "1001", "体验金怎么使用", 90, false, false, 12);
        comment(p, "60004", "1003", "在我的-体验金里投体验标即可。", 60);
        // Forum: luntan01 logs in too (phone 13900000003, the seeded password)
        users.get("1003").loginPwd = PasswordEncoder.encode(SEED_PASSWORD);
        // ForumMine: testuser's posts under review and refused, and a reply to their comment
        post("50007", "2", "1001", "我的投资心得（审核中）", 20, false, false, 0).auditState = "审核中";
        post("50008", "3", "1001", "推广链接（审核失败）", 60L * 24 * 3, false, false, 0).auditState = "审核失败";
        Comment reply = new Comment();
        reply.id = "60005";
        reply.authorId = "1003";
        reply.text = "不客气，有问题随时交流。";
        reply.time = time(-500);
        mine.replies.add(reply);
        Notice n = new Notice();
        n.id = "80001";
        n.userId = "1001";
        n.postId = "50004";
        n.mine = mine;
        n.reply = reply;
        forumNotices.add(n);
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

    // the users' tenders with their repayment schedules, and the funds ledger
    public final List<FundsMove> fundsMoves = new ArrayList<>();
    /** jkids of the loans held through the bank custody (银河): their receivables have their own tab */
    public final Set<String> custodyLoans = new HashSet<>();

    /** A tender (投标) of a user on a loan; Zt 投标中 / 投标成功 / 投标失败; method 手动, 自动 or 体验金. */
    public static class Tender {
        public String id;
        public String userId;
        public String jkid;
        public BigDecimal amount;
        public String time;
        public String status;
        public String method;
        public String couponId;
        public final List<Repayment> schedule = new ArrayList<>();
    }

    /** One period of a tender's repayment schedule; receivedOn null while it is due. */
    public static class Repayment {
        public int period;
        public String dueDate;
        public BigDecimal principal;
        public BigDecimal interest;
        public String receivedOn;
    }

    /** One money movement of a user: in (Crje) or out (Zcje), the balance after it (Ye). */
    public static class FundsMove {
        public String id;
        public String userId;
        public String type;
        public BigDecimal in = BigDecimal.ZERO;
        public BigDecimal out = BigDecimal.ZERO;
        public BigDecimal balance;
        public String time;
        public String descs;
    }

    /**
     * Records a tender the way the invest flow ends: the amount leaves the balance (a 投资 line of
     * the ledger) and a succeeded tender gets its repayment schedule.
     */
    public Tender addTender(UserRec u, String jkid, BigDecimal amount, String status) {
        Tender t = tender(u.id, jkid, amount, status, time(0));
        addFundsMove(u, "投资", BigDecimal.ZERO, amount, "投资 " + findLoan(jkid).item.getJkbt(), t.time);
        return t;
    }

    /** Appends a ledger line and moves the user's balance with it. */
    public FundsMove addFundsMove(UserRec u, String type, BigDecimal in, BigDecimal out, String descs, String time) {
        u.balance = u.balance.add(in).subtract(out);
        FundsMove m = new FundsMove();
        m.id = String.valueOf(90001 + fundsMoves.size());
        m.userId = u.id;
        m.type = type;
        m.in = in;
        m.out = out;
        m.balance = u.balance;
        m.time = time;
        m.descs = descs;
        fundsMoves.add(m);
        return m;
    }

    private Tender tender(String userId, String jkid, BigDecimal amount, String status, String time) {
        Tender t = new Tender();
        t.id = String.valueOf(80001 + tenders.size());
        t.userId = userId;
        t.jkid = jkid;
        t.amount = amount;
        t.time = time;
        t.status = status;
        if ("投标成功".equals(status)) {
            schedule(t, time);
        }
        tenders.add(t);
        return t;
    }

    /** A succeeded tender's repayment schedule, from the day (yyyy-MM-dd…) the loan was filled. */
    public void schedule(Tender t, String from) {
        BigDecimal amount = t.amount;
        InvestItem loan = findLoan(t.jkid).item;
        java.time.LocalDate start = java.time.LocalDate.parse(from.substring(0, 10));
        int months = "天".equals(loan.getJkqxdw()) ? 1 : Integer.parseInt(loan.getJkqx());
        BigDecimal monthRate = new BigDecimal(loan.getNll()).divide(new BigDecimal("1200"), 10, java.math.RoundingMode.HALF_UP);
        BigDecimal left = amount;
        for (int k = 1; k <= months; k++) {
            Repayment r = new Repayment();
            r.period = k;
            if ("天".equals(loan.getJkqxdw())) {
                int days = Integer.parseInt(loan.getJkqx());
                r.dueDate = start.plusDays(days).toString();
                r.principal = amount;
                r.interest = amount.multiply(new BigDecimal(loan.getNll())).multiply(new BigDecimal(days))
                        .divide(new BigDecimal("36500"), 2, java.math.RoundingMode.HALF_UP);
            } else {
                r.dueDate = start.plusMonths(k).toString();
                // 等额本息 repays the principal in equal parts, 先息后本 all of it at the end
                r.principal = "等额本息".equals(loan.getHkfs())
                        ? (k == months ? left : amount.divide(new BigDecimal(months), 2, java.math.RoundingMode.DOWN))
                        : (k == months ? amount : BigDecimal.ZERO);
                r.interest = left.multiply(monthRate).setScale(2, java.math.RoundingMode.HALF_UP);
            }
            left = left.subtract(r.principal);
            t.schedule.add(r);
        }
    }

    /**
     * The seeded user's past: a recharge, five tenders (two repaying, two still raising, one
     * failed and refunded), the periods already received; one period is overdue and unpaid.
     * The ledger ends at the seeded balance.
     */
    private void seedRecords() {
        UserRec u = users.get("1001");
        BigDecimal end = u.balance;
        Tender a = tender(u.id, "20005", new BigDecimal("10000.00"), "投标成功", time(-60L * 24 * 95));
        tender(u.id, "20008", new BigDecimal("6000.00"), "投标成功", time(-60L * 24 * 40));
        tender(u.id, "20006", new BigDecimal("3000.00"), "投标中", time(-60L * 24 * 2));
        tender(u.id, "20001", new BigDecimal("2000.00"), "投标中", time(-60L * 12));
        Tender f = tender(u.id, "20004", new BigDecimal("5000.00"), "投标失败", time(-60L * 24 * 20));
        String today = java.time.LocalDate.now().toString();
        List<FundsMove> events = new ArrayList<>();
        for (Tender t : tenders) {
            if (!u.id.equals(t.userId)) {
                continue;
            }
            events.add(move(t.time, "投资", BigDecimal.ZERO, t.amount, "投资 " + findLoan(t.jkid).item.getJkbt()));
            for (Repayment r : t.schedule) {
                // period 3 of the first tender is left overdue
                if (r.dueDate.compareTo(today) < 0 && !(t == a && r.period == 3)) {
                    r.receivedOn = r.dueDate;
                    events.add(move(r.dueDate + " 10:00:00", "回款", r.principal.add(r.interest), BigDecimal.ZERO,
                            findLoan(t.jkid).item.getJkbt() + " 第" + r.period + "期回款"));
                }
            }
        }
        events.add(move(time(-60L * 24 * 19), "退款", f.amount, BigDecimal.ZERO, "流标退款 " + findLoan(f.jkid).item.getJkbt()));
        BigDecimal net = BigDecimal.ZERO;
        for (FundsMove m : events) {
            net = net.add(m.in).subtract(m.out);
        }
        events.add(move(time(-60L * 24 * 100), "充值", end.subtract(net), BigDecimal.ZERO, "快捷充值"));
        events.sort(java.util.Comparator.comparing(m -> m.time));
        u.balance = BigDecimal.ZERO;
        for (FundsMove m : events) {
            addFundsMove(u, m.type, m.in, m.out, m.descs, m.time);
        }
    }

    private static FundsMove move(String time, String type, BigDecimal in, BigDecimal out, String descs) {
        FundsMove m = new FundsMove();
        m.time = time;
        m.type = type;
        m.in = in;
        m.out = out;
        m.descs = descs;
        return m;
    }

    // coupons, points and e-coins

    /** the coupons e-coins buy (返金券): price in e-coins = denomination */
    public final List<Map<String, String>> couponOffers = new ArrayList<>();
    public final Map<String, Points> points = new LinkedHashMap<>();
    public final Map<String, EGold> eGold = new LinkedHashMap<>();
    /** the finance password each user confirms exchanges with, encoded as the app sends it */
    public final Map<String, String> financePwds = new LinkedHashMap<>();

    public static class Coupon {
        public String id;
        public String userId;
        public double amount;
        public double floor;
        public String minJkqx;
        public String beginDate;
        public String endDate;
        public String note;
        public String bgColor;
        public String source;
        /** 未使用 / 已使用; 已失效 is computed from endDate */
        public String status;
        public String usedDt;
    }

    /**
     * A user's points: earned (User.TotalIntegral, the level points) splits into reserved points
     * (保留积分, kept from before the new rule) and new points; exchanges spend them.
     */
    public static class Points {
        public double reservedLeft;
        public double reservedEarned;
        public double newSpent;
        public final List<PointsMove> moves = new ArrayList<>();
    }

    public static class PointsMove {
        public String id;
        public double amount;
        public boolean income;
        public String type;
        public String memo;
        public String time;
    }

    public static class EGold {
        public double usable;
        public double frozen;
        public boolean autoExchange;
        public final List<PointsMove> moves = new ArrayList<>();
    }

    /** new points of the user: earned minus reserved-earned minus spent */
    public double newPoints(UserRec u) {
        Points p = points.get(u.id);
        return p == null ? 0 : u.totalIntegral - p.reservedEarned - p.newSpent;
    }

    public PointsMove addPointsMove(List<PointsMove> moves, boolean income, double amount, String type, String memo, String time) {
        PointsMove m = new PointsMove();
        m.id = String.valueOf(moves.size() + 1);
        m.income = income;
        m.amount = amount;
        m.type = type;
        m.memo = memo;
        m.time = time;
        moves.add(m);
        return m;
    }

    public Coupon addCoupon(String userId, double amount, double floor, String minJkqx, int validMonths, String note, String source) {
        Coupon c = new Coupon();
        c.id = String.valueOf(70001 + coupons.size());
        c.userId = userId;
        c.amount = amount;
        c.floor = floor;
        c.minJkqx = minJkqx;
        c.beginDate = java.time.LocalDate.now().toString();
        c.endDate = java.time.LocalDate.now().plusMonths(validMonths).toString();
        c.note = note;
        c.bgColor = "FF6600";
        c.source = source;
        c.status = "未使用";
        coupons.add(c);
        return c;
    }

    private void seedRewards() {
        UserRec u = users.get("1001");
        financePwds.put(u.id, PasswordEncoder.encode("123456"));
        Points p = new Points();
        p.reservedEarned = 200;
        p.reservedLeft = 200;
        points.put(u.id, p);
        addPointsMove(p.moves, true, 200, "保留积分", "旧积分规则下的积分转为保留积分", time(-60L * 24 * 120));
        double earned = 200;
        for (Tender t : tenders) {
            if (u.id.equals(t.userId) && !"投标失败".equals(t.status)) {
                double reward = t.amount.doubleValue() / 100;
                earned += reward;
                addPointsMove(p.moves, true, reward, "投资", "投资 " + findLoan(t.jkid).item.getJkbt(), t.time);
            }
        }
        addPointsMove(p.moves, true, u.totalIntegral - earned, "活动", "注册及活动奖励", time(-60L * 24 * 99));
        p.moves.sort(java.util.Comparator.comparing((PointsMove m) -> m.time).reversed());

        EGold e = new EGold();
        e.usable = 30;
        eGold.put(u.id, e);
        addPointsMove(e.moves, true, 10, "活动奖励", "新手活动奖励", time(-60L * 24 * 60));
        addPointsMove(e.moves, true, 20, "积分兑换", "积分兑换易币", time(-60L * 24 * 10));

        Coupon used = addCoupon(u.id, 20, 2000, "1", 3, "投资满2000元可用", "活动赠送");
        used.status = "已使用";
        used.usedDt = time(-60L * 24 * 40);
        addCoupon(u.id, 10, 1000, "1", 1, "投资满1000元可用", "活动赠送");
        Coupon expired = addCoupon(u.id, 50, 5000, "3", 1, "投资满5000元可用", "活动赠送");
        expired.beginDate = java.time.LocalDate.now().minusMonths(2).toString();
        expired.endDate = java.time.LocalDate.now().minusMonths(1).toString();

        String[][] offers = {{"c10", "10", "1", "1", "3"}, {"c20", "20", "1", "3", "3"}, {"c50", "50", "2", "6", "6"}};
        for (String[] o : offers) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("CouponId", o[0]);
            m.put("denomination", o[1]);
            m.put("proportion", o[2]);
            m.put("MinJkqx", o[3]);
            m.put("ValidMonths", o[4]);
            m.put("Description", "返金券，投资时抵扣投资金额的" + o[2] + "%");
            m.put("LoanType", "");
            m.put("BgColor", "FF6600");
            couponOffers.add(m);
        }
    }

    // user 1001 checked in yesterday and the day before; four site mails, two unread
    private void seedCheckInAndMail() {
        List<CheckInRec> days = new ArrayList<>();
        for (int k = 1; k <= 2; k++) {
            CheckInRec r = new CheckInRec();
            r.time = time(-60L * 24 * k);
            r.day = r.time.substring(0, 10);
            r.points = (3 - k) * 5;
            days.add(r);
        }
        checkIns.put("1001", days);
        users.get("1001").checkInDay = days.get(0).day;
        Sitemail m = sitemail("1001", "注册成功", "欢迎注册成为平台用户，开通存管账户后即可投资。");
        m.sendtime = time(-60L * 24 * 200);
        m.read = true;
        m.polled = true;
        m = sitemail("1001", "存管账户开通成功", "您的银行存管账户已开通，可以充值投资了。");
        m.sendtime = time(-60L * 24 * 199);
        m.read = true;
        m.polled = true;
        m = sitemail("1001", "充值成功", "您已成功充值50000.00元。");
        m.sendtime = time(-60L * 24 * 3);
        m.polled = true;
        // new since the last poll: the next GetMessageByTime hands it out
        m = sitemail("1001", "回款到账", "您投资的车贷周转 三个月本期回款已到账。");
        m.sendtime = time(-10);
    }
    private Holding holding(String tbid, String userId, String jkid, double principal, int paidPeriods) {
        Holding h = new Holding();
        h.tbid = tbid;
        h.userId = userId;
        h.loan = findLoan(jkid);
        h.principal = principal;
        h.paidPeriods = paidPeriods;
        h.tenderTime = time(-60L * 24 * 30 * (paidPeriods + 1));
        holdings.add(h);
        return h;
    }

    // user 1003 logs in too (he buys); the seeded user holds three tenders, one of them in repayment
    private void seedHoldings() {
        UserRec buyer = users.get("1003");
        buyer.loginPwd = PasswordEncoder.encode(SEED_PASSWORD);
        buyer.tradePwdSet = true;
        buyer.authorized = true;
        buyer.reviewLevel = "稳健型";
        buyer.balance = new BigDecimal("20000.00");
        holding("40021", "1001", "20005", 10000, 4);
        holding("40022", "1001", "20008", 6000, 4);
        holding("40023", "1001", "20008", 3000, 4).submittingRepayment = "1";
        // the short car loan's transfer is one the server warns of (IsHuanAn: the risk dialog)
        creditors.get(2).setIsHuanAn("true");
        // the tenders behind the seeded transfers
        for (CreditorDao c : creditors) {
            holding(c.getTbID(), c.getTransferUserid(), c.getLoanId(), Double.parseDouble(c.getOriginalBj()),
                    Integer.parseInt(c.getTotalMonth()) - Integer.parseInt(c.getRemainderMonth()));
        }
    }
}
