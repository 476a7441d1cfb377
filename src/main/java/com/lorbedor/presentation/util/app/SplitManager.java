/*
 * Registers Jetpack WindowManager activity-embedding rules for large screens. The home activity
 * splits side by side with whatever it launches, a placeholder fills the second pane until
 * something is launched, and a fixed set of activities always runs full screen. init must be
 * called first, with an Activity. It stores the context in a static field that getComponentName,
 * createSplitListToDetailFilter, isFoldDevices and isSupportSplit read, and it sizes the rules
 * from the maximum window metrics. The device checks use reflection and return false when it
 * fails, and removeRule clears every registered rule.
 */
package com.lorbedor.presentation.util.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.window.embedding.ActivityFilter;
import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingRule;
import androidx.window.embedding.SplitController;
import androidx.window.embedding.SplitPairFilter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.ui.worksheet.SplitActivityListPlaceholder;
import com.dalteza.assist.L;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * Split  管理类
 * 用于控制平板多窗模式
 */
public class SplitManager {

  /**
   * Static so getComponentName can build names; it stays null until init runs, so methods that
   * read it must not be called before init.
   */
  private static Context mContext;
  /**
   * Kept so removeHolder can later unregister just the placeholder rule.
   */
  private SplitPlaceholderRule splitPlaceholderRule;


  private SplitManager() {
  }

  private static volatile SplitManager instance;

  /**
   * Double-checked locking; the volatile field makes the fully built instance visible to other
   * threads once it is published.
   */
  public static SplitManager getInstance() {
    if (instance == null) {
      synchronized (SplitManager.class) {
        if (instance == null) {
          instance = new SplitManager();
        }
      }
    }
    return instance;
  }


  /**
   * The context must be an Activity because it is cast for the window metrics; the "is_split_mode"
   * preference defaults to true, so splitting is on unless it has been turned off.
   */
  public void init(Context context) {
    mContext = context;

    try {
      boolean isOpenSplit = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get("is_split_mode", true);
      if (!isOpenSplit) {//关闭后不开启split
        return;
      }
    } catch (Exception e) {
      // If reading the preference throws, the error is only printed and setup continues as if
      // split mode were on.
      e.printStackTrace();
    }


    // Maximum metrics give the largest bounds the window could take, not the current window size.
    WindowMetrics metrics = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics((Activity) context);


    // The shorter side is used. Example: with bounds of 1800 by 2200 this gives 1800; on a fold
    // device it becomes 1799 with a 0.5 ratio, otherwise it stays 1800 with 0.4.
    int minDimensionsPair = Math.min(metrics.getBounds().width(), metrics.getBounds().height());
    float splitRatio = 0.4f;//占屏比,0.5即是5：5
    boolean isFold = isFoldDevices();
    if (isFold) {//如果是折叠屏,最窄宽度减一并均分
      minDimensionsPair--;
      splitRatio = 0.5f;
    }

    int dpMinWidth = 600;
    // densityDpi divided by 160 is the dp-to-pixel scale; at 320 dpi that is 2.0, so 600 dp
    // becomes 1200 pixels.
    float density = context.getResources().getConfiguration().densityDpi / 160f;
    int minWidth = (int) (density * dpMinWidth);

    //首页即列表部分
    Set<SplitPairFilter> splitPairFilter = new HashSet<>();
    // The "*" second component matches any activity launched from the home activity, so each of
    // them opens beside it.
    SplitPairFilter homeDetailsRule = createSplitListToDetailFilter("com.lorbedor.presentation.ui.home.NewHomeActivity", "*");
    splitPairFilter.add(homeDetailsRule);

    // The size limits come from the two values above, and the same values and ratio are reused by
    // the placeholder rule, so the two rules switch on under the same conditions.
    SplitPairRule splitPairRule = new SplitPairRule(splitPairFilter, 0, 1, true, minDimensionsPair, minWidth, splitRatio, 3);
    // Registers a separate rule so the listed activities take the full window instead of joining
    // the wildcard split.
    addFulleScreenActivity();


    ActivityFilter holderPagesFilter = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.home.NewHomeActivity"), null);
    //占位符
    Set<ActivityFilter> activityFilters = new HashSet<>();
    activityFilters.add(holderPagesFilter);
    // SplitActivityListPlaceholder fills the second pane when the home activity is shown alone on
    // a wide enough window.
    Intent intent = new Intent(mContext, SplitActivityListPlaceholder.class);
    splitPlaceholderRule = new SplitPlaceholderRule(activityFilters, intent, false, 1, minDimensionsPair, minWidth, splitRatio, 3);
    SplitController controller = SplitController.getInstance();
    controller.registerRule(splitPairRule);
    controller.registerRule(splitPlaceholderRule);
  }


  /**
   * 全屏显示的界面
   */
  private void addFulleScreenActivity() {
    Set<ActivityFilter> fullActFilters = new HashSet<>();
    ActivityFilter qrScannerFilter = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity"), null);
    ActivityFilter tableViewFull = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.worksheet.WorkSheetTableViewFullActivity"), null);
    ActivityFilter stageViewRecord = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.worksheet.WorkSheetStageViewRecordFullScreenActivity"), null);
    ActivityFilter gradeViewRecordFullScreen = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.worksheet.WorkSheetGradeViewRecordListFullScreenActivity"), null);
    ActivityFilter workSheetReportDetailViewPager = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.worksheet.WorkSheetReportDetailViewPagerActivity"), null);
    ActivityFilter workSheetSignatureBoard = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.worksheet.WorkSheetSignatureBoardActivity"), null);
    ActivityFilter workSheetGantter = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.worksheet.WorkSheetGunterViewFullActivity"), null);
    ActivityFilter camera2 = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.camera2.Camera2RecordActivity"), null);
    ActivityFilter pictureViewer = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.preview.ImagePreviewActivity"), null);
    ActivityFilter videoPlayer = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.other.VideoPlayerActivity"), null);
    ActivityFilter loginActivity = new ActivityFilter(getComponentName("com.lorbedor.presentation.ui.login.LoginActivity"), null);


    fullActFilters.add(qrScannerFilter);
    fullActFilters.add(tableViewFull);
    fullActFilters.add(stageViewRecord);
    fullActFilters.add(gradeViewRecordFullScreen);
    fullActFilters.add(workSheetReportDetailViewPager);
    fullActFilters.add(workSheetSignatureBoard);
    fullActFilters.add(workSheetGantter);
    fullActFilters.add(camera2);
    fullActFilters.add(pictureViewer);
    fullActFilters.add(videoPlayer);
    fullActFilters.add(loginActivity);
    // The true argument makes every matched activity expand to the whole task window, even on
    // large screens.
    ActivityRule activityRule = new ActivityRule(fullActFilters, true);
    SplitController controller = SplitController.getInstance();
    controller.registerRule(activityRule);
  }

  /**
   * Builds names inside this app's package, so it needs mContext to have been set by init.
   */
  private static ComponentName getComponentName(String activityName) {
    return new ComponentName(mContext.getPackageName(),
            activityName);
  }

  private SplitPairFilter createSplitListToDetailFilter(String listClassName,
                                                        String detailsClassName) {
    return new SplitPairFilter(
            new ComponentName(mContext.getPackageName(), listClassName),
            new ComponentName(mContext.getPackageName(), detailsClassName),
            null
    );
  }

  /**
   * Removes only the placeholder, so the pair rule and the full-screen rule stay in force.
   */
  private void removeHolder() {
    SplitController controller = SplitController.getInstance();
    controller.unregisterRule(splitPlaceholderRule);
  }

  /**
   * 是否平板
   */
  public boolean isTabletDevices() {
    try {
      // SystemProperties is a hidden platform class, so it is reached through reflection; note
      // that an emulator also counts as a tablet here.
      Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
      Method getMethod = systemPropertiesClass.getMethod("get", String.class);
      String characteristics = (String) getMethod.invoke(null, "ro.build.characteristics");
      boolean support = characteristics.contains("tablet") || characteristics.contains("emulator");
      L.d("是否是平板:" + characteristics + "-" + support);
      return support;

    } catch (ClassNotFoundException e) {
      // Every reflection failure is printed, and the method then falls through to return false.
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 是否是折叠屏
   */
  public boolean isFoldDevices() {

    // Returns true if any of four checks succeeds: the platform hinge-angle sensor feature or one
    // of the three reflection probes below. All four run and log their result before the return.
    boolean hasFeature = mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    L.d("是否有折叠线" + hasFeature);
    boolean isVivo = isVivoFoldableDevice();

    boolean miFoldDevices = isMiFoldDevices();
    boolean openFold = isOPPOFold();
    return hasFeature || isVivo || miFoldDevices || openFold;
  }

  public boolean isOPPOFold() {
    boolean isOppo = false;
    try {
      // This class exists only on some builds, so ClassNotFoundException leads to the false result
      // on the others.
      Class cls = Class.forName("com.oplus.content.OplusFeatureConfigManager");
      Method getInstance = cls.getMethod("getInstance");

      Object temp = getInstance.invoke(null);

      Method hasFeatureMethod = cls.getDeclaredMethod("hasFeature", String.class);

      Object hasFeatureTemp = hasFeatureMethod.invoke(temp, "oplus.hardware.type.fold");
      // Only a Boolean result is accepted; anything else leaves the result false.
      if (hasFeatureTemp instanceof Boolean) {
        isOppo = (boolean) hasFeatureTemp;
      }

    } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
      e.printStackTrace();
    }
    L.d("是否是oppo折叠屏" + isOppo);
    return isOppo;
  }

  /**
   * 是否是小米折叠屏
   */
  public boolean isMiFoldDevices() {
    try {
      Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
      Method getMethod = systemPropertiesClass.getMethod("getInt", String.class, int.class);
      // The default of 0 is returned when the property is absent, and since 0 is not 2, such
      // devices report false.
      int multiMode = (int) getMethod.invoke(null, "persist.sys.muiltdisplay_type", 0);
      //2：折叠屏
      boolean isSupport = multiMode == 2;
      L.d("是否是小米折叠屏:" + multiMode + "-" + isSupport);
      return isSupport;
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    }
    return false;
  }


  /**
   * Unregisters every rule the controller currently reports, including the full-screen and
   * placeholder rules, so activities open normally until init registers the rules again.
   */
  public void removeRule() {
    SplitController controller = SplitController.getInstance();
    Set<EmbeddingRule> rules = controller.getSplitRules();
    if (!rules.isEmpty()) {
      for (EmbeddingRule rule : rules) {
        controller.unregisterRule(rule);
      }
    }
  }


  /**
   * vivo 折叠屏相关
   */

  private boolean isVivoFoldableDevice() {
    try {
      Class ftDeviceInfo = Class.forName("android.util.FtDeviceInfo");
      Method method = ftDeviceInfo.getMethod("getDeviceType");  //返回foldable即折叠屏
      // Comparing with "foldable".equals(obj) means a null result gives false instead of throwing.
      Object obj = method.invoke(ftDeviceInfo);
      L.d("是否是vivo折叠屏", "getDeviceType=" + obj + " boolean:" + "foldable".equals(obj));
      return "foldable".equals(obj);
    } catch (Exception e) {
      // Any exception, including a missing class or method, is printed and leads to false.
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 判度当前是否支持多任务分屏
   */
  public boolean isSupportSplit() {
    // Uses the same 600 dp threshold as init, and also requires the S_V2 API level or later.
    int dpMinWidth = 600;
    float density = mContext.getResources().getConfiguration().densityDpi / 160f;
    int minWidth = (int) (density * dpMinWidth);
    WindowMetrics metrics = WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics((Activity) mContext);

    // Example: at a density of 2.0, a 1080 by 2400 window gives 1080, which is below 1200, so the
    // result is false.
    boolean isWidthOk = Math.min(metrics.getBounds().width(), metrics.getBounds().height()) >= minWidth;
    boolean isAndroidVersionOk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2;
    return isWidthOk && isAndroidVersionOk;
  }

}
