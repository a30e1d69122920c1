/*
 * Presenter behind the splash screen that decides when to leave it around a full-screen ad. A cold
 * start (launcher extra true) registers for SDK readiness, starts SDK init once, fetches the ad
 * config and runs an 11-second creep to 500 as a fallback. Once both readiness flags are set, the
 * bar reaches 500 within a second and showAd runs. A warm start calls showAd directly. All
 * progress animations share one timer, so starting a new one cancels the previous end action.
 */
package app.splash;

import android.app.Activity;
import android.app.Application;
import android.os.CountDownTimer;

import app.ads.sdk.core.ad.init.SdkInitCallback;
import u84f.u3d9.u1ff.u1ff.u10e7.u815.u10e7;
import app.common.ActivityHolder;
import app.ads.sdk.core.util.common.SdkInitializer;
import app.ad.admob.AdSlot;
import app.ad.admob.AdmobLoader;
import app.remote.AdReporter;
import com.torsavio.freevpn.ui.contract.DataCallback;
import com.torsavio.freevpn.ui.contract.SettingsView;
import com.torsavio.freevpn.ui.presenter.ActionPresenter;
import com.torsavio.freevpn.MainApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.presenter.MvpBasePresenter;

/**
 * Splash flow. It waits for two flags, adConfigLoaded from the config fetch and sdkLoaded from
 * onSdkLoaded, then requests a full-screen ad. One CountDownTimer drives the progress bar.
 */
public final class SplashActivity2 extends MvpBasePresenter<SettingsView, ActionPresenter> implements DataCallback, AdmobLoader.SdkLoadListener {
    public boolean adConfigLoaded;
    public boolean sdkLoaded;
    public CountDownTimer progressTimer;
    public float progress;
    public boolean launchedFromLauncher = true;

    @Override
    public Class<ActionPresenter> getModelClass() {
        return ActionPresenter.class;
    }

    @Override
    public void onDestroy() {
        // Clears the loader's listener so a late SDK callback does not reach this destroyed
        // presenter.
        AdmobLoader.instance.sdkLoadListener = null;
        // The progress timer would otherwise run on and its end action could still ask for an ad.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        launchedFromLauncher = ActivityHolder.getActivity(this).getIntent().getBooleanExtra("launcher", true);
        if (launchedFromLauncher) {
            // 请求广告配置
            AdmobLoader.instance.sdkLoadListener = this;

            AdmobLoader loader = AdmobLoader.instance;
            Application application = MainApplication.getApp();
            // If the SDK finished earlier, the listener just registered is called at once, which
            // sets sdkLoaded now.
            if (loader.sdkLoaded) {
                AdmobLoader.SdkLoadListener listener = loader.sdkLoadListener;
                if (listener != null) {
                    listener.onSdkLoaded();
                }
            } else if (!loader.sdkInitStarted) {
                AdReporter.INSTANCE.logEvent("AdmobSdkInit", null);
                SdkInitCallback callback = status -> AdmobLoader.onSdkInitialized(loader, status);
                SdkInitializer.getInstance().initialize(application, null, callback);
                loader.sdkInitStarted = true;
            }
            AdmobLoader.instance.fetchAdsConfig(this::onConfigFetched);
            // Fallback: if the config or the SDK never reports in, the bar reaches 500 after 11 s
            // and the splash finishes without an ad.
            animateProgress(0, 500, 11_000, () -> {
                if (view != null) {
                    view.onSplashFinished(launchedFromLauncher);
                }
                return Unit.INSTANCE;
            });
        } else {
            // A non-launcher entry skips the config and SDK waits and asks for the hot-splash ad
            // at once.
            showAd();
        }
    }

    private void onConfigFetched(boolean b) {
        try {
            Activity self = ActivityHolder.getActivity(this);
            // Callbacks that arrive after the activity is destroyed are dropped, and the catch
            // logs any exception from reaching the activity.
            if (self.isDestroyed()) {
                return;
            }
            adConfigLoaded = true;
            proceedIfReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void proceedIfReady() {
        if (sdkLoaded && adConfigLoaded) {
            // Replaces the 11-second fallback and finishes the climb to 500 in 1 s. For example,
            // from progress 200 the bar moves 300 units over 1000 ms.
            animateProgress(progress, 500, 1000, () -> {
                showAd();
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onSdkLoaded() {
        try {
            Activity self = ActivityHolder.getActivity(this);
            if (self.isDestroyed()) {
                return;
            }
            sdkLoaded = true;
            proceedIfReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAd() {
        // 更新看广告的界面状态
        // 15000 ms is the ad request timeout, so the bar creeps toward 1000 while the request is
        // outstanding.
        animateProgress(progress, 1000, 15000, () -> {
            if (view != null) {
                view.onSplashFinished(launchedFromLauncher);
            }
            return Unit.INSTANCE;
        });
        // Cold starts use FULL_SPLASH and warm starts use FULL_HOT_SPLASH; each logged event name
        // below follows the same split.
        final AdSlot slot = launchedFromLauncher ? AdSlot.FULL_SPLASH : AdSlot.FULL_HOT_SPLASH;
        Activity activity = null;
        try {
            activity = ActivityHolder.getActivity(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        // With no activity the request is never made, and only the 15-second bar's end action
        // finishes the splash.
        if (activity != null) {
            final AdmobLoader.LoadCallback<u10e7> loadCallback = new AdmobLoader.LoadCallback<u10e7>() {
                @Override
                public void onStart() {
                    AdReporter.INSTANCE.logEvent(launchedFromLauncher ? "FirstStartAdRequest" : "UsingStartAdRequest", null);
                }

                @Override
                public void onAdLoaded(u10e7 adModel) {
                    Intrinsics.checkNotNullParameter(adModel, "ad");
                    AdReporter.INSTANCE.logEvent(launchedFromLauncher ? "FirstStartAdRequestSuc" : "UsingStartAdRequestSuc", null);
                    // Speeds the bar to 1000 within 1 s, replacing the 15 s creep, then runs
                    // AdDispatchTask with the loaded ad.
                    animateProgress(progress, 1000, 1000, new AdDispatchTask(SplashActivity2.this, adModel));
                }

                @Override
                public void onFailed() {
                    // 展示失败就返回
                    AdReporter.INSTANCE.logEvent(launchedFromLauncher ? "FirstStartAdFail" : "UsingStartAdFail", null);
                    if (view != null) {
                        view.onSplashFinished(launchedFromLauncher);
                    }
                }

                @Override
                public void onDisplay() {
                    AdReporter.INSTANCE.logEvent(launchedFromLauncher ? "FirstStartAdSuccess" : "UsingStartAdSuccess", null);
                }

                @Override
                public void onDismiss() {
                    if (view != null) {
                        view.onSplashFinished(launchedFromLauncher);
                    }
                }

                @Override
                public void onSkip() {
                    // A skipped ad still takes the bar to 1000 over 1 s before the splash ends.
                    animateProgress(progress, 1000, 1000, () -> {
                        if (view != null) {
                            view.onSplashFinished(launchedFromLauncher);
                        }
                        return Unit.INSTANCE;
                    });
                }
            };
            AdmobLoader.instance.loadFullAd(activity, slot, 15000L, loadCallback);
        }
    }

    /**
     * Replaces any running animation with a linear one from startPercent to endPercent over
     * durationMs, ticking every 50 ms, so only the newest call's endAction can run. For example, 0
     * to 500 over 11000 ms gives 500 × 5500/11000 = 250 at 5.5 s.
     */
    public final void animateProgress(float startPercent, float endPercent, long durationMs, Function0<Unit> endAction) {
        Intrinsics.checkNotNullParameter(endAction, "endAction");
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new CountDownTimer(durationMs, 50) { // 每50ms更新一次
            @Override
            public void onTick(long millisUntilFinished) {
                // 计算当前进度
                if (startPercent < endPercent) {
                    // Interpolates by the elapsed fraction. For example, 500 to 1000 over 15000 ms
                    // with 3000 ms left gives 500 × 0.8 + 500 = 900.
                    progress = (endPercent - startPercent) * ((float) (durationMs - millisUntilFinished) / durationMs) + startPercent;
                } else {
                    // Handles a falling bar. For example, 800 to 500 with half the time elapsed
                    // gives 650.
                    progress = startPercent - (startPercent - endPercent) * ((float) (durationMs - millisUntilFinished) / durationMs);
                }
                // 更新UI
                if (view != null) {
                    view.showProgress(progress);
                }
                // If a tick lands exactly on the end value, the end action runs at once, and
                // cancel keeps the timer from calling onFinish a second time.
                if (progress == endPercent) {
                    onFinish();
                    cancel();  // 停止定时器
                }
            }

            @Override
            public void onFinish() {
                // Setting the exact end value covers a last tick that fell short of it.
                progress = endPercent;
                // 确保最终进度准确
                if (view != null) {
                    view.showProgress(progress);
                }
                // 动画完成后执行操作
                endAction.invoke();
            }
        };
        progressTimer.start();
    }
}
