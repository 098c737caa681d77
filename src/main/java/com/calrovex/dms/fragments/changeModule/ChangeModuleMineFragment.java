/*
 * Shows the signed-in user's name and shop and the app version, and logs out after a confirmation.
 * The views are found by hand in getExtras, which BaseFragment calls from onViewCreated. They
 * therefore exist before initData fills them and before setListener wires the logout button.
 * exitLogin then runs the logout steps in a fixed order.
 */
package com.calrovex.dms.fragments.changeModule;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.LoginActivity;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.jpush.JpushSetTagAndAlias;
import com.calrovex.dms.utils.AppUtil;
import com.calrovex.dms.utils.CleanDataUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyMessageDialog;

/**
 * The module home's "mine" tab: the user's name, shop and app version, and logging out (as the
 * mall's MineFragment does it: confirm, clear the user data and cache, close every screen, then
 * open Login).
 */
public class ChangeModuleMineFragment extends BaseFragment {

    private TextView tvMineName;
    private TextView tvMineShop;
    private TextView versionTxt;
    private TextView tvLogout;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_change_module_mine;
    }

    @Override
    protected void getExtras() {
        // getView is already set here, because BaseFragment calls this hook from onViewCreated
        // after onCreateView has returned the layout.
        View root = getView();
        tvMineName = root.findViewById(R.id.tv_mine_name);
        tvMineShop = root.findViewById(R.id.tv_mine_shop);
        versionTxt = root.findViewById(R.id.txt_version);
        tvLogout = root.findViewById(R.id.tv_logout);
    }

    @Override
    protected void initData() {
        tvMineName.setText(ShareUtils.getUserName());
        tvMineShop.setText(ShareUtils.getShopName());
        // If the package name is not found, the version line stays as the layout had it; the error
        // is printed and the screen still opens.
        try {
            versionTxt.setText("V" + AppUtil.getAppVersionName(getContext()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats are dropped, so a double tap
                // does not open two dialogs.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                exitLogin();
            }
        });
    }

    private void exitLogin() {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(getContext());
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage("是否退出登录");
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The push alias is cancelled while the context is still usable. User data and
                // cache are cleared before every activity is closed, and Login starts last so it
                // is not among the screens closed.
                myMessageDialog.dismiss();
                new JpushSetTagAndAlias(getContext()).cancleAlias();
                getActivity().finish();
                ShareUtils.clearUserParts();
                CleanDataUtils.clearAllCache(getActivity());
                ActivityUtils.finishAllActivities();
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        // Cancelling only closes the dialog; nothing is cleared.
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }
}
