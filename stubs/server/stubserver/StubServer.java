/**
 * Stand-in for the app's back end: a plain HTTP server on 127.0.0.1 with in-memory data seeded at
 * start. POST /{method} with form fields (header "verify" = the signed-in doctor's token) answers
 * 200 with the Wire bytes of a message and its class in "Message-Class", or a non-200 status with a
 * UTF-8 text message. GET /download.do?id=ID and /download/ID serve stored files, /singlePage?code=about the about page.
 */
package stubserver;

import com.daltetia.common.proto.CFriend;
import com.daltetia.common.proto.CFriendSearch;
import com.daltetia.common.proto.CGroup;
import com.daltetia.common.proto.CGroupList;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MVipCardDetail;
import com.daltetia.common.proto.MVipCardDetailList;
import com.daltetia.erkang.proto.MCGoodsByjs;
import com.daltetia.erkang.proto.MCGoodsListByjs;
import com.daltetia.erkang.proto.MChatUser;
import com.daltetia.erkang.proto.MChatUserList;
import com.daltetia.erkang.proto.MDoctorAccount;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.daltetia.erkang.proto.MMedicalRecordByjs;
import com.daltetia.erkang.proto.MMedicalRecordByjsDetail;
import com.daltetia.erkang.proto.MMedicalRecordListByjs;
import com.daltetia.erkang.proto.MVipCardByjs;
import com.daltetia.erkang.proto.MVipCardListByjs;
import com.daltetia.erkang.proto.MWz;
import com.daltetia.erkang.proto.MWzDetail;
import com.daltetia.erkang.proto.MWzDetailList;
import com.daltetia.erkang.proto.MWzList;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCateList;
import com.daltetia.fx.proto.MCity;
import com.daltetia.fx.proto.MCityList;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer implements HttpHandler {

    /** A failure answered as a non-200 status with a text message. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One doctor account: sign-in data, the account message and the profile message. */
    static class Doc {
        String phone, pwd, openid, invite;
        MDoctorAccount acc;
        MDoctorInfo info;
    }

    private HttpServer http;
    private final Random rnd = new Random();
    private final Map<String, Integer> seq = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>(); // phone -> "type:code"
    private final List<String> replaced = new ArrayList<>(); // tokens ended by a newer sign-in
    private final List<Doc> docs = new ArrayList<>();
    private final Map<String, String[]> patients = new LinkedHashMap<>(); // id -> {nick, head, age, height, weight, sign, sex, phone}
    private final List<MWz> wzs = new ArrayList<>();
    private final Map<String, String> owner = new HashMap<>(); // consultation / group id -> doctor id
    private final Map<String, List<MWzDetail>> wzDetails = new HashMap<>();
    private final List<CGroup> groups = new ArrayList<>();
    private final List<MVipCardByjs> cards = new ArrayList<>();
    private final Map<String, String> cardType = new HashMap<>(); // "1" money, "2" count
    private final Map<String, List<MVipCardDetail>> cardDetails = new HashMap<>();
    private final List<MMedicalRecordByjs> records = new ArrayList<>();
    private final Map<String, String> recordCard = new HashMap<>();
    private final List<MCGoodsByjs> goods = new ArrayList<>();
    private final List<MCate> cates = new ArrayList<>();
    private final List<MCity> cities = new ArrayList<>();
    private Doc cur;

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.seed();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start on port " + port, e);
        }
        s.http.createContext("/", s);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued for a phone (tests cannot read SMS). */
    public synchronized String lastCode(String phone) {
        String c = codes.get(phone);
        return c == null ? null : c.substring(2);
    }

    /** The invite code a phone registered with (tests cannot see the back office). */
    public synchronized String invite(String phone) {
        Doc d = byPhone(phone);
        return d == null ? null : d.invite;
    }

    /** The back office's review decision, which no app call makes: sets a doctor's verifyType. */
    public synchronized void review(String phone, int verifyType) {
        byPhone(phone).info.verifyType = verifyType;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        start(port);
        System.out.println("Stand-in server on http://127.0.0.1:" + port);
        System.out.println("Sign in: 13800000001 / 123456 (roleType 1), 13800000002 / 123456 (roleType 0)");
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "text/plain; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                if (path.startsWith("/download")) {
                    String id = path.startsWith("/download/") ? path.substring(10) : p.get("id");
                    out = id == null ? null : files.get(id);
                    if (out == null)
                        throw new Fail(404, "文件不存在");
                    type = out.length > 4 && out[0] == 'R' && out[1] == 'I' ? "audio/wav" : "image/png";
                } else if (path.equals("/singlePage")) {
                    need("about".equals(p.get("code")), "页面不存在");
                    out = "<html><body><h3>关于我们</h3><p>诊所医生端：问诊、微课堂、聊天与会员卡。</p></body></html>".getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    String ct = ex.getRequestHeaders().getFirst("Content-Type");
                    if (ct == null || ct.startsWith("application/x-www-form-urlencoded"))
                        form(new String(body, StandardCharsets.UTF_8), p);
                    cur = null;
                    String verify = ex.getRequestHeaders().getFirst("verify");
                    for (Doc d : docs)
                        if (verify != null && verify.equals(d.acc.verify))
                            cur = d;
                    if (cur == null && replaced.contains(verify))
                        throw new Fail(401, "账号已在其他设备登录");
                    Message m = call(path.substring(1), p, body);
                    out = copy(m).toByteArray();
                    type = "application/octet-stream";
                    ex.getResponseHeaders().set("Message-Class", m.getClass().getName());
                }
            }
        } catch (Fail f) {
            status = f.status;
            out = f.getMessage().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = ("服务器错误: " + e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty())
            return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0)
                p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; )
            bo.write(b, 0, n);
        return bo.toByteArray();
    }

    // ---------------------------------------------------------------- methods

    private Message call(String m, Map<String, String> p, byte[] body) throws Exception {
        switch (m) {
            case "MDoctorLogin": {
                Doc d = byPhone(req(p, "phone"));
                need(d != null, "该手机号未注册");
                need(d.pwd.equalsIgnoreCase(req(p, "password")), "密码错误");
                return signIn(d);
            }
            case "MGetDoctorMobileMsg": {
                String phone = phone(p);
                int t = (int) num(p, "type");
                need(t == 1 || t == 2, "验证码类型错误");
                need((byPhone(phone) == null) == (t == 1), t == 1 ? "该手机号已注册" : "该手机号未注册");
                String c = String.format("%06d", rnd.nextInt(1000000));
                codes.put(phone, t + ":" + c);
                System.out.println("SMS to " + phone + ": verification code " + c);
                return ret("验证码已发送");
            }
            case "MDoctorRegist": {
                String phone = phone(p), pwd = req(p, "password");
                need(byPhone(phone) == null, "该手机号已注册");
                code(phone, 1, p);
                Doc d = newDoc(phone, pwd, 0);
                d.invite = p.get("inviteCode");
                return signIn(d);
            }
            case "MDoctorFindPwd": {
                String phone = phone(p), pwd = req(p, "password");
                Doc d = byPhone(phone);
                need(d != null, "该手机号未注册");
                code(phone, 2, p);
                d.pwd = pwd.toLowerCase();
                d.acc.verify = null;
                return ret("密码已重置");
            }
            case "MOauthLogin": {
                String key = req(p, "type") + ":" + req(p, "openid");
                for (Doc d : docs)
                    if (key.equals(d.openid))
                        return signIn(d);
                Doc d = newDoc(null, null, 0);
                d.openid = key;
                return signIn(d);
            }
            case "MAppVersion":
                return ret("9.9.9");
            case "MCateList":
                return msg(MCateList.class, "list", cates);
            case "MCityList":
                return msg(MCityList.class, "list", cities);
            case "MDoctorLogout":
                me().acc.verify = null;
                return ret("已退出登录");
            case "MGetDoctorInfo":
                return me().info;
            case "MUpdateDoctorInfo":
                return updateInfo(me().info, p);
            case "MUploadFile": {
                me();
                MFileList fl = new Wire().parseFrom(body, MFileList.class);
                need(fl.file != null && !fl.file.isEmpty(), "没有文件");
                StringBuilder ids = new StringBuilder();
                for (MFile f : fl.file) {
                    need(f.file != null && f.file.size() > 0, "文件为空");
                    String id = next("f");
                    files.put(id, f.file.toByteArray());
                    ids.append(ids.length() > 0 ? "," : "").append(id);
                }
                return ret(ids.toString());
            }
            case "CChatUserInfo": {
                me();
                String[] u = patients.get(req(p, "id"));
                need(u != null, "用户不存在");
                return msg(CFriendSearch.class, "friend", Collections.singletonList(msg(CFriend.class, "nickName", u[0],
                        "headImg", u[1], "age", u[2], "height", u[3], "weight", u[4], "sign", u[5], "sex", Integer.valueOf(u[6]))));
            }
            case "CGroupInfo": {
                me();
                String id = req(p, "id");
                for (CGroup g : groups)
                    if (g.id.equals(id))
                        return g;
                throw fail("课堂不存在");
            }
            case "CGroupList": {
                List<CGroup> l = new ArrayList<>();
                for (CGroup g : groups)
                    if (me().acc.id.equals(owner.get(g.id)))
                        l.add(g);
                return msg(CGroupList.class, "group", page(l, p));
            }
            case "MChatUserList": {
                String kw = p.get("keyword");
                List<MChatUser> l = new ArrayList<>();
                for (Map.Entry<String, String[]> e : patients.entrySet()) {
                    String[] u = e.getValue();
                    boolean mine = false;
                    for (MWz w : wzs)
                        mine |= w.userId.equals(e.getKey()) && me().acc.id.equals(owner.get(w.id));
                    if (mine && (kw == null || u[0].contains(kw) || u[7].contains(kw)))
                        l.add(msg(MChatUser.class, "id", e.getKey(), "nickName", u[0], "account", u[7], "headImg", u[1]));
                }
                return msg(MChatUserList.class, "list", page(l, p));
            }
            case "MWzList": {
                String t = String.valueOf((int) num(p, "type"));
                need(Arrays.asList("1", "2", "3").contains(t), "问诊类型错误");
                List<MWz> l = new ArrayList<>();
                for (int i = wzs.size() - 1; i >= 0; i--) {
                    MWz w = wzs.get(i);
                    if (me().acc.id.equals(owner.get(w.id)) && t.equals(w.state == 0 ? "3" : replied(w.id) ? "2" : "1"))
                        l.add(w);
                }
                return msg(MWzList.class, "list", page(l, p));
            }
            case "MWzDetailList":
                return msg(MWzDetailList.class, "list", page(wzDetails.get(myWz(p).id), p));
            case "MAddWenzhengReply": {
                MWz w = myWz(p);
                need(w.state != 0, "该问诊已关闭");
                String content = req(p, "content");
                wzDetails.get(w.id).add(msg(MWzDetail.class, "id", next("x"), "content", content, "time", now(), "type", 2));
                return ret("回复成功");
            }
            case "MCloseWenzheng": {
                MWz w = myWz(p);
                need(w.state != 0, "该问诊已关闭");
                w.state = 0;
                return ret("问诊已结束");
            }
            case "MVipCardListByjs": {
                me();
                String kw = p.get("keyword"), t = p.get("type");
                String from = day(p.get("startTime")), to = day(p.get("endTime"));
                List<MVipCardByjs> l = new ArrayList<>();
                for (MVipCardByjs c : cards)
                    if ((t == null || t.isEmpty() || t.equals(cardType.get(c.id)))
                            && (kw == null || c.userName.contains(kw) || c.phone.contains(kw) || c.id.contains(kw))
                            && (from == null || c.deadline.compareTo(from) >= 0) && (to == null || c.deadline.compareTo(to) <= 0))
                        l.add(c);
                return msg(MVipCardListByjs.class, "list", page(l, p));
            }
            case "MVipCardDetailList": {
                List<MVipCardDetail> l = new ArrayList<>(cardDetails.get(card(p, "id", null).id));
                Collections.reverse(l);
                return msg(MVipCardDetailList.class, "list", page(l, p));
            }
            case "MMedicalRecordListByjs": {
                String id = card(p, "id", null).id;
                List<MMedicalRecordByjs> l = new ArrayList<>();
                for (MMedicalRecordByjs r : records)
                    if (id.equals(recordCard.get(r.id)))
                        l.add(r);
                return msg(MMedicalRecordListByjs.class, "list", page(l, p));
            }
            case "MMedicalRecordDetailByjs": {
                me();
                String id = req(p, "id");
                for (MMedicalRecordByjs r : records)
                    if (r.id.equals(id))
                        return r;
                throw fail("病例不存在");
            }
            case "MConsumptionGoodsByjs":
                me();
                return msg(MCGoodsListByjs.class, "list", goods);
            case "MConsumptionByMoneyByjs": {
                MVipCardByjs c = card(p, "cardId", "1");
                String staff = staff(p);
                BigDecimal money = BigDecimal.valueOf(num(p, "money")).setScale(2, RoundingMode.HALF_UP);
                need(money.signum() > 0, "消费金额必须大于0");
                for (String img : list(p.get("img")))
                    need(files.containsKey(img), "图片不存在: " + img);
                BigDecimal left = new BigDecimal(c.balance).subtract(money);
                need(left.signum() >= 0, "余额不足，当前余额" + c.balance);
                c.balance = left.toPlainString();
                String desc = p.get("goodsdesc") == null ? "" : "：" + p.get("goodsdesc").replace("<br/>", "，");
                cardDetails.get(c.id).add(msg(MVipCardDetail.class, "name", "消费" + desc + "（" + staff + "）", "time", now(),
                        "money", money.toPlainString(), "type", "2"));
                return ret("消费成功");
            }
            case "MConsumptionByjs": {
                MVipCardByjs c = card(p, "cardId", "2");
                String staff = staff(p);
                double n = num(p, "num");
                need(n > 0 && n == Math.floor(n), "次数必须是正整数");
                int left = Integer.parseInt(c.balance) - (int) n;
                need(left >= 0, "剩余次数不足，当前剩余" + c.balance + "次");
                c.balance = String.valueOf(left);
                cardDetails.get(c.id).add(msg(MVipCardDetail.class, "name", "消费" + (int) n + "次（" + staff + "）", "time", now(),
                        "money", String.valueOf((int) n), "type", "2"));
                return ret("消费成功");
            }
            default:
                throw new Fail(404, "未知方法: " + m);
        }
    }

    /** Name, sex, img, imgs go in directly; a changed reviewed field goes into its *Temp field with verifyType 1. */
    private Message updateInfo(MDoctorInfo i, Map<String, String> p) throws Exception {
        if (p.containsKey("name")) {
            need(!p.get("name").trim().isEmpty(), "姓名不能为空");
            i.name = p.get("name").trim();
        }
        if (p.containsKey("sex")) {
            int s = (int) num(p, "sex");
            need(s >= 0 && s <= 2, "性别错误");
            i.sex = s;
        }
        for (String k : new String[]{"img", "imgs"})
            if (p.containsKey(k)) {
                for (String f : list(p.get(k)))
                    need(files.containsKey(f), "图片不存在: " + f);
                MDoctorInfo.class.getField(k).set(i, p.get(k));
            }
        if (p.containsKey("lat"))
            i.lat = num(p, "lat");
        if (p.containsKey("lng"))
            i.lng = num(p, "lng");
        if (p.containsKey("areaCode")) {
            MCity c = null;
            for (MCity x : cities)
                if (x.code.equals(p.get("areaCode")))
                    c = x;
            need(c != null, "城市不存在");
            i.areaCode = c.code;
            i.areaName = c.name;
        }
        boolean review = false;
        for (String k : new String[]{"position", "hospital", "address", "goodAt"})
            if (p.containsKey(k) && !p.get(k).equals(MDoctorInfo.class.getField(k).get(i))) {
                MDoctorInfo.class.getField(k + "Temp").set(i, p.get(k));
                review = true;
            }
        if (p.containsKey("cateId") && !p.get("cateId").equals(i.cateId)) {
            MCate c = null;
            for (MCate x : cates)
                if (x.id.equals(p.get("cateId")))
                    c = x;
            need(c != null, "科室不存在");
            i.cateNameTemp = c.title;
            review = true;
        }
        if (review)
            i.verifyType = 1;
        return ret(review ? "已提交审核" : "保存成功");
    }

    // ---------------------------------------------------------------- helpers

    private Doc me() {
        if (cur == null)
            throw new Fail(401, "请先登录");
        return cur;
    }

    private Doc byPhone(String phone) {
        for (Doc d : docs)
            if (phone.equals(d.phone))
                return d;
        return null;
    }

    private MDoctorAccount signIn(Doc d) {
        if (d.acc.verify != null)
            replaced.add(d.acc.verify);
        d.acc.verify = UUID.randomUUID().toString();
        return d.acc;
    }

    private void code(String phone, int type, Map<String, String> p) {
        need((type + ":" + req(p, "code")).equals(codes.get(phone)), "验证码错误");
        codes.remove(phone);
    }

    private Doc newDoc(String phone, String pwd, int role) throws Exception {
        Doc d = new Doc();
        String id = next("d");
        d.phone = phone;
        d.pwd = pwd == null ? null : pwd.toLowerCase();
        d.acc = msg(MDoctorAccount.class, "id", id, "token", "im-" + id, "roleType", role, "source", 0, "storeId", "s1");
        d.info = msg(MDoctorInfo.class, "id", id, "sex", 0, "verifyType", 2);
        docs.add(d);
        return d;
    }

    private MWz myWz(Map<String, String> p) {
        String id = req(p, "id");
        for (MWz w : wzs)
            if (w.id.equals(id) && me().acc.id.equals(owner.get(id)))
                return w;
        throw fail("问诊不存在");
    }

    private boolean replied(String wzId) {
        for (MWzDetail d : wzDetails.get(wzId))
            if (d.type == 2)
                return true;
        return false;
    }

    /** The card named by param k; type (if given) must match ("1" money, "2" count). */
    private MVipCardByjs card(Map<String, String> p, String k, String type) {
        me();
        String id = req(p, k);
        for (MVipCardByjs c : cards)
            if (c.id.equals(id)) {
                need(type == null || type.equals(cardType.get(id)), "1".equals(type) ? "不是储值卡" : "不是次卡");
                return c;
            }
        throw fail("会员卡不存在");
    }

    private String staff(Map<String, String> p) {
        String id = req(p, "staffId");
        for (Doc d : docs)
            if (d.acc.id.equals(id))
                return d.info.name == null ? id : d.info.name;
        throw fail("技师不存在");
    }

    private static String req(Map<String, String> p, String k) {
        String v = p.get(k);
        need(v != null && !v.trim().isEmpty(), "缺少参数 " + k);
        return v.trim();
    }

    private static double num(Map<String, String> p, String k) {
        try {
            return Double.parseDouble(req(p, k));
        } catch (NumberFormatException e) {
            throw fail("参数 " + k + " 不是数字");
        }
    }

    private static String phone(Map<String, String> p) {
        String v = req(p, "phone");
        need(v.matches("1\\d{10}"), "手机号格式错误");
        return v;
    }

    private static List<String> list(String csv) {
        List<String> l = new ArrayList<>();
        if (csv != null)
            for (String s : csv.split(","))
                if (!s.trim().isEmpty())
                    l.add(s.trim());
        return l;
    }

    /** A date as yyyy-MM-dd from any y-m-d text (e.g. "2025-6-1", "2025年06月01日"), null when blank. */
    private static String day(String s) {
        if (s == null || s.trim().isEmpty())
            return null;
        String[] n = s.trim().split("\\D+");
        need(n.length >= 3, "日期格式错误: " + s);
        return String.format("%04d-%02d-%02d", Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]));
    }

    /** One page of l when pageSize is given (page counts from 1). */
    private static <T> List<T> page(List<T> l, Map<String, String> p) {
        if (!p.containsKey("pageSize"))
            return l;
        long size = Math.max(1, (long) num(p, "pageSize"));
        long from = (p.containsKey("page") ? Math.max(1, (long) num(p, "page")) - 1 : 0) * size;
        return from >= l.size() ? new ArrayList<T>() : l.subList((int) from, (int) Math.min(l.size(), from + size));
    }

    private static void need(boolean ok, String msg) {
        if (!ok)
            throw fail(msg);
    }

    private static Fail fail(String msg) {
        return new Fail(400, msg);
    }

    private static MRet ret(String msg) throws Exception {
        return ret(0, msg);
    }

    private static MRet ret(int code, String msg) throws Exception {
        return msg(MRet.class, "code", code, "msg", msg);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private String next(String prefix) {
        Integer n = seq.get(prefix);
        seq.put(prefix, n = n == null ? 1 : n + 1);
        return prefix + n;
    }

    /** Builds a message through its Builder (as Wire's decoder does) from field name/value pairs. */
    @SuppressWarnings("unchecked")
    static <T extends Message> T msg(Class<T> c, Object... kv) throws Exception {
        Object b = Class.forName(c.getName() + "$Builder").getConstructor().newInstance();
        for (int i = 0; i < kv.length; i += 2)
            b.getClass().getField((String) kv[i]).set(b, kv[i + 1]);
        return (T) ((Message.Builder<?>) b).build();
    }

    /** A deep copy: Wire caches sizes, and the stored records change after being sent. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T o) throws Exception {
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<?>) o)
                l.add(copy(x));
            return (T) l;
        }
        if (!(o instanceof Message))
            return o;
        List<Object> kv = new ArrayList<>();
        for (Field f : o.getClass().getFields())
            if (!Modifier.isStatic(f.getModifiers()))
                kv.addAll(Arrays.asList(f.getName(), copy(f.get(o))));
        return (T) msg(((Message) o).getClass(), kv.toArray());
    }

    // ---------------------------------------------------------------- seed data

    private static byte[] png(int rgb) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++)
            for (int y = 0; y < 48; y++)
                img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? rgb : 0xffffff);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        return bo.toByteArray();
    }

    /** Two seconds of a 440 Hz tone: 8 kHz, 8-bit mono PCM. */
    private static byte[] wav() {
        int n = 16000;
        byte[] b = new byte[44 + n];
        System.arraycopy("RIFF....WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, b, 0, 16);
        int[] le = {4, 36 + n, 16, 16, 20, 1 | 1 << 16, 24, 8000, 28, 8000, 32, 1 | 8 << 16, 40, n};
        for (int i = 0; i < le.length; i += 2)
            for (int j = 0; j < 4; j++)
                b[le[i] + j] = (byte) (le[i + 1] >> 8 * j);
        System.arraycopy("data".getBytes(StandardCharsets.US_ASCII), 0, b, 36, 4);
        for (int i = 0; i < n; i++)
            b[44 + i] = (byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000));
        return b;
    }

    private void seed() throws Exception {
        int[] colors = {0x3f7fdf, 0x3fbf6f, 0xef9f3f, 0xdf4f4f};
        for (int c : colors)
            files.put(next("f"), png(c)); // f1..f4
        files.put(next("f"), wav()); // f5, two seconds
        String[][] cate = {{"内科"}, {"外科"}, {"儿科"}, {"中医科"}};
        for (String[] c : cate)
            cates.add(msg(MCate.class, "id", next("k"), "title", c[0]));
        String[][] city = {{"330100", "杭州市"}, {"310100", "上海市"}, {"110100", "北京市"}};
        for (String[] c : city)
            cities.add(msg(MCity.class, "code", c[0], "name", c[1]));
        // doctors d1 (roleType 1, verifyType 2) and d2 (roleType 0, verifyType 1 with pending changes)
        Doc d1 = newDoc("13800000001", "e10adc3949ba59abbe56e057f20f883e", 1);
        MDoctorInfo i = d1.info;
        i.name = "张明";
        i.sex = 1;
        i.img = "f1";
        i.imgs = "f2,f3";
        i.position = "主治医师";
        i.hospital = "市第一人民医院";
        i.cateId = "k1";
        i.cateName = "内科";
        i.address = "解放路88号";
        i.goodAt = "常见病、慢性病调理";
        i.areaCode = "330100";
        i.areaName = "杭州市";
        i.lat = 30.27;
        i.lng = 120.16;
        Doc d2 = newDoc("13800000002", "e10adc3949ba59abbe56e057f20f883e", 0);
        i = d2.info;
        i.name = "李芳";
        i.sex = 2;
        i.verifyType = 1;
        i.img = "f4";
        i.imgs = "f3";
        i.position = "医师";
        i.hospital = "社区卫生服务中心";
        i.cateId = "k3";
        i.cateName = "儿科";
        i.address = "文一路12号";
        i.goodAt = "小儿推拿";
        i.areaCode = "310100";
        i.areaName = "上海市";
        i.lat = 31.23;
        i.lng = 121.47;
        i.positionTemp = "主治医师";
        i.hospitalTemp = "市妇幼保健院";
        i.cateNameTemp = "儿科";
        i.addressTemp = "延安路1号";
        i.goodAtTemp = "儿童常见病";
        String[][] users = {{"王小明", "f1", "28", "175", "68", "平时爱跑步", "1", "13900000001"},
                {"赵丽", "f2", "35", "162", "52", "注意饮食", "2", "13900000002"},
                {"陈晨", "f3", "6", "118", "22", "小朋友", "1", "13900000003"},
                {"刘洋", "f4", "52", "158", "60", "退休教师", "2", "13900000004"}};
        for (String[] u : users)
            patients.put(next("u"), u);
        // per doctor: w(n), w(n+1) new; w(n+2), w(n+3) answered; w(n+4), w(n+5) closed
        String[] asks = {"最近总是头疼，晚上睡不好，需要做什么检查吗？", "孩子发烧38度，要不要马上去医院？",
                "血压偏高，平时饮食要注意什么？", "腰疼好几天了，贴膏药有用吗？", "感冒一周还在咳嗽，怎么办？", "胃口不好，饭后胀气。"};
        for (Doc d : docs)
            for (int k = 0; k < 6; k++) {
                String uid = "u" + (k % 4 + 1), id = next("w");
                wzs.add(msg(MWz.class, "id", id, "userId", uid, "nickName", patients.get(uid)[0], "headImg", patients.get(uid)[1],
                        "content", asks[k], "imgs", k % 2 == 0 ? "f2,f3" : "", "time", "2024-05-0" + (k + 1) + " 09:30", "state", k < 4 ? 1 : 0));
                owner.put(id, d.acc.id);
                List<MWzDetail> l = new ArrayList<>();
                if (k != 0)
                    l.add(msg(MWzDetail.class, "id", next("x"), "content", "补充一下：已经持续三天了。", "imgs", k == 1 ? "f4" : "",
                            "time", "2024-05-0" + (k + 1) + " 09:40", "type", 1));
                if (k >= 2)
                    l.add(msg(MWzDetail.class, "id", next("x"), "content", "建议清淡饮食，多休息，如加重请到医院就诊。", "imgs", "",
                            "time", "2024-05-0" + (k + 1) + " 10:15", "type", 2));
                wzDetails.put(id, l);
            }
        // micro classes per doctor: (state 1, role 0), (state 1, role 1), (state 0)
        String[] titles = {"高血压防治", "儿童营养讲座", "春季过敏防护"};
        for (Doc d : docs)
            for (int k = 0; k < 3; k++) {
                String id = next("g");
                groups.add(msg(CGroup.class, "id", id, "name", titles[k], "logo", "f" + (k + 2), "price", k == 0 ? "29.00" : "19.90",
                        "info", titles[k] + "：医生在线讲解与答疑。", "state", k < 2 ? 1 : 0, "role", k % 2));
                owner.put(id, d.acc.id);
            }
        // member cards: c1, c2 money ("1"); c3, c4 count ("2")
        String[][] cs = {{"1", "8.5", "1000.00", "2026-12-31"}, {"1", "", "56.50", "2025-06-30"},
                {"2", "理疗次卡", "10", "2026-03-31"}, {"2", "推拿次卡", "2", "2025-12-31"}};
        for (int k = 0; k < 4; k++) {
            String id = next("c"), uid = "u" + (k + 1);
            String[] u = patients.get(uid);
            cards.add(msg(MVipCardByjs.class, "id", id, "userName", u[0], "discount", cs[k][1], "balance", cs[k][2], "deadline", cs[k][3],
                    "phone", u[7], "age", u[2], "sex", u[6], "birthday", "19" + (70 + k * 7) + "-0" + (k + 1) + "-15", "isValid", "1", "userId", uid));
            cardType.put(id, cs[k][0]);
            boolean money = cs[k][0].equals("1");
            cardDetails.put(id, new ArrayList<>(Arrays.asList(
                    msg(MVipCardDetail.class, "name", "开卡充值", "time", "2024-01-0" + (k + 1) + " 10:00", "money", money ? "1200.00" : "12", "type", "1"),
                    msg(MVipCardDetail.class, "name", "消费（张明）", "time", "2024-02-0" + (k + 1) + " 15:30", "money", money ? "143.50" : "2", "type", "2"))));
            // cases: one with photos, voice and follow-ups; one with text only
            String rid = next("r");
            records.add(msg(MMedicalRecordByjs.class, "id", rid, "name", u[0], "head", u[1], "time", "2024-03-0" + (k + 1) + " 14:00",
                    "content", "颈肩酸痛，活动受限。", "prescription", "理疗每周两次，注意休息。", "img", "f2,f3,f4", "voiceId", "f5_2",
                    "list", Arrays.asList(
                            msg(MMedicalRecordByjsDetail.class, "content", "复诊：疼痛减轻。", "prescription", "继续理疗。", "img", "f3",
                                    "time", "2024-03-1" + (k + 1) + " 14:00", "voiceId", "f5_2"),
                            msg(MMedicalRecordByjsDetail.class, "content", "复诊：基本恢复。", "prescription", "", "img", "",
                                    "time", "2024-03-2" + (k + 1) + " 14:00", "voiceId", ""))));
            recordCard.put(rid, id);
            rid = next("r");
            records.add(msg(MMedicalRecordByjs.class, "id", rid, "name", u[0], "head", u[1], "time", "2024-04-0" + (k + 1) + " 09:00",
                    "content", "例行体检，无明显异常。", "prescription", "", "img", "", "voiceId", ""));
            recordCard.put(rid, id);
        }
        String[][] gs = {{"艾灸", "68.00", "f2"}, {"推拿", "120.00", "f3"}, {"拔罐", "45.50", "f4"}};
        for (String[] g : gs)
            goods.add(msg(MCGoodsByjs.class, "id", next("p"), "name", g[0], "price", g[1], "img", g[2]));
    }
}
