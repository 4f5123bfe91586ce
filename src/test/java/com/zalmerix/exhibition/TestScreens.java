package com.zalmerix.exhibition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.zalmerix.exhibition.model.bean.minefragment.MyLoginInfoBean;
import com.zalmerix.exhibition.model.global.Api;
import com.zalmerix.exhibition.model.repository.LoginRepository;
import com.zalmerix.exhibition.viewmodel.interfaces.LoadDataCallBack;
import com.zalmerix.exhibition.viewmodel.utils.SharedPreferencesUtils;

/** Session and list helpers for the screen tests. */
public final class TestScreens {
    private TestScreens() {
    }

    /** Runs the steps with the app's backend setting pointed at a closed port, then points it back. */
    public static void withoutNetwork(Runnable steps) {
        String host = Api.HOST;
        Api.setHost("http://127.0.0.1:1/");
        try {
            steps.run();
        } finally {
            Api.setHost(host);
        }
    }

    /** Logs in through the app's login repository and stores the session as HomeActivity does. */
    public static void login(String user, String password) {
        MyLoginInfoBean[] got = new MyLoginInfoBean[1];
        new LoginRepository().loginInPwd(user, password, new LoadDataCallBack<MyLoginInfoBean>() {
            @Override
            public void loadSuccess(MyLoginInfoBean data) {
                got[0] = data;
            }

            @Override
            public void loadFailed(MyLoginInfoBean data) {
            }
        });
        AppTestBase.waitFor(() -> got[0] != null);
        SharedPreferencesUtils.INSTANCE.setUSER_NAME(got[0].getInfo().getMobile_phone());
        SharedPreferencesUtils.INSTANCE.setID(got[0].getInfo().getUser_id());
        SharedPreferencesUtils.INSTANCE.setTOKEN(got[0].getToken());
    }

    /**
     * Turns view-binding clicks back on: the click debouncer re-enables them by a main-looper
     * post, which is dropped when a test ends before it ran, leaving later tests' clicks ignored.
     */
    public static void enableBoundClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen's refresh layout is idle again (its finish animation over). */
    public static void settle(android.app.Activity screen) {
        SmartRefreshLayout layout = screen.findViewById(R.id.refreshlayout);
        AppTestBase.waitFor(() -> layout.getState() == RefreshState.None);
    }

    /** The end of the pull-up gesture: the layout has no footer, so its listener is called as the gesture would. */
    public static void loadMore(SmartRefreshLayout layout) {
        try {
            java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            f.setAccessible(true);
            ((OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row view at the adapter position, after laying the list out tall enough to hold it. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
