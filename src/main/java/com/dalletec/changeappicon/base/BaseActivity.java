/*
 * Base for the app's activities. onCreate registers the activity with ActivityCollector, applies
 * ImmersionBar, sets the layout a subclass returns from initLayout, binds ButterKnife views and
 * fixes the orientation. It then calls initView, presenter, loadData and listener in that order.
 * onDestroy undoes the registration, the ImmersionBar setup and the binding. Subclasses also get
 * helpers that show one reused toast, show or hide the soft keyboard, and drop repeated clicks.
 */
package com.dalletec.changeappicon.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.dalletec.changeappicon.utils.ActivityCollector;

/**
 * 这里主要的作用就是封装加载布局文件和沉浸式代码
 */
public abstract class BaseActivity extends AppCompatActivity {

  private Unbinder bind;
  /**
   * Holds the runtime subclass name, e.g. MainActivity for a subclass of that name, not
   * BaseActivity.
   */
  protected final String TAG = this.getClass().getSimpleName();

  //提供给子Activity访问的context,免去了每次使用都要重新获取
  public Context context;

  /**
   * 提供给子Activity的requestCode,主要是为了startActivityForResult服务的
   */
  protected int requestCode;

  private boolean isShowTitle = true;
  private boolean isShowStatusBar = true;
  /**
   * 为false时横屏,否则竖屏
   */
  private boolean isAllowScreenRoate = true;
  boolean isShowActionBar = true;

  /**
   * Static, so every activity shares one Toast and a new message replaces the one showing instead
   * of queuing. It holds the application context, so no finished activity stays reachable.
   */
  private static Toast toast;

  /***
   * 追加属性代码
   */
  public void setShowActionBar(boolean isShowActionBar) {
    this.isShowActionBar = isShowActionBar;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before setContentView and the subclass hooks, so those hooks can already use context.
    context = this;
    // 将当前Activity压入栈
    ActivityCollector.addActivity(this);
    ImmersionBar.with(this)
            .init();

    // Must come before ButterKnife.bind, which looks up views in the content view set here.
    setContentView(initLayout());

    bind = ButterKnife.bind(this);

    // Read only here, so setAllowScreenRoate has an effect only if a subclass calls it before
    // super.onCreate; false gives landscape, true portrait.
    if (!isAllowScreenRoate) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /** 初始化视图 */
    initView();
    /** 初始化Presenter */
    presenter();
    /** 加载数据 */
    loadData();
    /** 侦听事件 */
    listener();

  }

  /**
   * 记录是否显示标题
   *
   * @param isShowTitle
   */
  public void setShowTitle(boolean isShowTitle) {
    this.isShowTitle = isShowTitle;
  }

  /**
   * 记录是否显示状态栏
   *
   * @param isShowStatusBar
   */
  public void setShowStatusBar(boolean isShowStatusBar) {
    this.isShowStatusBar = isShowStatusBar;
  }

  /**
   * 设置屏幕方向标志,在onCreate中读取
   *
   * @param isAllowScreenRoate
   */
  public void setAllowScreenRoate(boolean isAllowScreenRoate) {
    this.isAllowScreenRoate = isAllowScreenRoate;
  }


  /**
   * 初始化布局  给布局文件赋值  R.layout.activity_xml
   *
   * @return
   */
  protected abstract int initLayout();

  /**
   * 初始化View findViewById()  视图初始化 实例化类 适配器
   */
  protected abstract void initView();

  /**
   * 加载数据
   */
  protected void loadData() {
  }

  /**
   * 侦听,用户的点击事件 setOnclickListener
   */
  protected abstract void listener();


  /**
   * 主导，用来实现Presenter的初始化
   */
  protected abstract void presenter();

  /**
   * 注销Butterknife
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases what onCreate set up; unbind clears the view fields ButterKnife bound.
    ImmersionBar.with(this).destroy();
    // 将当前Activity移除栈
    ActivityCollector.removeActivity(this);
    bind.unbind();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }

  /**
   * 隐藏虚拟按键，并且全屏
   */
  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void fullScreenImmersive(View view) {
    // @TargetApi only silences lint; this runtime check is what skips the flags before KitKat, and
    // IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
      view.setSystemUiVisibility(uiOptions);
    }
  }


  /**
   * 弹出Toast
   */
  public void showToast(final String str) {
    try {
      // Built and shown on the UI thread, which has a Looper, so callers on other threads can use
      // this method.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          //只弹出一个toast
          if (toast == null) {
            // Built once. Later calls only change the text.
            toast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
          } else {
            toast.setText(str);
          }
          toast.show();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      // Fallback, reached only on the UI thread: a toast of its own.
      Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
  }

  public void hideSoftInput() {
    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    // With no focused view there is no window token to pass, so nothing is hidden.
    if (this.getCurrentFocus() != null) {
      if (imm != null) {
        imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
      }
    }
  }

  public void showSoftInput() {
    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (this.getCurrentFocus() != null) {
      if (imm != null) {
        imm.showSoftInput(this.getCurrentFocus(), 0);
      }
    }
  }

  /**
   * Inner and non-static, so each instance holds its activity and keeps its own lastClickTime; two
   * buttons with separate listeners never block each other.
   */
  public abstract class OnSingleClickListener implements View.OnClickListener { //防止连续点击的类

    //两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
      long currentTime = System.currentTimeMillis();
      // lastClickTime starts at 0, so the first click passes; with clicks at 5000 and 5600 ms the
      // second is dropped (600 < 1000), and one at 6000 ms passes because only accepted clicks
      // update lastClickTime.
      if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
        lastClickTime = currentTime;
        onSingleClick(v);
      }
    }

    public abstract void onSingleClick(View v);
  }

  /**
   * Same shape as OnSingleClickListener but with no time check, so every click reaches
   * onMultiClick.
   */
  public abstract class OnMultiClickListener implements View.OnClickListener { //不用防止连续点击的类
    @Override
    public void onClick(View v) {
      onMultiClick(v);
    }

    public abstract void onMultiClick(View v);
  }

  /**
   * 全屏显示
   */
  public void hideNotificationBar(boolean b) {
    if (b) {
      // 去掉Activity上面的状态栏
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }


}
