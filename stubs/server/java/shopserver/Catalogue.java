// Stand-in for the shop's real server, used for local runs and tests only (contract: gaps/api.md).
// This file: catalogue, home, classification, search, translation, picture identification, currency and app version.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static shopserver.ShopServer.arr;
import static shopserver.ShopServer.fail;
import static shopserver.ShopServer.isEmpty;
import static shopserver.ShopServer.money;
import static shopserver.ShopServer.num;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.ok;
import static shopserver.ShopServer.page;
import static shopserver.ShopServer.str;
import static shopserver.ShopServer.toInt;

/**
 * Indexes the seed categories, brands and goods when built, keeping stock per goods, colour and
 * size, a colour signature for each goods' first image that can be read, and the glossary. It then
 * registers with ShopServer the handlers for the catalogue, search, translation, picture
 * identification and version checks. Listing, search and suggestion handlers draw on on-shelf
 * goods and shape each one through goodsObj, and category membership follows class_top_id parents
 * up to the top level. Search counts and goodsInfo clicks are kept in memory and feed the hot keys
 * and goods_click. Translation takes the longest glossary phrase at each position, and picture
 * identification picks the on-shelf goods whose grid colours come closest, within a distance of
 * 40.
 */
final class Catalogue {
    private static final Pattern WORD = Pattern.compile("[A-Za-z0-9][A-Za-z0-9'\\-]*|\\S");
    private static final String EN_PUNCT = ".,;:!?";
    private static final String ZH_PUNCT = "。，；：！？";

    private final ShopServer s;
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final Map<String, JsonObject> classes = new LinkedHashMap<>();
    final Map<String, JsonObject> brands = new LinkedHashMap<>();
    private final Map<String, Integer> stock = new HashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>();
    private final Map<String, Integer> searches = new HashMap<>();
    private final Map<String, double[]> signatures = new LinkedHashMap<>();
    private final Map<String, String> enZh = new HashMap<>();
    private final Map<String, String> zhEn = new HashMap<>();
    private int enMaxWords = 1;
    private int zhMaxChars = 1;

    Catalogue(ShopServer s) throws IOException {
        this.s = s;
        for (JsonElement e : s.data.getAsJsonArray("categories")) {
            classes.put(str(e.getAsJsonObject(), "class_id"), e.getAsJsonObject());
        }
        for (JsonElement e : s.data.getAsJsonArray("brands")) {
            brands.put(str(e.getAsJsonObject(), "brand_id"), e.getAsJsonObject());
        }
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            String id = str(g, "goods_id");
            goods.put(id, g);
            for (JsonElement sku : g.getAsJsonArray("skus")) {
                JsonArray a = sku.getAsJsonArray();
                stock.put(id + "|" + a.get(0).getAsString() + "|" + a.get(1).getAsString(), a.get(2).getAsInt());
            }
            File img = new File(s.dataDir, "img/" + firstImage(g).substring("/static/".length()));
            BufferedImage bi = img.isFile() ? ImageIO.read(img) : null;
            if (bi != null) {
                signatures.put(id, signature(bi));
            }
        }
        loadGlossary();

        s.route("homeGoods", false, r -> ok("获取成功", homeGoods()));
        s.route("specialAd", false, r -> ok("获取成功", ad(r.p("ad_code"))));
        s.route("goodsList", false, r -> ok("获取成功", arr(page(filter(r), r.p("page"), r.p("qty")))));
        s.route("brandGoodsList", false, r -> ok("获取成功", arr(page(filter(r), r.p("page"), r.p("qty")))));
        s.route("searchGoods", false, r -> ok("获取成功", arr(page(search(r, r.p("brand_id")), r.p("page"), r.p("qty")))));
        s.route("searchGoodsNew", false, this::searchNew);
        s.route("goodsComment", false, this::comments);
        s.route("listBrandByClass", false, r -> ok("获取成功", brandsOf(r.p("class_id"))));
        s.route("goodsBrand", false, r -> ok("获取成功", brandIndex()));
        s.route("goodsClass", false, r -> ok("获取成功", children(r.p("class_id"))));
        s.route("classGoods", false, r -> ok("获取成功", arr(objs(newest(20)))));
        s.route("goodsInfo", false, this::goodsInfo);
        s.route("relatedGoodsList", false, r -> ok("获取成功", arr(related(r.p("goods_id"), r.p("types_id"), toInt(r.p("count"), 6)))));
        s.route("mySuggestGoods", false, r -> ok("获取成功", arr(suggest(r.user))));
        s.route("getHotKeys", false, r -> ok("获取成功", hotKeys()));
        s.route("transapi", false, this::translate);
        s.route("identifyGoodsPic", false, this::identify);
        s.route("getUnitInfo", false, r -> ok("获取成功", s.data.get("currency")));
        s.route("chkUpdate", false, this::checkUpdate);
    }

    // ---------------------------------------------------------------- goods objects

    private static String firstImage(JsonObject g) {
        return g.getAsJsonArray("images").get(0).getAsString();
    }

    /** Category ids from the leaf up to its top-level category. */
    private List<String> path(String classId) {
        List<String> p = new ArrayList<>();
        for (String c = classId; classes.containsKey(c) && !p.contains(c); ) {
            p.add(c);
            String parent = str(classes.get(c), "class_top_id");
            if (parent.equals("0") || parent.isEmpty()) {
                break;
            }
            c = parent;
        }
        return p;
    }

    String topClass(JsonObject g) {
        List<String> p = path(str(g, "class_id"));
        return p.isEmpty() ? "" : p.get(p.size() - 1);
    }

    private boolean inClass(JsonObject g, String classId) {
        return isEmpty(classId) || classId.equals("0") || path(str(g, "class_id")).contains(classId);
    }

    static boolean onShelf(JsonObject g) {
        return "1".equals(str(g, "goods_state"));
    }

    static double price(JsonObject g) {
        return num(str(g, "goods_shop_price"));
    }

    private static int sales(JsonObject g) {
        return g.get("goods_sales").getAsInt() + toInt(str(g, "virtual_sales"), 0);
    }

    int stockOf(String goodsId, String color, String size) {
        Integer n = stock.get(goodsId + "|" + color + "|" + size);
        return n == null ? 0 : n;
    }

    void addStock(String goodsId, String color, String size, int delta) {
        String k = goodsId + "|" + color + "|" + size;
        if (stock.containsKey(k)) {
            stock.put(k, Math.max(0, stock.get(k) + delta));
        }
    }

    private int totalStock(String goodsId) {
        int n = 0;
        for (Map.Entry<String, Integer> e : stock.entrySet()) {
            if (e.getKey().startsWith(goodsId + "|")) {
                n += e.getValue();
            }
        }
        return n;
    }

    /** Display text of a colour/size value ("color" or "size"); "" when the goods has no such list or value. */
    static String specName(JsonObject g, String kind, String value) {
        if (!g.has(kind) || g.get(kind).isJsonNull()) {
            return "";
        }
        for (JsonElement e : g.getAsJsonObject(kind).getAsJsonArray("list")) {
            if (str(e.getAsJsonObject(), "value").equals(value)) {
                return str(e.getAsJsonObject(), "info");
            }
        }
        return "";
    }

    /** A value must be one of the goods' list, or "" when the goods has no such list. */
    static boolean validSpec(JsonObject g, String kind, String value) {
        boolean hasList = g.has(kind) && !g.get(kind).isJsonNull();
        return hasList ? !value.isEmpty() && !specName(g, kind, value).isEmpty() : value.isEmpty();
    }

    /** The goods object of api.md §4.1 (both GoodsMsg and GoodsInfo read it). */
    JsonObject goodsObj(JsonObject g) {
        String id = str(g, "goods_id");
        JsonObject b = brands.get(str(g, "brand_id"));
        List<String> p = path(str(g, "class_id"));
        String top = p.isEmpty() ? "" : p.get(p.size() - 1);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"goods_id", "goods_item", "goods_name", "goods_extend_name", "goods_keywords",
                "goods_body_text", "goods_price", "goods_shop_price", "goods_weight", "buy_min_num", "buy_max_num",
                "goods_state", "goods_add_time", "goods_sort", "virtual_sales", "custom_isalone"}) {
            o.addProperty(k, str(g, k));
        }
        o.addProperty("goods_description", str(g, "goods_extend_name"));
        o.addProperty("goods_info", "");
        o.addProperty("goods_shop_price_cny", str(g, "goods_shop_price"));
        o.addProperty("goods_preferential_price", "0.00");
        o.addProperty("goods_exp_price", "0.00");
        o.addProperty("goods_integral_num", "0");
        o.addProperty("currency_rate", "1");
        o.addProperty("brand_id", str(b, "brand_id"));
        o.addProperty("brand_name", str(b, "brand_name"));
        o.addProperty("brand_title_extend", str(b, "brand_title_extend"));
        o.add("brand", obj("brand_id", str(b, "brand_id"), "brand_name", str(b, "brand_name"),
                "brand_title_extend", str(b, "brand_title_extend"), "brand_keywords", str(b, "brand_keywords"),
                "brand_description", str(b, "brand_description"), "brand_info", "", "brand_sort", str(b, "brand_sort"),
                "language", str(b, "language")));
        o.addProperty("class_id", top);
        o.addProperty("main_class_id", top);
        o.addProperty("one_class_id", p.size() > 1 ? p.get(p.size() - 2) : top);
        o.addProperty("class_name", p.isEmpty() ? "" : str(classes.get(p.get(0)), "class_name"));
        int total = totalStock(id);
        o.addProperty("goods_stock", String.valueOf(total));
        o.addProperty("goods_stock_state", total > 0 ? "1" : "0");
        JsonArray images = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("images")) {
            images.add(obj("goods_image", e.getAsString(), "goods_tmb_image", e.getAsString()));
        }
        o.add("images", images);
        o.addProperty("goods_image", firstImage(g));
        o.addProperty("goods_thumbnail_image", firstImage(g));
        o.addProperty("goods_title_image", firstImage(g));
        o.add("color", g.has("color") ? g.get("color") : JsonNull.INSTANCE);
        o.add("size", g.has("size") ? g.get("size") : JsonNull.INSTANCE);
        o.addProperty("goods_spec_type", g.has("color") || g.has("size") ? "1" : "0");
        o.addProperty("goods_cart_buy_min_num", str(g, "buy_min_num"));
        o.addProperty("goods_cart_buy_max_num", str(g, "buy_max_num"));
        o.addProperty("goods_sales", g.get("goods_sales").getAsInt());
        o.addProperty("goods_click", String.valueOf(clicks.containsKey(id) ? clicks.get(id) : 0));
        o.addProperty("goods_type", "1");
        o.addProperty("goods_tag_str", "");
        o.addProperty("language", "zh_cn");
        o.add("attribute", new JsonArray());
        o.add("custom", new JsonArray());
        return o;
    }

    /** A cart/order line: the goods object plus the chosen spec, quantity and the stock of that spec. */
    JsonObject line(JsonObject g, String color, String size, int n) {
        JsonObject o = goodsObj(g);
        o.addProperty("goods_key", "");
        o.addProperty("buy_num", String.valueOf(n));
        o.addProperty("goods_color", color);
        o.addProperty("goods_color_name", specName(g, "color", color));
        o.addProperty("goods_size", size);
        o.addProperty("goods_size_name", specName(g, "size", size));
        o.addProperty("goods_stock", String.valueOf(stockOf(str(g, "goods_id"), color, size)));
        o.addProperty("goods_amount", money(price(g) * n));
        return o;
    }

    private List<JsonElement> objs(List<JsonObject> list) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject g : list) {
            out.add(goodsObj(g));
        }
        return out;
    }

    private List<JsonObject> shelf() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (onShelf(g)) {
                list.add(g);
            }
        }
        return list;
    }

    private static final Comparator<JsonObject> BY_SALES = (a, b) -> sales(b) - sales(a);
    private static final Comparator<JsonObject> BY_NEW = (a, b) -> Double.compare(num(str(b, "goods_add_time")), num(str(a, "goods_add_time")));
    private static final Comparator<JsonObject> COMPOSITE = Comparator.<JsonObject>comparingInt(g -> -toInt(str(g, "goods_sort"), 0))
            .thenComparing(BY_SALES).thenComparing(BY_NEW);

    private static void sortBy(List<JsonObject> list, String sort) {
        if ("price_asc".equals(sort)) {
            list.sort(Comparator.comparingDouble(Catalogue::price));
        } else if ("price_desc".equals(sort)) {
            list.sort(Comparator.comparingDouble(Catalogue::price).reversed());
        } else if ("time_desc".equals(sort)) {
            list.sort(BY_NEW);
        }
    }

    private static boolean priceIn(JsonObject g, String start, String end) {
        double lo = num(start);
        double hi = num(end);
        return (lo <= 0 || price(g) >= lo) && (hi <= 0 || price(g) <= hi);
    }

    private static boolean brandIs(JsonObject g, String brandId) {
        return isEmpty(brandId) || brandId.equals("0") || brandId.equals(str(g, "brand_id"));
    }

    /** goodsList / brandGoodsList: category subtree, brand, price bounds, sort_type. */
    private List<JsonElement> filter(ShopServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : shelf()) {
            if (inClass(g, r.p("class_id")) && brandIs(g, r.p("brand_id")) && priceIn(g, r.p("start_price"), r.p("end_price"))) {
                list.add(g);
            }
        }
        list.sort(COMPOSITE);
        sortBy(list, r.p("sort_type"));
        return objs(list);
    }

    private List<JsonObject> newest(int n) {
        List<JsonObject> list = shelf();
        list.sort(BY_NEW);
        return list.subList(0, Math.min(n, list.size()));
    }

    private List<JsonElement> hot(Set<String> exclude, int n) {
        List<JsonObject> list = shelf();
        list.sort(BY_SALES);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list) {
            if (out.size() < n && !exclude.contains(str(g, "goods_id"))) {
                out.add(g);
            }
        }
        return objs(out);
    }

    // ---------------------------------------------------------------- endpoints

    private JsonArray homeGoods() {
        List<JsonObject> tags = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("home_tags")) {
            tags.add(e.getAsJsonObject());
        }
        tags.sort(Comparator.comparingInt(t -> toInt(str(t, "tag_sort"), 0)));
        JsonArray out = new JsonArray();
        for (JsonObject t : tags) {
            JsonArray data = new JsonArray();
            for (JsonElement id : t.getAsJsonArray("goods_ids")) {
                JsonObject g = goods.get(id.getAsString());
                if (g != null && onShelf(g)) {
                    JsonObject o = goodsObj(g);
                    o.addProperty("tag_id", str(t, "tag_id"));
                    o.addProperty("tag_goods_sort", String.valueOf(data.size() + 1));
                    data.add(o);
                }
            }
            out.add(obj("tag_id", str(t, "tag_id"), "tag_name", str(t, "tag_name"), "tag_sort", str(t, "tag_sort"), "tag_data", data));
        }
        return out;
    }

    private JsonObject ad(String code) {
        JsonObject ads = s.data.getAsJsonObject("ads");
        JsonObject ad = ads.has(code) ? ads.getAsJsonObject(code) : null;
        List<JsonObject> slides = new ArrayList<>();
        if (ad != null) {
            for (JsonElement e : ad.getAsJsonArray("slides")) {
                slides.add(e.getAsJsonObject());
            }
        }
        slides.sort(Comparator.comparingInt(x -> toInt(str(x, "sort"), 0)));
        JsonArray body = new JsonArray();
        for (JsonObject x : slides) {
            body.add(obj("dbapi_ad_id", str(x, "dbapi_ad_id"), "dbapi_ad_slide_info", str(x, "info"),
                    "dbapi_ad_slide_image", str(x, "image"), "dbapi_ad_slide_sort", str(x, "sort"),
                    "dbapi_ad_slide_url", str(x, "url"), "article_id", str(x, "article_id"), "article_title", str(x, "article_title")));
        }
        return obj("dbapi_ad_id", str(ad, "dbapi_ad_id"), "dbapi_ad_code", code, "dbapi_ad_type", str(ad, "dbapi_ad_type"),
                "dbapi_ad_url", str(ad, "dbapi_ad_url"), "dbapi_ad_body", body);
    }

    /** The page BannerShareActivity opens for a slide's article. */
    String sharePage(String articleId) {
        String title = "";
        String image = "";
        for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("ads").entrySet()) {
            for (JsonElement x : e.getValue().getAsJsonObject().getAsJsonArray("slides")) {
                if (!articleId.isEmpty() && articleId.equals(str(x.getAsJsonObject(), "article_id"))) {
                    title = str(x.getAsJsonObject(), "article_title");
                    image = str(x.getAsJsonObject(), "image");
                }
            }
        }
        String t = title.isEmpty() ? "活动已结束" : title.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h3>" + t + "</h3>"
                + (image.isEmpty() ? "" : "<img src=\"" + image + "\" width=\"100%\">") + "</body></html>";
    }

    private ShopServer.Ok comments(ShopServer.Req r) {
        String id = r.p("goods_id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("comments")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "goods_id").equals(id) && "1".equals(str(c, "comment_show_state"))) {
                all.add(c);
            }
        }
        int good = 0;
        int normal = 0;
        int bad = 0;
        List<JsonObject> picked = new ArrayList<>();
        String type = r.p("types_id");
        for (JsonObject c : all) {
            double v = num(str(c, "goods_evaluation"));
            String t = v >= 4 ? "1" : v >= 3 ? "2" : "3";
            good += t.equals("1") ? 1 : 0;
            normal += t.equals("2") ? 1 : 0;
            bad += t.equals("3") ? 1 : 0;
            if (type.isEmpty() || type.equals("0") || type.equals(t)) {
                picked.add(c);
            }
        }
        picked.sort((a, b) -> Long.compare((long) num(str(b, "comment_time")), (long) num(str(a, "comment_time"))));
        String percent = all.isEmpty() ? "0%" : Math.round(good * 100.0 / all.size()) + "%";
        JsonObject counts = obj("count_all", String.valueOf(all.size()), "count_good", String.valueOf(good),
                "count_normal", String.valueOf(normal), "count_bad", String.valueOf(bad), "count_percent", percent);
        return ok("获取成功", obj("counts", counts, "comments", arr(page(picked, r.p("page"), r.p("qty")))));
    }

    private JsonObject sortBrand(JsonObject b, int n) {
        return obj("brand_id", str(b, "brand_id"), "brand_name", str(b, "brand_name"), "brand_logo", str(b, "brand_logo"),
                "brand_index_key", str(b, "brand_index_key"), "goods_num", String.valueOf(n));
    }

    private List<JsonObject> sortedBrands() {
        List<JsonObject> list = new ArrayList<>(brands.values());
        list.sort(Comparator.comparingInt(b -> toInt(str(b, "brand_sort"), 0)));
        return list;
    }

    private int countOf(String brandId, String classId) {
        int n = 0;
        for (JsonObject g : shelf()) {
            n += brandId.equals(str(g, "brand_id")) && inClass(g, classId) ? 1 : 0;
        }
        return n;
    }

    private JsonArray brandsOf(String classId) {
        JsonArray out = new JsonArray();
        for (JsonObject b : sortedBrands()) {
            int n = countOf(str(b, "brand_id"), classId);
            if (n > 0) {
                out.add(sortBrand(b, n));
            }
        }
        out.add(obj("brand_id", "0", "brand_name", "全部", "brand_logo", "", "brand_index_key", "", "goods_num", ""));
        return out;
    }

    private JsonArray brandIndex() {
        Map<String, JsonArray> groups = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (JsonObject b : sortedBrands()) {
            String key = str(b, "brand_index_key").toUpperCase(Locale.ROOT);
            key = key.matches("[A-Z]") ? key : "#";
            JsonObject o = ShopServer.copy(b);
            o.addProperty("brand_index_key", key);
            o.addProperty("goods_num", String.valueOf(countOf(str(b, "brand_id"), "0")));
            groups.computeIfAbsent(key, k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
            out.add(obj("index_key", e.getKey(), "data", e.getValue()));
        }
        return out;
    }

    private JsonArray children(String parent) {
        String p = isEmpty(parent) ? "0" : parent;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : classes.values()) {
            // the virtual "新品" entry (id 0) is the first child of the root
            if (str(c, "class_top_id").equals(p) && (!str(c, "class_id").equals(p) || "1".equals(str(c, "virtual")))) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingInt(c -> toInt(str(c, "class_sort"), 0)));
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            out.add(obj("class_id", str(c, "class_id"), "class_name", str(c, "class_name"), "class_image", str(c, "class_image"),
                    "class_top_id", str(c, "class_top_id"), "class_sort", str(c, "class_sort")));
        }
        return out;
    }

    private ShopServer.Ok goodsInfo(ShopServer.Req r) {
        JsonObject g = goods.get(r.p("goods_id"));
        if (g == null) {
            throw fail("商品不存在");
        }
        clicks.merge(str(g, "goods_id"), 1, Integer::sum);
        return ok(onShelf(g) ? "获取成功" : "商品已下架", goodsObj(g));
    }

    private List<JsonElement> related(String goodsId, String type, int count) {
        JsonObject self = goods.get(goodsId);
        count = count <= 0 ? 6 : count;
        if (!"1".equals(type) || self == null) {
            return hot(Collections.singleton(goodsId), count);
        }
        String top = topClass(self);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : shelf()) {
            if (!str(g, "goods_id").equals(goodsId) && topClass(g).equals(top)) {
                list.add(g);
            }
        }
        String brand = str(self, "brand_id");
        list.sort(Comparator.<JsonObject>comparingInt(g -> brand.equals(str(g, "brand_id")) ? 0 : 1).thenComparing(BY_SALES));
        return objs(list.subList(0, Math.min(count, list.size())));
    }

    /** Goods from the brands and categories the user favoured, has in the cart or bought; topped up with hot goods. */
    private List<JsonElement> suggest(Account.User u) {
        if (u == null) {
            return hot(Collections.<String>emptySet(), 10);
        }
        Set<String> seen = new LinkedHashSet<>(s.orders.boughtGoods(u));
        Set<String> liked = new LinkedHashSet<>(seen);
        for (JsonObject f : u.favorites) {
            liked.add(str(f, "goods_id"));
            seen.add(str(f, "goods_id"));
        }
        for (JsonObject c : u.cart) {
            liked.add(str(c, "goods_id"));
        }
        Set<String> brandIds = new LinkedHashSet<>();
        Set<String> tops = new LinkedHashSet<>();
        for (String id : liked) {
            if (goods.containsKey(id)) {
                brandIds.add(str(goods.get(id), "brand_id"));
                tops.add(topClass(goods.get(id)));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : shelf()) {
            if (!seen.contains(str(g, "goods_id")) && (brandIds.contains(str(g, "brand_id")) || tops.contains(topClass(g)))) {
                list.add(g);
            }
        }
        list.sort(BY_SALES);
        List<JsonObject> picked = list.subList(0, Math.min(10, list.size()));
        List<JsonElement> out = objs(picked);
        Set<String> skip = new LinkedHashSet<>(seen);
        for (JsonObject g : picked) {
            skip.add(str(g, "goods_id"));
        }
        out.addAll(hot(skip, 10 - out.size()));
        return out;
    }

    // ---------------------------------------------------------------- search

    private String haystack(JsonObject g) {
        JsonObject b = brands.get(str(g, "brand_id"));
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"goods_name", "goods_extend_name", "goods_keywords"}) {
            sb.append(str(g, k)).append(' ');
        }
        sb.append(str(b, "brand_name")).append(' ').append(str(b, "brand_title_extend")).append(' ');
        for (String c : path(str(g, "class_id"))) {
            sb.append(str(classes.get(c), "class_name")).append(' ');
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    /** On-shelf goods matching every whitespace-separated term; brand and price filters applied. */
    private List<JsonObject> matches(String keywords, String brandId, String start, String end) {
        List<JsonObject> out = new ArrayList<>();
        String[] terms = keywords.toLowerCase(Locale.ROOT).trim().split("\\s+");
        if (keywords.trim().isEmpty()) {
            return out;
        }
        for (JsonObject g : shelf()) {
            String h = haystack(g);
            boolean all = true;
            for (String t : terms) {
                all &= h.contains(t);
            }
            if (all && brandIs(g, brandId) && priceIn(g, start, end)) {
                out.add(g);
            }
        }
        // relevance: terms found in the goods name, then sales
        out.sort(Comparator.<JsonObject>comparingInt(g -> {
            int n = 0;
            for (String t : terms) {
                n -= str(g, "goods_name").toLowerCase(Locale.ROOT).contains(t) ? 1 : 0;
            }
            return n;
        }).thenComparing(BY_SALES));
        return out;
    }

    private List<JsonElement> search(ShopServer.Req r, String brandId) {
        String keywords = r.p("keywords");
        if (!keywords.isEmpty() && toInt(r.p("page"), 1) <= 1) {
            searches.merge(keywords, 1, Integer::sum);
        }
        List<JsonObject> list = matches(keywords, brandId, r.p("start_price"), r.p("end_price"));
        String sort = r.p("sort_type");
        sortBy(list, !r.p("sort_price").isEmpty() ? r.p("sort_price") : !r.p("sort_time").isEmpty() ? r.p("sort_time") : sort);
        return objs(list);
    }

    private ShopServer.Ok searchNew(ShopServer.Req r) {
        List<JsonElement> found = search(r, r.p("brand_id"));
        String keywords = r.p("keywords").trim();
        Map<String, Integer> perBrand = new LinkedHashMap<>();
        for (JsonObject g : matches(keywords, "", r.p("start_price"), r.p("end_price"))) {
            perBrand.merge(str(g, "brand_id"), 1, Integer::sum);
        }
        JsonArray brandList = new JsonArray();
        for (Map.Entry<String, Integer> e : perBrand.entrySet()) {
            JsonObject b = brands.get(e.getKey());
            brandList.add(obj("brand_id", e.getKey(), "brand_name", str(b, "brand_name"), "brand_logo", str(b, "brand_logo"),
                    "goods_num", String.valueOf(e.getValue()), "keywords", keywords));
        }
        String logo = "";
        for (JsonObject b : brands.values()) {
            if (!keywords.isEmpty() && (keywords.equalsIgnoreCase(str(b, "brand_name")) || keywords.equals(str(b, "brand_title_extend")))) {
                logo = str(b, "brand_logo");
            }
        }
        int qty = toInt(r.p("qty"), 10);
        return ok("获取成功", obj("goods_count", String.valueOf(found.size()), "brand_logo", logo,
                "goods_list", arr(page(found, r.p("page"), String.valueOf(qty))), "brand_list", brandList));
    }

    private JsonArray hotKeys() {
        List<String> keys = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("hot_keys")) {
            keys.add(e.getAsString());
        }
        for (String k : searches.keySet()) {
            if (!keys.contains(k) && !matches(k, "", "", "").isEmpty()) {
                keys.add(k);
            }
        }
        // stable: data order, boosted by how often each key was searched here
        keys.sort(Comparator.comparingInt(k -> -(searches.containsKey(k) ? searches.get(k) : 0)));
        JsonArray out = new JsonArray();
        for (String k : keys.subList(0, Math.min(10, keys.size()))) {
            JsonObject brand = null;
            for (JsonObject b : brands.values()) {
                brand = k.equalsIgnoreCase(str(b, "brand_name")) ? b : brand;
            }
            out.add(obj("brand_id", str(brand, "brand_id"), "brand_name", k, "brand_logo", str(brand, "brand_logo"),
                    "goods_num", String.valueOf(matches(k, "", "", "").size()), "keywords", k));
        }
        return out;
    }

    // ---------------------------------------------------------------- translation

    private void loadGlossary() throws IOException {
        for (String l : Files.readAllLines(new File(s.dataDir, "glossary.txt").toPath(), StandardCharsets.UTF_8)) {
            int tab = l.indexOf('\t');
            if (l.startsWith("#") || tab < 0) {
                continue;
            }
            String en = l.substring(0, tab).trim().toLowerCase(Locale.ROOT);
            String zh = l.substring(tab + 1).trim();
            zh = zh.equals("-") ? "" : zh;
            enZh.put(en, zh);
            enMaxWords = Math.max(enMaxWords, en.split(" ").length);
            String known = zhEn.get(zh);
            if (!zh.isEmpty() && (known == null || known.split(" ").length >= en.split(" ").length)) {
                zhEn.put(zh, en);
                zhMaxChars = Math.max(zhMaxChars, zh.length());
            }
        }
    }

    private String toChinese(String line) {
        List<String> tokens = new ArrayList<>();
        Matcher m = WORD.matcher(line);
        while (m.find()) {
            tokens.add(m.group());
        }
        StringBuilder sb = new StringBuilder();
        boolean lastKept = false;
        for (int i = 0; i < tokens.size(); ) {
            int n = Math.min(enMaxWords, tokens.size() - i);
            for (; n > 0; n--) {
                String key = String.join(" ", tokens.subList(i, i + n)).toLowerCase(Locale.ROOT);
                if (enZh.containsKey(key)) {
                    break;
                }
            }
            if (n > 0) {
                sb.append(enZh.get(String.join(" ", tokens.subList(i, i + n)).toLowerCase(Locale.ROOT)));
                lastKept = false;
                i += n;
                continue;
            }
            String t = tokens.get(i++);
            int p = EN_PUNCT.indexOf(t);
            if (t.length() == 1 && p >= 0) {
                sb.append(ZH_PUNCT.charAt(p));
                lastKept = false;
            } else {
                boolean word = Character.isLetterOrDigit(t.charAt(0));
                if (word && lastKept) {
                    sb.append(' ');
                }
                sb.append(t);
                lastKept = word;
            }
        }
        return sb.toString();
    }

    private String toEnglish(String line) {
        List<String> pieces = new ArrayList<>();
        StringBuilder pending = new StringBuilder();
        for (int i = 0; i < line.length(); ) {
            int n = Math.min(zhMaxChars, line.length() - i);
            for (; n > 0 && !zhEn.containsKey(line.substring(i, i + n)); n--) {
                // try a shorter piece
            }
            char c = line.charAt(i);
            int p = ZH_PUNCT.indexOf(c) >= 0 ? ZH_PUNCT.indexOf(c) : EN_PUNCT.indexOf(c);
            if (n == 0 && p < 0 && !Character.isWhitespace(c)) {
                pending.append(c);
                i++;
                continue;
            }
            if (pending.length() > 0) {
                pieces.add(pending.toString());
                pending.setLength(0);
            }
            if (n > 0) {
                pieces.add(zhEn.get(line.substring(i, i + n)));
                i += n;
            } else {
                if (p >= 0) {
                    pieces.add(String.valueOf(EN_PUNCT.charAt(p)));
                }
                i++;
            }
        }
        if (pending.length() > 0) {
            pieces.add(pending.toString());
        }
        StringBuilder sb = new StringBuilder();
        for (String piece : pieces) {
            boolean punct = piece.length() == 1 && EN_PUNCT.contains(piece);
            boolean sentenceStart = sb.length() == 0 || sb.charAt(sb.length() - 1) == '.';
            if (!punct && sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(sentenceStart && !punct ? Character.toUpperCase(piece.charAt(0)) + piece.substring(1) : piece);
        }
        return sb.toString();
    }

    /** GET /public/tool/transapi.php?q=...[&from=en|zh|auto&to=zh|en]: one {src,dst} per non-empty line. */
    private ShopServer.Ok translate(ShopServer.Req r) {
        String q = r.p("q");
        if (q.isEmpty()) {
            throw fail("翻译内容为空");
        }
        String to = r.p("to").toLowerCase(Locale.ROOT);
        if (to.isEmpty() || to.equals("auto")) {
            int cjk = 0;
            int latin = 0;
            for (char c : q.toCharArray()) {
                cjk += Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN ? 1 : 0;
                latin += c < 128 && Character.isLetter(c) ? 1 : 0;
            }
            to = cjk > latin ? "en" : "zh";
        }
        JsonArray out = new JsonArray();
        for (String line : q.split("\\r?\\n")) {
            if (!line.trim().isEmpty()) {
                out.add(obj("src", line.trim(), "dst", to.startsWith("en") ? toEnglish(line.trim()) : toChinese(line.trim())));
            }
        }
        return ok("翻译成功", out);
    }

    // ---------------------------------------------------------------- picture identification

    /** Mean colour of each cell of a 4x4 grid (48 values). */
    private static double[] signature(BufferedImage img) {
        double[] sig = new double[48];
        int w = img.getWidth();
        int h = img.getHeight();
        for (int cy = 0; cy < 4; cy++) {
            for (int cx = 0; cx < 4; cx++) {
                int x0 = cx * w / 4;
                int x1 = Math.max(x0 + 1, (cx + 1) * w / 4);
                int y0 = cy * h / 4;
                int y1 = Math.max(y0 + 1, (cy + 1) * h / 4);
                int stepX = Math.max(1, (x1 - x0) / 16);
                int stepY = Math.max(1, (y1 - y0) / 16);
                double[] sum = new double[3];
                int n = 0;
                for (int y = y0; y < Math.min(y1, h); y += stepY) {
                    for (int x = x0; x < Math.min(x1, w); x += stepX) {
                        int rgb = img.getRGB(x, y);
                        sum[0] += (rgb >> 16) & 0xff;
                        sum[1] += (rgb >> 8) & 0xff;
                        sum[2] += rgb & 0xff;
                        n++;
                    }
                }
                for (int k = 0; k < 3; k++) {
                    sig[(cy * 4 + cx) * 3 + k] = n == 0 ? 0 : sum[k] / n;
                }
            }
        }
        return sig;
    }

    /** The largest colour distance over the grid cells. */
    private static double distance(double[] a, double[] b) {
        double worst = 0;
        for (int i = 0; i < 48; i += 3) {
            double d = Math.sqrt(Math.pow(a[i] - b[i], 2) + Math.pow(a[i + 1] - b[i + 1], 2) + Math.pow(a[i + 2] - b[i + 2], 2));
            worst = Math.max(worst, d);
        }
        return worst;
    }

    private ShopServer.Ok identify(ShopServer.Req r) throws IOException {
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            throw fail("请上传图片");
        }
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(file));
        if (img == null) {
            throw fail("图片格式错误");
        }
        double[] sig = signature(img);
        String best = null;
        double bestDistance = 40;
        for (Map.Entry<String, double[]> e : signatures.entrySet()) {
            double d = distance(sig, e.getValue());
            if (onShelf(goods.get(e.getKey())) && d < bestDistance) {
                best = e.getKey();
                bestDistance = d;
            }
        }
        if (best == null) {
            throw fail("未识别到相关商品");
        }
        JsonObject g = goods.get(best);
        List<String> p = path(str(g, "class_id"));
        String keywords = str(brands.get(str(g, "brand_id")), "brand_name") + " " + str(classes.get(p.get(0)), "class_name");
        return ok("识别成功", obj("keywords", keywords));
    }

    // ---------------------------------------------------------------- app version

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = toInt(i < x.length ? x[i].replaceAll("\\D", "") : "0", 0) - toInt(i < y.length ? y[i].replaceAll("\\D", "") : "0", 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /** chkUpdate (app_id, version_name): the newest release of app_id; msg says whether it is newer than the app's version. */
    private ShopServer.Ok checkUpdate(ShopServer.Req r) {
        String appId = r.p("app_id");
        String version = r.p("version_name");
        version = version.isEmpty() ? r.p("version") : version;
        version = version.isEmpty() ? r.p("versionNo") : version;
        JsonObject latest = null;
        for (JsonElement e : s.data.getAsJsonArray("app_versions")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "app_id").equals(appId.isEmpty() ? "200" : appId)) {
                latest = latest == null || compareVersions(str(v, "versionNo"), str(latest, "versionNo")) > 0 ? v : latest;
            }
        }
        if (latest == null) {
            throw fail("应用不存在");
        }
        boolean newer = version.isEmpty() || compareVersions(str(latest, "versionNo"), version) > 0;
        return ok(newer ? "发现新版本" + str(latest, "versionNo") : "已是最新版本", latest);
    }
}
