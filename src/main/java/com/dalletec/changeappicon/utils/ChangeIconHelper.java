/*
 * Holds the state of one icon change, the chosen package name and the new icon bitmap, across
 * picker round trips. onViewClicked starts a picker through the Starter with a request code,
 * onActivityResult matches that code to update the old-app views or the new icon, and change()
 * checks that app, icon and name are all set before creating the shortcut. The owner must forward
 * both clicks and activity results; the drawer menu opens the about, privacy and terms screens.
 */
package com.dalletec.changeappicon.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.privacyview.PrivacyPolicyActivity;
import com.dalletec.changeappicon.privacyview.TermsActivity;
import com.dalletec.changeappicon.ui.activity.AboutActivity;
import com.dalletec.changeappicon.ui.activity.PackageListActivity;
import com.dalletec.changeappicon.ui.activity.PopularIconActivity;
import com.dalletec.changeappicon.ui.activity.TextIconActivity;
import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 换图标页面的共同步骤（MainActivity 和 IconFragment 共用）：选应用、选新图标、填新名称、创建快捷方式
 */
public class ChangeIconHelper {

    /**
     * Activity 或 Fragment 的 startActivityForResult，结果回到调用它的那一方
     */
    public interface Starter {
        /**
         * Matches the signature of both Activity and Fragment startActivityForResult, so either
         * can be passed as a method reference.
         */
        void startActivityForResult(Intent intent, int requestCode);
    }

    private final Activity activity;
    private final Starter starter;
    private final ImageView mIvMainOld;
    private final TextView mTvMainOldName;
    private final ImageView mIvMainNew;
    private final EditText mEtMainNewName;
    private final DrawerLayout mDlMainMore;
    /**
     * Set only by the app picker result and null until then, which change() reports.
     */
    private String packageName;
    /**
     * Set by any of the three icon sources through showNewIcon; the latest pick wins.
     */
    private Bitmap newIcon;

    public ChangeIconHelper(Activity activity, Starter starter, ImageView ivMainOld, TextView tvMainOldName,
                            ImageView ivMainNew, EditText etMainNewName, DrawerLayout dlMainMore, NavigationView nvMainMore) {
        this.activity = activity;
        this.starter = starter;
        mIvMainOld = ivMainOld;
        mTvMainOldName = tvMainOldName;
        mIvMainNew = ivMainNew;
        mEtMainNewName = etMainNewName;
        mDlMainMore = dlMainMore;
        // The drawer menu is handled here, so the owner needs no menu code; returning true marks
        // the item as selected.
        nvMainMore.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                onMoreItemSelected(item.getItemId());
                return true;
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_old:
            case R.id.tv_main_old_name:
                // The result comes back with PACKAGE_CODE and carries the icon bytes, name and
                // package name.
                starter.startActivityForResult(new Intent(activity, PackageListActivity.class), ConstantsUtils.PACKAGE_CODE);
                break;
            case R.id.tv_text:
                starter.startActivityForResult(new Intent(activity, TextIconActivity.class), ConstantsUtils.REQUEST_CODE_TEXT_ICON);
                break;
            case R.id.textView3:
                starter.startActivityForResult(new Intent(activity, PopularIconActivity.class), ConstantsUtils.REQUEST_CODE_GET_POPULAR_ICON);
                break;
            case R.id.textView4:
                // Any app that handles image content can answer; the returned Uri is decoded in
                // onActivityResult.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                starter.startActivityForResult(pick, ConstantsUtils.REQUEST_CODE_GET_LOCAL_IMAGE_PATH);
                break;
            case R.id.bt_change:
                change();
                break;
            case R.id.tv_main_OpenAccess:
                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null)));
                break;
            case R.id.iv_main_more:
                mDlMainMore.openDrawer(GravityCompat.START);
                break;
        }
    }

    private void onMoreItemSelected(int itemId) {
        // The drawer closes before navigating, so it is shut when the user comes back.
        mDlMainMore.closeDrawer(GravityCompat.START);
        if (itemId == R.id.menu_about) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else if (itemId == R.id.menu_privacy) {
            activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
        } else if (itemId == R.id.menu_terms) {
            activity.startActivity(new Intent(activity, TermsActivity.class));
        }
    }

    private void change() {
        // Trimmed, so a name of only spaces counts as empty.
        String name = mEtMainNewName.getText().toString().trim();
        // Checks app, icon and name in that order and reports the first one missing; the shortcut
        // is made only when all three are set.
        if (packageName == null) {
            Toast.makeText(activity, "请先选择要更换的应用", Toast.LENGTH_SHORT).show();
        } else if (newIcon == null) {
            Toast.makeText(activity, "请先选择新图标", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请输入新名称", Toast.LENGTH_SHORT).show();
        } else {
            // The shortcut gets the typed name and the new bitmap and starts the chosen package
            // through the intent from IntentUtils.
            ShortCutUtilsImprove.addShortcutBySelect(activity, IntentUtils.getIntent(activity, packageName), name, true, newIcon);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers and empty results leave the current state as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case ConstantsUtils.PACKAGE_CODE:
                byte[] icon = data.getByteArrayExtra(ConstantsUtils.INTENT_ICON);
                // The picker result must include icon bytes, since their length is read without a
                // null check.
                mIvMainOld.setImageBitmap(BitmapFactory.decodeByteArray(icon, 0, icon.length));
                mTvMainOldName.setText(data.getStringExtra(ConstantsUtils.INTENT_NAME));
                packageName = data.getStringExtra(ConstantsUtils.INTENT_PACKAGE_NAME);
                break;
            case ConstantsUtils.REQUEST_CODE_TEXT_ICON:
                // Renders the typed text into a bitmap of TEXT_ICON_SIZE in the chosen colour,
                // white when no colour was sent.
                showNewIcon(UtilsBitmapText.textAsBitmap4(data.getStringExtra(ConstantsUtils.INTENT_TEXT_ICON_CONTENT),
                        ConstantsUtils.TEXT_ICON_SIZE, data.getIntExtra(ConstantsUtils.INTENT_COLOR, Color.WHITE)));
                break;
            case ConstantsUtils.REQUEST_CODE_GET_POPULAR_ICON:
                // The asset path comes from MyPopularIconAdapter; if opening fails the previous
                // icon stays.
                try (InputStream in = activity.getAssets().open(data.getStringExtra(ConstantsUtils.INTENT_ASSETS_PATH))) {
                    showNewIcon(BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case ConstantsUtils.REQUEST_CODE_GET_LOCAL_IMAGE_PATH:
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                    Bitmap picked = BitmapFactory.decodeStream(in);
                    // decodeStream returns null for data that is not an image, in which case the
                    // previous icon is kept.
                    if (picked != null) {
                        showNewIcon(ImageCompressionUtils.compressBitmap(picked, 100));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void showNewIcon(Bitmap bitmap) {
        // Keeps the bitmap for change() and shows it at once, so the preview always matches what
        // the shortcut will use.
        newIcon = bitmap;
        mIvMainNew.setImageBitmap(bitmap);
    }
}
