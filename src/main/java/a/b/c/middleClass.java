/*
 * Wraps a channel SDK for a game: interstitial and rewarded ads, payment, exit and lifecycle
 * hooks, with results reported back through the caller's Middle callback interfaces. getInstance
 * hands out one shared instance. init(Context, Activity, ...) must run before the video calls,
 * because it stores the static activity that their toasts use. Ad requests are throttled by busy
 * flags that main-looper handlers clear after a fixed delay. The resume hook also shows a
 * return-to-game ad when either AdConfig flag is set, then clears both flags.
 */
package a.b.c;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.channel.sdk.AdConfig;
import com.channel.sdk.ChannelSdk;
import com.channel.sdk.PayCallback;
import com.channel.sdk.RewardCallback;
import com.example.mi.AdUnite;
import com.example.mi.UnitAdResult;
import com.example.mi.UniteCallBack;
import com.xiaomi.R;
import com.gu.ads.StringCipher;

public class middleClass {
    /**
     * Set only by init(Context, Activity, ...), and read when Video shows its toasts.
     */
    private static Activity activity;
    private static Context appContext;
	
    /**
     * Throttle flag shared by InsertAD and showRewardAd: it is set when an ad is shown and cleared
     * 30 seconds later on the main thread, and either call made inside that window does nothing,
     * not even a callback.
     */
    private boolean insertBusy = false;
    int counter = 0;
    private Handler handler = new Handler(Looper.getMainLooper());
    boolean videoBusy = false;  //激励广告是否暂忙
    /**
     * Makes the busy toast in Video appear once per busy window; it is reset whenever a new video
     * starts.
     */
    boolean videoTipShown = false;
    private Handler videoHandler = new Handler(Looper.getMainLooper());

    public middleClass()
    {
    }

    private static void releaseResources(){
        
    }
    /**
     * Passes a fixed decrypted key with true to the callback, in the same form the lifecycle hooks
     * use.
     */
    private static void reportStatus(final MiddleOnCallBack middleOnCallBack) {
        middleOnCallBack.FiveOnSet( StringCipher.decrypt("cd83fa05f5e3"), true);
    }
    private static middleClass instance = null;
    public static middleClass getInstance() {
        // The instance is created on the first call; later calls return the same object.
        if (instance == null) {
            synchronized (middleClass.class) {
                instance = new middleClass();
            }
        }
        return instance;
    }

	/*
	 * 插屏
	 */
    public void InsertAD(boolean fourshow)
    {
        // A call made during the 30-second window is dropped silently.
        if(insertBusy == false)
        {
            insertBusy = true;
            ChannelSdk.getInstance().showInterstitialAd();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    insertBusy = false;
                }
            }, 30000);
        }
    }

    /**
     * The first argument is not read and outpayid goes to the SDK; success maps to
     * PayResult(true), while both failure and cancel map to PayResult(false).
     */
    public void Pay(String s, String outpayid, final MiddlePayCallBack middlepaycallback)
    {
         ChannelSdk.getInstance().pay(outpayid, new PayCallback() {
             public void onSuccess()  {
                 middlepaycallback.PayResult(true);
             }
             public void onFailure(){
                 middlepaycallback.PayResult(false);
             }
             public void onCancel(){
                 middlepaycallback.PayResult(false);
             }
        });
    }


    /*
	 * 激励视频
	 */
    public void Video(boolean shield, final MiddleADCallBack middleadcallback) 
	{
        // Example: a call at t=0 starts a video, a call at t=4s takes the else branch, shows the
        // busy toast once and reports false, and from t=10s a new video can start.
        if(videoBusy == false)
        {
            videoBusy = true;
            videoTipShown = false;
            ChannelSdk.getInstance().showVideoAd(shield, new RewardCallback() {
                public void onRewarded()  {

                    middleadcallback.ADreward(true);
                    Toast.makeText(activity, StringCipher.decrypt("4a4a2b960618c41ec6cb683abdbace241d0a546a572e92530163d9"), Toast.LENGTH_SHORT).show();
                }
                public void onFailed(){

                    middleadcallback.ADreward(false);
                    Toast.makeText(activity, StringCipher.decrypt("44772b970d33c409f5c87120bdbace242b24576f6323b9720166fe4e3c62edde75"), Toast.LENGTH_SHORT).show();
                }
            });
            videoHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoBusy = false;
                }
            }, 10000);
        }
        else
        {
            if(videoTipShown == false)
            {
                Toast.makeText(activity, StringCipher.decrypt("44772b970d33c409f5c87120bdbace293d2c83ce0e6ca52074678d2d153baaff"), Toast.LENGTH_SHORT).show();
                videoTipShown = true;
            }
            // While busy, every call is answered with false, even after the tip has already been
            // shown.
            middleadcallback.ADreward(false);
        }
		
	}
	
	
	/*
	 * init，空实现
	 */
	public void init(Application application, MiddleApplcaitonCallBack middleapplicationcallback) 
	{
	}


    
	/*
	 * init，在Activity中初始化渠道SDK并添加适龄提示
	 */
	public void init(Context mcontext, Activity mactivity, boolean add, boolean canceable) 
	{
		// The add flag is forwarded unchanged to the SDK init, and the age overlay is added
		// straight after it.
		activity = mactivity;
        appContext = mcontext;
		ChannelSdk.getInstance().init(appContext, activity, add);
        addAgeView(mactivity);
    }

	/**
	 * 退出游戏
	 */
	public void otherExit(final MiddleOnCallBack middleOnCallBack) 
	{
		// Exit handling is left entirely to the SDK.
		ChannelSdk.getInstance().exitGame();
	}

    public boolean ss()
    {
        // Any non-negative status counts as enabled: 0 returns true and -1 returns false.
        if(AdConfig.adStatus >=0 )
            return true;
        else
            return false;
    }

    
    public void onResume(Activity paramActivity, final MiddleOnCallBack middleOnCallBack) 
	{
		ChannelSdk.getInstance();
        StringCipher.decrypt( "ce84c708");
        StringCipher.decrypt( "f7a0cc1ffdcc72f4010dafc4006331b4fffe"); 

        middleOnCallBack.FiveOnSet( StringCipher.decrypt("cd83fb14e9e64cd5"), true);

        // The return-to-game ad is shown if either flag is set, and its result callback does
        // nothing.
        if(AdConfig.showAdOnResume == true || AdConfig.showAdOnReturn == true){
            AdUnite.getInstance(paramActivity).showAdForBackGame(new UniteCallBack() {
                @Override
                public void callResult(UnitAdResult unitAdResult) {
                }
            });
        }
        // Both flags are cleared on every resume, so a set flag triggers at most one ad.
        AdConfig.showAdOnResume = false;
        AdConfig.showAdOnReturn = false;

   }
    
    public void onPause(Activity paramActivity, final MiddleOnCallBack middleOnCallBack) 
	{
        ChannelSdk.getInstance();
        StringCipher.decrypt( "ce84c708");
        StringCipher.decrypt( "f7a0cc1ffdcc72f4010dafc4026737b2f7"); 

        middleOnCallBack.FiveOnSet( StringCipher.decrypt("cd83f910efe044"), true);
   }


    public void onStart(final MiddleOnCallBack middleOnCallBack ) {
        middleOnCallBack.FiveOnSet( StringCipher.decrypt("cd83fa05fbe155"), true);

    }

    public void onActivityResult(int requestCode, final int resultCode, Intent data) {}
    

    public void onDestroy(final MiddleOnCallBack middleOnCallBack) {
        // The SDK is destroyed first, and only then is the destroy event reported to the callback.
        ChannelSdk.getInstance().destroy();
        middleOnCallBack.FiveOnSet( StringCipher.decrypt("cd83ed14e9e753df33"), true);
    }

    /**
     * Overlays the age-rating image in the bottom-right corner, 130x130 pixels with 20-pixel
     * margins, and hides it after 6.5 seconds.
     */
    public void addAgeView(Activity mactivity)
    {
        final ImageView ageView = new ImageView(mactivity);
        FrameLayout.LayoutParams ps = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        ageView.setImageResource( R.drawable.age ); //设置图片资源
        ps.gravity= Gravity.BOTTOM | Gravity.RIGHT;
        ps.bottomMargin=20;
        ps.rightMargin=20;
        ps.height=130;
        ps.width=130;
        mactivity.addContentView( ageView,ps);
        // A no-argument Handler binds to the calling thread's looper, so this method must run on a
        // thread with a looper, such as the UI thread during init.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ageView.setVisibility(View.GONE);
            }
        },6500);
    }

    /**
     * Uses the same insertBusy flag as InsertAD, so an interstitial and a reward ad shown here
     * block each other for 30 seconds.
     */
    private void showRewardAd(final  MiddleADCallBack middleadcallback) {
        if(insertBusy == false)
        {
            insertBusy = true;
            ChannelSdk.getInstance().showRewardAd(new RewardCallback() {
                public void onRewarded()  {
                    middleadcallback.ADreward(true);
                }
                public void onFailed(){
                    middleadcallback.ADreward(false);
                }
            });
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    insertBusy = false;
                }
            }, 30000);
        }

    }

}
