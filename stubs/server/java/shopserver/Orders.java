// Stand-in for the shop's real server, used for local runs and tests only (contract: gaps/api.md).
// This file: cart, checkout (step, promotion codes, submit), orders, express rows and pay parameters. Nothing marks an order paid.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static shopserver.ShopServer.arr;
import static shopserver.ShopServer.at;
import static shopserver.ShopServer.day;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.isEmpty;
import static shopserver.ShopServer.list;
import static shopserver.ShopServer.money;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.time;
import static shopserver.ShopServer.toInt;

final class Orders {
    /** A priced checkout: lines, amounts, and the promotion code / voucher that apply. */
    private static final class Checkout {
        final List<JsonObject> lines = new ArrayList<>();
        double amount;
        double weight;
        double freight;
        double derateFee;
        String derateCode = "";
        String derateText = "";
        JsonObject coupon;
        int couponFee;
    }

    private final ShopServer s;
    private final Catalogue cat;
    private final List<JsonObject> orders = new ArrayList<>();
    private final long timeoutMillis;

    Orders(ShopServer s) {
        this.s = s;
        this.cat = s.catalogue;
        timeoutMillis = s.data.get("unpaid_timeout_seconds").getAsLong() * 1000L;
        long now = System.currentTimeMillis();
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            Account.User u = s.account.users.get(str(e.getAsJsonObject(), "user_id"));
            for (JsonElement x : e.getAsJsonObject().getAsJsonArray("orders")) {
                seed(u, x.getAsJsonObject(), now);
            }
        }

        s.route("cartGoodsCount", true, this::cartCount);
        s.route("cartData", true, this::cartData);
        s.route("addCart", true, this::addCart);
        s.route("updateCart", true, this::updateCart);
        s.route("updateCartExtend", true, this::updateCartExtend);
        s.route("delCartGoods", true, this::delCart);
        s.route("step", true, r -> ok("获取成功", buyInfo(r.user, price(r, false))));
        s.route("useDerateCode", true, this::useDerateCode);
        s.route("cartSubmit", true, this::submit);
        s.route("orderList", true, this::orderList);
        s.route("showOrder", true, this::showOrder);
        s.route("cancelOrder", true, this::cancelOrder);
        s.route("delOrder", true, this::delOrder);
        s.route("orderReceipt", true, this::receipt);
        s.route("listOrderExpress", true, this::express);
        s.route("orderAppPay", true, this::pay);
    }

    // ---------------------------------------------------------------- cart

    private JsonObject row(Account.User u, String key) {
        for (JsonObject c : u.cart) {
            if (str(c, "goods_key").equals(key)) {
                return c;
            }
        }
        return null;
    }

    private JsonObject row(Account.User u, String goodsId, String color, String size) {
        for (JsonObject c : u.cart) {
            if (str(c, "goods_id").equals(goodsId) && str(c, "color").equals(color) && str(c, "size").equals(size)) {
                return c;
            }
        }
        return null;
    }

    private static int maxOf(JsonObject g) {
        int max = toInt(str(g, "buy_max_num"), 999);
        return max <= 0 ? 999 : max;
    }

    private static int minOf(JsonObject g) {
        return Math.max(1, toInt(str(g, "buy_min_num"), 1));
    }

    private int cartTotal(Account.User u) {
        int n = 0;
        for (JsonObject c : u.cart) {
            n += c.get("num").getAsInt();
        }
        return n;
    }

    private ShopServer.Ok cartCount(ShopServer.Req r) {
        return ok("获取成功", obj("goods_count", String.valueOf(cartTotal(r.user)), "cart_goods_count", String.valueOf(r.user.cart.size())));
    }

    private ShopServer.Ok cartData(ShopServer.Req r) {
        List<JsonObject> rows = new ArrayList<>(r.user.cart);
        rows.sort((a, b) -> Long.compare(b.get("added").getAsLong(), a.get("added").getAsLong()));
        JsonArray lines = new JsonArray();
        double total = 0;
        double weight = 0;
        for (JsonObject c : rows) {
            JsonObject g = cat.goods.get(str(c, "goods_id"));
            if (g == null) {
                continue;
            }
            int n = c.get("num").getAsInt();
            JsonObject line = cat.line(g, str(c, "color"), str(c, "size"), n);
            line.addProperty("goods_key", str(c, "goods_key"));
            lines.add(line);
            if (Catalogue.onShelf(g) && cat.stockOf(str(g, "goods_id"), str(c, "color"), str(c, "size")) > 0) {
                total += Catalogue.price(g) * n;
                weight += num(str(g, "goods_weight")) * n;
            }
        }
        return ok("获取成功", obj("is_buy_now", "0", "cart_price", Math.round(total * 100) / 100.0, "cart_weight", money(weight), "cart_goods", lines));
    }

    private JsonObject checkSpec(JsonObject g, String color, String size) {
        if (g == null) {
            throw fail("商品不存在");
        }
        if (!Catalogue.onShelf(g)) {
            throw fail("商品已下架");
        }
        if (!Catalogue.validSpec(g, "color", color) || !Catalogue.validSpec(g, "size", size)) {
            throw fail("请选择颜色和尺码");
        }
        return g;
    }

    private ShopServer.Ok addCart(ShopServer.Req r) {
        Account.User u = r.user;
        String id = r.p("goods_id");
        String color = r.p("color_value");
        String size = r.p("size_value");
        JsonObject g = checkSpec(cat.goods.get(id), color, size);
        int n = Math.max(1, toInt(r.p("buy_goods_num"), 1));
        JsonObject c = row(u, id, color, size);
        int total = n + (c == null ? 0 : c.get("num").getAsInt());
        if (total > cat.stockOf(id, color, size)) {
            throw fail("库存不足");
        }
        if (total > maxOf(g)) {
            throw fail("每人最多购买" + maxOf(g) + "件");
        }
        if (c == null) {
            c = obj("goods_key", s.newId(), "goods_id", id, "color", color, "size", size, "num", 0, "added", 0);
            u.cart.add(c);
        }
        c.addProperty("num", Math.max(total, minOf(g)));
        c.addProperty("added", System.currentTimeMillis());
        return ok("加入购物车成功", obj("goods_key", str(c, "goods_key"), "cart_goods_count", String.valueOf(cartTotal(u))));
    }

    /** Parallel comma lists goods_key / buy_goods_num (the app sends every row); only changed rows are checked. */
    private ShopServer.Ok updateCart(ShopServer.Req r) {
        String[] keys = list(r.p("goods_key"));
        String[] nums = list(r.p("buy_goods_num"));
        List<Object[]> changes = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].trim().isEmpty()) {
                continue;
            }
            JsonObject c = row(r.user, keys[i].trim());
            if (c == null) {
                throw fail("购物车商品不存在");
            }
            int n = toInt(at(nums, i), -1);
            if (n == c.get("num").getAsInt()) {
                continue;
            }
            JsonObject g = cat.goods.get(str(c, "goods_id"));
            String name = str(g, "goods_name");
            if (n < minOf(g)) {
                throw fail(name + "至少购买" + minOf(g) + "件");
            }
            if (n > cat.stockOf(str(c, "goods_id"), str(c, "color"), str(c, "size"))) {
                throw fail(name + "库存不足");
            }
            if (n > maxOf(g)) {
                throw fail(name + "每人最多购买" + maxOf(g) + "件");
            }
            changes.add(new Object[]{c, n});
        }
        for (Object[] ch : changes) {
            ((JsonObject) ch[0]).addProperty("num", (Integer) ch[1]);
        }
        return ok("修改成功", null);
    }

    private ShopServer.Ok updateCartExtend(ShopServer.Req r) {
        Account.User u = r.user;
        JsonObject c = row(u, r.p("goods_key"));
        if (c == null) {
            throw fail("购物车商品不存在");
        }
        if (!r.p("goods_id").isEmpty() && !r.p("goods_id").equals(str(c, "goods_id"))) {
            throw fail("参数错误");
        }
        String id = str(c, "goods_id");
        String color = r.p("color_value");
        String size = r.p("size_value");
        checkSpec(cat.goods.get(id), color, size);
        JsonObject other = row(u, id, color, size);
        int n = c.get("num").getAsInt() + (other != null && other != c ? other.get("num").getAsInt() : 0);
        if (n > cat.stockOf(id, color, size)) {
            throw fail("库存不足");
        }
        String oldKey = str(c, "goods_key");
        if (other != null && other != c) {
            other.addProperty("num", n);
            u.cart.remove(c);
            c = other;
        } else {
            c.addProperty("color", color);
            c.addProperty("size", size);
        }
        return ok("修改成功", obj("goods_key_old", oldKey, "goods_key_new", str(c, "goods_key")));
    }

    private ShopServer.Ok delCart(ShopServer.Req r) {
        List<String> keys = Arrays.asList(list(r.p("goods_key")));
        r.user.cart.removeIf(c -> keys.contains(str(c, "goods_key")));
        return ok("删除成功", null);
    }

    // ---------------------------------------------------------------- checkout

    private JsonObject derateRule(String code) {
        for (JsonElement e : s.data.getAsJsonArray("derate_codes")) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double derateAmount(JsonObject rule, double amount) {
        double v = num(str(rule, "value"));
        double fee = "percent".equals(str(rule, "type")) ? amount * v / 100 : v;
        double cap = num(str(rule, "cap"));
        fee = cap > 0 ? Math.min(cap, fee) : fee;
        return Math.round(Math.min(fee, amount) * 100) / 100.0;
    }

    /** The discount of a promotion code for this user and goods amount; throws the message the app shows. */
    private double derate(Account.User u, String code, double amount, String couponId) {
        JsonObject rule = derateRule(code);
        long now = System.currentTimeMillis();
        if (rule == null || now < day(str(rule, "start"), false)) {
            throw fail("无效的优惠码！");
        }
        if (now >= day(str(rule, "end"), true)) {
            throw fail("优惠码已过期");
        }
        if (amount < num(str(rule, "min_amount"))) {
            throw fail("订单金额未满" + str(rule, "min_amount") + "元");
        }
        if ("1".equals(str(rule, "per_user_once"))) {
            for (JsonObject o : orders) {
                if (str(o, "_user").equals(u.id) && !"0".equals(str(o, "order_state")) && str(o, "_derate_code").equals(str(rule, "code"))) {
                    throw fail("优惠码已被使用");
                }
            }
        }
        if (!isEmpty(couponId)) {
            throw fail("优惠码和优惠券不能同时使用");
        }
        return derateAmount(rule, amount);
    }

    /**
     * Prices the step map (parallel comma lists goods_id/buy_goods_num/color_value/size_value). Goods errors always
     * fail; a bad promotion code or voucher fails only when strict (cartSubmit), else it is left out.
     */
    private Checkout price(ShopServer.Req r, boolean strict) {
        String[] ids = list(r.p("goods_id"));
        String[] nums = list(r.p("buy_goods_num"));
        String[] colors = list(r.p("color_value"));
        String[] sizes = list(r.p("size_value"));
        Checkout c = new Checkout();
        for (int i = 0; i < ids.length; i++) {
            String id = ids[i].trim();
            if (id.isEmpty()) {
                continue;
            }
            JsonObject g = checkSpec(cat.goods.get(id), at(colors, i), at(sizes, i));
            int stock = cat.stockOf(id, at(colors, i), at(sizes, i));
            int n = toInt(at(nums, i), 1);
            if (stock <= 0 || (strict && n > stock)) {
                if (strict) {
                    throw fail(str(g, "goods_name") + "库存不足");
                }
                continue;
            }
            n = Math.max(Math.min(n, Math.min(maxOf(g), stock)), Math.min(minOf(g), stock));
            c.lines.add(cat.line(g, at(colors, i), at(sizes, i), n));
            c.amount += Catalogue.price(g) * n;
            c.weight += num(str(g, "goods_weight")) * n;
        }
        if (c.lines.isEmpty()) {
            throw fail(ids.length == 0 || r.p("goods_id").isEmpty() ? "请选择商品" : "库存不足");
        }
        c.amount = Math.round(c.amount * 100) / 100.0;
        JsonObject freight = s.data.getAsJsonObject("freight");
        c.freight = c.amount >= num(str(freight, "free_from")) ? 0 : num(str(freight, "fee"));
        String couponId = r.p("coupon_id");
        if (!r.p("derate_code").isEmpty()) {
            try {
                c.derateFee = derate(r.user, r.p("derate_code"), c.amount, strict ? couponId : "");
                c.derateCode = str(derateRule(r.p("derate_code")), "code");
                c.derateText = str(derateRule(r.p("derate_code")), "text");
            } catch (ShopServer.Fail f) {
                if (strict) {
                    throw f;
                }
            }
        }
        if (!couponId.isEmpty()) {
            c.coupon = s.account.usableCoupon(r.user, couponId, c.amount);
            if (c.coupon == null && strict) {
                throw fail("优惠券不可用");
            }
            c.couponFee = c.coupon == null ? 0 : toInt(str(Account.template(s, couponId), "shopping_discount"), 0);
        }
        return c;
    }

    private JsonObject buyInfo(Account.User u, Checkout c) {
        JsonObject def = s.account.defaultAddress(u);
        JsonArray usable = new JsonArray();
        for (JsonObject v : u.coupons) {
            if (s.account.usable(v, c.amount)) {
                usable.add(s.account.voucher(u, v));
            }
        }
        // The client subtracts a chosen voucher itself, so the voucher is not taken off here.
        String total = money(Math.max(0, c.amount + c.freight - c.derateFee));
        JsonObject cart = obj("cart_goods", arr(c.lines), "cart_price", total, "cart_exp", money(c.freight),
                "cart_originalPrice", money(c.amount), "cart_preferentialPrice", money(c.derateFee), "cart_weight", money(c.weight));
        return obj("default_address", def == null ? null : s.account.address(u, def), "addressList", s.account.addressList(u),
                "cash_on_delivery_str", "0", "cart", cart, "userIntegralNum", "0", "order_total", total, "integralCurrencyCon", "0",
                "total_weight", money(c.weight), "use_coupon_count", usable.size(), "use_coupon", usable);
    }

    private ShopServer.Ok useDerateCode(ShopServer.Req r) {
        if (r.p("derate_code").isEmpty()) {
            throw fail("请输入优惠码");
        }
        Checkout c = price(r, false);
        double fee = derate(r.user, r.p("derate_code"), c.amount, r.p("coupon_id"));
        JsonObject rule = derateRule(r.p("derate_code"));
        return ok("优惠码可用", obj("derate_code", str(rule, "code"), "derate_fee", money(fee), "derate_text", str(rule, "text")));
    }

    private ShopServer.Ok submit(ShopServer.Req r) {
        Account.User u = r.user;
        JsonObject address = s.account.findAddress(u, r.p("address_id"));
        if (address == null) {
            throw fail("请选择收货地址");
        }
        Checkout c = price(r, true);
        JsonObject o = newOrder(u, c, address, r.p("order_message"), System.currentTimeMillis(), "10", r.p("express_id"));
        for (JsonObject line : c.lines) {
            cat.addStock(str(line, "goods_id"), str(line, "goods_color"), str(line, "goods_size"), -toInt(str(line, "buy_num"), 0));
            if (!"1".equals(r.p("is_buy_now"))) {
                u.cart.remove(row(u, str(line, "goods_id"), str(line, "goods_color"), str(line, "goods_size")));
            }
        }
        if (c.coupon != null) {
            c.coupon.addProperty("state", "2");
            c.coupon.addProperty("used_order_id", str(o, "order_id"));
        }
        return ok("订单提交成功", obj("order_id", str(o, "order_id"), "order_sn", str(o, "order_sn"),
                "order_total", str(o, "order_amount"), "order_state", "10"));
    }

    // ---------------------------------------------------------------- orders

    private JsonObject expressCompany(String id) {
        JsonObject first = null;
        for (JsonElement e : s.data.getAsJsonArray("express_companies")) {
            first = first == null ? e.getAsJsonObject() : first;
            if (str(e.getAsJsonObject(), "express_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return first;
    }

    private JsonObject newOrder(Account.User u, Checkout c, JsonObject address, String message, long created, String state, String expressId) {
        String id = s.newId();
        SimpleDateFormat sn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        sn.setTimeZone(ShopServer.ZONE);
        JsonObject express = expressCompany(isEmpty(expressId) ? "7" : expressId);
        double amount = Math.max(0, c.amount + c.freight - c.derateFee - c.couponFee);
        JsonObject o = obj("order_id", id, "order_sn", sn.format(new Date(created)) + String.format("%04d", s.random.nextInt(10000)),
                "order_out_sn", "", "goods_serialize", "", "goods_amount", money(c.amount), "order_amount", money(amount),
                "pay_fee", money(amount), "express_fee", money(c.freight), "user_pre_fee", "0.00", "user_pre_info", "",
                "buy_pre_fee", money(c.derateFee), "integral_buy_num", "0", "integral_buy_price", "0.00",
                "goods_weight_amount", money(c.weight), "order_state", state, "ot_order_state", "", "pay_code", "", "pay_name", "",
                "pay_time", "", "pay_certification", "", "express_id", str(express, "express_id"), "express_name", str(express, "express_name"),
                "express_time", "", "buyer_id", u.id, "buyer_name", u.name, "buyer_email", u.email,
                "currency", str(s.data.getAsJsonObject("currency"), "currency_code"),
                "currency_symbol", str(s.data.getAsJsonObject("currency"), "currency_symbol"),
                "currency_unit", str(s.data.getAsJsonObject("currency"), "currency_unit"),
                "order_time", time(created), "finish_time", "", "order_message", message, "integral_num", "0", "integral_rule_info", "",
                "integral_type_2_num", "0", "integral_type_2_num_rule_info", "", "invoice_content", "", "refund_state", "0",
                "delivery_name", str(address, "true_name"), "express_number", "", "coupon_pre_fee", String.valueOf(c.couponFee),
                "order_exp", money(c.freight), "id_num", str(address, "id_num"),
                "_user", u.id, "_created", created, "_deleted", false, "_address", ShopServer.copy(address), "_lines", arr(c.lines),
                "_derate_code", c.derateCode, "_derate_text", c.derateText, "_derate_fee", c.derateFee > 0 ? money(c.derateFee) : "",
                "_coupon", c.coupon == null ? "" : str(c.coupon, "user_coupon_id"));
        orders.add(o);
        return o;
    }

    /** An order of the demo history: built like a new one, dated back, in its seeded state. */
    private void seed(Account.User u, JsonObject d, long now) {
        Checkout c = new Checkout();
        for (JsonElement e : d.getAsJsonArray("lines")) {
            JsonArray a = e.getAsJsonArray();
            JsonObject g = cat.goods.get(a.get(0).getAsString());
            c.lines.add(cat.line(g, a.get(1).getAsString(), a.get(2).getAsString(), a.get(3).getAsInt()));
            c.amount += Catalogue.price(g) * a.get(3).getAsInt();
            c.weight += num(str(g, "goods_weight")) * a.get(3).getAsInt();
        }
        JsonObject freight = s.data.getAsJsonObject("freight");
        c.freight = c.amount >= num(str(freight, "free_from")) ? 0 : num(str(freight, "fee"));
        if (d.has("derate_code")) {
            JsonObject rule = derateRule(str(d, "derate_code"));
            c.derateCode = str(rule, "code");
            c.derateText = str(rule, "text");
            c.derateFee = derateAmount(rule, c.amount);
        }
        if (d.has("coupon_id")) {
            c.couponFee = toInt(str(Account.template(s, str(d, "coupon_id")), "shopping_discount"), 0);
        }
        long created = now - d.get("age_minutes").getAsLong() * 60000L;
        String state = str(d, "order_state");
        JsonObject o = newOrder(u, c, s.account.findAddress(u, str(d, "address_id")), str(d, "message"), created, state, "7");
        o.addProperty("order_id", str(d, "order_id"));
        if (state.equals("10")) {
            // an unpaid order holds its stock until it is cancelled or lapses
            for (JsonObject line : c.lines) {
                cat.addStock(str(line, "goods_id"), str(line, "goods_color"), str(line, "goods_size"), -toInt(str(line, "buy_num"), 0));
            }
        }
        if (!state.equals("0") && !state.equals("10")) {
            o.addProperty("pay_code", "malipay");
            o.addProperty("pay_name", "支付宝");
            o.addProperty("pay_time", time(created + 600000L));
        }
        if (state.equals("40") || state.equals("60")) {
            o.addProperty("express_number", str(d, "express_number"));
            o.addProperty("express_time", time(created + 86400000L));
        }
        if (state.equals("60")) {
            o.addProperty("finish_time", time(created + 5 * 86400000L));
        }
    }

    private JsonObject find(Account.User u, String orderId) {
        for (JsonObject o : orders) {
            if (str(o, "order_id").equals(orderId) && str(o, "_user").equals(u.id) && !o.get("_deleted").getAsBoolean()) {
                return o;
            }
        }
        throw fail("订单不存在");
    }

    private void cancel(JsonObject o) {
        o.addProperty("order_state", "0");
        for (JsonElement e : o.getAsJsonArray("_lines")) {
            JsonObject l = e.getAsJsonObject();
            cat.addStock(str(l, "goods_id"), str(l, "goods_color"), str(l, "goods_size"), toInt(str(l, "buy_num"), 0));
        }
        Account.User u = s.account.users.get(str(o, "_user"));
        for (JsonObject v : u.coupons) {
            if (str(v, "user_coupon_id").equals(str(o, "_coupon"))) {
                v.addProperty("state", "1");
                v.addProperty("used_order_id", "");
            }
        }
    }

    /** Unpaid orders lapse after the timeout (checked lazily on each request of their user). */
    void sweep(Account.User u) {
        long now = System.currentTimeMillis();
        for (JsonObject o : orders) {
            if (str(o, "_user").equals(u.id) && "10".equals(str(o, "order_state")) && now >= o.get("_created").getAsLong() + timeoutMillis) {
                cancel(o);
            }
        }
    }

    /** Counts of orders awaiting payment, shipment and receipt. */
    int[] stateCounts(Account.User u) {
        int[] n = new int[3];
        for (JsonObject o : orders) {
            if (str(o, "_user").equals(u.id) && !o.get("_deleted").getAsBoolean()) {
                String st = str(o, "order_state");
                n[0] += st.equals("10") ? 1 : 0;
                n[1] += st.equals("20") ? 1 : 0;
                n[2] += st.equals("40") ? 1 : 0;
            }
        }
        return n;
    }

    Set<String> boughtGoods(Account.User u) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject o : orders) {
            if (str(o, "_user").equals(u.id)) {
                for (JsonElement l : o.getAsJsonArray("_lines")) {
                    ids.add(str(l.getAsJsonObject(), "goods_id"));
                }
            }
        }
        return ids;
    }

    private JsonObject orderObj(JsonObject o) {
        JsonObject out = ShopServer.copy(o);
        JsonObject a = o.getAsJsonObject("_address");
        Account.User u = s.account.users.get(str(o, "_user"));
        long left = "10".equals(str(o, "order_state")) ? (o.get("_created").getAsLong() + timeoutMillis - System.currentTimeMillis()) / 1000 : 0;
        out.addProperty("order_timedout", String.valueOf(Math.max(0, left)));
        out.addProperty("id_flag", s.account.hasIdPhotos(u, str(a, "true_name"), str(a, "id_num")) ? "1" : "0");
        out.add("goods", ShopServer.out(o.get("_lines"), null));
        return out;
    }

    private ShopServer.Ok orderList(ShopServer.Req r) {
        String state = r.p("order_state");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders) {
            if (str(o, "_user").equals(r.user.id) && !o.get("_deleted").getAsBoolean() && (state.isEmpty() || state.equals(str(o, "order_state")))) {
                list.add(o);
            }
        }
        list.sort((a, b) -> Long.compare(b.get("_created").getAsLong(), a.get("_created").getAsLong()));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : page(list, r.p("page"), r.p("qty"))) {
            out.add(orderObj(o));
        }
        return ok("获取成功", arr(out));
    }

    private ShopServer.Ok showOrder(ShopServer.Req r) {
        JsonObject o = find(r.user, r.p("order_id"));
        JsonObject info = orderObj(o);
        JsonObject address = ShopServer.copy(o.getAsJsonObject("_address"));
        address.addProperty("user_id", r.user.id);
        address.addProperty("id_flag", str(info, "id_flag"));
        JsonObject breaks = obj("derate_text", str(o, "_derate_text"), "derate_fee", str(o, "_derate_fee"),
                "derate_type", str(o, "_derate_code").isEmpty() ? "" : "1");
        return ok("获取成功", obj("order_info", info, "delivery_address", address, "order_goods", info.get("goods"), "breaks", breaks));
    }

    private ShopServer.Ok cancelOrder(ShopServer.Req r) {
        JsonObject o = find(r.user, r.p("order_id"));
        String state = str(o, "order_state");
        if (state.equals("10")) {
            cancel(o);
        } else if (!state.equals("0")) {
            throw fail("订单状态不允许取消");
        }
        return ok("订单已取消", obj("order_id", str(o, "order_id"), "order_state", "0"));
    }

    private ShopServer.Ok delOrder(ShopServer.Req r) {
        JsonObject o = find(r.user, r.p("order_id"));
        if (!str(o, "order_state").equals("0") && !str(o, "order_state").equals("60")) {
            throw fail("该订单不能删除");
        }
        o.addProperty("_deleted", true);
        return ok("删除成功", null);
    }

    private ShopServer.Ok receipt(ShopServer.Req r) {
        JsonObject o = find(r.user, r.p("order_id"));
        if (!str(o, "order_state").equals("40")) {
            throw fail("订单状态错误");
        }
        o.addProperty("order_state", "60");
        o.addProperty("finish_time", time(System.currentTimeMillis()));
        return ok("确认收货成功", null);
    }

    private ShopServer.Ok express(ShopServer.Req r) {
        JsonObject o = find(r.user, r.p("order_id"));
        String state = str(o, "order_state");
        JsonArray out = new JsonArray();
        if (state.equals("20") || state.equals("40") || state.equals("60")) {
            boolean shipped = !state.equals("20");
            for (JsonElement e : o.getAsJsonArray("_lines")) {
                JsonObject l = e.getAsJsonObject();
                out.add(obj("express_name", str(o, "express_name"), "express_number", shipped ? str(o, "express_number") : "",
                        "express_state", shipped ? "40" : "30", "express_time", shipped ? str(o, "express_time") : "",
                        "brand_name", str(l, "brand_name"), "goods_name", str(l, "goods_name"), "goods_image", str(l, "goods_image"),
                        "goods_id", str(l, "goods_id"), "order_id", str(o, "order_id")));
            }
        }
        return ok("获取成功", out);
    }

    // ---------------------------------------------------------------- pay parameters (no gateway: nothing changes)

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(str(s.data.getAsJsonObject("pay"), "sign_key").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return ShopServer.hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private ShopServer.Ok pay(ShopServer.Req r) throws Exception {
        JsonObject o = find(r.user, r.p("order_id"));
        if (str(o, "order_state").equals("0")) {
            throw fail("订单已取消");
        }
        if (!str(o, "order_state").equals("10")) {
            throw fail("订单状态错误");
        }
        JsonObject payCfg = s.data.getAsJsonObject("pay");
        String code = r.p("payment_code");
        long now = System.currentTimeMillis();
        if (code.equals("malipay")) {
            JsonObject first = o.getAsJsonArray("_lines").get(0).getAsJsonObject();
            JsonObject biz = obj("out_trade_no", str(o, "order_sn"), "total_amount", str(o, "order_amount"),
                    "subject", str(first, "goods_name"), "product_code", "QUICK_MSECURITY_PAY", "timeout_express",
                    Math.max(1, (o.get("_created").getAsLong() + timeoutMillis - now) / 60000) + "m");
            Map<String, String> p = new TreeMap<>();
            p.put("app_id", str(payCfg, "alipay_app_id"));
            p.put("method", "alipay.trade.app.pay");
            p.put("format", "JSON");
            p.put("charset", "utf-8");
            p.put("sign_type", "RSA2");
            p.put("timestamp", time(now));
            p.put("version", "1.0");
            p.put("biz_content", ShopServer.GSON.toJson(biz));
            StringBuilder signed = new StringBuilder();
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                query.append(query.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
            // Unlike Alipay, this stub signs with an HMAC-SHA256 hex digest keyed by pay.sign_key,
            // even though sign_type says RSA2. Alipay reads RSA2 as an SHA256withRSA signature,
            // made with the merchant's private key, Base64-encoded and checked against the
            // merchant's public key.
            query.append("&sign=").append(URLEncoder.encode(sign(signed.toString()), "UTF-8"));
            return ok("获取支付信息成功", obj("pay_code", "malipay", "pay_info", query.toString()));
        }
        if (code.equals("wxmpay")) {
            Map<String, String> p = new TreeMap<>();
            p.put("appid", str(payCfg, "wx_app_id"));
            p.put("partnerid", str(payCfg, "wx_partner_id"));
            // This stub makes up prepayid itself from the time and eight random bytes. In WeChat
            // Pay, prepayid is returned by the unified order call that the merchant server makes
            // before the app is given these parameters.
            p.put("prepayid", "wx" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(now)) + ShopServer.hex(s.randomBytes(8)));
            p.put("package", "Sign=WXPay");
            p.put("noncestr", ShopServer.hex(s.randomBytes(16)));
            p.put("timestamp", String.valueOf(now / 1000));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) {
                signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            signed.append("key=").append(str(payCfg, "sign_key"));
            JsonObject info = new JsonObject();
            for (Map.Entry<String, String> e : p.entrySet()) {
                info.addProperty(e.getKey(), e.getValue());
            }
            info.addProperty("sign", ShopServer.digest("MD5", signed.toString()).toUpperCase(Locale.ROOT));
            return ok("获取支付信息成功", obj("pay_code", "wxmpay", "pay_info", info));
        }
        throw fail("不支持的支付方式");
    }
}
