/*
 * Holds the liveness check settings: the ordered list of actions the user must perform and the
 * number of seconds allowed for each one. The detect manager copies the action list when a run
 * starts and falls back to 10 seconds when the duration is zero or negative.
 */
package com.unicom.liveness.detect;

import java.util.List;

public class DetectConfig {
    /**
     * 活体检测动作列表，顺序执行
     */
    private List<DetectActionType> detectActions;
    /**
     * 每一个检测动作完成时间，单位秒
     */
    private int detectDuration;

    /**
     * 活体检测动作类型
     */
    public enum DetectActionType {
        /**
         * 眨眼
         */
        DETECTTYPE_EYE,

        /**
         * 张嘴
         */
        DETECTTYPE_MOUTH,

        /**
         * 转头
         */
        DETECTTYPE_LEFTRIGHT

    }

    public List<DetectActionType> getDetectActions() {
        return detectActions;
    }

    public int getDetectDuration() {
        return detectDuration;
    }

    /**
     * Changes after a run has started do not affect that run, because the manager works on its own
     * copy of this list.
     */
    public void setDetectActions(List<DetectActionType> detectActions) {
        this.detectActions = detectActions;
    }

    public void setDetectDuration(int detectDuration) {
        this.detectDuration = detectDuration;
    }
}
