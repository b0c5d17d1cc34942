/*
 * Lets the user type the text for a text icon and pick its colour, returning both to the calling
 * activity. Swatch clicks routed by ButterKnife call settingTextColor, which updates the color
 * field and the EditText. The text watcher reapplies that colour after every edit. The confirm
 * button returns "color" and "textIconText" as a RESULT_OK result, unless the text is empty.
 */
package com.dalletec.changeappicon.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvebex.da.core.DaStar;
import com.dalletec.changeappicon.R;
import com.dalletec.changeappicon.base.BaseActivity;
import com.dalletec.changeappicon.privacyview.AppUtil;
import com.dalletec.changeappicon.utils.UtilsColor;

import de.hdodenhof.circleimageview.CircleImageView;

public class TextIconActivity extends BaseActivity {


    /**
     * Opaque white is returned when no swatch is picked.
     */
    private int color = Color.WHITE;

    @Override
    protected int initLayout() {
        return R.layout.activity_text_icon;
    }

    @Override
    protected void initView() {
        AppUtil.RandomChapin(this);
    }

    @Override
    protected void presenter() {
    }

    @Override
    protected void listener() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reapplies the chosen colour after every edit; it stays white until a swatch is
                // picked.
                mEtContent.setTextColor(color);
            }
        });
    }

    @BindView(R.id.left)
    ImageButton mLeft;
    @BindView(R.id.tv_checkpoint_title)
    TextView mTvCheckpointTitle;
    @BindView(R.id.right)
    TextView mRight;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_yellow)
    CircleImageView mIvYellow;
    @BindView(R.id.iv_pink)
    CircleImageView mIvPink;
    @BindView(R.id.iv_orange)
    CircleImageView mIvOrange;
    @BindView(R.id.iv_purple)
    CircleImageView mIvPurple;
    @BindView(R.id.iv_blue)
    CircleImageView mIvBlue;
    @BindView(R.id.iv_green)
    CircleImageView mIvGreen;
    @BindView(R.id.bt_determine)
    Button mBtDetermine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks the views up in the decor view (see TextIconActivity_ViewBinding), so the
        // layout must already be set when this runs.
        ButterKnife.bind(this);
        DaStar.get().getDaBlsAd(this,"hight",90,"containerid","banner_text");

    }

    @OnClick({R.id.bt_determine, R.id.iv_yellow, R.id.iv_pink, R.id.iv_orange, R.id.iv_purple, R.id.iv_blue, R.id.iv_green})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yellow:
                settingTextColor(UtilsColor.YELLOW);
                break;
            case R.id.iv_pink:
                settingTextColor(UtilsColor.PINK);
                break;
            case R.id.iv_orange:
                settingTextColor(UtilsColor.ORANGE);
                break;
            case R.id.iv_purple:
                settingTextColor(UtilsColor.purple);
                break;
            case R.id.iv_blue:
                settingTextColor(UtilsColor.BLUE);
                break;
            case R.id.iv_green:
                settingTextColor(UtilsColor.GREEN);
                break;
            case R.id.bt_determine:
                String textIconText = mEtContent.getText().toString();
                // Empty input shows a toast and keeps the activity open without setting a result.
                if (!TextUtils.isEmpty(textIconText)){
                    Intent intent = new Intent();
                    // The caller reads the colour as an int extra and the text as a String extra.
                    intent.putExtra("color", color);
                    intent.putExtra("textIconText", textIconText);
                    Log.d(TAG, "onViewClicked: "+color+"\n"+textIconText);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * The parameter shadows the field, so this.color is needed to store the pick that the text
     * watcher and confirm button read.
     */
    private void settingTextColor(int color) {
        mEtContent.setTextColor(color);
        this.color = color;
    }

    /**
     * Finishes without calling setResult, so the calling activity receives RESULT_CANCELED.
     */
    public void onClickBack(View view) {
        finish();
    }
}
