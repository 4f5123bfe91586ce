/*
 * Test helpers for the anchor screens, all static. They sign in exhibitor 1002 by putting a token
 * in the backend store and the saved preferences. They build the Result and LiveDet beans the
 * screens are given from backend tables through a Gson round trip. They collect views of a type
 * inside a dialog and pick a cover picture through the app's picker dialog. They read the push and
 * play addresses from private fields of the shared MLVBLiveRoom by reflection.
 */
package com.zalmerix.exhibition.view.activity.pushlive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.zalmerix.exhibition.R;
import com.zalmerix.exhibition.model.bean.LiveComPro;
import com.zalmerix.exhibition.model.bean.LiveDet;
import com.zalmerix.exhibition.model.bean.LiveGroup;
import com.zalmerix.exhibition.model.bean.LiveThemeInfo;
import com.zalmerix.exhibition.model.bean.Result;
import com.zalmerix.exhibition.server.BackendServer;
import com.zalmerix.exhibition.viewmodel.liveroom.MLVBLiveRoom;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The exhibitor lisi (1002, company 2001) signed in, and the room data the anchor screens are handed. */
final class Anchor {
    /**
     * The private constructor keeps the helper from being created, since every member is static.
     */
    private Anchor() {
    }

    /**
     * The backend maps token-lisi to 1002, and the preferences hold the same token and id, so
     * later requests act as 1002 without a login screen.
     */
    static void signIn() {
        BackendServer.store().tokens.put("token-lisi", "1002");
        SharedPreferencesUtils.INSTANCE.setTokenFn("token-lisi");
        SharedPreferencesUtils.INSTANCE.setIdFn("1002");
    }

    /**
     * Each table row map is written to JSON and read back as type, so the bean's field names must
     * match the table's keys.
     */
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
        // Only goods whose company_id is 2001 are used. Each one becomes a LiveComPro with its id,
        // name and price, empty strings for the other three text fields, and false.
        List<LiveComPro> goods = new ArrayList<>();
        for (Map<String, Object> g : BackendServer.store().all("goods", "company_id", "2001")) {
            goods.add(new LiveComPro(String.valueOf(g.get("goods_id")), String.valueOf(g.get("goods_name")), "",
                    "", "", String.valueOf(g.get("shop_price")), false));
        }
        // The first and third lists of the Result are empty.
        return new Result(new ArrayList<>(), goods, new ArrayList<LiveDet>(),
                rows("live_groups", LiveGroup.class), rows("live_themes", LiveThemeInfo.class));
    }

    static LiveDet room(String json) {
        return new Gson().fromJson(json, LiveDet.class);
    }

    /**
     * A pre-order, depth-first walk that adds root before its children. The same out list is
     * filled and returned, so matches come back in tree order.
     */
    static <T extends View> List<T> find(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) find(((ViewGroup) root).getChildAt(i), type, out);
        }
        return out;
    }

    static <T extends View> List<T> find(AlertDialog dialog, Class<T> type) {
        // Searches the dialog's whole decor view, title and buttons included.
        return find(dialog.getWindow().getDecorView(), type, new ArrayList<>());
    }

    /** A picture stored on the phone, picked as the room's cover. */
    static File pickCover(Activity a) throws IOException {
        // Writes a four-byte file into the app's external pictures folder, so the picker has a
        // real, non-empty file to choose.
        File cover = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cover.png");
        cover.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Tapping fl_img opens an AlertDialog picker. Its first CheckBox is checked and the
        // positive button confirms the choice. The idle lets the result reach the screen before
        // the file is returned.
        a.findViewById(R.id.fl_img).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        find(picker, CheckBox.class).get(0).setChecked(true);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return cover;
    }

    /**
     * Reads a field declared on the object's own class, not on a superclass. Any reflective
     * failure becomes an AssertionError, so the test fails at that point.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The address the live-room core pushes to, or plays. */
    static String pushing() {
        // Follows the shared MLVBLiveRoom to its pusher, then reads that pusher's mPushUrl.
        return (String) field(field(MLVBLiveRoom.sharedInstance(RuntimeEnvironment.getApplication()), "mTXLivePusher"), "mPushUrl");
    }

    /**
     * Same path as pushing(), through mTXLivePlayer to its mPlayUrl.
     */
    static String playing() {
        return (String) field(field(MLVBLiveRoom.sharedInstance(RuntimeEnvironment.getApplication()), "mTXLivePlayer"), "mPlayUrl");
    }
}
