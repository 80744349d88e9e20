/*
 * Checks the shortcuts on the home fragment's top holder: the card grid, the flipper, the banner
 * and the message icon each start a screen or toast. Navigation takes a city and address from a
 * dialog, geocodes them and opens the guide screen from the last known location, keeping the
 * destination in "gpsEndLatLng" until arrival clears it. openHome() grants the location permission
 * and sets a GPS fix before signing in, so the guide screen has a start point.
 */
package com.pelletia.cn;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRouteGuideView;
import com.pelletia.cn.map.BNDemoGuideActivity;
import com.pelletia.cn.ui.actiivty.MainActivity;
import com.pelletia.cn.ui.actiivty.home.MessageActivity;
import com.pelletia.cn.ui.actiivty.home.ReportActivity;
import com.pelletia.cn.ui.actiivty.home.SupplyGoodsActivity;
import com.pelletia.cn.ui.actiivty.person.CarManageActivity;
import com.pelletia.cn.ui.fragment.HomeFragment;
import com.pelletia.cn.ui.holder.HomeTopHolder;
import com.pelletia.cn.utils.SharePrefUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h2000dp-normal")
public class HomeShortcutsTest extends ScreenTestBase {
    private HomeFragment home;
    private HomeTopHolder top;

    private void openHome() {
        // The permission and last known fix at 36.65, 117.12 become the guide's start, seen in the
        // expected text below.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(36.65);
        here.setLongitude(117.12);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        signIn();
        home = (HomeFragment) open(MainActivity.class).getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.firstList.getAdapter().getItemCount() == 5);
        top = (HomeTopHolder) home.firstList.findViewHolderForAdapterPosition(0);
    }

    private void card(int position) {
        // The child view is passed along so the grid's item listener gets the view at that
        // position.
        top.homeGrid.performItemClick(top.homeGrid.getChildAt(position), position, position);
        idle();
    }

    private void navigateTo(String city) {
        card(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Card 0 opens a dialog asking for a city and a street address.
        type((TextView) dialog.findViewById(R.id.edt_gps_city), city);
        type((TextView) dialog.findViewById(R.id.edt_gps_address), "香港中路1号");
        click(dialog.findViewById(R.id.txt_dialog_confirm));
    }

    private String next() {
        // Reads the class name from the next started intent.
        return startedIntent().getComponent().getClassName();
    }

    @Test
    public void cardsFlipperBannerAndMessageIconRoute() {
        openHome();
        card(1);
        assertEquals(SupplyGoodsActivity.class.getName(), next());
        card(2);
        assertEquals(CarManageActivity.class.getName(), next());
        card(3);
        // Card 3 belongs to a module that is not open yet, so it only toasts.
        assertEquals("当前模块暂未开通，请稍候", toast());
        click(top.filpperView.getChildAt(1));
        assertEquals(ReportActivity.class.getName(), next());
        click(top.bannerAdView.getChildAt(0));
        assertEquals("跳转到banner详情页", toast());
        click(home.getView().findViewById(R.id.img_msg));
        assertEquals(MessageActivity.class.getName(), next());
    }

    @Test
    public void navigationGeocodesTheAddressAndGuidesFromTheLastLocationUntilArrival() {
        openHome();
        navigateTo("青岛市");
        waitForScreen(BNDemoGuideActivity.class);
        BNDemoGuideActivity guide = next(BNDemoGuideActivity.class);
        TextView view = (TextView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
        // The guide text shows the start fix and the coordinates geocoded for 青岛市 香港中路1号.
        assertEquals("正在导航\n从 36.65,117.12\n到 36.082982,120.355173", view.getText().toString());
        // The destination is kept as JSON while guiding, so an unfinished trip can be resumed.
        assertEquals("{\"latitude\":36.082982,\"longitude\":120.355173}", SharePrefUtil.getString(app(), "gpsEndLatLng", ""));
        // After the drive time passes the guide screen finishes and the stored destination is
        // cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BNRouteGuideView.DRIVE_MILLIS));
        assertTrue(guide.isFinishing());
        assertEquals("", SharePrefUtil.getString(app(), "gpsEndLatLng", ""));
    }

    @Test
    public void aStoredDestinationResumesAndAnUnknownAddressToasts() {
        // A stored destination makes card 0 resume it with a toast instead of opening the address
        // dialog.
        SharePrefUtil.saveString(app(), "gpsEndLatLng", "{\"latitude\":39.9,\"longitude\":116.4}");
        openHome();
        card(0);
        assertEquals("正在为您导航到之前的目的地，请稍候", toast());
        waitForScreen(BNDemoGuideActivity.class);
        LatLng end = startedIntent().getParcelableExtra("end");
        assertEquals(39.9, end.latitude, 0);
        // Clearing the stored destination makes the next tap open the dialog; 拉萨市 with that
        // address cannot be geocoded, so navigation is refused with a toast.
        SharePrefUtil.saveString(app(), "gpsEndLatLng", "");
        navigateTo("拉萨市");
        waitForToast("您的地址输入错误，无法进行导航");
    }
}
