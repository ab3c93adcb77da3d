/*
 * Stand-in for the cashier back end, which cannot be had here: the in-memory state (accounts,
 * login tickets, member cards, bills, pay orders, open and closed shifts) behind StandInServer, seeded
 * from stubs/seed.json. Every answer is computed from this state and from what the app sent; the maps
 * use exactly the field names of the app's beans (mvp/ui/bean), which Gson maps by name.
 */
package com.draderel.cashier.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class CashierState {

    static final Set<String> METHODS = new HashSet<>(Arrays.asList("CheckLoginWithTicket",
            "GetPrintAssistanDefaultParams", "ReadMemberCard", "MemberCardPay", "BarCodeCosume", "GetOrderStatus",
            "GetBillDetails", "GetBillDetailDyzs", "RevokeBillManagement", "GetShiftStatics_Extends",
            "AddShiftNote", "GetShiftNotePaged", "GetShiftInfoById"));

    /** Pay types that the shift statistics list, in their order. */
    static final String[] PAY_TYPES = {"微信", "支付宝", "储值", "优惠券", "积分", "银行卡", "现金", "其他"};

    /** A business error: answered with code 220 and this message. */
    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refused(String msg) {
            super(msg);
        }
    }

    // ---- the seed (Gson fills these by field name) ----
    static class Seed {
        List<Account> accounts = new ArrayList<>();
        List<Card> memberCards = new ArrayList<>();
        int maxValueForNoSecret;
        String printTips = "";
        Version newestVersion;
    }

    static class Account {
        String account, useraccount, password, storeName;
    }

    static class Card {
        String cardId, password, trueName, mobile, groupName;
        BigDecimal availableValue = BigDecimal.ZERO;
        double availablePoint;
    }

    static class Version {
        int versionCode;
        String versionName, apkUrl;
    }

    // ---- run-time state ----
    static class Session {
        final String ticket;
        final Account acc;

        Session(String ticket, Account acc) {
            this.ticket = ticket;
            this.acc = acc;
        }
    }

    static class Bill {
        String guid = UUID.randomUUID().toString(), number, paytype, business, user, undoUser;
        int type; // 3 consume, 4 recharge
        BigDecimal money;
        Date time, undoTime;
        boolean isundo;
        Card card;
    }

    static class Order {
        String orderno, totalCash, paytype, failReason;
        BigDecimal money;
        int status; // 1 paid, 2 customer confirming
        Date time;
        Session session;
    }

    static class Shift {
        String id, business, user, meno = "";
        Date start, end;
        List<Bill> bills = new ArrayList<>();
        BigDecimal moneyUp = BigDecimal.ZERO, moneyDown = BigDecimal.ZERO, moneyShift = BigDecimal.ZERO;
        BigDecimal lastTotal = BigDecimal.ZERO, valueIn = BigDecimal.ZERO;
        Map<String, BigDecimal> totals = new HashMap<>(); // fixed when the shift is closed
        int count, members;
    }

    private final Gson gson = new Gson();
    private final Seed seed;
    private final Map<String, Card> cards = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Bill> bills = new ArrayList<>();
    private final Map<String, Order> orders = new HashMap<>();
    private final Set<String> usedPayCodes = new HashSet<>();
    private final Map<String, Shift> openShifts = new HashMap<>();
    private final List<Shift> closedShifts = new ArrayList<>(); // newest first
    private int billSeq, shiftSeq = 1000;

    private CashierState(Seed seed) {
        this.seed = seed;
        for (Card c : seed.memberCards) {
            cards.put(c.cardId, c);
        }
    }

    static CashierState fromSeed(String path) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new CashierState(new Gson().fromJson(text, Seed.class));
    }

    synchronized Session session(String ticket) {
        return ticket == null ? null : sessions.get(ticket);
    }

    Object call(String method, Session s, Map<String, String> p) {
        switch (method) {
            case "CheckLoginWithTicket": return login(json(p.get("ticket")));
            case "GetPrintAssistanDefaultParams": return map("maxValueForNoSecret", seed.maxValueForNoSecret);
            case "ReadMemberCard": return cardInfo(card(p.get("cardNo")));
            case "MemberCardPay": return memberCardPay(s, json(p.get("json")));
            case "BarCodeCosume": return barCodeConsume(s, json(p.get("json")));
            case "GetOrderStatus": return orderStatus(p.get("orderNo"));
            case "GetBillDetails": return billList(s, p);
            case "GetBillDetailDyzs": return billDetail(bill(s, p.get("orderId")));
            case "RevokeBillManagement": return revoke(s, json(p.get("json")));
            case "GetShiftStatics_Extends": return shiftStatics(s);
            case "AddShiftNote": return addShiftNote(s, json(p.get("json")));
            case "GetShiftNotePaged": return shiftNotePaged(s, p);
            case "GetShiftInfoById": return shiftInfo(s, p.get("id"));
            default: throw new Refused("未知接口: " + method);
        }
    }

    // ---- login and parameters ----
    private Object login(JsonObject t) {
        String account = str(t, "account"), user = str(t, "useraccount"), password = str(t, "password");
        for (Account a : seed.accounts) {
            if (a.account.equalsIgnoreCase(account) && a.useraccount.equalsIgnoreCase(user)
                    && md5Upper(a.password).equalsIgnoreCase(password)) {
                Session s = new Session(UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT), a);
                sessions.put(s.ticket, s);
                openShift(s);
                return map("loginticket", s.ticket, "printTips", seed.printTips,
                        "qkdToken", UUID.randomUUID().toString().replace("-", ""));
            }
        }
        throw new Refused("商户账号、用户账号或密码错误");
    }

    // ---- member cards ----
    private Card card(String cardNo) {
        Card c = cardNo == null ? null : cards.get(cardNo.trim());
        if (c == null) {
            throw new Refused("会员卡不存在");
        }
        return c;
    }

    private static Object cardInfo(Card c) {
        return map("cardId", c.cardId, "trueName", c.trueName, "mobile", c.mobile, "availablePoint", c.availablePoint,
                "availableValue", c.availableValue, "groupName", c.groupName);
    }

    private Object memberCardPay(Session s, JsonObject req) {
        Card c = card(str(req, "memberCardId"));
        BigDecimal money = amount(str(req, "money"));
        if (money == null) {
            throw new Refused("金额有误");
        }
        String password = str(req, "password");
        if (!password.isEmpty()) {
            if (!password.equals(c.password)) {
                throw new Refused("会员卡密码错误");
            }
        } else if (money.compareTo(BigDecimal.valueOf(seed.maxValueForNoSecret)) > 0) {
            throw new Refused("超过免密支付额度，请输入会员卡密码");
        }
        if (c.availableValue.compareTo(money) < 0) {
            throw new Refused("会员卡余额不足");
        }
        c.availableValue = c.availableValue.subtract(money);
        Bill b = record(s, nextNumber(), 3, "储值", money, c);
        return map("status", 1, "orderno", b.number, "Printurl", "", "totalMoney", s2(money), "TotalPaid", s2(money),
                "PaidCard", "0.00", "PaidPoint", "0.00", "PaidValue", s2(money), "PaidCoupon", "0.00",
                "PaidThirdPay", "0.00", "FailReason", "支付成功", "OperateTime", fmt(b.time), "discountMoney", "0.00",
                "point", 0, "PalnMoney", 0, "ThirdpayType", 0);
    }

    // ---- pay codes ----
    private Object barCodeConsume(Session s, JsonObject req) {
        String code = str(req, "DynamicId").trim(), totalCash = str(req, "totalCash");
        Order o = new Order();
        o.totalCash = totalCash;
        o.money = amount(totalCash);
        o.paytype = payTypeOf(code);
        o.time = new Date();
        o.session = s;
        if (o.money == null) {
            return orderAnswer(o, 0, "金额有误");
        }
        if (o.paytype == null) {
            return orderAnswer(o, 0, "非法付款码");
        }
        if (!usedPayCodes.add(code)) {
            return orderAnswer(o, 0, "付款码已使用，请刷新付款码");
        }
        o.orderno = nextNumber();
        orders.put(o.orderno, o);
        if (o.money.compareTo(BigDecimal.valueOf(seed.maxValueForNoSecret)) > 0) {
            o.status = 2;
            o.failReason = "等待用户输入支付密码";
        } else {
            o.status = 1;
            o.failReason = "支付成功";
            record(s, o.orderno, 3, o.paytype, o.money, null);
        }
        return orderAnswer(o, o.status, o.failReason);
    }

    private Object orderStatus(String orderNo) {
        Order o = orderNo == null ? null : orders.get(orderNo.trim());
        if (o == null) {
            throw new Refused("订单不存在");
        }
        if (o.status == 2) { // the customer has confirmed in the meantime
            o.status = 1;
            o.failReason = "支付成功";
            o.time = new Date();
            record(o.session, o.orderno, 3, o.paytype, o.money, null);
        }
        return orderAnswer(o, o.status, o.failReason);
    }

    private static Map<String, Object> orderAnswer(Order o, int status, String reason) {
        BigDecimal money = o.money == null ? BigDecimal.ZERO : o.money;
        BigDecimal paid = status == 1 ? money : BigDecimal.ZERO;
        int thirdPay = "微信".equals(o.paytype) ? 1 : "支付宝".equals(o.paytype) ? 2 : 0;
        return map("status", status, "orderno", o.orderno == null ? "" : o.orderno, "totalMoney", money,
                "TotalPaid", paid, "PaidThirdPay", paid, "ThirdpayType", thirdPay, "FailReason", reason,
                "OperateTime", fmt(o.time), "Printurl", "", "totalCash", o.totalCash);
    }

    /** 10–15… WeChat, 28… Alipay (digits only, at least 18 long as the app's Utils.isPayCode), else null. */
    static String payTypeOf(String code) {
        if (code == null || code.length() < 18 || !code.matches("[0-9]+")) {
            return null;
        }
        int prefix = Integer.parseInt(code.substring(0, 2));
        return prefix >= 10 && prefix <= 15 ? "微信" : prefix == 28 ? "支付宝" : null;
    }

    // ---- bills ----
    private Bill record(Session s, String number, int type, String paytype, BigDecimal money, Card card) {
        Bill b = new Bill();
        b.number = number;
        b.type = type;
        b.paytype = paytype;
        b.money = money;
        b.card = card;
        b.time = new Date();
        b.business = s.acc.account;
        b.user = s.acc.useraccount;
        bills.add(b);
        openShift(s).bills.add(b);
        return b;
    }

    private String nextNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format("%04d", ++billSeq);
    }

    private Bill bill(Session s, String numberOrGuid) {
        for (Bill b : bills) {
            if (b.business.equals(s.acc.account) && (b.number.equals(numberOrGuid) || b.guid.equals(numberOrGuid))) {
                return b;
            }
        }
        throw new Refused("单据不存在");
    }

    private Object billList(Session s, Map<String, String> p) {
        Date from = bound(p.get("startdate"), false), to = bound(p.get("enddate"), true);
        if (from != null && to != null && !to.after(from)) { // an empty range (one day picked): that whole day
            to = bound(new SimpleDateFormat("yyyy-M-d", Locale.ROOT).format(from), true);
        }
        String isundo = nz(p.get("isundo")), type = nz(p.get("searchtype")), search = nz(p.get("searchvalue")).trim();
        String user = nz(p.get("useraccount"));
        List<Bill> hits = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (int i = bills.size() - 1; i >= 0; i--) { // newest first
            Bill b = bills.get(i);
            boolean match = b.business.equals(s.acc.account)
                    && (user.isEmpty() || user.equalsIgnoreCase(b.business) || user.equalsIgnoreCase(b.user))
                    && (from == null || !b.time.before(from)) && (to == null || b.time.before(to))
                    && (type.isEmpty() || type.equals(String.valueOf(b.type)))
                    && (isundo.isEmpty() || b.isundo == (isundo.equals("1") || isundo.equalsIgnoreCase("true")))
                    && (search.isEmpty() || b.number.contains(search));
            if (match) {
                hits.add(b);
                total = b.isundo ? total : total.add(b.money);
            }
        }
        int size = pageSize(p.get("pagesize")), index = intOr(p.get("pageindex"), 0);
        List<Object> page = new ArrayList<>();
        for (int i = Math.max(0, index * size); i < Math.min(hits.size(), (index + 1) * size); i++) {
            Bill b = hits.get(i);
            page.add(map("guid", b.guid, "billnumber", b.number, "operatetime", fmt(b.time), "realpay", s2(b.money),
                    "checkouttype", b.paytype, "isundo", b.isundo, "tags", typeName(b.type), "way", b.type,
                    "text", b.card != null ? b.card.trueName : "散客", "ispartrevoke", false));
        }
        return map("pagecount", (hits.size() + size - 1) / size, "totolcount", hits.size(), "totalmoney", s2(total),
                "accountdetails", page);
    }

    private Object billDetail(Bill b) {
        Account a = account(b.business, b.user);
        Map<String, Object> d = map("ReturnBillnumber", "", "originalTotalMoney", b.money, "totalValue",
                "储值".equals(b.paytype) || b.type == 4 ? b.money : BigDecimal.ZERO, "totalPaid", b.money,
                "billNumber", b.number, "billTypeName", typeName(b.type), "billType", b.type,
                "cardId", b.card != null ? b.card.cardId : "", "trueName", b.card != null ? b.card.trueName : "散客",
                "mobile", b.card != null ? b.card.mobile : "", "account", b.user,
                "storeName", a != null ? a.storeName : "", "operateTime", fmt(b.time),
                "undoUserAccount", b.undoUser != null ? b.undoUser : "", "undoTime", b.undoTime != null ? fmt(b.undoTime) : "",
                "getpoint", 0, "paytype", b.paytype, "meno", "", "isundo", b.isundo, "palymoney", s2(b.money),
                "message", "", "statusName", b.isundo ? "已撤单" : "交易成功");
        return map("PrintUrl", "", "billDetail", d, "goodsItemList", new ArrayList<>());
    }

    private Object revoke(Session s, JsonObject req) {
        Bill b = bill(s, str(req, "guid"));
        String billtype = str(req, "billtype");
        if (!billtype.isEmpty() && !billtype.equals(b.type == 4 ? "2" : "6")) {
            throw new Refused("单据类型不符");
        }
        if (b.isundo) {
            throw new Refused("该单据已撤单");
        }
        if (b.card != null) { // give a consume back to the card, take a recharge off it
            if (b.type == 4 && b.card.availableValue.compareTo(b.money) < 0) {
                throw new Refused("会员卡余额不足，无法撤销充值");
            }
            b.card.availableValue = b.type == 4 ? b.card.availableValue.subtract(b.money) : b.card.availableValue.add(b.money);
        }
        b.isundo = true;
        b.undoTime = new Date();
        b.undoUser = s.acc.useraccount;
        return map("billnumber", b.number);
    }

    // ---- shifts ----
    private Shift openShift(Session s) {
        String key = s.acc.account + "/" + s.acc.useraccount;
        Shift shift = openShifts.get(key);
        if (shift == null) {
            shift = new Shift();
            shift.business = s.acc.account;
            shift.user = s.acc.useraccount;
            shift.start = new Date();
            openShifts.put(key, shift);
        }
        return shift;
    }

    /** Sums per pay type (and "" for all) of the consume bills that are not revoked. */
    private static Map<String, BigDecimal> totals(List<Bill> list) {
        Map<String, BigDecimal> t = new HashMap<>();
        for (Bill b : list) {
            if (!b.isundo && b.type == 3) {
                t.merge(b.paytype, b.money, BigDecimal::add);
                t.merge("", b.money, BigDecimal::add);
            }
        }
        return t;
    }

    private Object shiftStatics(Session s) {
        Shift shift = openShift(s);
        Map<String, BigDecimal> t = totals(shift.bills);
        List<Object> list = new ArrayList<>();
        list.add(map("KeyName", "交班时间", "Value", fmt(shift.start)));
        list.add(map("KeyName", "当前营业额", "Value", s2(t.get(""))));
        for (String type : PAY_TYPES) {
            list.add(map("KeyName", type, "Value", s2(t.get(type))));
        }
        return list;
    }

    private Object addShiftNote(Session s, JsonObject req) {
        Shift shift = openShift(s);
        shift.end = new Date();
        shift.id = String.valueOf(++shiftSeq);
        shift.moneyUp = amountOrZero(str(req, "moneyUp"));
        shift.moneyDown = amountOrZero(str(req, "moneyDown"));
        shift.moneyShift = amountOrZero(str(req, "moneyShift"));
        shift.meno = str(req, "meno");
        shift.totals = totals(shift.bills);
        Set<Card> members = new HashSet<>();
        for (Bill b : shift.bills) {
            if (!b.isundo) {
                shift.count += b.type == 3 ? 1 : 0;
                shift.valueIn = b.type == 4 ? shift.valueIn.add(b.money) : shift.valueIn;
                if (b.card != null) {
                    members.add(b.card);
                }
            }
        }
        shift.members = members.size();
        for (Shift old : closedShifts) {
            if (old.business.equals(shift.business) && old.user.equals(shift.user)) {
                shift.lastTotal = or0(old.totals.get(""));
                break;
            }
        }
        closedShifts.add(0, shift);
        openShifts.remove(shift.business + "/" + shift.user);
        openShift(s);
        return "交班成功";
    }

    private Object shiftNotePaged(Session s, Map<String, String> p) {
        Date from = bound(p.get("starttime"), false), to = bound(p.get("endtime"), true);
        String id = nz(p.get("shiftId")).trim(), keyword = nz(p.get("keyword")).trim();
        List<Shift> hits = new ArrayList<>();
        for (Shift sh : closedShifts) {
            if (sh.business.equals(s.acc.account) && (id.isEmpty() || id.equals(sh.id))
                    && (keyword.isEmpty() || sh.user.contains(keyword) || fmt(sh.end).contains(keyword))
                    && (from == null || !sh.end.before(from)) && (to == null || sh.end.before(to))) {
                hits.add(sh);
            }
        }
        int size = pageSize(p.get("pagesize")), index = intOr(p.get("pageindex"), 0);
        List<Object> page = new ArrayList<>();
        for (int i = Math.max(0, index * size); i < Math.min(hits.size(), (index + 1) * size); i++) {
            Shift sh = hits.get(i);
            Map<String, BigDecimal> t = sh.totals;
            page.add(map("Id", sh.id, "LastTotalMoney", sh.lastTotal, "MoneyUp", sh.moneyUp, "MoneyDown", sh.moneyDown,
                    "MoneyShift", sh.moneyShift, "TotalCashIn", or0(t.get("现金")), "TotalCardIn", or0(t.get("银行卡")),
                    "TotalValueIn", sh.valueIn, "TotalCountIn", sh.count, "UserAccount", sh.user,
                    "ShiftTime", fmt(sh.end), "TotalMember", sh.members, "TotalValueOut", or0(t.get("储值")),
                    "TotalCount", sh.count, "TotalGift", 0, "TotalPointIn", 0, "TotalPointOut", or0(t.get("积分")),
                    "TotalMoney", or0(t.get("")), "StartTime", fmt(sh.start), "EndTime", fmt(sh.end)));
        }
        return map("Count", hits.size(), "ShiftHistory", page);
    }

    private Object shiftInfo(Session s, String id) {
        for (Shift sh : closedShifts) {
            if (sh.business.equals(s.acc.account) && sh.id.equals(id)) {
                Map<String, BigDecimal> t = sh.totals;
                return map("StartTime", fmt(sh.start), "EndTime", fmt(sh.end), "salesMoney", s2(t.get("")),
                        "cashPay", s2(t.get("现金")), "pointPay", s2(t.get("积分")), "storeValue", s2(t.get("储值")),
                        "bankCardPay", s2(t.get("银行卡")), "couponPay", s2(t.get("优惠券")), "wechatPay", s2(t.get("微信")),
                        "aliPay", s2(t.get("支付宝")), "other", s2(t.get("其他")), "unionPay", s2(t.get("银联")),
                        "bestPay", s2(t.get("翼支付")), "creditPay", s2(t.get("赊账")));
            }
        }
        throw new Refused("交班记录不存在");
    }

    // ---- update check ----
    String apkUrl() {
        Version v = seed.newestVersion;
        return v.apkUrl.replace("{versionName}", v.versionName);
    }

    String apkPath() {
        return URI.create(apkUrl()).getPath();
    }

    byte[] apkBytes() {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < 400) {
            sb.append("stand-in apk of com.draderel.cashier.assistant ").append(seed.newestVersion.versionName)
                    .append(" (").append(seed.newestVersion.versionCode).append(")\n");
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    synchronized String versionCheck(String versioncode) {
        return seed.newestVersion != null && seed.newestVersion.versionCode > intOr(versioncode, 0) ? apkUrl() : "";
    }

    // ---- small helpers ----
    private Account account(String business, String user) {
        for (Account a : seed.accounts) {
            if (a.account.equals(business) && a.useraccount.equals(user)) {
                return a;
            }
        }
        return null;
    }

    private JsonObject json(String text) {
        JsonElement e = text == null || text.trim().isEmpty() ? null : gson.fromJson(text, JsonElement.class);
        if (e == null || !e.isJsonObject()) {
            throw new Refused("请求参数有误");
        }
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A positive amount, or null. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal v = new BigDecimal(s.trim());
            return v.signum() > 0 ? v.setScale(2, RoundingMode.HALF_UP) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BigDecimal amountOrZero(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static BigDecimal or0(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    private static String s2(BigDecimal v) {
        return or0(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static int intOr(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int pageSize(String s) {
        int size = intOr(s, 20);
        return size > 0 ? size : 20;
    }

    private static String typeName(int type) {
        return type == 4 ? "充值" : "消费";
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(d);
    }

    /**
     * Reads "y-M-d|H:m:s", "y-M-d H:m:s" or "y-M-d" leniently. An end bound is exclusive; a bare end date
     * means the whole of that day.
     */
    static Date bound(String text, boolean end) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        List<Integer> n = new ArrayList<>();
        for (String part : text.trim().split("[^0-9]+")) {
            if (!part.isEmpty()) {
                n.add(Integer.parseInt(part));
            }
        }
        if (n.size() < 3) {
            throw new Refused("日期格式有误: " + text);
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(n.get(0), n.get(1) - 1, n.get(2), n.size() > 3 ? n.get(3) : 0, n.size() > 4 ? n.get(4) : 0,
                n.size() > 5 ? n.get(5) : 0);
        if (end && n.size() == 3) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTime();
    }

    static String md5Upper(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
