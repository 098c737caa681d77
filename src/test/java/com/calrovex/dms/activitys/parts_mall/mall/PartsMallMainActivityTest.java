/*
 * Tests the mall home screen. The first test opens tab 0 with a role, the permission "I002", and
 * answers for categories, brands, hot goods and sign-in. It checks the three grids, the function
 * entries, cart and sign-in (which sends the setting_id that sign-list returned), and that the tab
 * bar stays at the window's bottom while the home scrolls and tabs switch. The second test opens
 * with index 1 on the category tab. There, tapping a child with two cate ids passes them joined by
 * a comma to the query screen, and setEvent("3") reloads the cart.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.GridView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.MallServerTest;
import com.calrovex.dms.qwj.ui.points.PointMallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall home (tab 0) with its sections, function grid and daily sign-in; its tab bar. */
public class PartsMallMainActivityTest extends MallServerTest {

    @Test
    public void homeShowsSectionsAndSignsIn() {
        prefs().edit().putString("role_name", "店长").commit();
        permissions("I002", "");
        answer("/mOrderApi/orderSum", ok("{\"intell_status\":\"1\"}"));
        answer("/clever/app-store/store-category-list", erp("{\"list\":[{\"id\":\"c1\",\"name_cn\":\"机油\"},{\"id\":\"c2\",\"name_cn\":\"刹车片\"}]}"));
        answer("/clever/app-store/store-brand-list", erp("{\"list\":[{\"id\":\"b1\",\"name_cn\":\"博世\"},{\"id\":\"b2\",\"name_cn\":\"马勒\"}]}"));
        answer("/app/app-integral/host-sale-list", erp("[{\"id\":\"g1\",\"name\":\"机滤\",\"price\":\"12\"}]"));
        answer("/score/app-score/sign-status", erp("1"));
        answer("/score/app-score/sign-list", erp("{\"is_sign\":\"0\",\"setting_id\":\"7\",\"today_add\":\"5\",\"next_sign\":\"6\"}"));
        answer("/score/app-score/sign-send", erp("null"));

        PartsMallMainActivity activity = Robolectric.buildActivity(PartsMallMainActivity.class, new Intent()).setup().get();
        idle();

        GridView titles = activity.findViewById(R.id.grid_view_title);
        // These positions are used below: 2 is "积分商城", which opens PointMallActivity, and 0 is
        // "促销活动".
        assertEquals("促销活动|智能仓|积分商城|门店学院", rows(titles.getAdapter(), titles));
        GridView categories = activity.findViewById(R.id.grid_view_category);
        assertEquals("机油|刹车片", rows(categories.getAdapter(), categories));
        GridView brands = activity.findViewById(R.id.grid_view_brand);
        assertEquals("博世|马勒", rows(brands.getAdapter(), brands));
        // No answer is registered for this path, yet exactly one request to it is recorded during
        // setup.
        assertEquals(1, sent("/app/app-integral/exchange-parts").size());

        titles.performItemClick(null, 2, 2);
        assertEquals(PointMallActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        titles.performItemClick(null, 0, 0);
        // With the permissions stored above, the entry at position 0 is refused with this toast
        // instead of opening a screen.
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.layout_mall_cart));
        assertEquals(PartsMallShoppingCartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.findViewById(R.id.sign_img));
        // setting_id=7 is copied from the sign-list answer, where is_sign is "0".
        assertTrue(body(sent("/score/app-score/sign-send").get(0)).contains("setting_id=7"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("签到成功"));
        dialog.dismiss();

        // the home scrolled down: the tab bar stays at the bottom of the window, and a tap on 分类 switches to it
        NestedScrollView home = activity.findViewById(R.id.layout);
        // scrollBy(0, 2000) together with the scrollY check confirms the home content does scroll,
        // so the next check has meaning: the tab bar's bottom still equals the window's height.
        home.scrollBy(0, 2000);
        assertTrue(home.getScrollY() > 0);
        View tabBar = activity.findViewById(R.id.commonTabLayout);
        // The tap goes to the tab text's parent, the tab item, not to the TextView itself.
        tap((View) withText(tabBar, "分类").getParent());
        int[] at = new int[2];
        tabBar.getLocationInWindow(at);
        assertEquals(tabBar.getRootView().getHeight(), at[1] + tabBar.getHeight());
        assertTrue(activity.findViewById(R.id.grid_view).isShown());
        assertFalse(home.isShown());
        // Switching to 分类 makes exactly one category tree request.
        assertEquals(1, sent("/app-store/have-cate-tree").size());
        tap((View) withText(tabBar, "首页").getParent());
        assertTrue(home.isShown());
        tap(activity.findViewById(R.id.layout_left_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryAndCartTabsWork() {
        // The first category has seven children. 机滤 is the seventh, at grid position 6, and it is
        // the only child with two cate ids, "11" and "12".
        answer("/app-store/have-cate-tree", erp("[{\"name\":\"滤清器\",\"children\":[{\"name\":\"空滤\",\"cate_id\":[\"1\"]},"
                + "{\"name\":\"汽滤\",\"cate_id\":[\"2\"]},{\"name\":\"空调滤\",\"cate_id\":[\"3\"]},{\"name\":\"油水分离器\",\"cate_id\":[\"4\"]},"
                + "{\"name\":\"滤芯\",\"cate_id\":[\"5\"]},{\"name\":\"滤座\",\"cate_id\":[\"6\"]},{\"name\":\"机滤\",\"cate_id\":[\"11\",\"12\"]}]},"
                + "{\"name\":\"刹车\",\"children\":[]}]"));
        answer("/shoppingCart/listCartPage", ok("[]"));
        PartsMallMainActivity activity = Robolectric.buildActivity(PartsMallMainActivity.class,
                new Intent().putExtra("index", 1)).setup().get();
        idle();
        GridView children = activity.findViewById(R.id.grid_view);
        // Only the last two names are checked, so entries before them in the grid do not affect
        // the test.
        assertTrue(rows(children.getAdapter(), children).endsWith("|滤座|机滤"));
        tapItem(children, 6);
        Intent query = shadowOf(activity).getNextStartedActivity();
        assertEquals(PartsMallGoodsQueryActivity.class.getName(), query.getComponent().getClassName());
        // The chosen child's cate ids ["11","12"] arrive as the bean id "11,12".
        assertEquals("11,12", ((com.calrovex.dms.bean.MallCategoryBrandListBean.ListBean) query.getSerializableExtra("bean")).getId());

        // Given "3", the screen makes exactly one cart list request, which is what the assertion
        // counts.
        activity.setEvent("3");
        idle();
        assertEquals(1, sent("/shoppingCart/listCartPage").size());
    }
}
