package com.zalmerix.exhibition.view.activity.pushlive;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zalmerix.exhibition.model.bean.LiveComPro;
import com.zalmerix.exhibition.model.bean.LiveDet;
import com.zalmerix.exhibition.model.bean.LiveGroup;
import com.zalmerix.exhibition.model.bean.LiveThemeInfo;
import com.zalmerix.exhibition.model.bean.Result;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The exhibitor lisi (1002, company 2001) signed in, and the room data the anchor screens are handed. */
final class Anchor {
    private Anchor() {
    }

    static void signIn() {
        BackendServer.store().tokens.put("token-lisi", "1002");
        SharedPreferencesUtils.INSTANCE.setTokenFn("token-lisi");
        SharedPreferencesUtils.INSTANCE.setIdFn("1002");
    }

    static <T> List<T> rows(String table, Class<T> type) {
        Gson gson = new Gson();
        List<T> out = new ArrayList<>();
        for (Map<String, Object> row : BackendServer.store().table(table)) {
            out.add(gson.fromJson(gson.toJson(row), type));
        }
        return out;
    }

    /** The groups, themes and the company's goods the prepare and products steps offer. */
    static Result result() {
        List<LiveComPro> goods = new ArrayList<>();
        for (Map<String, Object> g : BackendServer.store().all("goods", "company_id", "2001")) {
            goods.add(new LiveComPro(String.valueOf(g.get("goods_id")), String.valueOf(g.get("goods_name")), "",
                    "", "", String.valueOf(g.get("shop_price")), false));
        }
        return new Result(new ArrayList<>(), goods, new ArrayList<LiveDet>(),
                rows("live_groups", LiveGroup.class), rows("live_themes", LiveThemeInfo.class));
    }

    static LiveDet room(String json) {
        return new Gson().fromJson(json, LiveDet.class);
    }

    static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    static <T extends View> List<T> find(AlertDialog dialog, Class<T> type) {
        return find(dialog.getWindow().getDecorView(), type, new ArrayList<>());
    }
}
