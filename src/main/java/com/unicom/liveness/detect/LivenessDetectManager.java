/*
 * Drives a liveness check on Android as a process-wide singleton. It fetches a request id from the
 * server, builds the list of actions to perform, and feeds camera frames one at a time to the
 * server for the current action. It removes each action the server reports as passed and finishes
 * with success once the list is empty. A one-second tick on the main-thread handler counts down
 * the time for each action. The state lives in plain fields shared by the caller thread, the
 * handler and the network callbacks, and stopDetect resets that state and drops the listener.
 */
package com.unicom.liveness.detect;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.unicom.liveness.detect.DetectConfig.DetectActionType;
import com.unicom.liveness.log.AppLog;
import com.unicom.liveness.http.ResultCallback;
import com.unicom.liveness.net.HttpClient;
import com.unicom.liveness.net.RequestHelper;
import com.unicom.liveness.net.TokenManager;
import com.unicom.liveness.network.bean.BaseBean;
import com.unicom.liveness.network.bean.DetectBean;
import com.unicom.liveness.network.bean.RequestIdBean;
import com.unicom.liveness.json.ImageEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivenessDetectManager {
    /**
     * Progress tick sent once a second while an action runs; arg1 holds the number of seconds
     * already used.
     */
    private final static int MESSAGE_DETECT_PROCESS = 0x1001;
    /**
     * Posted one second after an action passes; it reopens frame uploads.
     */
    private final static int MESSAGE_DETECT_NEXT = 0x1002;
    /**
     * Posted one second after the request id arrives; only then does livenessDetect accept frames.
     */
    private final static int MESSAGE_DETECT_START = 0x1003;
    /**
     * The field is volatile so that double-checked locking in getInstance publishes a fully built
     * object.
     */
    private static volatile LivenessDetectManager instance;
    private Context mContext;
    /**
     * Gate for livenessDetect: frames are dropped until MESSAGE_DETECT_START sets this.
     */
    private boolean isStartDetect = false;
    /**
     * True while an upload is in flight, so at most one frame is sent to the server at a time.
     */
    private boolean isDetecting = false;
    private String requestId = "";
    private String aKey;
    private String aSecret;
    /**
     * Action code sent to the server: 1 eye, 2 mouth, 3 left/right. onDetectActionStart sets it
     * from the head of detectTypeList.
     */
    private int mActionType=0;
    /**
     * Remaining actions; the head is the action being checked now, and each passed action is
     * removed.
     */
    private List<DetectConfig.DetectActionType> detectTypeList = new ArrayList<>();

    /**
     * Serial number sent with each frame; it restarts at 0 when a run starts and after each passed
     * action.
     */
    private int detectCount;
    /**
     * Smallest face angle seen so far; starting at Float.MAX_VALUE makes the first response always
     * replace it.
     */
    private float mFaceAngle = Float.MAX_VALUE;
    private byte[] mBestAnglePhoto;

    private LivenessDetectListener mDetectListener;

    private Handler mainHandler;

    /**
     * Time of the last accepted frame, used to throttle frames to one per 200 ms.
     */
    private long checkTime = System.currentTimeMillis();

    private DetectConfig mDetectConfig;

    private String checkName;
    private String checkIDNo;

    public interface LivenessDetectListener {
        /**
         * 开始检测
         */
        void onDetectStart();

        /**
         * 开始一个动作检测
         *
         * @param detectType      检测类型枚举
         * @param detectAudioPath 检测动作提示文字
         */
        void onDetectActionStart(DetectConfig.DetectActionType detectType, String detectAudioPath);

        /**
         * 当前动作检测进度，每一秒回调一次
         *
         * @param duration 当前动作已用时长占检测时长的百分比
         */
        void onDetectActionProgress(int duration);

        /**
         * 动作检测完成
         * @param detectType 检测动作
         * @param result 动作检测结果 0-成功
         * @param result_msg 结果信息
         */
        void onDetectActionFinish(DetectConfig.DetectActionType detectType, int result, String result_msg);

        /**
         * 检测结束
         * 0>认证成功
         * -2>检测时长用完，检测失败
         * -100>获取请求标识失败
         * -102>身份认证错误
         */
        void onDetectFinish(int result, String msg, byte[] bestAngleImageData);
    }

    @Deprecated
    public void setLivenessDetectConfig(LivenessDetectListener detectListener) {
        mDetectListener = detectListener;
    }

    public void setLivenessDetectListener(LivenessDetectListener detectListener) {
        mDetectListener = detectListener;
    }

    public void setDebug(boolean isDebug) {
        if (isDebug) {
            AppLog.init(mContext);
            AppLog.enable();
        } else {
            AppLog.disable();
        }
    }

    private LivenessDetectManager() {
        mDetectConfig = new DetectConfig();
    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads from each
     * creating an instance.
     */
    public static LivenessDetectManager getInstance() {
        if (instance == null) {
            synchronized (LivenessDetectManager.class) {
                if (instance == null) {
                    instance = new LivenessDetectManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before startDetect or stopDetect, because it creates mainHandler, which both of
     * those use.
     */
    public void initialize(Context context, String aKey, String aSecret) {
        this.aKey = aKey;
        this.aSecret = aSecret;
        mContext = context;
        HttpClient.getInstance().initClient(context);
        initHandler();
    }

    /**
     * 获取唯一标识
     */
    private void getRequestId() {
        String token = genToken();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // On success it stores the id, builds the action list, announces the first action, starts
        // the progress tick at 0 and enables frames one second later.
        RequestHelper.getRequest(mContext, genToken(), "livingDetect/v1/getRequestId", map, RequestIdBean.class, new ResultCallback<RequestIdBean>() {

            @Override
            public void onSuccess(RequestIdBean response) {
                requestId = response.data.requestId;
                setUpDetectType();
                //  返回开始活体检测
                if (mDetectListener != null) {
                    mDetectListener.onDetectStart();
                    onDetectActionStart();
                }
                sendProcess(0);
                mainHandler.sendEmptyMessageDelayed(MESSAGE_DETECT_START, 1000);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // The failure is reported before stopDetect, because stopDetect clears the
                // listener.
                onDetectFinish(-100, "请检查网络", null);
                stopDetect();
            }
        });
    }


    /**
     * 检测开始
     */
    public void startDetect() {
        // Resets the per-run state. The action list is rebuilt only when the request id arrives.
        mFaceAngle = Float.MAX_VALUE;
        requestId = "";
        detectCount = 0;
        isDetecting = false;
        getRequestId();
    }

    private String genToken() {
        String token = TokenManager.getTokenWithIssuer(false, aKey, aSecret);
        return token;
    }

    public void release() {
        stopDetect();
    }

    /**
     * Removing every handler message ends the progress tick and any pending start or next message.
     * Clearing the listener means later callbacks report nothing.
     */
    public void stopDetect() {
        isStartDetect = false;
        isDetecting = false;
        mainHandler.removeCallbacksAndMessages(null);
        mDetectListener = null;
        mBestAnglePhoto = null;
        mFaceAngle = 0;
        checkIDNo = "";
        checkName = "";

    }

    /**
     * 活体检测
     *
     * @param imgData 帧图像数据
     */
    public void livenessDetect(final byte[] imgData) {
        // checkTime moves only when a frame is accepted. So with frames every 100 ms, roughly
        // every other frame passes.
        if ((System.currentTimeMillis() - checkTime) < 200) { //间隔太短，直接抛弃
            return;
        }
        if (!isStartDetect) {
            return;
        }
        checkTime = System.currentTimeMillis();
        doLivenessDetect(imgData);
    }

    /**
     * 获取文本提示
     */
    private void onDetectActionStart() {
        // Precondition: detectTypeList is not empty, or get(0) throws. Both callers ensure this.
        String detectAudioPath = "";
        switch (detectTypeList.get(0)) {
            case DETECTTYPE_EYE:
                mActionType=1;
                detectAudioPath = "拿起手机 眨眨眼";
                break;
            case DETECTTYPE_MOUTH:
                mActionType=2;
                detectAudioPath = "拿起手机 张张嘴";
                break;
            case DETECTTYPE_LEFTRIGHT:
                mActionType=3;
                detectAudioPath = "拿起手机 左右摇头";
                break;
        }

        if (mDetectListener != null) {
            mDetectListener.onDetectActionStart(detectTypeList.get(0), detectAudioPath);
        }
    }

    private void doLivenessDetect(final byte[] imgData) {
        // Skips the frame while an earlier upload is still in flight or once every action has
        // passed.
        if (isDetecting) return;
        if (detectTypeList.size() == 0) return;

        isDetecting = true;
        Map<String, String> data = new HashMap<>();
        data.put("requestId", requestId);
        data.put("actionType", String.valueOf(mActionType));
        // The serial number is read before the increment, so the first frame of an action is sent
        // as 0.
        data.put("picSerialNumber", String.valueOf(detectCount));
        detectCount++;

        RequestHelper.uploadFile(mContext, genToken(), "livingDetect/v1/start", data, "picFile", System.currentTimeMillis() + ".JPG", imgData, DetectBean.class, new ResultCallback<DetectBean>() {
            @Override
            public void onSuccess(DetectBean response) {
                DetectBean.Data data = response.data;
                int is_living = data.isLiving;
                int actionType = data.actionType;
                //  记录面部角度最小的一张照片
                if (data.faceAngle < mFaceAngle) {
                    mFaceAngle = response.data.faceAngle;
                    mBestAnglePhoto = imgData;
                }
                // The action removed is the one named in the server's actionType, not mActionType.
                if (is_living == 1) {
                    detectCount = 0;
                    handleSuccessDetectType(actionType);
                    // Clearing the handler stops the current countdown, so the next action starts
                    // again from 0. isDetecting stays true until MESSAGE_DETECT_NEXT, so frames
                    // are ignored for one second. After the last action no tick remains, and the
                    // run ends without a timeout.
                    mainHandler.removeCallbacksAndMessages(null);
                    if (detectTypeList.size() == 0) {
                        if (mDetectListener != null) {
                            onDetectFinish(0, "认证成功", mBestAnglePhoto);
                        }
                    } else {
                        mainHandler.sendEmptyMessageDelayed(MESSAGE_DETECT_NEXT, 1000);
                        // 发送动作进度通知
                        sendProcess(0);
                        //  进入下一个动作检测
                        onDetectActionStart();
                    }
                } else {
                    //非活体
                    isDetecting = false;
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                // A failed upload simply frees the slot so the next frame can try again.
                isDetecting = false;
            }
        });


    }

    /**
     * Seconds allowed per action: the configured value if it is positive, otherwise 10.
     */
    private int getDetectDuration() {
        if (mDetectConfig.getDetectDuration() > 0) {
            return mDetectConfig.getDetectDuration();
        } else {
            return 10;
        }
    }


    /**
     * Maps the server code 1, 2 or 3 to an action and removes its first remaining occurrence. Any
     * other code, or an action that is no longer in the list, changes nothing and sends no
     * callback.
     */
    private void handleSuccessDetectType(int actionType) {
        DetectConfig.DetectActionType detectType = null;
        switch (actionType) {
            case 1:
                if (detectTypeList.contains(DetectActionType.DETECTTYPE_EYE)) {
                    detectType = DetectActionType.DETECTTYPE_EYE;
                    detectTypeList.remove(detectType);
                }
                break;
            case 2:
                if (detectTypeList.contains(DetectActionType.DETECTTYPE_MOUTH)) {
                    detectType = DetectActionType.DETECTTYPE_MOUTH;
                    detectTypeList.remove(detectType);
                }
                break;
            case 3:
                if (detectTypeList.contains(DetectActionType.DETECTTYPE_LEFTRIGHT)) {
                    detectType = DetectActionType.DETECTTYPE_LEFTRIGHT;
                    detectTypeList.remove(detectType);
                }
                break;
        }
        if (mDetectListener != null && detectType != null) {
            mDetectListener.onDetectActionFinish(detectType, 0, "success");
        }
    }


    private void initHandler() {
        // The handler is bound to the main looper, so all tick, next and start handling runs on
        // the UI thread.
        mainHandler = new Handler(mContext.getMainLooper()) {
            @Override
            public void dispatchMessage(Message msg) {
                super.dispatchMessage(msg);
                if (msg.what == MESSAGE_DETECT_PROCESS) {
                    int detectDuration = getDetectDuration();
                    // Example with 10 seconds: arg1 3 gives 0.3, so progress is 30. When arg1
                    // reaches 10, progress is 100 and the check fails. That happens about 11
                    // seconds after sendProcess(0), because each tick is delayed by one second.
                    double rate = (msg.arg1 * 1.0) / detectDuration;
                    int progress = Double.valueOf(rate * 100).intValue();
                    if (progress < 100) {
                        sendProcess(msg.arg1 + 1);
                        if (mDetectListener != null) {
                            mDetectListener.onDetectActionProgress(progress);
                        }
                    } else {
                        //  超时未检测到，检测失败
                        onDetectFinish(-2, "检测失败", null);
                        stopDetect();
                    }
                } else if (msg.what == MESSAGE_DETECT_NEXT) {
                    // Reopens uploads after the one-second pause that follows a passed action.
                    isDetecting = false;
                } else if (msg.what == MESSAGE_DETECT_START) {
                    isStartDetect = true;
                }
            }
        };
    }


    /**
     * Schedules the tick carrying the given seconds count one second from now. Each tick then
     * schedules the next one.
     */
    private void sendProcess(int duration) {
        Message message = mainHandler.obtainMessage();
        message.what = MESSAGE_DETECT_PROCESS;
        message.arg1 = duration;
        mainHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * 检测结束
     */
    private void onDetectFinish(int result, String msg, byte[] bestAngleImageData) {
        if (mDetectListener != null) {
            mDetectListener.onDetectFinish(result, msg, bestAngleImageData);
        }
    }


    /**
     * If the configured list is null or empty, the eye, mouth and left/right actions are each
     * added when missing. Entries left from an earlier run keep their place at the front.
     */
    private void setUpDetectType() {
        if (mDetectConfig.getDetectActions() != null && mDetectConfig.getDetectActions().size() > 0) {
            // 复制一份，检测过程中移除动作不影响配置
            detectTypeList = new ArrayList<>(mDetectConfig.getDetectActions());
        } else {
            if (!detectTypeList.contains(DetectActionType.DETECTTYPE_EYE))
                detectTypeList.add(DetectActionType.DETECTTYPE_EYE);

            if (!detectTypeList.contains(DetectActionType.DETECTTYPE_MOUTH))
                detectTypeList.add(DetectActionType.DETECTTYPE_MOUTH);

            if (!detectTypeList.contains(DetectActionType.DETECTTYPE_LEFTRIGHT))
                detectTypeList.add(DetectActionType.DETECTTYPE_LEFTRIGHT);

        }
    }

    private void checkIdentity(byte[] imgData) {
        Map<String, String> data = new HashMap<>();
        data.put("requestId", requestId);
        data.put("username", checkName);
        data.put("certCode", checkIDNo);
        data.put("image", ImageEncoder.encode(imgData));
        RequestHelper.postJson(mContext, genToken(), "livingDetect/v1/identity/auth", data, BaseBean.class, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                onDetectFinish(0, "认证成功", mBestAnglePhoto);
                stopDetect();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                onDetectFinish(-102, "身份认证错误", null);
                stopDetect();
            }
        });
    }


    /**
     * Returns the live config object, so edits made before the request id arrives take effect for
     * that run.
     */
    public DetectConfig getDetectConfig() {
        if (mDetectConfig == null) {
            mDetectConfig = new DetectConfig();
        }
        return mDetectConfig;
    }


}
