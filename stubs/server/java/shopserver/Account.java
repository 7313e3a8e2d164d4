// Stand-in for the shop's real server, used for local runs and tests only (contract: gaps/api.md).
// This file: users, login tokens, SMS codes, profile, addresses, ID-card photos, vouchers and favourites.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static shopserver.ShopServer.arr;
import static shopserver.ShopServer.day;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.isEmpty;
import static shopserver.ShopServer.list;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.time;

/**
 * Holds users in memory, built from the seed data with voucher, favourite and cart times set back
 * from the current time, and registers with ShopServer the handlers for sign-up, login, profile,
 * vouchers, addresses, ID photos and favourites. An SMS code is kept per phone with its purpose
 * and send time: a new one is refused within 60 seconds of the last, a code is accepted for ten
 * minutes and only for the matching purpose, and sign-up and password reset remove it once used.
 * Passwords are stored as a SHA-256 of the phone and password, and tokens map to user ids in
 * ShopServer's shared table. Voucher state and limits are read from the coupon templates on each
 * call.
 */
final class Account {
    static final class User {
        String id;
        String phone;
        String name;
        String email;
        String avatar;
        String passwordHash;
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> idcards = new ArrayList<>();
        final List<JsonObject> coupons = new ArrayList<>();
        final List<JsonObject> favorites = new ArrayList<>();
        final List<JsonObject> cart = new ArrayList<>();
    }

    private static final String MOBILE = "^1\\d{10}$";
    private static final String ID_NUM = "^\\d{17}[\\dXx]$";
    private final ShopServer s;
    final Map<String, User> users = new LinkedHashMap<>();
    /** phone → {code, do_type, sent millis} */
    private final Map<String, String[]> sms = new LinkedHashMap<>();

    Account(ShopServer s) {
        this.s = s;
        long now = System.currentTimeMillis();
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            JsonObject d = e.getAsJsonObject();
            User u = new User();
            u.id = str(d, "user_id");
            u.phone = str(d, "user_phone");
            u.name = str(d, "user_name");
            u.email = str(d, "user_email");
            u.avatar = str(d, "user_avatar");
            u.passwordHash = str(d, "password_sha256");
            for (JsonElement a : d.getAsJsonArray("addresses")) {
                u.addresses.add(ShopServer.copy(a.getAsJsonObject()));
            }
            for (JsonElement a : d.getAsJsonArray("idcards")) {
                u.idcards.add(ShopServer.copy(a.getAsJsonObject()));
            }
            for (JsonElement c : d.getAsJsonArray("coupons")) {
                JsonArray a = c.getAsJsonArray();
                grant(u, a.get(0).getAsString(), now - a.get(2).getAsLong() * 86400000L).addProperty("state", a.get(1).getAsString());
            }
            int i = 0;
            for (JsonElement f : d.getAsJsonArray("favorites")) {
                u.favorites.add(obj("favorites_id", s.newId(), "goods_id", f.getAsString(), "time", now - 60000L * i++));
            }
            for (JsonElement c : d.getAsJsonArray("cart")) {
                JsonArray a = c.getAsJsonArray();
                u.cart.add(obj("goods_key", s.newId(), "goods_id", a.get(0).getAsString(), "color", a.get(1).getAsString(),
                        "size", a.get(2).getAsString(), "num", a.get(3).getAsInt(), "added", now - 60000L * i++));
            }
            users.put(u.id, u);
        }

        s.route("phoneCaptcha", false, this::phoneCaptcha);
        s.route("login", false, this::login);
        s.route("register", false, this::register);
        s.route("forgotpasswd", false, this::forgotPassword);
        s.route("userInfo", true, r -> ok("获取成功", userInfo(r)));
        s.route("saveUser", true, this::saveUser);
        s.route("saveUserPasswd", true, this::savePassword);
        s.route("userCouponNum", true, this::couponCounts);
        s.route("userCouponList", true, this::couponList);
        s.route("addressList", true, r -> ok("获取成功", addressList(r.user)));
        s.route("saveAddress", true, this::saveAddress);
        s.route("delAddress", true, this::delAddress);
        s.route("idcardInfo", true, this::idcardInfo);
        s.route("saveId", true, this::saveId);
        s.route("favoritesGoods", true, this::favoritesGoods);
        s.route("delFavoritesGoods", true, this::delFavorites);
        s.route("addGoodsFavorites", true, this::addFavorite);
        s.route("cancelFavoritesGoods", true, this::cancelFavorite);
        s.route("favoritesGoodsIds", false, this::favoriteIds);
    }

    User byToken(String token) {
        String id = isEmpty(token) ? null : s.tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone) || (!phone.isEmpty() && u.name.equals(phone))) {
                return u;
            }
        }
        return null;
    }

    private static String hash(String phone, String password) {
        return ShopServer.digest("SHA-256", "shop|" + phone + "|" + password);
    }

    private String issueToken(User u) {
        String token = ShopServer.hex(s.randomBytes(16));
        s.tokens.put(token, u.id);
        return token;
    }

    private void revokeTokens(User u, String keep) {
        s.tokens.entrySet().removeIf(e -> e.getValue().equals(u.id) && !e.getKey().equals(keep));
    }

    private JsonObject grant(User u, String couponId, long when) {
        JsonObject c = obj("user_coupon_id", s.newId(), "coupon_id", couponId, "state", "1", "get_time", when, "used_order_id", "");
        u.coupons.add(c);
        return c;
    }

    // ---------------------------------------------------------------- sign-up, login, password

    private static void checkPasswords(String password, String confirm) {
        if (!password.equals(confirm)) {
            throw fail("两次密码不一致");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw fail("密码长度为6-20位");
        }
    }

    private void checkCode(String phone, String code, String type) {
        String[] sent = sms.get(phone);
        if (sent == null || !sent[1].equals(type) || !sent[0].equals(code)) {
            throw fail("验证码错误");
        }
        if (System.currentTimeMillis() - Long.parseLong(sent[2]) > 600000L) {
            throw fail("验证码已过期");
        }
    }

    /** Makes a 6-digit code, stores it and "sends" it (printed: there is no SMS gateway). */
    private ShopServer.Ok phoneCaptcha(ShopServer.Req r) {
        String phone = r.p("user_phone");
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        String type = r.p("do_type").isEmpty() ? "0" : r.p("do_type");
        if (!phone.matches(MOBILE)) {
            throw fail("手机号格式不正确");
        }
        if (type.equals("0") && byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        if (!type.equals("0") && byPhone(phone) == null) {
            throw fail("该手机号未注册");
        }
        String[] last = sms.get(phone);
        if (last != null && System.currentTimeMillis() - Long.parseLong(last[2]) < 60000L) {
            throw fail("发送过于频繁，请稍后再试");
        }
        sms.put(phone, new String[]{code, type, String.valueOf(System.currentTimeMillis())});
        System.out.println("[shop server sms] " + phone + ": 您的验证码是 " + code);
        return ok("验证码已发送", null);
    }

    private ShopServer.Ok login(ShopServer.Req r) {
        String name = r.p("user_name");
        String password = r.form.containsKey("user_password") ? r.form.get("user_password") : r.p("user_password");
        if (name.isEmpty() || password.isEmpty()) {
            throw fail("请输入用户名和密码");
        }
        User u = byPhone(name);
        if (u == null) {
            throw fail("用户不存在");
        }
        if (!hash(u.phone, password).equals(u.passwordHash)) {
            throw fail("密码错误");
        }
        return ok("登录成功", obj("user_token", issueToken(u)));
    }

    private ShopServer.Ok register(ShopServer.Req r) {
        String phone = r.p("user_phone").isEmpty() ? r.p("user_name") : r.p("user_phone");
        if (!phone.matches(MOBILE)) {
            throw fail("手机号格式不正确");
        }
        if (byPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        checkCode(phone, r.p("phone_captcha"), "0");
        String password = r.form.containsKey("user_password") ? r.form.get("user_password") : "";
        checkPasswords(password, r.form.containsKey("user_com_passwd") ? r.form.get("user_com_passwd") : "");
        User u = new User();
        u.id = s.newId();
        u.phone = phone;
        u.name = r.p("user_name").isEmpty() ? phone : r.p("user_name");
        u.email = r.p("user_email");
        u.avatar = "";
        u.passwordHash = hash(phone, password);
        users.put(u.id, u);
        sms.remove(phone);
        for (JsonElement e : s.data.getAsJsonArray("coupons")) {
            if ("1".equals(str(e.getAsJsonObject(), "on_register"))) {
                grant(u, str(e.getAsJsonObject(), "coupon_id"), System.currentTimeMillis());
            }
        }
        return ok("注册成功", obj("user_token", issueToken(u)));
    }

    /** user_unionid (md5 of the phone) is accepted and not relied on: the code proves the phone. */
    private ShopServer.Ok forgotPassword(ShopServer.Req r) {
        String phone = r.p("user_phone");
        if (!phone.matches(MOBILE)) {
            throw fail("手机号格式不正确");
        }
        User u = byPhone(phone);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        checkCode(phone, r.p("phone_captcha"), "1");
        String password = r.form.containsKey("user_password") ? r.form.get("user_password") : "";
        checkPasswords(password, r.form.containsKey("user_com_passwd") ? r.form.get("user_com_passwd") : "");
        u.passwordHash = hash(u.phone, password);
        revokeTokens(u, null);
        sms.remove(phone);
        return ok("密码修改成功", null);
    }

    private ShopServer.Ok savePassword(ShopServer.Req r) {
        User u = r.user;
        String old = r.form.containsKey("user_old_passwd") ? r.form.get("user_old_passwd") : "";
        if (!hash(u.phone, old).equals(u.passwordHash)) {
            throw fail("原密码错误");
        }
        String password = r.form.containsKey("user_password") ? r.form.get("user_password") : "";
        checkPasswords(password, r.form.containsKey("user_com_passwd") ? r.form.get("user_com_passwd") : "");
        u.passwordHash = hash(u.phone, password);
        revokeTokens(u, r.token);
        return ok("密码修改成功", null);
    }

    // ---------------------------------------------------------------- profile

    private JsonObject userInfo(ShopServer.Req r) {
        User u = r.user;
        List<String> favorites = new ArrayList<>();
        for (JsonObject f : u.favorites) {
            favorites.add(str(f, "goods_id"));
        }
        int[] counts = s.orders.stateCounts(u);
        return obj("user_id", u.id, "user_name", u.name, "user_email", u.email, "user_phone", u.phone, "group_id", "1",
                "user_group_name", "普通会员", "user_avatar", u.avatar, "user_sex", "0", "user_birthday", "",
                "user_integral_num", "0", "integral_type_2_num", "0", "user_money", "0.00", "user_token", r.token,
                "user_order", obj("dfu", String.valueOf(counts[0]), "dfa", String.valueOf(counts[1]), "dsh", String.valueOf(counts[2])),
                "user_favorites", ShopServer.strings(favorites), "user_extend", new JsonArray());
    }

    private static boolean isImage(byte[] bytes) throws IOException {
        return bytes != null && bytes.length > 0 && ImageIO.read(new ByteArrayInputStream(bytes)) != null;
    }

    /** Multipart: user_token, user_phone and either user_name or the file part user_avatar. */
    private ShopServer.Ok saveUser(ShopServer.Req r) throws IOException {
        User u = r.user;
        if (r.files.containsKey("user_avatar")) {
            if (!isImage(r.files.get("user_avatar"))) {
                throw fail("图片格式错误");
            }
            u.avatar = s.saveUpload(r.files.get("user_avatar"));
            return ok("上传成功", obj("user_avatar", u.avatar));
        }
        String name = r.p("user_name");
        if (name.length() < 2 || name.length() > 20) {
            throw fail("用户名为2-20个字符");
        }
        u.name = name;
        return ok("修改成功", obj("user_avatar", u.avatar));
    }

    // ---------------------------------------------------------------- vouchers

    static JsonObject template(ShopServer s, String couponId) {
        for (JsonElement e : s.data.getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "coupon_id").equals(couponId)) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** "1" unused and in date, "2" used, "3" expired (unused and past its last day). */
    String couponState(JsonObject c) {
        if ("2".equals(str(c, "state"))) {
            return "2";
        }
        long end = day(str(template(s, str(c, "coupon_id")), "coupon_expire_time"), true);
        return System.currentTimeMillis() >= end ? "3" : "1";
    }

    /** Unused, in date and its threshold met by the goods amount. */
    boolean usable(JsonObject c, double amount) {
        JsonObject t = template(s, str(c, "coupon_id"));
        return couponState(c).equals("1") && System.currentTimeMillis() >= day(str(t, "coupon_start_use_time"), false)
                && num(str(t, "shopping_amount")) <= amount;
    }

    /** A usable voucher of this template (the app sends the template's coupon_id). */
    JsonObject usableCoupon(User u, String couponId, double amount) {
        for (JsonObject c : u.coupons) {
            if (couponId.equals(str(c, "coupon_id")) && usable(c, amount)) {
                return c;
            }
        }
        return null;
    }

    JsonObject voucher(User u, JsonObject c) {
        JsonObject t = template(s, str(c, "coupon_id"));
        return obj("user_coupon_id", str(c, "user_coupon_id"), "user_id", u.id, "user_name", u.name,
                "get_time", time(c.get("get_time").getAsLong()), "coupon_id", str(c, "coupon_id"), "coupon_name", str(t, "coupon_name"),
                "coupon_start_use_time", str(t, "coupon_start_use_time"), "coupon_expire_time", str(t, "coupon_expire_time"),
                "coupon_goods_type", str(t, "coupon_goods_type"), "shopping_amount", str(t, "shopping_amount"),
                "shopping_discount", str(t, "shopping_discount"), "coupon_use_state", couponState(c));
    }

    private ShopServer.Ok couponCounts(ShopServer.Req r) {
        int[] n = new int[4];
        for (JsonObject c : r.user.coupons) {
            n[Integer.parseInt(couponState(c))]++;
        }
        return ok("获取成功", obj("t1", n[1], "t2", n[2], "t3", n[3], "all", n[1] + n[2] + n[3]));
    }

    private ShopServer.Ok couponList(ShopServer.Req r) {
        String state = r.p("user_coupon_state").isEmpty() ? "1" : r.p("user_coupon_state");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : r.user.coupons) {
            if (couponState(c).equals(state)) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("get_time").getAsLong(), a.get("get_time").getAsLong()));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject c : page(list, r.p("page"), r.p("qty"))) {
            out.add(voucher(r.user, c));
        }
        return ok("获取成功", arr(out));
    }

    // ---------------------------------------------------------------- addresses and ID photos

    JsonObject idcard(User u, String trueName, String idNum) {
        for (JsonObject c : u.idcards) {
            if (str(c, "true_name").equals(trueName) && str(c, "id_num").equalsIgnoreCase(idNum)) {
                return c;
            }
        }
        return null;
    }

    boolean hasIdPhotos(User u, String trueName, String idNum) {
        JsonObject c = idcard(u, trueName, idNum);
        return c != null && !str(c, "a_image").isEmpty() && !str(c, "b_image").isEmpty();
    }

    JsonObject address(User u, JsonObject a) {
        JsonObject o = ShopServer.copy(a);
        o.addProperty("user_id", u.id);
        o.addProperty("id_flag", hasIdPhotos(u, str(a, "true_name"), str(a, "id_num")) ? "1" : "0");
        return o;
    }

    JsonObject findAddress(User u, String id) {
        for (JsonObject a : u.addresses) {
            if (str(a, "address_id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    JsonObject defaultAddress(User u) {
        for (JsonObject a : u.addresses) {
            if ("1".equals(str(a, "addr_default"))) {
                return a;
            }
        }
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    JsonArray addressList(User u) {
        JsonArray out = new JsonArray();
        for (JsonObject a : u.addresses) {
            out.add(address(u, a));
        }
        return out;
    }

    private ShopServer.Ok saveAddress(ShopServer.Req r) {
        User u = r.user;
        String id = r.p("address_id");
        JsonObject a = id.isEmpty() ? new JsonObject() : findAddress(u, id);
        if (a == null) {
            throw fail("地址不存在");
        }
        String name = r.p("true_name");
        if (name.isEmpty() || name.length() > 20) {
            throw fail("请输入正确的收货人姓名");
        }
        if (!r.p("mod_phone").matches(MOBILE)) {
            throw fail("请输入正确的手机号");
        }
        if (!r.p("id_num").matches(ID_NUM)) {
            throw fail("身份证号格式不正确");
        }
        if (r.p("region_value").isEmpty()) {
            throw fail("请选择所在地区");
        }
        if (r.p("address").length() < 5) {
            throw fail("详细地址不能少于5个字");
        }
        for (String k : new String[]{"true_name", "region_id", "region_value", "address", "zip_code", "mod_phone", "tel_area_code", "tel_phone", "tel_ext", "id_num"}) {
            a.addProperty(k, r.p(k));
        }
        boolean makeDefault = "1".equals(r.p("addr_default")) || u.addresses.isEmpty() || (u.addresses.size() == 1 && !id.isEmpty());
        if (id.isEmpty()) {
            a.addProperty("address_id", s.newId());
            a.addProperty("addr_default", "0");
            u.addresses.add(a);
        }
        if (makeDefault) {
            for (JsonObject x : u.addresses) {
                x.addProperty("addr_default", x == a ? "1" : "0");
            }
        } else if (defaultAddress(u) != null && !"1".equals(str(defaultAddress(u), "addr_default"))) {
            defaultAddress(u).addProperty("addr_default", "1");
        }
        return ok("保存成功", address(u, a));
    }

    private ShopServer.Ok delAddress(ShopServer.Req r) {
        JsonObject a = findAddress(r.user, r.p("address_id"));
        if (a == null) {
            throw fail("地址不存在");
        }
        r.user.addresses.remove(a);
        if ("1".equals(str(a, "addr_default")) && !r.user.addresses.isEmpty()) {
            r.user.addresses.get(r.user.addresses.size() - 1).addProperty("addr_default", "1");
        }
        return ok("删除成功", null);
    }

    private ShopServer.Ok idcardInfo(ShopServer.Req r) {
        JsonObject c = idcard(r.user, r.p("true_name"), r.p("id_num"));
        if (c == null) {
            return ok("没有", obj("a_image", "", "b_image", ""));
        }
        return ok("获取成功", obj("a_image", str(c, "a_image"), "b_image", str(c, "b_image")));
    }

    /** Multipart: user_token, true_name, id_num [, address_id] and image parts a_image (front), b_image (back). */
    private ShopServer.Ok saveId(ShopServer.Req r) throws IOException {
        User u = r.user;
        String name = r.p("true_name");
        String idNum = r.p("id_num");
        JsonObject byAddress = findAddress(u, r.p("address_id"));
        if (name.isEmpty() && byAddress != null) {
            name = str(byAddress, "true_name");
            idNum = str(byAddress, "id_num");
        }
        if (name.isEmpty()) {
            throw fail("请输入真实姓名");
        }
        if (!idNum.matches(ID_NUM)) {
            throw fail("身份证号格式不正确");
        }
        JsonObject c = idcard(u, name, idNum);
        byte[] a = r.files.get("a_image");
        byte[] b = r.files.get("b_image");
        if ((a != null && !isImage(a)) || (b != null && !isImage(b))) {
            throw fail("图片格式错误");
        }
        if ((a == null && (c == null || str(c, "a_image").isEmpty())) || (b == null && (c == null || str(c, "b_image").isEmpty()))) {
            throw fail("请上传身份证正反面照片");
        }
        if (c == null) {
            c = obj("true_name", name, "id_num", idNum, "a_image", "", "b_image", "");
            u.idcards.add(c);
        }
        if (a != null) {
            c.addProperty("a_image", s.saveUpload(a));
        }
        if (b != null) {
            c.addProperty("b_image", s.saveUpload(b));
        }
        return ok("上传成功", obj("a_image", str(c, "a_image"), "b_image", str(c, "b_image")));
    }

    // ---------------------------------------------------------------- favourites

    private ShopServer.Ok favoritesGoods(ShopServer.Req r) {
        List<JsonObject> list = new ArrayList<>(r.user.favorites);
        list.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject f : page(list, r.p("page"), r.p("qty"))) {
            JsonObject g = s.catalogue.goods.get(str(f, "goods_id"));
            if (g != null) {
                JsonObject o = s.catalogue.goodsObj(g);
                o.addProperty("favorites_id", str(f, "favorites_id"));
                o.addProperty("favorites_num", String.valueOf(favoriteCount(str(f, "goods_id"))));
                out.add(o);
            }
        }
        return ok("获取成功", arr(out));
    }

    private int favoriteCount(String goodsId) {
        int n = 0;
        for (User u : users.values()) {
            for (JsonObject f : u.favorites) {
                n += str(f, "goods_id").equals(goodsId) ? 1 : 0;
            }
        }
        return n;
    }

    private ShopServer.Ok delFavorites(ShopServer.Req r) {
        List<String> ids = java.util.Arrays.asList(list(r.p("favorites_id")));
        int before = r.user.favorites.size();
        r.user.favorites.removeIf(f -> ids.contains(str(f, "favorites_id")));
        if (before == r.user.favorites.size()) {
            throw fail("收藏不存在");
        }
        return ok("删除成功", null);
    }

    private ShopServer.Ok addFavorite(ShopServer.Req r) {
        String id = r.p("goods_id");
        if (!s.catalogue.goods.containsKey(id)) {
            throw fail("商品不存在");
        }
        for (JsonObject f : r.user.favorites) {
            if (str(f, "goods_id").equals(id)) {
                return ok("已收藏", null);
            }
        }
        r.user.favorites.add(obj("favorites_id", s.newId(), "goods_id", id, "time", System.currentTimeMillis()));
        return ok("收藏成功", null);
    }

    private ShopServer.Ok cancelFavorite(ShopServer.Req r) {
        for (Iterator<JsonObject> it = r.user.favorites.iterator(); it.hasNext(); ) {
            if (str(it.next(), "goods_id").equals(r.p("goods_id"))) {
                it.remove();
            }
        }
        return ok("取消收藏成功", null);
    }

    private ShopServer.Ok favoriteIds(ShopServer.Req r) {
        List<String> ids = new ArrayList<>();
        if (r.user != null) {
            for (JsonObject f : r.user.favorites) {
                ids.add(str(f, "goods_id"));
            }
        }
        return ok("获取成功", ShopServer.strings(ids));
    }
}
