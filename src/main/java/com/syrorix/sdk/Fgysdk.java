/*
 * Connects a game to its own backend, reached through WZSDK, and to YSDK for the login window and
 * recharge. Network callbacks are turned into Handler messages that run on one looper. FgInit's
 * reply (code 21) stores the session in AppConfig and calls the init listener. FgLogin opens the
 * YSDK login, keeps the credentials in static fields and sends them to the backend via code 5;
 * success there starts the version check (32, 33) and posts the login result to ZAWSDK.handler.
 * FgPay gets an order from the backend and recharges via code 22, after which FusionVerBack
 * reports the result using the last login's credentials.
 */
package com.syrorix.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.syrorix.model.Fgpy;
import com.syrorix.model.Fguser;
import com.syrorix.model.RhPymentInfo;
import com.syrorix.util.HashmapToJson;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.login.IYsdkLoginController;
import com.tencent.ysdk.framework.login.SimpleYsdkLoginCallback;
import com.tencent.ysdk.framework.login.YsdkLoginConfig;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.zawsdk.common.ApiListenerInfo;
import com.zawsdk.common.ExitListener;
import com.zawsdk.common.InitListener;
import com.zawsdk.common.ZAWSDK;
import com.zawsdk.config.AppConfig;
import com.zawsdk.http.ApiAsyncTask;
import com.zawsdk.http.ApiRequestListener;
import com.zawsdk.model.InitMsg;
import com.zawsdk.model.LoginMessage;
import com.zawsdk.model.LoginMessageinfo;
import com.zawsdk.model.PaymentInfo;
import com.zawsdk.model.UpdateApp;
import com.zawsdk.sdk.WZSDK;
import com.zawsdk.utils.Utils;
import com.zawsdk.view.UpdataDialog;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class Fgysdk {
	private static final int FLAG_AUTO_LOGIN_HTTP = 10;
	private static final int FLAG_AUTO_LOGIN = 9;
	private static final int  UPDATE=32;
	private static final int UPDATE_SUCCESS=33;
	/**
	 * Set true only after an init reply whose result is true.
	 */
	public static boolean isinit = false;
	public static ApiListenerInfo mListener;
	public static Fgysdk mRhysdk;
	/**
	 * Credentials from the latest YSDK login success, overwritten on each login and read when a
	 * payment is reported to the backend.
	 */
	private static String openId ;
	private static String pf ;
	private static String pfKey ;
	private static int platform ;
	private static String AccessToken ;
	private static String RefreshToken ;
	private static String paytoken ;
	public static String ver_id="";
	public static Context mContext;
	/**
	 * Static and set inside the pay callback from platform, so for a platform other than 1 or 2
	 * they keep the values of the previous payment.
	 */
	private static String tmpOpenKey;
	private static String tmpAccountType;
	private static ApiAsyncTask updateTask;
	public static UpdataDialog data;
	private static boolean up;
	public static UpdataDialog coerce;
	/**
	 * Set in FgPay from the backend reply just before message 22 is posted.
	 */
	static String orderid;
	public static ApiAsyncTask mBacktask;
	public static ApiAsyncTask mLogintask;
	
	/**
	 * 单例模式获取SDK实例
	 * @param context
	 * @return
	 */
	public static Fgysdk getInstatnce(Context context) {
		// Only the first call stores the context and reads ver_id; later calls return the same
		// instance and ignore their argument. The context is later cast to Activity for message 5
		// and in FusionVerBack, so it must be an Activity. If Utils.getAgent throws, ver_id stays
		// empty and updateVersion reads the agent again instead.
		if (mRhysdk == null) {
			mRhysdk = new Fgysdk();
			mContext = context;
			try {
				ver_id = Utils.getAgent(context);
			} catch (Exception e) {
			}
		}
		return mRhysdk;
	}

	public void onCreate(Activity activity){
		// YSDK is initialised before any listener is set. One YSDKCallback serves as every
		// listener; sPayListener is stored but not registered here, because each recharge passes
		// its own PayListener.
		YSDKApi.init();

		YSDKCallback ysdkCallback = new YSDKCallback();
		YSDKDemoApi.sBuglyListener = ysdkCallback;
		YSDKDemoApi.sUserListener = ysdkCallback;
		YSDKDemoApi.sPayListener = ysdkCallback;
		YSDKDemoApi.sAntiAddictListener = ysdkCallback;
		YSDKDemoApi.sRegisterWindowCloseListener = ysdkCallback;

		YSDKApi.setUserListener(YSDKDemoApi.sUserListener);
		YSDKApi.setBuglyListener(YSDKDemoApi.sBuglyListener);
		YSDKApi.setAntiAddictListener(YSDKDemoApi.sAntiAddictListener);
		YSDKApi.setAntiRegisterWindowCloseListener(YSDKDemoApi.sRegisterWindowCloseListener);
	}

	public void onStart(Activity activity){

	}

	public void onResume(Activity activity){

	}

	public void onPause(Activity activity){

	}

	public void onstop(Activity activity){

	}

	public void onDestroy(Activity activity){

	}

	public void onRestart(Activity activity){

	}

	public void onActivityResult(Activity activity, int requestCode,
								 int resultCode, Intent data) {
		YSDKApi.onActivityResult(requestCode,resultCode,data);
	}

	public static void onNewIntent(Intent intent){

	}

	/**
	 * The no-argument constructor binds it to the looper of the thread that first loads this
	 * class. Every sendData call below posts here, so toasts and dialogs run on that thread.
	 * Codes: 5 login relay, 7 and 20 toasts, 21 and 22 init and pay, 32 and 33 version check. An
	 * exception in any case is swallowed.
	 */
	private static Handler handler = new Handler() {
		public void handleMessage(Message message) {

			try {
				switch (message.what) {

					// Posted by SendYsdkMessage after the backend login succeeds.
					case UPDATE:
						updateVersion();
						break;
					case UPDATE_SUCCESS:
						UpdateApp updateApp=(UpdateApp) message.obj;
						//版本更新

						contrastUpdate(updateApp.getNewversion(),updateApp.getUpdatetype(),updateApp.getVersionurl(),updateApp.getUpdatecontent());


						break;
					
					case 20:
						String msg=(String)message.obj;
						Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
						break;
						
					case 5:
						// obj is the Fguser built in sdkDoLogin; mContext must be an Activity for
						// this cast.
						SendYsdkMessage((Activity) mContext,(Fguser) message.obj);
						
						break;
					
					case 7:
						String msgfail=(String)message.obj;

						Toast.makeText(mContext, msgfail, Toast.LENGTH_LONG).show();
						break;
						

					case 21:
						handleControl(message.obj);
						break;

					case 22:
						handleControl(message.obj);
						break;

					default:

						break;
				}
			} catch (Exception e) {

			}
		}

	};

	/**
	 * Messages 21 and 22 both land here and are told apart by the object's type: InitMsg comes
	 * from FgInit and RhPymentInfo from FgPay. An exception while starting a payment tells the pay
	 * listener "fail"; any other is swallowed.
	 */
	private static void handleControl(Object msg) {
		// A null object, an init reply whose result is false, or a pay reply whose payself is not
		// "0" does nothing, so the matching listener is not called.
		if (msg == null) {
			return;
		}
		try {
			if (msg instanceof InitMsg) {
				InitMsg initMsg = (InitMsg) msg;
				if (initMsg.isResult()) {
					// The Sessid stored here is later handed to the game in the login result built
					// by SendYsdkMessage.
					AppConfig.Sessid=initMsg.getSessid();
					AppConfig.Token=initMsg.getToken();
					AppConfig.initMap.put("qq", String.valueOf(initMsg.getQq()));
					AppConfig.initMap.put("phone", String.valueOf(initMsg.getPhone()));
					// FgInit stores this listener just before posting code 21, so it is set by the
					// time this runs.
					mInitlistener.Success("success");
					isinit = true;
				}
			}else if (msg instanceof RhPymentInfo){
				final RhPymentInfo rhPaymentInfo = (RhPymentInfo) msg;
				if (rhPaymentInfo.getPayself().equals("0")){
					// The recharge value is ten times the amount, so an amount of "6" or "0.6" is
					// sent as "60" or "6". One that is not a whole int then fails the payment.
					String payAmt = new BigDecimal(rhPaymentInfo.getAmount()).multiply(BigDecimal.TEN).intValueExact()+"";
					Bitmap extinfo= BitmapFactory.decodeResource(mContext.getResources(), AppConfig.resourceId(mContext, "sample_yuanbao", "drawable"));
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					// PNG is lossless, so the quality value 10 has no effect; the bytes go to the
					// recharge call with the amount.
					extinfo.compress(Bitmap.CompressFormat.PNG, 10, out);
					byte[] byteArray = out.toByteArray();
					// orderid is the static field set in FgPay just before message 22 was posted.
					// It is kept here, so a second payment can't replace it before this one's result.
					final String orderid = Fgysdk.orderid;
					YSDKApi.recharge("1", payAmt, false, byteArray, orderid, new PayListener() {
						@Override
						public void OnPayNotify(PayRet ret) {
							// A zero ret means YSDK returned a pay state. States 0 (success), -1
							// (unknown) and 2 (failure) are all reported to the backend through
							// FusionVerBack, while 1 (cancel) is only logged.
							if (ret.ret == 0) {
								switch (ret.payState) {
									case 0:
										Log.i("kk", "支付成功");
										Log.i("kk", "loginRet");
										Log.i("kk", String.valueOf(platform));
										// The open key and account type follow the login platform:
										// 1 uses paytoken and "qq", 2 uses AccessToken and "wx".
										if (platform == 1) {
											tmpOpenKey = paytoken;
											tmpAccountType= "qq";
											Log.e("qqqqqqqqqqqq",tmpAccountType);
											Log.i("kk", "PLATFORM_ID_QQ");
										}
										if (platform ==2) {
											tmpOpenKey = AccessToken;
											tmpAccountType= "wx";
											Log.e("wwwwwwwwwwwww",tmpAccountType);
											Log.i("kk", "weixin");
										}
										FusionVerBack(rhPaymentInfo.getServerid(), rhPaymentInfo.getBillno(), orderid, tmpAccountType, tmpOpenKey);
										System.out.println(rhPaymentInfo.getServerid());
										System.out.println(rhPaymentInfo.getBillno());
										System.out.println(orderid);
										System.out.println(tmpAccountType);
										break;
									case -1:
										Log.i("kk", "用户支付结果未知，建议查询余额");
										if (platform == 1) {
											tmpOpenKey = paytoken;
											tmpAccountType= "qq";
											Log.e("qqqqqqqqqqqq",tmpAccountType);
										}
										if (platform ==2) {
											tmpOpenKey = AccessToken;
											tmpAccountType= "wx";
											Log.e("wwwwwwwwwwwww",tmpAccountType);
										}

										FusionVerBack(rhPaymentInfo.getServerid(), rhPaymentInfo.getBillno(), orderid, tmpAccountType, tmpOpenKey);
										break;
									case 1:

										Log.i("kk", "用户取消支付");
										break;
									case 2:

										Log.i("kk", "支付失败");
										if (platform == 1) {
											tmpOpenKey = paytoken;
											tmpAccountType= "qq";
											Log.e("qqqqqqqqqqqq",tmpAccountType);
										}
										if (platform ==2) {
											tmpOpenKey = AccessToken;
											tmpAccountType= "wx";
											Log.e("wwwwwwwwwwwww",tmpAccountType);
										}
										FusionVerBack(rhPaymentInfo.getServerid(), rhPaymentInfo.getBillno(), orderid, tmpAccountType, tmpOpenKey);
										break;
								}
							} else {
								// A non-zero ret is not reported to the backend and paylistener is
								// not called; the flag only picks the log line.
								switch (ret.flag) {
									// token error
									case 3100:
										Log.i("kk", "登陆态过期，请重新登陆");

										break;
									case 4001:
										Log.i("kk", "用户取消支付");
										break;
									case 4002:
										Log.i("kk", "支付失败，参数错误");
										break;
									default:

										Log.i("kk", "支付异常");
										break;
								}
							}
						}
					});
				}
			}
		}catch (Exception e){
			if (msg instanceof RhPymentInfo) {
				paylistener.onSuccess("fail");
			}
		}
	}
    // 回调重推机制
    public static void FusionVerBack(final String zoneId, final String billno, final String orderid, final String tmpAccountType, final String tmpOpenKey){
        // Reports the pay result to the backend with the stored login credentials, then resends in
        // two cases. On an error reply it resends once, without retrying that resend. On a success
        // reply while GameCofig.pay equals "failure" it resends four times, one every 20 seconds,
        // so at 20, 40, 60 and 80 seconds after the reply, then returns. The parameters shadow the
        // static fields of the same names.
        Log.i("kk","进入回调");
        Log.e("kk_AppConfig.appId",AppConfig.appId+"");
        Log.e("kk_ver_id",ver_id);
        Log.e("kk_openId",openId);
        Log.e("kk_pf",pf);
        Log.e("kk_platform",String.valueOf(platform));
        Log.e("kk_zoneId",zoneId);
        Log.e("kk_orderid",orderid);
        Log.e("kk_tmpAccountType",String.valueOf(tmpAccountType));
        Log.e("kk_billno",billno);


        ((Activity) mContext).runOnUiThread(new Runnable() {
            public void run() {
                Log.i("kk","进入回调2");

                // This request passes tmpOpenKey in three slots; every resend below passes
                // AccessToken and paytoken in the first two of them instead.
                mBacktask = WZSDK.get().startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, tmpOpenKey, tmpOpenKey, pfKey, pf, platform, zoneId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                    @Override
                    public void onSuccess(Object data) {
                        Log.e("成功","");
                        System.out.println("成功");
                        System.out.println(data);
                        // GameCofig.pay is only read here, and its value alone decides whether the
                        // resend loop runs.
                        if (GameCofig.pay.equals("failure")){
                            Log.e("kk","failure");
                            // 标识循环次数
                            int i = 0;

                            boolean success = false;

                            // 当前时间
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            // success is never set true, so the loop ends only through the return
                            // after the fourth resend. Thread.sleep blocks whichever thread runs
                            // this callback for each 20 second step. An interrupt skips the
                            // increment, so that step is repeated with the same count.
                            while (success == false){
                                try {
                                    // 每隔20秒执行一次
                                    Thread.sleep(20000);
                                    // 循环执行次数之和
                                    i+=1;
                                    System.out.println(sdf.format(new Date())+"--循环执行第"+i+"次");
                                    // The four branches send identical requests and differ only in
                                    // the text they print.
                                    if (i == 1){
                                        Log.e("kk","failure1111");
                                        System.out.println("返回失败11111");

                                        mBacktask = WZSDK.get()
                                                .startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, AccessToken, paytoken,pfKey, pf, platform, zoneId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                                                    @Override
                                                    public void onSuccess(Object data) {
                                                        System.out.println("成功11");
                                                    }

                                                    @Override
                                                    public void onError(int paramInt) {
                                                        Log.e("失败","");
                                                    }
                                                });

                                    }
                                    if (i == 2){
                                        System.out.println("返回失败2222");
                                        mBacktask = WZSDK.get().startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, AccessToken, paytoken,pfKey, pf, platform, zoneId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                                            @Override
                                            public void onSuccess(Object data) {
                                                System.out.println("成功22");
                                            }

                                            @Override
                                            public void onError(int paramInt) {
                                                Log.e("失败","");
                                            }
                                        });
                                    }
                                    if (i == 3){
                                        System.out.println("返回失败3333");
                                        mBacktask = WZSDK.get().startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, AccessToken, paytoken,pfKey, pf, platform, zoneId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                                            @Override
                                            public void onSuccess(Object data) {
                                                System.out.println("成功33");
                                            }

                                            @Override
                                            public void onError(int paramInt) {
                                                Log.e("失败","");
                                            }
                                        });
                                    }
                                    if (i == 4){
                                        System.out.println("返回失败4444");
                                        mBacktask = WZSDK.get().startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, AccessToken, paytoken,pfKey, pf, platform, zoneId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                                            @Override
                                            public void onSuccess(Object data) {
                                                System.out.println("成功4444");
                                            }

                                            @Override
                                            public void onError(int paramInt) {
                                                Log.e("失败","");
                                            }
                                        });
                                        success = false;
                                        // Leaves the success callback and so ends the loop after
                                        // four resends.
                                        return;
                                    }
                                }catch (InterruptedException e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int paramInt) {
                        Log.e("失败","");
                        System.out.println("失败");
                        System.out.println(paramInt);
                        // 见到失败 就重新走回调
                       mBacktask = WZSDK.get().startFusionVerBack(mContext, AppConfig.appId, AppConfig.appKey, ver_id, openId, RefreshToken, AccessToken, paytoken, pfKey, pf,  platform, zoneId, tmpAccountType, billno, orderid, tmpOpenKey, new ApiRequestListener() {

                            @Override
                            public void onSuccess(Object data) {
                                System.out.println("成功4444");
                            }

                            @Override
                            public void onError(int paramInt) {
                                Log.e("失败","");
                            }
                        });
                    }
                });

            }
        });

    }





	public ApiAsyncTask mInittask;
	public static  InitListener  mInitlistener;

	/**
	 * 调用初始化接口
	 * @param context
	 * @param initlistener
	 */

	public void FgInit(Context context, final InitListener initlistener) {
		// A non-null reply stores the listener and posts code 21, and handleControl then fills
		// AppConfig and calls the listener. A null reply or an error shows a toast via code 7, and
		// the listener is not called.
		mInittask = WZSDK.get().startFusionInit(context, AppConfig.appId, AppConfig.appKey, ver_id, new ApiRequestListener() {

			@Override
			public void onSuccess(Object data) {
				if (data != null) {
					mInitlistener=initlistener;
					sendData(21, data, handler);
				}else {
					sendData(7, "网络连接失败，请检查您的网络连接!", handler);
				}
			}

			@Override
			public void onError(int paramInt) {
				sendData(7, "网络连接失败，请检查您的网络连接!", handler);
			}
		});
	}



	/**
	 * 打开登录界面
	 * @param activity
	 * @param mListener
	 */
	public void FgLogin(final Activity activity,ApiListenerInfo mListener){
		// mListener is static, so this replaces the listener of any earlier login; the login
		// window opens on the activity's UI thread.
		this.mListener=mListener;
		activity.runOnUiThread(new Runnable() {
			public void run() {
				sdkDoLogin(activity);
			}
		});
	}

	static ApiListenerInfo paylistener;

	public ApiAsyncTask mPaytask;
	/**
	 * 打开支付页面
	 * @param activity
	 * @param payInfo
	 * @param paylistener
	 */
	public void FgPay(final Activity activity, final PaymentInfo payInfo, ApiListenerInfo paylistener){
		// paylistener is static and replaced on every call; it is called, with "fail", only when
		// starting the recharge throws. A successful backend reply becomes a RhPymentInfo that
		// keeps the game's bill, amount and role fields and adds payself, uid and purl from the
		// reply.
		this.paylistener=paylistener;
		mPaytask = WZSDK.get().startFusionPay(activity, AppConfig.appId, AppConfig.appKey, ver_id, "", payInfo.getBillno() , payInfo.getAmount(), payInfo.getExtrainfo(), payInfo.getServerid(), payInfo.getIstest(), payInfo.getRolename(), payInfo.getRolelevel(), payInfo.getRoleid(), new ApiRequestListener() {
			@Override
			public void onSuccess(Object data) {
				if (data != null) {
					Fgpy u_pay=(Fgpy) data;
					if (u_pay.isResult()) {
						RhPymentInfo fns_pay=new RhPymentInfo();
						fns_pay.setPayself(u_pay.getPayself());
						fns_pay.setUid(u_pay.getUid());
						// Kept in the static field rather than in fns_pay; handleControl reads it
						// when message 22 arrives, so it must be set before the post.
						orderid = u_pay.getOrderid();
						fns_pay.setBillno(payInfo.getBillno());
						fns_pay.setAgent(payInfo.getAgent());
						fns_pay.setAmount(payInfo.getAmount());
						fns_pay.setExtrainfo(payInfo.getExtrainfo());
						fns_pay.setIstest(payInfo.getIstest());
						fns_pay.setRoleid(payInfo.getRoleid());
						fns_pay.setRolelevel(payInfo.getRolelevel());
						fns_pay.setRolename(payInfo.getRolename());
						fns_pay.setServerid(payInfo.getServerid());
						fns_pay.setSubject(payInfo.getSubject());
						fns_pay.setPurl(u_pay.getPurl());
						sendData(22, fns_pay, handler);
					}else {
						// The backend's own message is shown as a toast.
						sendData(7, u_pay.getMsg(), handler);
					}
				}else {
					sendData(7, "网络连接失败，请检查您的网络连接!", handler);
				}
			}

			@Override
			public void onError(int paramInt) {
				sendData(7, "网络连接失败，请检查您的网络连接!", handler);
			}
		});

	}

	private void sdkDoLogin(Activity activity) {
		YsdkLoginConfig ysdkLoginConfig = new YsdkLoginConfig.Builder().create();

		// 拉起登陆框,登陆后会回调到界面
		YSDKApi.loginWithUi(ysdkLoginConfig, new SimpleYsdkLoginCallback() {
			/**
			 * 获取游戏登陆成功的信息后，将用户信息提交到应用服务器
			 * @param userLoginRet ysdk用户相关信息
			 * @param iYsdkLoginController 可以调用成功接口
			 */
			@Override
			public void onYsdkLoginSuccess(@NonNull UserLoginRet userLoginRet, @NonNull IYsdkLoginController iYsdkLoginController) {
				// Each success overwrites all seven static credential fields. The same values
				// reach the backend through message 5, so that request starts from the handler's
				// thread.
				openId = userLoginRet.open_id;
				pf = userLoginRet.pf;
				pfKey = userLoginRet.pf_key;
				platform =  userLoginRet.platform;
				AccessToken = userLoginRet.getAccessToken();
				RefreshToken = userLoginRet.getRefreshToken();
				paytoken = userLoginRet.getPayToken();
				Log.e("kk",userLoginRet.open_id);
				Log.e("kk",userLoginRet.pf);
				Log.e("kk", String.valueOf(userLoginRet.platform));
				Fguser user=new Fguser();
				user.setOpenId(openId);
				user.setPf(pf);
				user.setPfKey(pfKey);
				user.setPlatform(platform);
				user.setAccessToken(AccessToken);
				user.setRefreshToken(RefreshToken);
				user.setPaytoken(paytoken);
				sendData(5, user, handler);
				// 此处填写需要登陆游戏的其他动作
				Log.i("kk", "YSDK登录成功");
				// Reported to YSDK once the backend request is queued, before its reply arrives.
				iYsdkLoginController.onGameLoginSuccess();

			}

			/**
			 * 此处重新拉起接口，可以在非自动登陆的情况下
			 * @param userLoginRet ysdk用户相关信息
			 */
			@Override
			public void onYsdkLoginKickOut(@NonNull UserLoginRet userLoginRet) {
				// 此处重新拉起登陆Ui，
				YSDKApi.loginWithUi(ysdkLoginConfig, this);
			}

		});
	}
	

	public void setExtData(Context paramContext, String paramString1,
						   String paramString2, String paramString3, String paramString4,
						   String paramString5, String paramString6, String paramString7,String paramString8, String paramString9, String paramString10, String paramString11) {
		// paramString4 must be a decimal integer, or Integer.valueOf throws NumberFormatException
		// to the caller; a null paramString1 throws NullPointerException.
		int i = Integer.valueOf(paramString4).intValue();

		boolean bool1 = paramString1.equals("createRole");
		boolean bool2 = paramString1.equals("enterServer");
		boolean bool3 = paramString1.equals("levelUp");

	}

	/**
	 * 退出方法
	 */
	public void exit(Activity activity ,ExitListener listener) {
		// The exit flow goes through ZAWSDK.Myexit first, then YSDK's anti-addiction session is
		// ended.
		ZAWSDK.Myexit(activity, listener);
		YSDKApi.setAntiAddictGameEnd();
	}

	/**
	 * 调用支付界面的方法
	 * @param id
	 * @param price
	 * @param product_name
	 * @param product_id
	 */
	public static void doPay(final String id, final String price,
							 final String product_name, final String product_id) {
		int payamount;
		// id must parse as an int, or NumberFormatException reaches the caller.
		payamount = Integer.parseInt(id);
	}


	/**
	 * 闪屏页面
	 * @param activity
	 */
	public static void flashScreen(final Activity activity) {

		// The overlay is added to the decor view, so it covers the whole window, content included.
		final ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
		final ViewGroup topView = (ViewGroup) activity.getLayoutInflater().inflate(AppConfig.resourceId(activity, "rhwecometwo", "layout"),
				null);
		viewGroup.addView(topView);

		// Alpha goes from 1.0 to 1.0, so nothing fades; the animation acts as a 1500 ms timer
		// whose end removes the overlay.
		AlphaAnimation aa = new AlphaAnimation(1.0f, 1.0f);
		aa.setDuration(1500);

		// An empty click listener makes the overlay clickable, so it takes taps away from the
		// views beneath it while it is shown.
		topView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// 动画监听
		aa.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				topView.clearAnimation();
				viewGroup.removeView(topView);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});

		// 启动动画
		topView.startAnimation(aa);
	}

	private static boolean isone;



	/**
	 * Each value is prefixed with "", so a null field is sent as the text "null" rather than left
	 * out. On a reply whose result is true, the returned token, time, uid, URLs and name go into
	 * AppConfig, the version check starts via UPDATE, and the result goes out through
	 * wrapLoginInfo with the session id from init. A null reply or an error sends "fail" with
	 * empty strings.
	 */
	private static void SendYsdkMessage(Context context,Fguser user){
		HashMap<String, String> map=new HashMap<String, String>();
		map.put("openId", ""+user.openId);
		map.put("pf", ""+user.pf);
		map.put("pfKey", ""+user.pfKey);
		map.put("platform", ""+user.Platform);
		map.put("accessToken", ""+user.accessToken);
		map.put("refreshToken", ""+user.refreshToken);
		map.put("paytoken", ""+user.paytoken);
		HashmapToJson htoj = new HashmapToJson(); //处理map集合的类
		String json=htoj.toJson(map);
		mLogintask = WZSDK.get().startFusionLogin(context, AppConfig.appId, AppConfig.appKey, ver_id, json, new ApiRequestListener() {

			@Override
			public void onSuccess(Object data) {
				if (data !=null) {
					LoginMessage u_login=(LoginMessage) data;
					if (u_login.getResult()) {

						AppConfig.gametoken=u_login.getGametoken();
						AppConfig.time=u_login.getTime();
						AppConfig.uid=u_login.getUid();
						AppConfig.USERURL=u_login.getUserurl();
						AppConfig.ORDERURL=u_login.getOrderurl();
						AppConfig.userName=u_login.getUname();
						handler.sendEmptyMessage(UPDATE);
						wrapLoginInfo("success",u_login.getMsg(), u_login.getUid(), u_login.getTime(),u_login.getGametoken(),AppConfig.Sessid);
					}
				}else {
					wrapLoginInfo("fail","", "", "","","");
				}
			}
			@Override
			public void onError(int paramInt) {
				wrapLoginInfo("fail","", "", "","","");
			}
		});


	}

	/**
	 * 读取服务器端返回登录成功的信息
	 *
	 * @param msg
	 *            登录成功的信息
	 * @param gametoken
	 * @param time
	 *            登录时间
	 * @param uid
	 *            用户id
	 */
	private static void wrapLoginInfo(String result,String msg, String uid,
									   String time,String gametoken,String sessid) {
		// Posts the values as a LoginMessageinfo with code 1 to ZAWSDK.handler; callBack uses code
		// 2 on the same handler, so the receiver tells login results from bill numbers by what.
		LoginMessageinfo loginMessage = new LoginMessageinfo();
		loginMessage.setMsg(msg);
		loginMessage.setResult(result);
		loginMessage.setTime(time);
		loginMessage.setGametoken(gametoken);
		loginMessage.setUid(uid);
		loginMessage.setSessid(sessid);
		Message m = new Message();
		m.obj = loginMessage;
		m.what = 1;
		ZAWSDK.handler.sendMessage(m);
	}

	public static void callBack(String msg) {

		Intent intent = new Intent();
		intent.putExtra("billno", msg);

		// msg, a bill number, is posted as code 2 to ZAWSDK.handler.
		Message m = new Message();
		m.obj = msg;
		m.what = 2;

		ZAWSDK.handler.sendMessage(m);
	}

	/**
	 * ver_id, read once in getInstatnce, is used when non-empty; otherwise the agent read here is
	 * used. getAgent runs in both cases, and if it throws the trace is printed and no check is
	 * made.
	 */
	public  static void updateVersion() {

		// 获取版本名称
		try {
			String versionName = Utils.getAgent(mContext);
			if ("".equals(ver_id)) {

					updateHttp(versionName);

			}else {
				updateHttp(ver_id);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void updateHttp(String version){
		// A reply with result true posts the UpdateApp as code 33, which calls contrastUpdate; a
		// false result or null reply shows a toast via code 20.
		updateTask = WZSDK.get().startUpdateApp(mContext, AppConfig.appId, AppConfig.appKey, version, new ApiRequestListener() {
			@Override
			public void onSuccess(Object data) {
				if (data != null) {
					UpdateApp updateApp = (UpdateApp) data;
					if (updateApp.getResult()) {

						sendData(UPDATE_SUCCESS, data, handler);

					} else {
						sendData(20, updateApp.getMsg(), handler);
					}
				}else {
					sendData(20, "请求错误!", handler);
				}
			}

			@Override
			public void onError(int arg0) {
				sendData(2, "网络连接失败，请检查您的网络连接!", handler);

			}
		});
	}

	/**
	 * Nothing happens when newVer is false. Update type "2" shows the optional dialog and reports
	 * "success"; any other type shows the forced dialog and reports "update" to the init listener.
	 * newVer is unboxed, so a null throws, which the handler's catch swallows.
	 */
	public static  void contrastUpdate(Boolean newVer,String updatetype ,String version_url,String updatecontent){
		if (newVer) {
			if (updatetype.equals("2")) {

				SelectUpdata(updatecontent, version_url);
				//有新版，选择更新
				mInitlistener.Success("success");
			}else {

				CoerceUpdata(updatecontent, version_url);

				mInitlistener.Success("update");
			}


		}
	}
	public static void Downloadwebview(String path){
		// ACTION_VIEW with the URL lets the system choose the app that opens it.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
		mContext.startActivity(intent);
	}
	public static void SelectUpdata(String content, final String app_url){
		// The dialog is built once and reused, so later calls show it again with the content and
		// URL of the first call. Both buttons dismiss it, and the update button also opens the
		// URL.
		if (null == data) {


			data = new UpdataDialog(mContext, AppConfig.resourceId(mContext, "zaw_MyDialog", "style"),
					content, false,new UpdataDialog.UpdataListener() {

				@Override
				public void onClick(View view) {

					if (view.getId() == AppConfig.resourceId(mContext, "button_updata", "id")) {
						Downloadwebview(app_url);
						data.dismiss();

					} else if (view.getId() == AppConfig.resourceId(mContext, "next_button_updata", "id")) {
						data.dismiss();

					}
				}
			});
		}
		data.show();
	}

	public static void CoerceUpdata(String content, final String app_url){

		// Built anew on each call and made non-cancelable, so back presses and outside taps don't
		// close it; only its two buttons do.
		coerce = new UpdataDialog(mContext, AppConfig.resourceId(mContext, "zaw_MyDialog", "style"),
				content, true,new UpdataDialog.UpdataListener() {

			@Override
			public void onClick(View view) {

				if (view.getId() == AppConfig.resourceId(mContext, "button_updata", "id")) {
					Downloadwebview(app_url);
					coerce.dismiss();

				} else if (view.getId() == AppConfig.resourceId(mContext, "next_button_updata", "id")) {
					coerce.dismiss();

				}
			}
		});
		coerce.setCancelable(false);
		coerce.show();
	}

	public static void sendData(int what, Object obj,
								 Handler handler) {
		// obtainMessage takes a pooled Message already aimed at the given handler, so sendToTarget
		// posts it there.
		Message m = handler.obtainMessage();
		m.what = what;
		m.obj = obj;
		m.sendToTarget();
	}

	// 切换账号
	public static void switchAccount() {
		// Only logs; no stored credential or AppConfig value is reset.
		Log.i("kk", "触发切换账号");
	}
}
