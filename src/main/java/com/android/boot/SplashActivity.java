/*
 * Shows each splash drawable found by name, centred on a white screen, one after another with a
 * fade-in, a hold and a fade-out, then opens PythonSDLActivity and closes itself. onCreate
 * collects the drawables, sizes one centred area to the fixed image aspect ratio and stacks one
 * hidden ImageView per drawable in it. playAnimation then chains itself through animation
 * listeners and a main-thread Handler, so each image starts only after the previous one has faded
 * out. If no drawable is found, the game opens at once.
 */
package com.android.boot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.renpy.android.PythonSDLActivity;

/*
 * Splash screen
 */
public class SplashActivity extends Activity {
    private static final int DISPLAY_DURATION = 4000; // 每张图显示4秒
    private static final int FADE_DURATION = 1000; // 渐显渐隐时长1秒
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ImageView> splashImages = new ArrayList<>();
    private int currentIndex = 0;

    // 当前使用的图片宽高比
    private static final float IMAGE_ASPECT = 1.5821139F;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        rootLayout.setBackgroundColor(Color.WHITE);

        // 查找 drawable 资源 splash_1
        List<Integer> resIds = new ArrayList<>();
        // getIdentifier returns 0 when no drawable has that name, so missing names are skipped
        // instead of producing a broken ImageView.
        for (int i = 1; i <= 1; i++) {
            int resId = getResources().getIdentifier("splash_" + i, "drawable", getPackageName());
            if (resId != 0) resIds.add(resId);
        }

        // 根据屏幕尺寸动态计算图片显示区域
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        int imageWidth, imageHeight;
        // Fits the image inside the screen without distortion, e.g. a 1080x2400 screen gives 0.45,
        // below the ratio, so the width stays 1080 and the height becomes (int)(1080 / 1.5821139)
        // = 682.
        if ((float) screenWidth / screenHeight > IMAGE_ASPECT) {
            // 屏幕比图片更宽，以高为基准
            imageHeight = screenHeight;
            imageWidth = (int) (screenHeight * IMAGE_ASPECT);
        } else {
            // 屏幕比图片更窄，以宽为基准
            imageWidth = screenWidth;
            imageHeight = (int) (screenWidth / IMAGE_ASPECT);
        }

        // The same params object is shared by every ImageView, so all images sit stacked in the
        // same centred rectangle.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                imageWidth, imageHeight);
        params.gravity = Gravity.CENTER;

        // 创建所有 ImageView，设置为 FIT_XY（铺满指定区域）
        for (int resId : resIds) {
            ImageView img = new ImageView(this);
            img.setImageResource(resId);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            // Images start hidden so only the one currently being played is seen; playAnimation
            // makes each visible in turn.
            img.setVisibility(View.INVISIBLE);
            rootLayout.addView(img, params);
            splashImages.add(img);
        }

        setContentView(rootLayout);

        if (!splashImages.isEmpty()) {
            playAnimation(0); // 启动动画
        } else {
            goToGameActivity(); // 无图跳过
        }
    }

    private void playAnimation(int index) {
        // Ends the chain once every image has run; each image takes about 6 seconds (1 s in, 4 s
        // hold, 1 s out).
        if (index >= splashImages.size()) {
            goToGameActivity(); // 播完跳转
            return;
        }
        currentIndex = index;
        ImageView img = splashImages.get(index);
        img.setVisibility(View.VISIBLE);

        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(FADE_DURATION);
        // Keeps the final alpha applied after the animation ends, so a faded-out image stays
        // transparent until it is set to GONE.
        fadeIn.setFillAfter(true);
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(FADE_DURATION);
        fadeOut.setFillAfter(true);

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {}
            public void onAnimationRepeat(Animation a) {}
            public void onAnimationEnd(Animation a) {
                // The hold is posted on the main-thread Handler rather than run as an animation,
                // which lets onDestroy cancel it.
                mHandler.postDelayed(() -> img.startAnimation(fadeOut), DISPLAY_DURATION);
            }
        });

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {}
            public void onAnimationRepeat(Animation a) {}
            public void onAnimationEnd(Animation a) {
                img.setVisibility(View.GONE);
                // Starts the next image from this callback, so calls follow one another in time
                // rather than nesting on the stack.
                playAnimation(index + 1);
            }
        });

        img.startAnimation(fadeIn);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending fade-out so a closed or rotated splash is not kept alive or animated.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void goToGameActivity() {
        startActivity(new Intent(this, PythonSDLActivity.class));
        // Finishing removes the splash, so going back from the game does not return to it.
        finish();
    }
}
