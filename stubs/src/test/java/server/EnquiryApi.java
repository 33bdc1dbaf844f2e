// Part of the server stand-in (FakeServer): the methods of the price-enquiry flow, path /ask.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The catalogue (brands, types, models with years, displacements and colours), the areas, the 4S
 * stores and the enquiries: enquiry-*.json, and the enquiries that addAskPrice stores.
 */
public final class EnquiryApi {
    /** The enquiries addAskPrice stored in this run, newest last (the request's parameters and askpId). */
    public static final List<Map<String, Object>> ASKED = Collections.synchronizedList(new ArrayList<>());

    private static final String[] ASK_FIELDS = {"askpType", "askpTypeName", "askpModelname", "askpModel",
            "askpOutcolor", "askpLicense", "askpLoan", "askpReplace", "askpFsname", "askpFs", "askpBuyTime",
            "askpUserArea", "askpModelPrice"};

    private EnquiryApi() {
    }

    static void install(FakeServer server) {
        List<Map<String, Object>> brands = FakeServer.data("enquiry-brands");
        List<Map<String, Object>> types = FakeServer.data("enquiry-types");
        List<Map<String, Object>> models = FakeServer.data("enquiry-models");
        List<Map<String, Object>> stores = FakeServer.data("enquiry-stores");
        List<Map<String, Object>> seeded = FakeServer.data("enquiry-asks");
        Map<Object, Object> colors = new HashMap<>();
        for (Map<String, Object> c : FakeServer.data("enquiry-colors")) {
            colors.put(c.get("colorValue"), c.get("colorName"));
        }

        server.register("/ask", "getBrandList", p -> {
            Map<Object, List<Object>> bySpell = new TreeMap<>();
            for (Map<String, Object> b : brands) {
                bySpell.computeIfAbsent(b.get("spell"), k -> new ArrayList<>())
                        .add(pick(b, "brandId", "brandName", "brandLogo"));
            }
            List<Object> list = new ArrayList<>();
            bySpell.forEach((spell, group) -> list.add(Map.of("spell", spell, "list", group)));
            return with(FakeServer.reply(true, ""), "list", list);
        });

        server.register("/ask", "getTypeList", p -> {
            if (find(brands, "brandId", p.get("brandId")) == null) {
                return FakeServer.reply(false, "没有这个品牌");
            }
            Map<Object, List<Object>> byMaker = new LinkedHashMap<>();
            for (Map<String, Object> t : types) {
                if (!t.get("brandId").equals(p.get("brandId"))) {
                    continue;
                }
                List<Double> prices = new ArrayList<>();
                for (Map<String, Object> m : of(models, "typeId", t.get("typeId"))) {
                    prices.add((Double) m.get("modelPrice"));
                }
                if (prices.isEmpty()) {
                    continue;
                }
                Map<String, Object> type = pick(t, "typeId", "typeName", "tpicPath");
                type.put("typeMinPrice", Collections.min(prices).intValue());
                type.put("typeMaxPrice", Collections.max(prices).intValue());
                byMaker.computeIfAbsent(t.get("maker"), k -> new ArrayList<>()).add(type);
            }
            List<Object> list = new ArrayList<>();
            byMaker.forEach((maker, group) -> list.add(Map.of("brandName", maker, "typeList", group)));
            return with(FakeServer.reply(true, ""), "list", list);
        });

        server.register("/ask", "getModelList", p -> {
            if (find(types, "typeId", p.get("typeId")) == null) {
                return FakeServer.reply(false, "没有这个车型");
            }
            // newest year first, four years at most; in a year, the displacements in catalogue order
            Map<Object, Map<Object, List<Object>>> byYear = new TreeMap<>(Collections.reverseOrder());
            for (Map<String, Object> m : of(models, "typeId", p.get("typeId"))) {
                Map<String, Object> model = pick(m, "modelId", "modelAge", "modelName", "modelDisp",
                        "modelDrive", "modelGearbox");
                model.put("modelPrice", ((Double) m.get("modelPrice")).intValue());
                List<Object> colorList = new ArrayList<>();
                for (Object id : (List<?>) m.get("colors")) {
                    colorList.add(Map.of("colorValue", id, "colorName", colors.get(id)));
                }
                model.put("colorList", colorList);
                byYear.computeIfAbsent(m.get("modelAge"), k -> new LinkedHashMap<>())
                        .computeIfAbsent(m.get("modelDisp"), k -> new ArrayList<>()).add(model);
            }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Object, Map<Object, List<Object>>> year : byYear.entrySet()) {
                if (rows.size() == 4) {
                    break;
                }
                List<Object> dispList = new ArrayList<>();
                year.getValue().forEach((disp, list) -> dispList.add(Map.of("modelDisp", disp, "modelList", list)));
                rows.add(Map.of("modelAge", year.getKey(), "dispList", dispList));
            }
            if (rows.isEmpty()) {
                return FakeServer.reply(false, "这个车型暂无在售款型");
            }
            return with(with(FakeServer.reply(true, ""), "size", rows.size()), "rows", rows);
        });

        server.register("/ask", "getAreaData", p ->
                with(FakeServer.reply(true, ""), "rows", FakeServer.data("enquiry-areas")));

        server.register("/ask", "getFsListByArea", p -> {
            Map<String, Object> type = find(types, "typeId", p.get("typeId"));
            double[] from = point(p.get("point"));
            if (type == null || from == null) {
                return FakeServer.reply(false, type == null ? "没有这个车型" : "没有这个地点");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> s : stores) {
                if (((List<?>) s.get("brandIds")).contains(type.get("brandId"))) {
                    Map<String, Object> store = pick(s, "fsId", "fsAbbrname", "fsAddress", "fsArea", "fsPic");
                    store.put("distance", (double) Math.round(metres(from, point((String) s.get("point")))));
                    list.add(store);
                }
            }
            list.sort(Comparator.comparingDouble(s -> (Double) s.get("distance")));
            return with(FakeServer.reply(true, ""), "list", list);
        });

        server.register("/ask", "getAskNum", p ->
                with(FakeServer.reply(true, ""), "num", of(stores, "signed", true).size()));

        server.register("/ask", "addAskPrice", p -> {
            if (p.get("userId") == null || p.get("userId").isEmpty()) {
                return FakeServer.reply(false, "请先登录");
            }
            for (String field : ASK_FIELDS) {
                if (p.get(field) == null || p.get(field).isEmpty()) {
                    return FakeServer.reply(false, "询价信息不完整");
                }
            }
            Map<String, Object> model = find(models, "modelId", p.get("askpModel"));
            if (model == null || !model.get("typeId").equals(p.get("askpType"))) {
                return FakeServer.reply(false, "没有这个款型");
            }
            List<String> fs = Arrays.asList(p.get("askpFs").split(","));
            if (fs.size() > 3) {
                return FakeServer.reply(false, "最多只能选3家4S店");
            }
            for (String id : fs) {
                if (find(stores, "fsId", id) == null) {
                    return FakeServer.reply(false, "没有这家4S店");
                }
            }
            Map<String, Object> ask = new LinkedHashMap<>(p);
            ask.remove("sign");
            ask.remove("method");
            ask.put("askpModelPrice", Float.parseFloat(p.get("askpModelPrice")));
            ask.put("askpId", "A" + (seeded.size() + ASKED.size() + 1));
            ASKED.add(ask);
            Map<String, Object> reply = FakeServer.reply(true, "询价成功");
            reply.put("askpId", ask.get("askpId"));
            reply.put("respondTime", new SimpleDateFormat("M月d日HH:mm前")
                    .format(new Date(System.currentTimeMillis() + 2 * 3600 * 1000L)));
            return reply;
        });

        server.register("/ask", "askAgain", p -> {
            List<Map<String, Object>> all = new ArrayList<>(seeded);
            all.addAll(ASKED);
            for (Map<String, Object> a : all) {
                if (a.get("askpId").equals(p.get("askpId")) && a.get("userId").equals(p.get("userId"))) {
                    Map<String, Object> ask = new LinkedHashMap<>(a);
                    ask.put("tpicPath", find(types, "typeId", a.get("askpType")).get("tpicPath"));
                    return with(FakeServer.reply(true, ""), "ask", ask);
                }
            }
            return FakeServer.reply(false, "没有这条询价");
        });
    }

    private static Map<String, Object> with(Map<String, Object> reply, String name, Object value) {
        reply.put(name, value);
        return reply;
    }

    private static Map<String, Object> pick(Map<String, Object> row, String... names) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String name : names) {
            out.put(name, row.get(name));
        }
        return out;
    }

    private static List<Map<String, Object>> of(List<Map<String, Object>> rows, String name, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (row.get(name).equals(value)) {
                out.add(row);
            }
        }
        return out;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String name, Object value) {
        List<Map<String, Object>> found = of(rows, name, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** "longitude,latitude", or null. */
    private static double[] point(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        try {
            return parts.length == 2 ? new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    private static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
